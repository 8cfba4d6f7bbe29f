/*
 * Holds a fixed reference to a curriculum selection activity, set once in the constructor, and
 * does nothing else.
 */
package app.listeners;

import com.app.iblib.activity.CurriculumSelectionActivity;

public final class CurriculumHolder {
  public final CurriculumSelectionActivity activity;
  public CurriculumHolder(CurriculumSelectionActivity activity) {
    this.activity = activity;
  }
}
