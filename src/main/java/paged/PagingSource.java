/*
 * Adapts a callback-style Retrofit call to the suspending load of the Paging library. load wraps
 * the caller's continuation in a SafeContinuation, enqueues source's call for the requested page
 * and resumes from the callback with either a Page of parsed items or an Error. Keys are page
 * numbers starting at 1, and the previous and next keys are worked out from the page number and
 * the size of the page that came back. Because getRefreshKey returns null, a refresh always starts
 * again at page 1.
 */
package paged;

import androidx.paging.PagingState;

import com.google.gson.JsonElement;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Paging source over an ApiRequest. Pages are numbered from 1; each load enqueues the page's call
 * and parses the returned JSON array. A page with fewer items than pageSize is the last one.
 */
public final class PagingSource extends androidx.paging.PagingSource<Integer, Object> {
    /**
     * The threshold for the last page. A full page still asks for the page after it, so when the
     * item count is an exact multiple of pageSize the last load returns an empty page with no next
     * key.
     */
    public final int pageSize;
    public final ApiRequest source;

    public PagingSource(int pageSize, ApiRequest source) {
        this.pageSize = pageSize;
        this.source = source;
    }

    @Override
    public Integer getRefreshKey(PagingState<Integer, Object> state) {
        // A null refresh key makes the refresh load arrive with a null key, which load turns into
        // page 1.
        return null;
    }

    @Override
    public Object load(LoadParams<Integer> params, Continuation<? super LoadResult<Integer, Object>> continuation) {
        Integer key = params.getKey();
        int page = key == null ? 1 : key;
        // intercepted makes the resumption run through the coroutine's dispatcher instead of
        // directly on the thread Retrofit calls back on. SafeContinuation accepts only a single
        // resumption, so each path below must resume exactly once.
        SafeContinuation<LoadResult<Integer, Object>> result = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        source.createCall(page).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    result.resumeWith(new LoadResult.Error<Integer, Object>(new HttpException(response)));
                    return;
                }
                try {
                    // A null body gives an empty page rather than an error. The cast expects the
                    // call to produce JsonElement bodies; a failed cast or a parser exception is
                    // caught below and becomes an Error.
                    List items = response.body() == null ? Collections.emptyList() : source.parse((JsonElement) response.body());
                    if (items == null) {
                        items = Collections.emptyList();
                    }
                    // For example, page 3 with pageSize 20: 20 items give prevKey 2 and nextKey 4,
                    // and 7 items give prevKey 2 and nextKey null. Page 1 never has a previous
                    // key.
                    Integer prevKey = page > 1 ? page - 1 : null;
                    Integer nextKey = items.size() < pageSize ? null : page + 1;
                    result.resumeWith(new LoadResult.Page<Integer, Object>(items, prevKey, nextKey));
                } catch (RuntimeException e) {
                    result.resumeWith(new LoadResult.Error<Integer, Object>(e));
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                result.resumeWith(new LoadResult.Error<Integer, Object>(t));
            }
        });
        // If the callback has not run yet, getOrThrow returns the suspension marker and the
        // coroutine waits for resumeWith. If the callback has already resumed, it returns the
        // result directly, and if that result was a failure, getOrThrow throws it.
        return result.getOrThrow();
    }
}
