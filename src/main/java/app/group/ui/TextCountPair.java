/*
 * Holds a text and a count together as two final fields, neither checked for null.
 */
package app.group.ui;

public final class TextCountPair {
    public final String text;
    public final Integer count;

    public TextCountPair(String text, Integer count) {
        this.text = text;
        this.count = count;
    }
}
