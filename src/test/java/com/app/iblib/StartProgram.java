package com.app.iblib;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start: the stub backend listens on a loopback port, the app's API host setting
 * points at it, and the launcher activity runs under Robolectric. Each screen reached is saved to
 * target/screens and its texts are printed. Optional steps, typed as a user would:
 * -Dsteps="click:Sign In;type:username_input=student1;click:login_button;back"
 * (click takes a view id name or a shown text; type takes a field's id name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {
    @Before
    public void startBackend() {
        ProgramRun.backend();
    }

    @Test
    public void start() {
        ProgramRun run = ProgramRun.start();
        run.screenshot();
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isBlank()) {
                continue;
            }
            String[] parts = step.trim().split(":", 2);
            switch (parts[0]) {
                case "click":
                    run.click(parts[1]);
                    break;
                case "type":
                    String[] field = parts[1].split("=", 2);
                    run.type(field[0], field[1]);
                    break;
                case "back":
                    run.back();
                    break;
                default:
                    throw new IllegalArgumentException("unknown step " + step);
            }
            run.screenshot();
        }
        assertTrue(ProgramRun.SCREENS.isDirectory());
    }
}
