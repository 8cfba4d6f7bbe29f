package app.prefetch;

import android.view.View;
import android.widget.ProgressBar;

import com.github.piasy.biv.indicator.ProgressIndicator;
import com.github.piasy.biv.view.BigImageView;

/**
 * Progress shown by a BigImageView while its image loads: an indeterminate spinner. BigImageView
 * adds the view when loading starts and removes it when loading ends.
 */
public final class LoadingIndicator implements ProgressIndicator {
    @Override
    public View getView(BigImageView parent) {
        return new ProgressBar(parent.getContext());
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onFinish() {
    }
}
