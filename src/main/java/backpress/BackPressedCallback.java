package backpress;

import androidx.activity.OnBackPressedCallback;

import com.app.iblib.activity.CloudStorageActivity;

/**
 * Back handling registered by screens on their OnBackPressedDispatcher; always enabled.
 * Kind 1 (CloudStorageActivity): inside a folder, back goes up one level (the last path is
 * dropped and the listing reloaded through onResume); at the top level the screen closes.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final Object target;

    public final int kind;

    public BackPressedCallback(Object target, int kind) {
        super(true);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            default: {
                CloudStorageActivity activity = (CloudStorageActivity) target;
                if (activity.pathStack.isEmpty()) {
                    activity.finish();
                } else {
                    activity.pathStack.removeLast();
                    activity.onResume();
                }
            }
        }
    }
}
