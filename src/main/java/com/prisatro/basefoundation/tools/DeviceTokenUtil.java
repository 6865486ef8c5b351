package com.prisatro.basefoundation.tools;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A pseudo device id that needs no permission: a name-based UUID made from the build fields that
 * describe the hardware and the product line. The same device gives the same id on every call and
 * after reinstalling; the fields that change with system updates (fingerprint, build id, time) are
 * left out. Two units of the same model can share the id, which is the known limit of this kind
 * of id. The server uses it as "assetPid" to bind a login to a device.
 */
public class DeviceTokenUtil {

    private static String cachedId;

    private DeviceTokenUtil() {
    }

    public static synchronized String getUniquePsuedoDeviceID() {
        if (cachedId == null) {
            StringBuilder sb = new StringBuilder();
            append(sb, Build.BOARD);
            append(sb, Build.BRAND);
            append(sb, Build.DEVICE);
            append(sb, Build.HARDWARE);
            append(sb, Build.MANUFACTURER);
            append(sb, Build.MODEL);
            append(sb, Build.PRODUCT);
            String[] abis = Build.SUPPORTED_ABIS;
            append(sb, abis != null && abis.length > 0 ? abis[0] : null);
            cachedId = UUID.nameUUIDFromBytes(sb.toString().getBytes(StandardCharsets.UTF_8)).toString();
        }
        return cachedId;
    }

    private static void append(StringBuilder sb, String field) {
        // The separator keeps ("ab","c") and ("a","bc") apart.
        sb.append(field == null ? "" : field).append('|');
    }
}
