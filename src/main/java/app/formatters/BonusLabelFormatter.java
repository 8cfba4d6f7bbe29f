package app.formatters;

import com.google.android.material.slider.LabelFormatter;

import java.util.Locale;

/**
 * Slider label of the bonus dialog (kind 29): the value rounded to a whole percent, e.g. "13%".
 */
public final class BonusLabelFormatter implements LabelFormatter {
    public final int kind;

    public BonusLabelFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%d%%", Math.round(value));
    }
}
