package cn.melleria.app.pkb;

import cn.melleria.app.pkb.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * The app's start command (see README): runs the app from its launcher under Robolectric against
 * the back end's stand-in, then reads steps, one a line, from the file named by -Dsteps, printing
 * the screen after the start and after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() throws IOException {
        AppHost host = new AppHost().launch();
        System.out.println("== start (back end stand-in at " + host.backend().baseUrl() + ")");
        System.out.print(host.describe());
        String steps = System.getProperty("steps", "");
        if (steps.isEmpty()) return;
        try (BufferedReader reader = new BufferedReader(new FileReader(steps))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
                System.out.println("== " + line.trim());
                try {
                    host.step(line);
                } catch (RuntimeException e) {
                    System.out.println("step failed: " + e);
                    for (StackTraceElement el : e.getStackTrace()) {
                        if (!el.getClassName().startsWith("cn.melleria.app.pkb.host")) System.out.println("    at " + el);
                        else break;
                    }
                }
                System.out.print(host.describe());
            }
        }
    }
}
