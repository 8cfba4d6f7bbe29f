package ui;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Giphy UI SDK's placeholder colours (com.giphy.sdk:ui, which no registry
 * serves), under the name the app's GIF preview popup uses: plain shades a media view shows while
 * its picture loads.
 */
public final class Palette {
    public static final List<Integer> placeholderColors =
            Arrays.asList(0xFF9E9E9E, 0xFF757575, 0xFF616161, 0xFFBDBDBD, 0xFF424242);

    private Palette() {
    }
}
