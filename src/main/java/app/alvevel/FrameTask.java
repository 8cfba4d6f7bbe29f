/*
 * Frame callback whose a(long) runs one of three jobs chosen by kind, with target cast to the type
 * that job expects. Kind 0 lays out an n_2 view again at its current size. Kind 1 queues timer
 * work for a JavaTimerManager and hands itself back to it. Any other kind drains the queued
 * callbacks of a q5.h_2 under its lock, passing each the same long.
 */
package app.alvevel;

import Hb.n_2;

import android.view.View;

import com.facebook.react.modules.core.JavaTimerManager;

import java.util.ArrayDeque;

public final class FrameTask extends q5.a_2 {

    public final int kind;
    public final Object target;

    public FrameTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void a(long j) {
        switch (kind) {
            case 0:
                n_2 config = (n_2) target;
                config.C = false;
                // C is cleared first, then the view is measured with its own current width and
                // height as exact specs and laid out at its current bounds, so the pass keeps its
                // size and position.
                config.measure(View.MeasureSpec.makeMeasureSpec(config.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(config.getHeight(), 1073741824));
                config.layout(config.getLeft(), config.getTop(), config.getRight(), config.getBottom());
                return;
            case 1:
                // Runs when i is false or j is true. It sets g on the previous q5.c_2, queues a
                // new one built with this frame's time on the JS queue thread, and passes itself
                // back through c.c(5, this).
                if (!((JavaTimerManager) target).i.get() || ((JavaTimerManager) target).j.get()) {
                    q5.c_2 previousTask = ((JavaTimerManager) target).m;
                    if (previousTask != null) {
                        previousTask.g = true;
                    }
                    JavaTimerManager javaTimerManager = (JavaTimerManager) target;
                    q5.c_2 task = javaTimerManager.m = new q5.c_2(javaTimerManager, j);
                    javaTimerManager.a.runOnJSQueueThread(task);
                    ((JavaTimerManager) target).c.c(5, this);
                    return;
                }
                return;
            default:
                q5.h_2 reactChoreographer = (q5.h_2) target;
                synchronized (reactChoreographer.c) {
                    reactChoreographer.f = false;
                    ArrayDeque[] arrayDequeArr = reactChoreographer.d;
                    ArrayDeque arrayDeque;
                    int size2;
                    q5.a_2 callback;
                    for (int i = 0; i < arrayDequeArr.length; i++) {
                        arrayDeque = arrayDequeArr[i];
                        // size2 is read before the inner loop, so callbacks added to this deque
                        // while it drains wait for a later pass. e drops once for each callback
                        // actually run, and a null entry is only logged.
                        size2 = arrayDeque.size();
                        for (int i2 = 0; i2 < size2; i2++) {
                            callback = (q5.a_2) arrayDeque.pollFirst();
                            if (callback != null) {
                                callback.a(j);
                                reactChoreographer.e--;
                            } else {
                                T3.a_2.g("ReactNative", "Tried to execute non-existent frame callback");
                            }
                        }
                    }
                    reactChoreographer.b();
                }
                return;
        }
    }
}
