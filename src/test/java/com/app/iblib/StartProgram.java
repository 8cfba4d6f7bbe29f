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
 * (click takes a view id name or a shown text; type takes a field's id name; tap takes a shown
 * text and taps the list row or card around it; menu picks an options-menu item by its id name;
 * dialog clicks a view of the dialog shown last by its id name; enter presses the keyboard's action
 * key in a field, given by its id name; result clicks a view, like click, on a screen opened for a
 * result that then closes with it, and hands that result back; icon taps the icon of this
 * description; allow or deny answers a permission request).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowFusedLocationProviderClient.class)
public class StartProgram {
    @Before
    public void startBackend() {
        ProgramRun.backend();
    }

    @Test
    public void start() {
        // Where the device is: a GPS fix in Bengaluru, which its location client reports.
        ProgramRun.locate(12.9716, 77.5946);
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
                case "result":
                    run.clickForResult(parts[1]);
                    break;
                case "tap":
                    run.clickRow(parts[1]);
                    break;
                case "menu":
                    run.pick(parts[1]);
                    break;
                case "enter":
                    android.widget.TextView input = (android.widget.TextView) run.view(parts[1]);
                    input.onEditorAction(input.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
                    run.settle();
                    break;
                case "dialog":
                    run.dialogClick(parts[1]);
                    break;
                case "back":
                    run.back();
                    break;
                case "icon":
                    java.util.ArrayList<android.view.View> icons = new java.util.ArrayList<>();
                    run.current().getWindow().getDecorView().findViewsWithText(icons, parts[1], android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                    icons.get(0).performClick();
                    run.settle();
                    break;
                case "allow":
                case "deny":
                    run.permissions(parts[0].equals("allow"));
                    break;
                default:
                    throw new IllegalArgumentException("unknown step " + step);
            }
            run.screenshot();
        }
        assertTrue(ProgramRun.SCREENS.isDirectory());
    }
}
