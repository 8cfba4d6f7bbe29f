package video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the Giphy UI SDK's video player view (com.giphy.sdk:ui, which no registry serves),
 * under the name the app's GIF preview popup uses: a frame no taller than its maximum height that,
 * in preview mode, hands a tap to the preview's callback.
 */
public class VideoPlayerView extends FrameLayout {
    private int maxHeight = Integer.MAX_VALUE;

    public VideoPlayerView(Context context) {
        super(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    public void setPreviewMode(Function0<Unit> onTap) {
        setOnClickListener(v -> onTap.invoke());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(heightMeasureSpec);
        boolean unbounded = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED;
        if (maxHeight != Integer.MAX_VALUE && (unbounded || size > maxHeight)) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
