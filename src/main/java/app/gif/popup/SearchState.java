/*
 * Three search UI states, declared as browse, searchFocus and searchResults, with ordinals 0 to 2.
 */
package app.gif.popup;

public enum SearchState {
  browse,
  searchFocus,
  searchResults;
}
