package app.listeners;

/**
 * The "Sign In" keyword span of DemoActivity (kind 0); same as SpanClickAction.
 */
public final class SignInClickableSpan extends SpanClickAction {
    public SignInClickableSpan(int kind) {
        super(kind);
    }
}
