package app.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Span put on the keyword of a text by AppUtils.setClickableText. The tap itself is handled by
 * the text view's own click listener (LoginClickListener / DemoClickListener), so onClick does
 * nothing; the span only makes the keyword a link drawn in the link colour. Kind 1 is "Sign Up"
 * on LoginActivity, kind 0 "Sign In" on DemoActivity.
 */
public class SpanClickAction extends ClickableSpan {
    public final int kind;

    public SpanClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
    }
}
