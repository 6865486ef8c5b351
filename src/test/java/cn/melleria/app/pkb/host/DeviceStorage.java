package cn.melleria.app.pkb.host;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The phone's shared storage ("/sdcard"), one folder for the whole test run as a phone has one:
 * Robolectric gives each test its own temporary external storage and deletes it afterwards, while
 * the app keeps paths under it in static fields computed once per process (DishConstant's
 * PanKuBao_path, ...). With a per-test folder those paths point into a deleted folder from the
 * second test on, and photos can't be written. Call before AppHost.launch().
 */
public final class DeviceStorage {
    private static Path sdcard;

    private DeviceStorage() {
    }

    public static synchronized void useOneSharedStorage() {
        try {
            if (sdcard == null) sdcard = Files.createTempDirectory("pkb-sdcard");
            Files.createDirectories(sdcard);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ShadowEnvironment.setExternalStorageDirectory(sdcard);
    }
}
