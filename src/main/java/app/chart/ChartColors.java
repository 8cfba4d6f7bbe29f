package app.chart;

/**
 * Text colours picked at random for the subject progress cards. The original palette is not
 * known; these are the Material 500 shades, which read well on a white card.
 */
public final class ChartColors {
    public static final int[] colors = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3,
            0xFF009688, 0xFF4CAF50, 0xFFFF9800, 0xFF795548, 0xFF607D8B
    };

    private ChartColors() {
    }
}
