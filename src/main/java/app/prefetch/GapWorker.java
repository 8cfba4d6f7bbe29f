/*
 * Builds prefetch work for every registered RecyclerView whose window is visible and runs it ahead
 * of the next frame. a() stores a view's scroll delta in its PrefetchRegistry and posts this
 * runnable, with postTimeNs acting as the pending-run marker. run() derives a deadline and calls
 * prefetch(), which turns registry positions into pooled PrefetchTask entries, sorts them with D
 * and fetches each one through prefetchPositionWithDeadline. run() then resets postTimeNs so the
 * next a() call can post again.
 */
package app.prefetch;

import android.os.Trace;

import androidx.recyclerview.widget.RecyclerView;

import sorting.SelectorComparator;
import tracing.TraceState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

// Prefetches view holders of the visible RecyclerViews ahead of the next frame deadline.
public final class GapWorker implements Runnable {
    public static final ThreadLocal C = new ThreadLocal();
    public static final SelectorComparator D = new SelectorComparator(2);
    public long postTimeNs;
    /**
     * Added to the latest drawing time in run() to form the deadline, in nanoseconds.
     */
    public long frameIntervalNs;
    public ArrayList recyclerViews;
    /**
     * Pool of PrefetchTask objects reused across passes; each processed entry is cleared rather
     * than removed.
     */
    public ArrayList B;

    public final void a(RecyclerView recyclerView, int dx, int dy) {
        // A non-zero postTimeNs means a run is already posted, so only one post is outstanding
        // until run() clears it. The delta is stored either way, so the pending run sees the
        // latest scroll.
        if (recyclerView.Q && this.postTimeNs == 0) {
            this.postTimeNs = recyclerView.getNanoTime();
            recyclerView.post(this);
        }
        PrefetchRegistry prefetchRegistry = recyclerView.E0;
        prefetchRegistry.dx = dx;
        prefetchRegistry.dy = dy;
    }

    public final void prefetch(long deadlineNs) {
        ArrayList views = this.recyclerViews;
        int size = views.size();
        int i = 0;
        // The first pass only totals the registered positions, so B can be grown once before tasks
        // are filled.
        for (int i2 = 0; i2 < size; i2++) {
            RecyclerView recyclerView = (RecyclerView) views.get(i2);
            if (recyclerView.getWindowVisibility() == 0) {
                PrefetchRegistry prefetchRegistry = recyclerView.E0;
                prefetchRegistry.collectPrefetchPositions(recyclerView, false);
                i += prefetchRegistry.count;
            }
        }
        ArrayList tasks = this.B;
        tasks.ensureCapacity(i);
        int taskCount = 0;
        for (int i4 = 0; i4 < size; i4++) {
            RecyclerView visibleView = (RecyclerView) views.get(i4);
            if (visibleView.getWindowVisibility() == 0) {
                PrefetchRegistry registry = visibleView.E0;
                // For dx 30 and dy -40 this is 70, so a position at distance 50 becomes immediate
                // and one at 90 does not.
                int abs = Math.abs(registry.dx) + Math.abs(registry.dy);
                // positions holds pairs, the adapter position at an even index and its distance
                // right after it, hence the step of 2.
                for (int i5 = 0; i5 < registry.count * 2; i5 += 2) {
                    PrefetchTask prefetchTask;
                    if (taskCount >= tasks.size()) {
                        prefetchTask = new PrefetchTask();
                        tasks.add(prefetchTask);
                    } else {
                        prefetchTask = (PrefetchTask) tasks.get(taskCount);
                    }
                    int[] positions = registry.positions;
                    int distance = positions[i5 + 1];
                    prefetchTask.immediate = distance <= abs;
                    prefetchTask.velocity = abs;
                    prefetchTask.distance = distance;
                    prefetchTask.view = visibleView;
                    prefetchTask.position = positions[i5];
                    taskCount++;
                }
            }
        }
        Collections.sort(tasks, D);
        int taskIndex = 0;
        while (taskIndex < tasks.size()) {
            BaseViewHolder holder;
            PrefetchTask task = (PrefetchTask) tasks.get(taskIndex);
            // Processed tasks are cleared at the end of each step, so a null view marks an entry
            // with no work and ends the loop.
            if (task.view == null) {
                break;
            }
            // Immediate tasks get no time limit; the rest must finish by the frame deadline.
            long taskDeadlineNs = task.immediate ? Long.MAX_VALUE : deadlineNs;
            holder = prefetchPositionWithDeadline(task.view, task.position, taskDeadlineNs);
            if (holder != null && holder.nestedRecyclerView != null && holder.isBound() && !holder.isInvalid()) {
                RecyclerView nestedView = (RecyclerView) holder.nestedRecyclerView.get();
                if (nestedView != null) {
                    // When the nested view's e0 flag is set and it still has children, its
                    // animations are ended, its children go through the layout manager and
                    // recycler, and its scrap is cleared before its own positions are gathered.
                    if (nestedView.e0 && nestedView.D.getUnfilteredCount() != 0) {
                        ItemAnimation itemAnimator = nestedView.n0;
                        if (itemAnimator != null) {
                            itemAnimator.endAnimations();
                        }
                        androidx.recyclerview.widget.a_2 layoutManager = nestedView.L;
                        ViewRecycler recycler = nestedView.y;
                        if (layoutManager != null) {
                            layoutManager.o0(recycler);
                            nestedView.L.p0(recycler);
                        }
                        recycler.attachedScrap.clear();
                        recycler.clear();
                    }
                    PrefetchRegistry nestedRegistry = nestedView.E0;
                    nestedRegistry.collectPrefetchPositions(nestedView, true);
                    if (nestedRegistry.count != 0) {
                        try {
                            int i7 = TraceState.level;
                            Trace.beginSection("RV Nested Prefetch");
                            PrefetchState prefetchState = nestedView.F0;
                            BaseRecyclerAdapter baseRecyclerAdapter = nestedView.K;
                            // The nested view's prefetch state is set to layout step 1 with the
                            // adapter's current item count and all three flags off before any
                            // nested fetch.
                            prefetchState.layoutStep = 1;
                            prefetchState.itemCount = baseRecyclerAdapter.getItemCount();
                            prefetchState.inPreLayout = false;
                            prefetchState.trackOldChanges = false;
                            prefetchState.measuring = false;
                            for (int i8 = 0; i8 < nestedRegistry.count * 2; i8 += 2) {
                                // Nested positions always use the frame deadline, never the
                                // unlimited one.
                                prefetchPositionWithDeadline(nestedView, nestedRegistry.positions[i8], deadlineNs);
                            }
                        } finally {
                            Trace.endSection();
                        }
                    }
                }
            }
            // Clearing drops the RecyclerView reference and leaves a null view in the pooled
            // entry.
            task.immediate = false;
            task.velocity = 0;
            task.distance = 0;
            task.view = null;
            task.position = 0;
            taskIndex++;
        }
    }

    public static BaseViewHolder prefetchPositionWithDeadline(RecyclerView recyclerView, int position, long deadlineNs) {
        // Returns null without fetching when an attached child already shows this position with a
        // valid holder.
        int count = recyclerView.D.getUnfilteredCount();
        for (int i2 = 0; i2 < count; i2++) {
            BaseViewHolder child = RecyclerView.M(recyclerView.D.getUnfilteredChildAt(i2));
            if (child.position == position && !child.isInvalid()) {
                return null;
            }
        }
        ViewRecycler recycler = recyclerView.y;
        BaseViewHolder holder;
        try {
            // T() and U(false) bracket the fetch; U runs in finally so the pair stays matched if
            // the fetch throws.
            recyclerView.T();
            holder = recycler.getViewHolderByDeadline(position, deadlineNs);
            if (holder != null) {
                // A bound, valid holder goes through recycleView; any other holder goes straight
                // to addToPool.
                if (holder.isBound() && !holder.isInvalid()) {
                    recycler.recycleView(holder.itemView);
                } else {
                    recycler.addToPool(holder, false);
                }
            }
        } finally {
            recyclerView.U(false);
        }
        return holder;
    }

    @Override
    public final void run() {
        try {
            int i = TraceState.level;
            Trace.beginSection("RV Prefetch");
            ArrayList views = this.recyclerViews;
            if (!views.isEmpty()) {
                int size = views.size();
                long latestDrawingTime = 0;
                // The deadline base is the latest drawing time among visible views, in
                // milliseconds.
                for (int i2 = 0; i2 < size; i2++) {
                    RecyclerView recyclerView = (RecyclerView) views.get(i2);
                    if (recyclerView.getWindowVisibility() == 0) {
                        latestDrawingTime = Math.max(recyclerView.getDrawingTime(), latestDrawingTime);
                    }
                }
                // Zero means no view was visible, so nothing is prefetched. For example, a drawing
                // time of 1000 ms and an interval of 16666667 ns give a deadline of 1000016666667
                // ns.
                if (latestDrawingTime != 0) {
                    prefetch(TimeUnit.MILLISECONDS.toNanos(latestDrawingTime) + this.frameIntervalNs);
                }
            }
        } finally {
            // Cleared in finally so a() can post again even when prefetch throws.
            this.postTimeNs = 0;
            Trace.endSection();
        }
    }
}
