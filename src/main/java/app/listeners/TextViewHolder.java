package app.listeners;

import android.widget.TextView;

/**
 * Holds one TextView reference and nothing else.
 */
public final class TextViewHolder {

    public final TextView view;

    public TextViewHolder(TextView textView) {
        this.view = textView;
    }
}
