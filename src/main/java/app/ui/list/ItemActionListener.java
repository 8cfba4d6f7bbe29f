/*
 * Receives one of four actions for the list item at a given adapter position.
 */
package app.ui.list;

public interface ItemActionListener {
    void onFirstAction(int position);
    void onSecondAction(int position);
    void onThirdAction(int position);
    void onFourthAction(int position);
}
