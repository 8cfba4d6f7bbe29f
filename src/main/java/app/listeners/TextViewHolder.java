package app.listeners;

import android.widget.TextView;

import com.google.android.material.slider.Slider;

/**
 * Keeps the bonus dialog's message in step with its slider's value.
 */
public final class TextViewHolder implements Slider.OnChangeListener {

    public final TextView view;

    public TextViewHolder(TextView textView) {
        this.view = textView;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        view.setText(String.format("%d%% of your course sale bonus will be passed to your clients.", (int) value));
    }
}
