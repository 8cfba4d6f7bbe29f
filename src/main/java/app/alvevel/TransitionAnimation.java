/*
 * Eight transition animation choices, starting with DEFAULT and NONE.
 */
package app.alvevel;

public enum TransitionAnimation {
    DEFAULT,
    NONE,
    FADE,
    SLIDE_FROM_BOTTOM,
    SLIDE_FROM_RIGHT,
    SLIDE_FROM_LEFT,
    FADE_FROM_BOTTOM,
    IOS
}
