package picker;

/**
 * The rows of an OptionSpinner's list: its options, the index of the one selected and the spinner
 * that shows them. Written from its caller (app.gif.popup.ClickHandler's option-row kind), which
 * selects the tapped option; nothing in the app makes one.
 */
public class OptionAdapter {
    public Object[] options;
    public int selectedIndex;
    public OptionSpinner owner;
}
