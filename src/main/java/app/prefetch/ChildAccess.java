/*
 * Read-only queries over a container's child views, their indices and end offsets.
 */
package app.prefetch;

import android.view.View;

public interface ChildAccess {
    View getChildAt(int index);

    int indexOfChild(View child);

    int getChildEnd(View child);

    int getChildCount();

    int getEndPosition();
}
