/*
 * Immutable entry pairing a label and an icon resource id, held as an Integer, with a target
 * Class.
 */
package app.ui.list;

public final class MenuItem2 {
    public final String label;
    public final Integer iconRes;
    public final Class targetClass;

    public MenuItem2(String label, Integer iconRes, Class cls) {
        this.label = label;
        this.iconRes = iconRes;
        this.targetClass = cls;
    }
}
