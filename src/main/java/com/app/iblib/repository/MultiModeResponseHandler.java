package com.app.iblib.repository;

import retrofit2.Response;
import retrofit2.Call;
import app.ui.AppUtils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.app.iblib.activity.CurriculumSelectionActivity;
import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.activity.MessageDetailsActivity;
import com.app.iblib.activity.PyqChapterActivity;
import com.app.iblib.activity.SearchActivity;
import com.app.iblib.activity.StudyTestPaperListActivity;
import com.app.iblib.activity.StudyTopicDetailsActivity;
import com.app.iblib.activity.TimePeriodDetailsActivity;
import com.app.iblib.activity.TimetableDetailsActivity;
import com.app.iblib.model.ModelGroupInfo;
import com.app.iblib.model.ModelTimePeriod;
import com.app.iblib.model.ModelTimetable;
import com.app.iblib.model.ModelTopicDetails;
import com.app.iblib.view_model.ContactViewModel;
import com.app.iblib.view_model.FileCallback;
import com.app.iblib.view_model.LazyViewModel;
import com.app.iblib.view_model.ModuleSubmitViewModel;
import com.app.iblib.view_model.RequestViewModel;
import com.app.iblib.view_model.ResultViewModel;
import com.app.iblib.view_model.SchoolSaleViewModel;
import com.google.android.gms.internal.measurement.A1_2;
import com.google.android.gms.internal.measurement.C_2;
import com.google.android.gms.internal.measurement.D1_2;
import com.google.android.gms.internal.measurement.F_2;
import com.google.android.gms.internal.measurement.I1_2;
import com.google.android.gms.internal.measurement.P_2;
import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.s_2;
import com.google.android.gms.internal.measurement.z1_2;
import com.google.crypto.tink.internal.q_2;
import com.google.gson.JsonObject;

import app.api.ApiClient;

import paged.ApiRequest;


import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

import l8.y_2;

/**
 * One object serves several roles chosen by kind, and what holder and source must be depends on
 * the constructor used. Each method casts them to the types its role expects, so calling a method
 * meant for another role throws ClassCastException.
 */
public final class MultiModeResponseHandler implements
        retrofit2.Callback,
        ApiRequest {
    public final int kind;

    // What holder and source contain depends on kind.
    public Object holder;

    public Object source;

    /**
     * Kind 22. The cast fails at construction if component is not a Yb.k_2.
     */
    public MultiModeResponseHandler(Xb.b_2 component) {
        this.kind = 22;
        this.holder = (Yb.k_2) component;
        this.source = new ConcurrentHashMap();
    }

    public MultiModeResponseHandler(Object holder, int kind, Object source) {
        this.kind = kind;
        this.holder = holder;
        this.source = source;
    }

    /**
     * Kind 24. holder starts as an empty HashMap and source keeps the callback.
     */
    public MultiModeResponseHandler(k3.l_2 callback) {
        this.kind = 24;
        this.holder = new HashMap();
        this.source = callback;
    }

    /**
     * Only kind is set; holder and source stay null.
     */
    public MultiModeResponseHandler(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Same fields as the three-argument constructor, but source comes before holder here.
     */
    public MultiModeResponseHandler(int kind, Object source, Object holder, boolean unused) {
        this.kind = kind;
        this.source = source;
        this.holder = holder;
    }

    /**
     * Kind 27 prepares a bucket-name list in holder and a name-to-entries map in source, for
     * getOrCreateList and findRegisteredTypes. Every other kind gets an empty HashMap holder and a
     * null source, the state that snapshot, indexByName and resolveValue rely on.
     */
    public MultiModeResponseHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 27:
                this.holder = new ArrayList();
                this.source = new HashMap();
                break;
            default:
                this.holder = new HashMap();
                break;
        }
    }

    /**
     * A result equal to the array length means no matching entry and is reported as -1.
     */
    @Override
    public int a(long timeUs) {
        long[] sourcePositions = (long[]) this.source;
        int index = y_2.b(sourcePositions, timeUs, false);
        return index < sourcePositions.length ? index : -1;
    }

    /**
     * Callers must pass 0 <= i < d(); both bounds go to l8.a_2.g before the array read.
     */
    @Override
    public long b(int i) {
        l8.a_2.g(i >= 0);
        long[] times = (long[]) this.source;
        l8.a_2.g(i < times.length);
        return times[i];
    }

    /**
     * holder and source are parallel arrays: holder[i] belongs to source[i]. The result has at
     * most one element. It is empty when the index is -1 or the slot holds Y7.b_2.P.
     */
    @Override
    public List c(long intervalIndex) {
        int startIndex = y_2.f((long[]) this.source, intervalIndex, false);
        if (startIndex != -1) {
            Y7.b_2[] bufferedCues = (Y7.b_2[]) this.holder;
            if (bufferedCues[startIndex] != Y7.b_2.P) {
                return Collections.singletonList(bufferedCues[startIndex]);
            }
        }
        return Collections.emptyList();
    }

    /**
     * Valid indices for b are 0 through d() - 1. An empty array gives 0.
     */
    @Override
    public int d() {
        return ((long[]) this.source).length;
    }

    /**
     * outputStream must be an X2.y_2 whose get() returns a BitmapDrawable. Its bitmap is paired
     * with holder and written through source with the same file and options.
     */
    @Override
    public boolean e(Object outputStream, File file, V2.i options) {
        Bitmap toWebpBitmap = ((BitmapDrawable) ((X2.y_2) outputStream).get()).getBitmap();
        return ((e3.b_2) this.source).e(new e3.d_2((Y2.a_2) this.holder, toWebpBitmap), file, options);
    }

    /**
     * The value goes to the child that holder.R() returns, together with source as the name.
     */
    @Override
    public u4.a_2 f(com.google.android.gms.internal.measurement.n_2 value) {
        u4.a_2 child = ((u4.a_2) this.holder).R();
        child.T((String) this.source, value);
        return child;
    }

    /**
     * After this, any method that reads holder or source sees null.
     */
    public void clear2() {
        this.holder = null;
        this.source = null;
    }

    /**
     * A new i7.h_2 and new executors are built on every call, and holder.get() is called each
     * time, so nothing is cached here.
     */
    @Override
    public Object get() {
        N3.d_2 threadExecutor = new N3.d_2(24);
        N3.c_2 priorityExecutor = new N3.c_2(24);
        i7.a_2 defaults = i7.a_2.f;
        Object value = ((com.google.gson.internal.e_2) this.holder).get();
        return new i7.h_2(threadExecutor, priorityExecutor, defaults, (i7.j_2) value, (Provider) this.source);
    }

    /**
     * Looks up the string for the key in source through the shared cache A1_2.a. Every cache
     * access is inside synchronized (cache). Returns null when the key is absent, cached as
     * absent, or unreadable.
     */
    public Object getGservicesString() {
        I1_2 contextHolder = (I1_2) this.holder;
        String key = (String) this.source;
        ContentResolver contentResolver = ((Context) contextHolder.r).getContentResolver();
        E4.a_2 cache = A1_2.a;
        // Checked before any cache state is touched, so a missing resolver leaves the cache
        // unchanged.
        if (contentResolver == null) {
            throw new IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()");
        }
        Object version;
        String result;
        synchronized (cache) {
            // First use creates the value map and a version token. It also registers the observer
            // on z1_2.a with descendants, after setting the flag in cache.b to false.
            if ((HashMap) cache.c == null) {
                ((AtomicBoolean) cache.b).set(false);
                cache.c = new HashMap<>(16, 1.0F);
                cache.h = new Object();
                contentResolver.registerContentObserver(z1_2.a, true, new B6.a_2(3, cache));
            } else if (((AtomicBoolean) cache.b).getAndSet(false)) {
                // Content changed since the last read: drop every cached value.
                ((HashMap) cache.c).clear();
                ((HashMap) cache.d).clear();
                ((HashMap) cache.e).clear();
                ((HashMap) cache.f).clear();
                ((HashMap) cache.g).clear();
                // A fresh token means a lookup that began before this reset cannot store into the
                // cleared map. Clearing cache.a forces the prefix bulk load to run again.
                cache.h = new Object();
                cache.a = false;
            }
            // The token is captured under the lock and compared after the unlocked query below.
            version = cache.h;
            // A key stored with a null value counts as a cached miss. It returns null without
            // querying again.
            boolean containsKey = ((HashMap) cache.c).containsKey(key);
            result = null;
            if (containsKey) {
                String cached = (String) ((HashMap) cache.c).get(key);
                if (cached != null) {
                    result = cached;
                }
                return result;
            }
            // Keys starting with any prefix in cache.i are served only from the bulk load and
            // never from a single-key query. Such a key that is absent after the load returns
            // null.
            String[] prefixes = (String[]) cache.i;
            for (String prefix : prefixes) {
                if (key.startsWith(prefix)) {
                    if (!cache.a) {
                        String[] allPrefixes = (String[]) cache.i;
                        loadPrefixes: {
                            HashMap map;
                            try {
                                h2_2 mode = new h2_2(2);
                                map = h2_2.e(contentResolver, allPrefixes, mode);
                            } catch (D1_2 readError) {
                                // cache.a stays false on a read error, so the bulk load is retried
                                // on the next prefixed lookup.
                                break loadPrefixes;
                            }
                            // Keys already held in maps d through g are dropped from the loaded
                            // set before it is merged into c.
                            if (!map.isEmpty()) {
                                Set set = map.keySet();
                                set.removeAll(((HashMap) cache.d).keySet());
                                set.removeAll(((HashMap) cache.e).keySet());
                                set.removeAll(((HashMap) cache.f).keySet());
                                set.removeAll(((HashMap) cache.g).keySet());
                            }
                            if (!map.isEmpty()) {
                                // When c is empty the loaded map replaces it instead of being
                                // copied into it.
                                if (((HashMap) cache.c).isEmpty()) {
                                    cache.c = map;
                                } else {
                                    ((HashMap) cache.c).putAll(map);
                                }
                            }
                            // Set only after a successful load, so the bulk read runs at most once
                            // per reset.
                            cache.a = true;
                        }
                        if (((HashMap) cache.c).containsKey(key)) {
                            String loaded = (String) ((HashMap) cache.c).get(key);
                            if (loaded != null) {
                                result = loaded;
                            }
                            return result;
                        }
                    }
                    return result;
                }
            }
        }
        // The single-key query runs outside the lock. On a D1_2 error it returns null and caches
        // nothing, so the next call queries again.
        String value;
        try {
            value = h2_2.d(contentResolver, key);
        } catch (D1_2 readError) {
            return result;
        }
        if (value != null && value.equals(null)) {
            value = null;
        }
        // A null result is cached too, so repeat lookups of a missing key skip the query.
        synchronized (cache) {
            // Only store the value if the cache was not reset meanwhile.
            if (version == cache.h) {
                ((HashMap) cache.c).put(key, value);
            }
        }
        if (value != null) {
            result = value;
        }
        return result;
    }

    /**
     * O4.c_2 input becomes a BitmapDrawable on the Resources in holder. It is wrapped in m4.g_2
     * unless D is 0 or -1 and E is 0 or 1. Other input goes to source only when source is non-null
     * and the input is an O4.a_2; otherwise the result is null. U4.a_2.r() runs both before and
     * after, even when an exception is thrown.
     */
    public Drawable toDrawable(O4.b_2 input) {
        try {
            U4.a_2.r();
            if (input instanceof O4.c_2) {
                O4.c_2 notification = (O4.c_2) input;
                BitmapDrawable drawable = new BitmapDrawable((Resources) this.holder, ((O4.d_2) notification).B);
                if (((O4.d_2) notification).D != 0 && ((O4.d_2) notification).D != -1 || ((O4.d_2) notification).E != 1 && ((O4.d_2) notification).E != 0) {
                    return new m4.g_2(drawable, ((O4.d_2) notification).D, ((O4.d_2) notification).E);
                }
                return drawable;
            } else {
                q_2 interactionCoordinator = (q_2) this.source;
                if (interactionCoordinator == null || !(input instanceof O4.a_2)) {
                    return null;
                }
                return interactionCoordinator.D(input);
            }
        } finally {
            U4.a_2.r();
        }
    }

    /**
     * Kind 27 only. Each name is appended once, so holder keeps first-request order. The returned
     * list is the live one stored in the map, so additions by the caller are visible to
     * findRegisteredTypes.
     */
    public synchronized List getOrCreateList(String str) {
        if (!((ArrayList) this.holder).contains(str)) {
            ((ArrayList) this.holder).add(str);
        }
        HashMap<String, List<m3.c_2>> entriesByBucket = (HashMap) this.source;
        List arrayList = (List) entriesByBucket.get(str);
        if (arrayList == null) {
            arrayList = new ArrayList();
            entriesByBucket.put(str, arrayList);
        }
        return arrayList;
    }

    /**
     * Buckets are visited in first-request order. An entry.b is collected when entry.a is
     * assignable from cls and cls2 is assignable from entry.b. Duplicates are skipped, keeping the
     * first position. The result is empty when nothing matches.
     */
    public synchronized ArrayList findRegisteredTypes(Class cls, Class cls2) {
        ArrayList arrayList;
        HashMap<String, List<m3.c_2>> entriesByBucket = (HashMap) this.source;
        arrayList = new ArrayList();
        Iterator it = ((ArrayList) this.holder).iterator();
        while (it.hasNext()) {
            List<m3.c_2> list = entriesByBucket.get((String) it.next());
            if (list != null) {
                for (m3.c_2 entry : list) {
                    if (entry.a.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.b) && !arrayList.contains(entry.b)) {
                        arrayList.add(entry.b);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Always 2, whatever the options.
     */
    @Override
    public int k(V2.i options) {
        return 2;
    }

    /**
     * The copy is made once and reused. Later changes to holder are not visible until source is
     * set back to null.
     */
    public synchronized Map snapshot() {
        if (((Map) this.source) == null) {
            this.source = Collections.unmodifiableMap(new HashMap((HashMap) this.holder));
        }
        return (Map) this.source;
    }

    /**
     * Nodes that are not measurement.q_2 come back unchanged. Otherwise the handler registered
     * under the node's name via indexByName runs, and source is the fallback for unknown names.
     */
    public com.google.android.gms.internal.measurement.n_2 resolveValue(u4.a_2 contextHandler,
            com.google.android.gms.internal.measurement.n_2 node) {
        P_2.i(contextHandler);
        if (!(node instanceof com.google.android.gms.internal.measurement.q_2)) {
            return node;
        }
        com.google.android.gms.internal.measurement.q_2 valueResolver = (com.google.android.gms.internal.measurement.q_2) node;
        ArrayList arguments = valueResolver.r;
        HashMap callbacks = (HashMap) this.holder;
        String name = valueResolver.g;
        return (callbacks.containsKey(name) ? (s_2) callbacks.get(name) : (s_2) this.source).b(name, contextHandler, arguments);
    }

    /**
     * Failure path for each kind. Every case shows a toast. All but kind 9 then post a reset
     * value, so observers do not keep waiting. Kind 7 posts 0 and kind 11 posts FALSE instead of
     * null. Kinds 0–4 and 11 keep the activity in source; the others keep it in holder. Kind 12
     * and kinds above 13 use the default branch, which needs a PyqChapterActivity in holder.
     */
    @Override
    public void onFailure(retrofit2.Call mode, Throwable error) {
        switch (kind) {
            case 0:
                Toast.makeText(
                                (CurriculumSelectionActivity) this.source,
                                ThrowableUtils.buildMessage(error, new StringBuilder("Request Failed : ")),
                                Toast.LENGTH_SHORT)
                        .show();
                ((MutableLiveData) this.holder).setValue(null);
                return;
            case 1:
                Toast.makeText(
                        (StudyTopicDetailsActivity) this.source,
                        ThrowableUtils.buildMessage(error, new StringBuilder("Request Failed : ")),
                        0)
                    .show();
                ((MutableLiveData) this.holder).setValue(null);
                return;
            case 2:
                Toast.makeText(
                                (StudyTestPaperListActivity) this.source,
                                ThrowableUtils.buildMessage(error, new StringBuilder("Request Failed : ")),
                                0)
                        .show();
                ((MutableLiveData) this.holder).setValue(null);
                return;
            case 3:
                Toast.makeText(
                                (TimetableDetailsActivity) this.source,
                                ThrowableUtils.buildMessage(error, new StringBuilder("Request Failed : ")),
                                0)
                        .show();
                ((MutableLiveData) this.holder).setValue(null);
                return;
            case 4:
                Toast.makeText(
                                (TimePeriodDetailsActivity) this.source,
                                ThrowableUtils.buildMessage(error, new StringBuilder("Request Failed : ")),
                                0)
                        .show();
                ((MutableLiveData) this.holder).setValue(null);
                return;
            case 5:
                Toast.makeText(
                                (Context) this.holder,
                                ThrowableUtils.buildMessage(error, new StringBuilder("Request Failed : ")),
                                0)
                        .show();
                ((ResultViewModel) this.source).result.setValue(null);
                return;
            case 6:
                Toast.makeText(
                    (Context) this.holder,
                    ThrowableUtils.buildMessage(error, new StringBuilder("Request Failed : ")),
                    0)
                    .show();
                ((LazyViewModel) this.source).result.setValue(null);
                ((LazyViewModel) this.source).loading.postValue(Boolean.FALSE);
                return;
            case 7:
                Toast.makeText(
                                (Context) this.holder,
                                ThrowableUtils.buildMessage(error, new StringBuilder("Request Failed : ")),
                                0)
                        .show();
              ((RequestViewModel) this.source).cachedData.setValue(0);
                return;
            case 8:
                Toast.makeText(
                                (SearchActivity) this.holder,
                                ThrowableUtils.buildMessage(error, new StringBuilder("Request Failed : ")),
                                0)
                        .show();
              ((RequestViewModel) this.source).cachedLoading.setValue(null);
                return;
            case 9:
                Toast.makeText(
                                (Context) this.source,
                                ThrowableUtils.buildMessage(error, new StringBuilder("Error Occurred : ")),
                                0)
                        .show();
                return;
            case 10:
                Toast.makeText(
                                (MessageDetailsActivity) this.holder,
                                ThrowableUtils.buildMessage(error, new StringBuilder("Request Failed : ")),
                                0)
                        .show();
              ((ContactViewModel) this.source).groupInfo.setValue(null);
                return;
            case 11:
                Toast.makeText(
                                (MessageChatActivity) this.source,
                                ThrowableUtils.buildMessage(error, new StringBuilder("Error Occurred : ")),
                                0)
                        .show();
              ((MutableLiveData) this.holder).setValue(Boolean.FALSE);
                return;
            case 13:
              Toast.makeText(
                      (Context) this.holder,
                      ThrowableUtils.buildMessage(error, new StringBuilder("Request Failed : ")),
                      0)
                  .show();
              ((ModuleSubmitViewModel) this.source).successData.setValue(null);
              return;
            case 15:
                // RequestViewModel.loadItems: the contact list for the screen in holder.
                Toast.makeText(
                                (Context) this.holder,
                                ThrowableUtils.buildMessage(error, new StringBuilder("Error Occurred : ")),
                                0)
                        .show();
                ((RequestViewModel) this.source).results.setValue(null);
                return;
            case 16:
                // A contact's new status (request accepted or rejected), for the screen in holder.
                Toast.makeText(
                                (Context) this.holder,
                                ThrowableUtils.buildMessage(error, new StringBuilder("Request Failed : ")),
                                0)
                        .show();
                ((RequestViewModel) this.source).cachedError.setValue(null);
                return;
            case 17:
                // An activity subject's chapters (ActivitiesChapterActivity) into errorData.
                Toast.makeText(
                                (Context) this.holder,
                                ThrowableUtils.buildMessage(error, new StringBuilder("Request Failed : ")),
                                0)
                        .show();
                ((ModuleSubmitViewModel) this.source).errorData.setValue(null);
                return;
            default:
                Toast.makeText(
                                (PyqChapterActivity) this.holder,
                                ThrowableUtils.buildMessage(error, new StringBuilder("Request Failed : ")),
                                0)
                        .show();
              ((ModuleSubmitViewModel) this.source).pendingData.setValue(null);
                return;
        }
    }

    /**
     * Success is response.a.d(). A success posts the body cast to the type that kind's observers
     * expect. Otherwise response.c is shown and the same reset value as in P is posted. Kinds 6,
     * 13 and the default clear their loading flag on both branches.
     */
    @Override
    public void onResponse(Call mode, Response response) {
        switch (kind) {
            case 0:
                if (response.isSuccessful()) {
                    ((MutableLiveData) this.holder).setValue((List) response.body());
                  return;
                }
                AppUtils.showErrorToast(
                        (CurriculumSelectionActivity) this.source, response.errorBody());
              ((MutableLiveData) this.holder).setValue(null);
                return;
            case 1:
                if (response.isSuccessful()) {
                  ((MutableLiveData) this.holder).setValue((ModelTopicDetails) response.body());
                  return;
                }
                AppUtils.showErrorToast(
                        (StudyTopicDetailsActivity) this.source, response.errorBody());
              ((MutableLiveData) this.holder).setValue(null);
                return;
            case 2:
                if (response.isSuccessful()) {
                  ((MutableLiveData) this.holder).setValue((ArrayList) response.body());
                  return;
                }
                AppUtils.showErrorToast(
                        (StudyTestPaperListActivity) this.source, response.errorBody());
              ((MutableLiveData) this.holder).setValue(null);
                return;
            case 3:
                if (response.isSuccessful()) {
                  ((MutableLiveData) this.holder).setValue((ModelTimetable) response.body());
                  return;
                }
                AppUtils.showErrorToast(
                        (TimetableDetailsActivity) this.source, response.errorBody());
              ((MutableLiveData) this.holder).setValue(null);
                return;
            case 4:
                if (response.isSuccessful()) {
                  ((MutableLiveData) this.holder).setValue((ModelTimePeriod) response.body());
                  return;
                }
                AppUtils.showErrorToast(
                        (TimePeriodDetailsActivity) this.source, response.errorBody());
              ((MutableLiveData) this.holder).setValue(null);
                return;
            case 5:
                if (response.isSuccessful()) {
                    ((ResultViewModel) this.source).result.setValue((ArrayList) response.body());
                    return;
                } else {
                    AppUtils.showErrorToast(
                        (Context) this.holder, response.errorBody() );
                  ((ResultViewModel) this.source).result.setValue(null);
                    return;
                }
            case 6:
              if (response.isSuccessful()) {
                ((LazyViewModel) this.source).result.setValue((List) response.body());
              } else {
                  AppUtils.showErrorToast(
                      (Context) this.holder, response.errorBody() );
                ((LazyViewModel) this.source).result.setValue(null);
              }
              ((LazyViewModel) this.source).loading.postValue(Boolean.FALSE);
              return;
            // A success body without a "count" key falls through to the error toast and posts 0,
            // just like an error response.
            case 7:
                if (response.isSuccessful()) {
                    JsonObject totalResponse = (JsonObject) response.body();
                    Objects.requireNonNull(totalResponse);
                    if (totalResponse.has("count")) {
                      ((RequestViewModel) this.source).cachedData.setValue(
                              totalResponse.get("count").getAsInt());
                        return;
                    }
                }
                AppUtils.showErrorToast(
                        (Context) this.holder, response.errorBody() );
              ((RequestViewModel) this.source).cachedData.setValue(0);
                return;
            case 8:
                if (response.isSuccessful()) {
                  ((RequestViewModel) this.source).cachedLoading.setValue((List) response.body());
                    return;
                } else {
                    AppUtils.showErrorToast(
                        (SearchActivity) this.holder, response.errorBody() );
                  ((RequestViewModel) this.source).cachedLoading.setValue(null);
                    return;
                }
            case 9:
                // An error response is only logged. The FileCallback is not called, here or in P.
                if (!response.isSuccessful()) {
                    okhttp3.ResponseBody apiErrorResponse = response.errorBody();
                    Objects.requireNonNull(apiErrorResponse);
                    Log.d("IBLIB_LOG_", "onResponse: " + apiErrorResponse);
                    return;
                } else {
                    String fileName = (String) response.body();
                  ((FileCallback) this.holder).onResult(fileName);
                }
                return;
            case 10:
                if (response.isSuccessful()) {
                    ModelGroupInfo context = (ModelGroupInfo) response.body();
                  ((ContactViewModel) this.source).groupInfo.setValue(context);
                    return;
                } else {
                    AppUtils.showErrorToast(
                            (MessageDetailsActivity) this.holder, response.errorBody() );
                  ((ContactViewModel) this.source).groupInfo.setValue(null);
                    return;
                }
            case 11:
                if (response.isSuccessful()) {
                  ((MutableLiveData) this.holder).setValue(Boolean.TRUE);
                    return;
                } else {
                  AppUtils.showErrorToast(
                      (MessageChatActivity) this.source, response.errorBody() );
                  ((MutableLiveData) this.holder).setValue(Boolean.FALSE);
                    return;
                }
            case 13:
              if (response.isSuccessful()) {
                ((ModuleSubmitViewModel) this.source).successData.setValue((List) response.body());
              } else {
                  AppUtils.showErrorToast(
                      (Context) this.holder, response.errorBody() );
                ((ModuleSubmitViewModel) this.source).successData.setValue(null);
              }
              ((ModuleSubmitViewModel) this.source).isLoading.postValue(Boolean.FALSE);
              return;
            case 15:
                if (response.isSuccessful()) {
                    ((RequestViewModel) this.source).results.setValue((List) response.body());
                    return;
                }
                AppUtils.showErrorToast((Context) this.holder, response.errorBody());
                ((RequestViewModel) this.source).results.setValue(null);
                return;
            case 16:
                if (response.isSuccessful()) {
                    ((RequestViewModel) this.source).cachedError.setValue((com.app.iblib.model.ModelContact) response.body());
                    return;
                }
                AppUtils.showErrorToast((Context) this.holder, response.errorBody());
                ((RequestViewModel) this.source).cachedError.setValue(null);
                return;
            case 17:
                if (response.isSuccessful()) {
                    ((ModuleSubmitViewModel) this.source).errorData.setValue((List) response.body());
                } else {
                    AppUtils.showErrorToast((Context) this.holder, response.errorBody());
                    ((ModuleSubmitViewModel) this.source).errorData.setValue(null);
                }
                ((ModuleSubmitViewModel) this.source).isLoading.postValue(Boolean.FALSE);
                return;
            default:
                if (response.isSuccessful()) {
                  ((ModuleSubmitViewModel) this.source).pendingData.setValue((List) response.body());
                } else {
                    AppUtils.showErrorToast(
                        (PyqChapterActivity) this.holder, response.errorBody() );
                  ((ModuleSubmitViewModel) this.source).pendingData.setValue(null);
                }
              ((ModuleSubmitViewModel) this.source).isLoading.postValue(Boolean.FALSE);
                return;
        }
    }

    /**
     * Registers store under each name in store.a. A later store with the same name replaces the
     * earlier one in holder.
     */
    public void indexByName(s_2 store) {
        Iterator<F_2> it = ((ArrayList<F_2>) store.a).iterator();
        while (it.hasNext()) {
            String name = it.next().toString();
            ((HashMap) this.holder).put(name, store);
        }
    }

    /**
     * Only source is used; holder plays no part in parsing.
     */
    @Override
    public List parse(com.google.gson.JsonElement json) {
        SchoolSaleViewModel viewModel = (SchoolSaleViewModel) this.source;
        return (List) viewModel.gson.fromJson(json, viewModel.schoolSaleListType);
    }

  /**
   * holder must be the String passed to fetchList. Each call creates a new request.
   */
  @Override
  public retrofit2.Call createCall( int category ) {
    return ApiClient.getSalesApi().getSchools( (String) holder, category);
  }

}
