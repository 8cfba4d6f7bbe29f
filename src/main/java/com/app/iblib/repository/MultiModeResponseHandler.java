/*
 * Routes Retrofit results, subtitle lookups, image encoding and decoding, event-store creation and
 * paged school requests through one class, choosing the behaviour by the int kind fixed at
 * construction. Two untyped slots, holder and source, carry whatever each mode needs, and every
 * method casts them to the types it expects. As a Retrofit callback, onResponse and onFailure
 * switch on kind: a successful body goes into a LiveData or ViewModel field, while an error shows
 * a toast and publishes null, false or zero, and some modes also post loading as false. The other
 * interface methods read the same slots directly, so an object works only for the methods whose
 * casts match what its constructor stored; any other call throws ClassCastException.
 */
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
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.text.Subtitle;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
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

import com.facebook.drawee.drawable.OrientedDrawable;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.systrace.FrescoSystrace;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

import kotlin.jvm.functions.Function1;

public final class MultiModeResponseHandler implements
        retrofit2.Callback,
        ApiRequest, Subtitle, ResourceEncoder, Provider {
    /**
     * Set once by a constructor; onFailure and onResponse switch on it, and kinds 22, 24 and 27
     * are fixed by their own constructors.
     */
    public final int kind;

    // What holder and source contain depends on kind.
    public Object holder;

    /**
     * The subtitle methods read it as the sorted long[] of event times, snapshot replaces it with
     * its cached map on first call, and clear2 sets it to null.
     */
    public Object source;

    /**
     * Kind 22.
     */
    public MultiModeResponseHandler(Function1 component) {
        // Stores the function in holder and starts source as an empty ConcurrentHashMap.
        this.kind = 22;
        this.holder = component;
        this.source = new ConcurrentHashMap();
    }

    /**
     * The caller must pair the slots with the kind the callback switches expect, for example kind
     * 0 needs a MutableLiveData in holder and a CurriculumSelectionActivity in source.
     */
    public MultiModeResponseHandler(Object holder, int kind, Object source) {
        this.kind = kind;
        this.holder = holder;
        this.source = source;
    }

    /**
     * Starts holder as an empty HashMap and keeps the factory in source.
     */
    public MultiModeResponseHandler(RequestManagerRetriever.RequestManagerFactory callback) {
        this.kind = 24;
        this.holder = new HashMap();
        this.source = callback;
    }

    /**
     * Leaves both slots null, so only methods that never dereference them can be used.
     */
    public MultiModeResponseHandler(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Takes source before holder, the reverse of the three-argument constructor's order.
     */
    public MultiModeResponseHandler(int kind, Object source, Object holder, boolean unused) {
        this.kind = kind;
        this.source = source;
        this.holder = holder;
    }

    /**
     * Kind 27 prepares a bucket-name list in holder and a name-to-entries map in source, for
     * getOrCreateList. Every other kind gets an empty HashMap holder and a
     * null source, the state that snapshot relies on.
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

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Source must be sorted ascending for the binary search to be valid.
        long[] sourcePositions = (long[]) this.source;
        // With inclusive false this finds the first time strictly after timeUs, and with
        // stayInBounds false it can return the array length; for times {0, 1000, 2000}, timeUs
        // 1000 gives 2 and timeUs 2500 gives 3, which becomes -1.
        int index = Util.binarySearchCeil(sourcePositions, timeUs, false, false);
        return index < sourcePositions.length ? index : -1;
    }

    @Override
    public long getEventTime(int i) {
        // Checks both bounds and throws IllegalArgumentException for a negative index or one at or
        // past the end.
        Assertions.checkArgument(i >= 0);
        long[] times = (long[]) this.source;
        Assertions.checkArgument(i < times.length);
        return times[i];
    }

    @Override
    public List getCues(long intervalIndex) {
        // The argument is searched as a time: with inclusive true this finds the last event time
        // at or before it, or -1 when it precedes the first; for times {0, 1000, 2000}, 1500 gives
        // index 1.
        int startIndex = Util.binarySearchFloor((long[]) this.source, intervalIndex, true, false);
        if (startIndex != -1) {
            // Holder holds cues parallel to the times in source, so the cue at index i applies
            // from times[i] until the next time.
            Cue[] bufferedCues = (Cue[]) this.holder;
            // An entry equal to Cue.EMPTY marks an interval with nothing to show, so it falls
            // through to the empty list.
            if (bufferedCues[startIndex] != Cue.EMPTY) {
                return Collections.singletonList(bufferedCues[startIndex]);
            }
        }
        return Collections.emptyList();
    }

    @Override
    public int getEventTimeCount() {
        // Equals the length of the times array in source.
        return ((long[]) this.source).length;
    }

    @Override
    public boolean encode(Object outputStream, File file, Options options) {
        // The first argument is a Glide Resource whose value is a BitmapDrawable; its bitmap is
        // rewrapped as a BitmapResource using the pool in holder so the bitmap encoder in source
        // can write it.
        Bitmap toWebpBitmap = ((BitmapDrawable) ((Resource) outputStream).get()).getBitmap();
        return ((ResourceEncoder) this.source).encode(new BitmapResource(toWebpBitmap, (BitmapPool) this.holder), file, options);
    }

    /**
     * After this, any method that dereferences holder or source throws NullPointerException.
     */
    public void clear2() {
        this.holder = null;
        this.source = null;
    }

    @Override
    public Object get() {
        // The wall-time clock goes first and the uptime clock second, matching the factory's
        // parameter order.
        Clock wallClock = new WallTimeClock();
        Clock clock = new UptimeClock();
        Object config = EventStoreModule_StoreConfigFactory.storeConfig();
        // Holder's provider is resolved now, while source's provider is passed on as a Provider
        // rather than its value.
        Object value = ((Provider) this.holder).get();
        return SQLiteEventStore_Factory.newInstance(wallClock, clock, config, value, (Provider) this.source);
    }

    public Drawable toDrawable(CloseableImage input) {
        try {
            FrescoSystrace.isTracing();
            // Static bitmaps are wrapped here with the Resources in holder; every other image type
            // goes to the factory in source.
            if (input instanceof CloseableStaticBitmap) {
                CloseableStaticBitmap notification = (CloseableStaticBitmap) input;
                BitmapDrawable drawable = new BitmapDrawable((Resources) this.holder, notification.getUnderlyingBitmap());
                // Wraps the bitmap only when the rotation angle is neither 0 nor -1 or the EXIF
                // orientation is neither 1 nor 0; angle 90 yields an OrientedDrawable, while angle
                // 0 with orientation 1 returns the plain drawable.
                if (notification.getRotationAngle() != 0 && notification.getRotationAngle() != -1 || notification.getExifOrientation() != 1 && notification.getExifOrientation() != 0) {
                    return new OrientedDrawable(drawable, notification.getRotationAngle(), notification.getExifOrientation());
                }
                return drawable;
            } else {
                DrawableFactory interactionCoordinator = (DrawableFactory) this.source;
                // Returns null when no factory is set or the factory does not support this image
                // type.
                if (interactionCoordinator == null || !interactionCoordinator.supportsImageType(input)) {
                    return null;
                }
                return interactionCoordinator.createDrawable(input);
            }
        } finally {
            FrescoSystrace.isTracing();
        }
    }

    /**
     * Kind 27 only. Each name is appended once, so holder keeps first-request order. The returned
     * list is the live one stored in the map, so additions by the caller are visible to later
     * calls.
     */
    public synchronized List getOrCreateList(String str) {
        // The synchronized modifier guards both the name list and the map, and contains is a
        // linear scan over all names seen so far.
        if (!((ArrayList) this.holder).contains(str)) {
            ((ArrayList) this.holder).add(str);
        }
        HashMap<String, List> entriesByBucket = (HashMap) this.source;
        List arrayList = (List) entriesByBucket.get(str);
        // The first request for a name creates and stores an empty list, so later calls return
        // that same list.
        if (arrayList == null) {
            arrayList = new ArrayList();
            entriesByBucket.put(str, arrayList);
        }
        return arrayList;
    }

    /**
     * Always TRANSFORMED, whatever the options.
     */
    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.TRANSFORMED;
    }

    /**
     * Builds an unmodifiable copy of holder's map on the first call and caches it in source; later
     * puts into holder are not seen, and every call returns the same map.
     */
    public synchronized Map snapshot() {
        if (((Map) this.source) == null) {
            // Copying before wrapping keeps later changes to holder out of the snapshot.
            this.source = Collections.unmodifiableMap(new HashMap((HashMap) this.holder));
        }
        return (Map) this.source;
    }

    @Override
    public void onFailure(retrofit2.Call mode, Throwable error) {
        // Each case shows a short toast whose text ThrowableUtils builds from the prefix and the
        // error, then publishes a failure value so observers stop waiting; Toast.LENGTH_SHORT is
        // 0, so the literal 0 in later cases means the same duration.
        switch (kind) {
            // For kinds 0 to 4, holder is the MutableLiveData and source the activity; from kind 5
            // on, most modes put the context in holder and a ViewModel in source.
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
            // Clears result and also posts loading as false; postValue delivers on the main thread
            // later, while setValue updates result at once.
            case 6:
                Toast.makeText(
                    (Context) this.holder,
                    ThrowableUtils.buildMessage(error, new StringBuilder("Request Failed : ")),
                    0)
                    .show();
                ((LazyViewModel) this.source).result.setValue(null);
                ((LazyViewModel) this.source).loading.postValue(Boolean.FALSE);
                return;
            // Publishes 0 rather than null, the same fallback onResponse uses when no count
            // arrives.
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
            // Here the context sits in source, and nothing is published; the FileCallback in
            // holder is not notified of the failure.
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
            // Publishes false, the counterpart of the true that onResponse sets on success.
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
              ((ModuleSubmitViewModel) this.source).isLoading.postValue(Boolean.FALSE);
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
            // Any kind without its own case lands here and is handled as the chapter screen, so
            // its slots must hold a PyqChapterActivity and a ModuleSubmitViewModel.
            default:
                Toast.makeText(
                                (PyqChapterActivity) this.holder,
                                ThrowableUtils.buildMessage(error, new StringBuilder("Request Failed : ")),
                                0)
                        .show();
              ((ModuleSubmitViewModel) this.source).pendingData.setValue(null);
              ((ModuleSubmitViewModel) this.source).isLoading.postValue(Boolean.FALSE);
                return;
        }
    }

    @Override
    public void onResponse(Call mode, Response response) {
        // HTTP error statuses arrive here rather than in onFailure; each case casts a successful
        // body to its mode's type, and on a non-2xx response it shows the error body through
        // AppUtils and publishes the failure value.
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
            // Posts loading as false on both the success and the error path, after result has been
            // set.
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
            case 7:
                if (response.isSuccessful()) {
                    // A null body makes requireNonNull throw NullPointerException.
                    JsonObject totalResponse = (JsonObject) response.body();
                    Objects.requireNonNull(totalResponse);
                    // A successful body without "count" falls through to the error toast and 0;
                    // for example, {"total": 5} publishes 0.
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
                // A failed response only logs, with no toast, and a null error body makes
                // requireNonNull throw.
                if (!response.isSuccessful()) {
                    okhttp3.ResponseBody apiErrorResponse = response.errorBody();
                    Objects.requireNonNull(apiErrorResponse);
                    Log.d("IBLIB_LOG_", "onResponse: " + apiErrorResponse);
                    return;
                } else {
                    // The body is taken as a file-name string and handed to the FileCallback in
                    // holder.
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
            // The body is ignored; only the success flag reaches the LiveData as true or false.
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
            // Like kind 6, isLoading is posted false on both paths after successData is set.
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
            // Posts isLoading as false on both paths, after errorData is set.
            case 17:
                if (response.isSuccessful()) {
                    ((ModuleSubmitViewModel) this.source).errorData.setValue((List) response.body());
                } else {
                    AppUtils.showErrorToast((Context) this.holder, response.errorBody());
                    ((ModuleSubmitViewModel) this.source).errorData.setValue(null);
                }
                ((ModuleSubmitViewModel) this.source).isLoading.postValue(Boolean.FALSE);
                return;
            // Receives every kind without its own case, so those kinds need the chapter screen in
            // holder and a ModuleSubmitViewModel in source.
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

    @Override
    public List parse(com.google.gson.JsonElement json) {
        // Uses the Gson instance and list type held by the ViewModel in source, so the element
        // type of the returned list comes from schoolSaleListType.
        SchoolSaleViewModel viewModel = (SchoolSaleViewModel) this.source;
        return (List) viewModel.gson.fromJson(json, viewModel.schoolSaleListType);
    }

  @Override
  public retrofit2.Call createCall( int category ) {
    // Holder must be a String, passed with the category to getSchools; the Call is returned
    // without being enqueued.
    return ApiClient.getSalesApi().getSchools( (String) holder, category);
  }

}
