package cn.melleria.app.pkb.host;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * What a new process of the app starts with, for tests that run one after another in one JVM.
 * Robolectric keeps the app's static fields from one test to the next, while it gives each test a
 * new Bluetooth adapter and a new temporary external storage folder: static values taken from
 * those (the photo folder DishConstant.PanKuBao_path, the reader library's singletons) would point
 * at the previous test's. {@link #prepare()}, called before the app is launched, keeps the external
 * storage folder the same for the whole JVM and empties the reader library's singletons.
 */
public final class NewProcess {
    private static Path externalStorage;

    private NewProcess() {
    }

    public static synchronized void prepare() {
        try {
            if (externalStorage == null) externalStorage = Files.createTempDirectory("pkb-external-storage");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ShadowEnvironment.setExternalStorageDirectory(externalStorage);
        BluetoothDevices.newProcess();
        // PictureSelector's double-tap guard keeps the last tap's time (SystemClock, which starts
        // anew with each test) in a static field
        try {
            java.lang.reflect.Field last = Class.forName("com.luck.picture.lib.utils.DoubleUtils").getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
