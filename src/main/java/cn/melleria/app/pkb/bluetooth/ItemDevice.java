package cn.melleria.app.pkb.bluetooth;

import java.util.Objects;

/**
 * A Bluetooth device found by a scan (DeviceScan, rfid.RfidReader): its name and MAC address,
 * sent to the web page as JSON. Two items are the same device when their addresses match, so a
 * device is listed once however often the scan reports it.
 */
public class ItemDevice {
    private String name;
    private String mac;

    public ItemDevice(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemDevice)) return false;
        return Objects.equals(mac, ((ItemDevice) o).mac);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mac);
    }
}
