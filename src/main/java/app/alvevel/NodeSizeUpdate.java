/*
 * Guarded runnable that carries a Screen with a width and height and, when run, asks the
 * UIManagerModule to update that screen's node size. Exceptions thrown while running go to the
 * JSExceptionHandler given at construction.
 */
package app.alvevel;

import com.swmansion.rnscreens.Screen;

import com.facebook.react.bridge.GuardedRunnable;
import com.facebook.react.bridge.JSExceptionHandler;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;

public final class NodeSizeUpdate extends GuardedRunnable {
    public final ReactContext reactContext;
    public final Screen targetView;
    public final int width;
    public final int height;

    public NodeSizeUpdate(ReactContext reactContext, Screen targetView, int i, int i2, JSExceptionHandler jSExceptionHandler) {
        super(jSExceptionHandler);
        this.reactContext = reactContext;
        this.targetView = targetView;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final void runGuarded() {
        UIManagerModule nativeModule = this.reactContext.getNativeModule(UIManagerModule.class);
        // With no UIManagerModule in the context the update is a no-op; the node is looked up by
        // the view's id.
        if (nativeModule != null) {
            nativeModule.updateNodeSize(this.targetView.getId(), this.width, this.height);
        }
    }
}
