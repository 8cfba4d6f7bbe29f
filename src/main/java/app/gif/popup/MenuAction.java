/*
 * Actions a ContextMenuPopup can show; the popup maps each constant by its ordinal to one menu
 * row.
 */
package app.gif.popup;

public enum MenuAction {
  SearchMore,
  CopyLink,
  OpenGiphy
}
