package versioning;

import app.listeners.AbsenceObserver;
import observers.CourseObserver;
import observers.HolidayObserver;
import observers.MeetingDetailsObserver;
import observers.PostObserver;
import observers.TimetableObserver;

import handlers.ResponseHandler;
import handlers.ViewProvider;

import audio.AudioEventDispatcher;
import audio.AudioEventRunnable;
import audio.AudioRenderer;

import adapters.MeetingListener;
import adapters.MessageListener;
import adapters.PostActionListener;
import app.ui.list.MeetingActionListener;
import app.ui.list.MessageActionListener;

import app.group.ui.ContactConnectFragment;
import app.group.ui.MeetingObserver2;

import listeners.StateListener;

import app.ui.AppUtils;
import utils.DialogCallback;
import app.ui.MediaFiles;
import app.ui.SessionManager;

import validation.SchemaCheckResult;

import collections.EmptyMaps;

import schema.ForeignKeyPart;
import schema.TableColumn;
import schema.TableForeignKey;
import schema.TableIndex;
import schema.TableSchema;

import builders.MapAccumulator;
import builders.SetAccumulator;

import sets.SetFactory;

import transforms.StandardTransform;

import flow.ViewAdapter;

import paging.PageState;

import dialogs.InputDialog;

import app.model.ContactInfo;

import storage.SqlDatabase;

import dbutils.CursorHelpers;

import logging.Logger;

import tracking.Tracker;

import entries.Entry;

import meta.CallbackParams;
import meta.RequestMeta;

import results.ResultInfo;

import collectors.ArrayCollector;
import collectors.HeaderInfo;

import settings.Settings;
import settings.SettingsTransform;

import support.FallbackTransform;

import timing.TimeSource;

import wrappers.SourceWrapper;

import app.api.ApiClient;

import threads.NamedThreadFactory;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.O_2;

import com.app.iblib.activity.AbsenceDetailsActivity;
import com.app.iblib.activity.CloudStorageActivity;
import com.app.iblib.activity.CourseDetailsActivity;
import com.app.iblib.activity.FileUploadActivity;
import com.app.iblib.activity.FullScreenImageActivity;
import com.app.iblib.activity.HolidayDetailsActivity;
import com.app.iblib.activity.MeetingDetailsActivity;
import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.activity.MessageFileSharingActivity;
import com.app.iblib.activity.PerformanceTabbedActivity;
import com.app.iblib.activity.SchoolPostAddActivity;
import com.app.iblib.activity.SchoolPostDetailsActivity;
import com.app.iblib.activity.StudySubjectDetailsActivity;
import com.app.iblib.activity.TimetableDetailsActivity;
import com.app.iblib.fragment.MeetingFragment;
import com.app.iblib.model.ModelContact;
import com.app.iblib.model.ModelMeeting;
import com.app.iblib.model.ModelMessage;
import com.app.iblib.model.ModelSchoolPost;
import com.app.iblib.repository.ApiCallback;
import app.listeners.SchoolPostObserver2;
import app.ui.list.ItemActionListener;
import androidx.lifecycle.MutableLiveData;
import com.app.iblib.repository.MeetingCallback;
import com.app.iblib.repository.StatusCallback;
import com.app.iblib.repository.TimetableCallback;
import com.app.iblib.repository.ResultCallback;
import app.listeners.CourseDetailsObserver;
import app.listeners.HolidayDetailsObserver;
import app.listeners.MeetingDetailsResultObserver;
import app.listeners.TimetableDetailsObserver;
import app.ui.DialogTextListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-purpose holder; {@link #kind} selects which behaviour applies to {@link #target}.
 */
public final class TypedHolder implements MessageActionListener, MeetingActionListener, ItemActionListener, DialogTextListener {
    /**
     * Volatile, so a write from one thread is seen by readers on other threads without locking.
     */
    public static volatile TypedHolder instance;
    /**
     * Fixed at construction; selects the branch in onDialogAttached and onTextChanged and, in the
     * int constructor, which object becomes the target.
     */
    public final int kind;
    /**
     * Not final and may be replaced later; its runtime type must match what each called method
     * casts it to.
     */
    public Object target;

    /**
     * Stores kind and target as given, with no check that they fit each other.
     */
    public TypedHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void acceptClass(RequestMeta requestMeta, ResultInfo resultInfo) {
    }

    @Override
    public void onStateChanged(int i) {
    }

    /**
     * Returns null for every nested request, so no handler is supplied for nested content.
     */
    @Override
    public ResponseHandler acceptNested(CallbackParams callbackParams, RequestMeta requestMeta) {
        return null;
    }

    /**
     * The caller picks the kind; only the view group is kept as target.
     */
    public TypedHolder(ConstraintLayout constraintLayout, ViewGroup viewGroup, int i) {
        this.kind = i;
        this.target = viewGroup;
    }

    /**
     * Always kind 28, with the time source wrapped in a SourceWrapper built with 0 rather than
     * stored directly.
     */
    public TypedHolder(TimeSource timeSource) {
        this.kind = 28;
        this.target = new SourceWrapper(0, timeSource);
    }

    public TypedHolder(int i) {
        this.kind = i;
        // Builds a fresh target by kind; any unlisted kind gets an empty HashSet, the shape
        // LibraryVersionDescriptor.describe casts its store's target to.
        switch (i) {
            case 3:
                // A LinkedHashSet keeps insertion order, so iteration returns elements in the
                // order they were added.
                this.target = new LinkedHashSet();
                return;
            case 4:
                // The adapter receives two separate PageState objects and its own ReentrantLock
                // before it becomes the target.
                ViewAdapter viewAdapter = new ViewAdapter();
                viewAdapter.first = new PageState();
                viewAdapter.second = new PageState();
                viewAdapter.lock = new ReentrantLock();
                this.target = viewAdapter;
                return;
            case 16:
                // Kind 16 returns with target still null, so any method that dereferences target
                // on such a holder throws NullPointerException.
                return;
            case 29:
                this.target = new FallbackTransform(26);
                return;
            default:
                this.target = new HashSet();
                return;
        }
    }

    @Override
    public void acceptEnd() {
    }

    /**
     * Expects an AudioRenderer target; the error is always logged, and is also posted to the
     * dispatcher's handler, to run on that handler's thread, only when the handler is non-null.
     */
    public void logAudioSinkError(Exception exception) {
        Logger.error("MediaCodecAudioRenderer", "Audio sink error", exception);
        AudioEventDispatcher dispatcher = ((AudioRenderer) this.target).eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new AudioEventRunnable(dispatcher, exception, 4));
        }
    }

    /**
     * Locks the Tracker target, so concurrent add and remove calls on activeItems run one at a
     * time; adding a present entry or removing an absent one leaves the set unchanged.
     */
    public void setTracked(Entry entry, boolean tracked) {
        Tracker tracker = (Tracker) this.target;
        synchronized (tracker) {
            if (tracked) {
                ((LinkedHashSet) tracker.activeItems).add(entry);
            } else {
                ((LinkedHashSet) tracker.activeItems).remove(entry);
            }
        }
    }

    @Override
    public void onDialogAttached(android.app.Dialog dialog) {
        // Every branch, default included, dismisses the dialog, so the outcome is the same for any
        // kind.
        switch (this.kind) {
            case 5:
                dialog.dismiss();
                return;
            case 6:
                dialog.dismiss();
                return;
            case 7:
                dialog.dismiss();
                return;
            case 8:
                dialog.dismiss();
                return;
            case 9:
                dialog.dismiss();
                return;
            case 11:
                dialog.dismiss();
                return;
            case 13:
                dialog.dismiss();
                return;
            case 14:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }

    /**
     * The view must be an AppBarLayout or the cast throws; if the toolbar lookup returns null, a
     * NullPointerException names the missing resource, otherwise the toolbar becomes the target of
     * a kind 23 holder.
     */
    public static TypedHolder bindToolbar(View view) {
        AppBarLayout appBarLayout = (AppBarLayout) view;
        MaterialToolbar materialToolbar = (MaterialToolbar) com.bumptech.glide.c_2.d(2131363505, view);
        if (materialToolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363505)));
        }
        return new TypedHolder(23, materialToolbar);
    }

    @Override
    public void onFirstAction(int i) {
        // Expects a SchoolPostDetailsActivity target; a null item at position i sends no request.
        SchoolPostDetailsActivity schoolPostDetailsActivity = (SchoolPostDetailsActivity) this.target;
        ModelSchoolPost modelSchoolPost = (ModelSchoolPost) schoolPostDetailsActivity.items.get(i);
        if (modelSchoolPost != null) {
            String id = modelSchoolPost.getId();
            MutableLiveData liveData = new MutableLiveData();
            SchoolPostDetailsActivity activity = schoolPostDetailsActivity.activity;
            // The like request is enqueued with a callback holding liveData, and the observer
            // registered next gets the result while the activity is active; LiveData also passes
            // on a value set before observe.
            ApiClient.getProfileApi().likePost(id, 1).enqueue(new ApiCallback(liveData, activity, 21));
            liveData.observe(activity, new SchoolPostObserver2(schoolPostDetailsActivity, 2));
        }
    }

    /**
     * A tap on the post card itself: the post is already open on this screen, so nothing happens.
     */
    @Override
    public void onFourthAction(int i) {
    }

    @Override
    public void onSecondAction(int i) {
        // Shows the username of the post at position i as a short toast; a null item shows
        // nothing.
        SchoolPostDetailsActivity schoolPostDetailsActivity = (SchoolPostDetailsActivity) this.target;
        if (schoolPostDetailsActivity.items.get(i) != null) {
            Toast.makeText(schoolPostDetailsActivity.activity, ((ModelSchoolPost) schoolPostDetailsActivity.items.get(i)).getUsername(), 0).show();
        }
    }

    @Override
    public void onThirdAction(int i) {
        // Opens SchoolPostAddActivity with the post's id under the key postId; a null item opens
        // nothing.
        SchoolPostDetailsActivity schoolPostDetailsActivity = (SchoolPostDetailsActivity) this.target;
        if (schoolPostDetailsActivity.items.get(i) != null) {
            Bundle bundle = new Bundle();
            bundle.putString("postId", ((ModelSchoolPost) schoolPostDetailsActivity.items.get(i)).getId());
            AppUtils.openActivityWithBundle(schoolPostDetailsActivity.activity, SchoolPostAddActivity.class, bundle);
        }
    }

    @Override
    public void onTextChanged(android.app.Dialog dialog, Editable editable) {
        switch (this.kind) {
            case 5: {
                // Kind 5 deletes the shown absence by id; the activity's self field serves as both
                // the callback's context and the lifecycle owner.
                AbsenceDetailsActivity absenceDetailsActivity = (AbsenceDetailsActivity) this.target;
                String id = absenceDetailsActivity.absence.getId();
                MutableLiveData liveData = new MutableLiveData();
                AbsenceDetailsActivity self = absenceDetailsActivity.self;
                ApiClient.getAttendanceApi().deleteAbsence(id).enqueue(new ApiCallback(liveData, self, 13));
                liveData.observe(self, new AbsenceObserver(absenceDetailsActivity, 1));
                dialog.dismiss();
                return;
            }
            case 6: {
                Bundle bundle = new Bundle();
                // getCurrentPath is read twice, and a null path reaches FileUploadActivity as an
                // empty string.
                bundle.putString("parentPath", ((CloudStorageActivity) this.target).getCurrentPath() != null ? ((CloudStorageActivity) this.target).getCurrentPath() : "");
                AppUtils.openActivityWithBundle(((CloudStorageActivity) this.target).activity, FileUploadActivity.class, bundle);
                dialog.dismiss();
                return;
            }
            case 7: {
                // If AppUtils.isNotEmpty rejects the code, a toast is shown and the method returns
                // without dismissing, so the dialog stays open.
                String code = String.valueOf(editable);
                if (AppUtils.isNotEmpty(code)) {
                    CourseDetailsActivity courseDetailsActivity = (CourseDetailsActivity) this.target;
                    MutableLiveData liveData = new MutableLiveData();
                    ApiClient.getPaymentApi().getVoucherDiscount(code).enqueue(new ApiCallback(liveData, courseDetailsActivity, 14));
                    liveData.observe(courseDetailsActivity, new CourseDetailsObserver(courseDetailsActivity, 1));
                    dialog.dismiss();
                    return;
                }
                Toast.makeText((CourseDetailsActivity) this.target, "Referral Code cannot be empty", 0).show();
                return;
            }
            case 8: {
                // Kind 8 deletes the shown holiday through ResultCallback rather than ApiCallback,
                // with the activity's activity field as lifecycle owner.
                HolidayDetailsActivity holidayDetailsActivity = (HolidayDetailsActivity) this.target;
                String id = holidayDetailsActivity.holiday.getId();
                MutableLiveData liveData = new MutableLiveData();
                HolidayDetailsActivity activity = holidayDetailsActivity.activity;
                ApiClient.getAttendanceApi().deleteHoliday(id).enqueue(new ResultCallback(liveData, activity, 8));
                liveData.observe(activity, new HolidayDetailsObserver(holidayDetailsActivity, 1));
                dialog.dismiss();
                return;
            }
            case 9: {
                MeetingDetailsActivity meetingDetailsActivity = (MeetingDetailsActivity) this.target;
                ModelMeeting meeting = meetingDetailsActivity.meeting;
                // With no meeting loaded, no delete request is sent, but the dialog is still
                // dismissed.
                if (meeting != null) {
                    String id = meeting.getId();
                    MutableLiveData liveData = new MutableLiveData();
                    ApiClient.getSessionApi().deleteMeeting(id).enqueue(new ResultCallback(liveData, meetingDetailsActivity.activity, 1));
                    liveData.observe(meetingDetailsActivity, new MeetingDetailsResultObserver(meetingDetailsActivity, 0));
                }
                dialog.dismiss();
                return;
            }
            case 11:
                // The dialog is dismissed before its host activity finishes.
                dialog.dismiss();
                ((PerformanceTabbedActivity) this.target).finish();
                return;
            case 13: {
                StudySubjectDetailsActivity studySubjectDetailsActivity = (StudySubjectDetailsActivity) this.target;
                // Clears the flag and hides the showcase before reloading topics and subject
                // details, so both reloads run with testPaperMode already false.
                studySubjectDetailsActivity.testPaperMode = false;
                studySubjectDetailsActivity.showcase.setVisible(false);
                Toast.makeText(studySubjectDetailsActivity.self, "Exited Test Paper Creation Mode", 0).show();
                StudySubjectDetailsActivity.loadTopicsForSubject(studySubjectDetailsActivity, true);
                studySubjectDetailsActivity.loadSubjectDetails();
                dialog.dismiss();
                return;
            }
            case 14: {
                // Kind 14 deletes the shown timetable by id, with the activity itself as lifecycle
                // owner.
                TimetableDetailsActivity timetableDetailsActivity = (TimetableDetailsActivity) this.target;
                String id = timetableDetailsActivity.timetable.getId();
                MutableLiveData liveData = new MutableLiveData();
                ApiClient.getTimetableApi().deleteTimetable(id).enqueue(new ResultCallback(liveData, timetableDetailsActivity, 4));
                liveData.observe(timetableDetailsActivity, new TimetableDetailsObserver(timetableDetailsActivity, 1));
                dialog.dismiss();
                return;
            }
            default: {
                // Any other kind expects a ContactConnectFragment; a decline button labelled
                // reject, in any letter case, sets DENIED, and any other label sets DISABLED.
                ModelContact modelContact = new ModelContact();
                modelContact.setContactName(((ContactConnectFragment) this.target).contactInfo.getLoginName());
                if (((ContactConnectFragment) this.target).declineButton.getText().toString().equalsIgnoreCase("reject")) {
                    modelContact.setContactStatus("DENIED");
                } else {
                    modelContact.setContactStatus("DISABLED");
                }
                ((ContactConnectFragment) this.target).loadContact(modelContact);
                dialog.dismiss();
                return;
            }
        }
    }

    @Override
    public void onMeetingAction(ModelMeeting modelMeeting) {
        Bundle bundle = new Bundle();
        // is_edit is true only when the meeting host equals the signed-in user's name, ignoring
        // case.
        bundle.putBoolean("is_edit", modelMeeting.getHost().equalsIgnoreCase(SessionManager.createPreferences(((MeetingFragment) this.target).context).getUser().getUserName()));
        bundle.putParcelable("meeting_data", modelMeeting);
        AppUtils.openActivityWithBundle(((MeetingFragment) this.target).context, MeetingDetailsActivity.class, bundle);
    }

    @Override
    public void onVideoMeetingClick(ModelMeeting modelMeeting) {
        // An invalid guest link gets a toast; an extracted id that is empty or just http or https
        // returns silently; only otherwise is the open-with dialog shown, with the whole link
        // rather than the id.
        if (!URLUtil.isValidUrl(modelMeeting.getGuestLink())) {
            Toast.makeText(((MeetingFragment) this.target).context, "Invalid Video Url", 0).show();
            return;
        }
        String videoId = SessionManager.extractVideoId(modelMeeting.getGuestLink());
        if (!AppUtils.isNotEmpty(videoId) || videoId.equals("http") || videoId.equals("https")) {
            return;
        }
        AppUtils.showOpenWithDialog(((MeetingFragment) this.target).context, modelMeeting.getGuestLink());
    }

    @Override
    public void onOtherMeetingClick(ModelMeeting modelMeeting) {
        ((MeetingFragment) this.target).meetingViewModel.getMeetingConfig(((MeetingFragment) this.target).context, modelMeeting.getId()).observe(((MeetingFragment) this.target).requireActivity(), new MeetingObserver2((MeetingFragment) this.target, 3));
    }

    @Override
    public void onMessageAction(ModelMessage modelMessage, int i) {
        // Marks the message read and refreshes its row at position i before leaving the screen.
        modelMessage.setIsRead("1");
        ((MessageFileSharingActivity) this.target).fileLoader.notifyItemChanged(i);
        Intent intent = new Intent(((MessageFileSharingActivity) this.target).activity, MessageChatActivity.class);
        intent.putExtra("userInfo", modelMessage);
        // sharedUri goes into the intent before being cleared, so the pending content is handed to
        // this chat and not kept for later; the screen then finishes.
        intent.putExtra("content_uri", ((MessageFileSharingActivity) this.target).sharedUri);
        ((MessageFileSharingActivity) this.target).startActivity(intent);
        ((MessageFileSharingActivity) this.target).sharedUri = null;
        ((MessageFileSharingActivity) this.target).finish();
    }

    @Override
    public void onMessageOpened(ModelMessage modelMessage) {
        // Shows the contact's profile image full screen as a one-item list, titled with the
        // contact's display name.
        ContactInfo contactInfo = AppUtils.fetchUser(modelMessage.getContactName(), true);
        Intent intent = new Intent(((MessageFileSharingActivity) this.target).activity, FullScreenImageActivity.class);
        intent.putStringArrayListExtra("image_current_list", new ArrayList<>(Collections.singletonList(contactInfo.imagePath)));
        intent.putExtra("image_file_dir", MediaFiles.profileFolder);
        intent.putExtra("toolbar_title", contactInfo.getDisplayName());
        ((MessageFileSharingActivity) this.target).startActivity(intent);
    }

    @Override
    public void acceptReference(RequestMeta requestMeta, CallbackParams callbackParams, RequestMeta entryMeta) {
    }

    @Override
    public ViewProvider acceptArray(RequestMeta requestMeta) {
        // data and filePartClassNames share collector mode 0, strings uses mode 1, and any other
        // array name returns null.
        String name = requestMeta.getValue();
        if ("data".equals(name) || "filePartClassNames".equals(name)) {
            return new ArrayCollector(this, 0);
        }
        if ("strings".equals(name)) {
            return new ArrayCollector(this, 1);
        }
        return null;
    }

    @Override
    public void acceptValue(RequestMeta requestMeta, Object obj) {
        // Expects a HeaderInfo target; version is stored only when the value is an int array, so
        // another type keeps the old array, while multifileClassName becomes null for any
        // non-String value; other names are ignored.
        String name = requestMeta.getValue();
        boolean isVersion = "version".equals(name);
        HeaderInfo headerInfo = (HeaderInfo) this.target;
        if (isVersion) {
            if (obj instanceof int[]) {
                headerInfo.versionArray = (int[]) obj;
            }
        } else if ("multifileClassName".equals(name)) {
            headerInfo.multifileClassName = obj instanceof String ? (String) obj : null;
        }
    }

    public Settings parseSettings(JSONObject jSONObject) throws JSONException {
        // getInt throws JSONException when settings_version is missing or not numeric; only
        // version 3 gets the standard transform, and any other value is logged and falls back to
        // default settings.
        int version = jSONObject.getInt("settings_version");
        SettingsTransform transform;
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
            transform = new FallbackTransform(2);
        } else {
            transform = new StandardTransform(2);
        }
        // Either transform receives the target cast to TimeSource, together with the whole JSON
        // object.
        return transform.fromJson((TimeSource) this.target, jSONObject);
    }

    /**
     * Compares the current schema of the user_accounts table with the expected one.
     */
    public static SchemaCheckResult validateUserAccountsTable(SqlDatabase database) {
        // Expected: seven TEXT columns, username alone in the primary key at position 1 and not
        // null, two defaults written as SQLite reports them (the text literal keeps its quotes),
        // and no foreign keys or indices.
        HashMap map = new HashMap(7);
        map.put("username", new TableColumn(1, 1, "username", "TEXT", null, true));
        map.put("user_type", new TableColumn(0, 1, "user_type", "TEXT", null, false));
        map.put("user_year_group", new TableColumn(0, 1, "user_year_group", "TEXT", "'NA'", false));
        map.put("user_image_path", new TableColumn(0, 1, "user_image_path", "TEXT", null, false));
        map.put("first_name", new TableColumn(0, 1, "first_name", "TEXT", null, false));
        map.put("last_name", new TableColumn(0, 1, "last_name", "TEXT", null, false));
        map.put("updated_at", new TableColumn(0, 1, "updated_at", "TEXT", "CURRENT_TIMESTAMP", false));
        TableSchema expected = new TableSchema(map, new HashSet(0), new HashSet(0));

        // table_info yields one row per column; pk is the column's 1-based position in the primary
        // key, or 0 if it is not part of it.
        Cursor columnCursor = database.query("PRAGMA table_info(`user_accounts`)");
        Map columns;
        try {
            // A cursor reporting no columns yields an empty column map, and no column indexes are
            // looked up.
            if (columnCursor.getColumnCount() <= 0) {
                columns = EmptyMaps.EMPTY;
            } else {
                int nameIndex = columnCursor.getColumnIndex("name");
                int typeIndex = columnCursor.getColumnIndex("type");
                int notNullIndex = columnCursor.getColumnIndex("notnull");
                int pkIndex = columnCursor.getColumnIndex("pk");
                int defaultIndex = columnCursor.getColumnIndex("dflt_value");
                MapAccumulator accumulator = new MapAccumulator();
                while (columnCursor.moveToNext()) {
                    String name = columnCursor.getString(nameIndex);
                    String type = columnCursor.getString(typeIndex);
                    // notnull arrives as an integer, so any nonzero value counts as NOT NULL.
                    boolean notNull = columnCursor.getInt(notNullIndex) != 0;
                    int primaryKeyPosition = columnCursor.getInt(pkIndex);
                    String defaultValue = columnCursor.getString(defaultIndex);
                    accumulator.put(name, new TableColumn(primaryKeyPosition, 2, name, type, defaultValue, notNull));
                }
                columns = accumulator.build();
            }
        } catch (Throwable e) {
            CursorHelpers.closeFinally(columnCursor, e);
            throw e;
        }
        CursorHelpers.closeFinally(columnCursor, null);

        // foreign_key_list gives one row per column of each key: rows sharing an id form one key,
        // and seq is the column's position within it.
        Cursor foreignKeyCursor = database.query("PRAGMA foreign_key_list(`user_accounts`)");
        SetAccumulator foreignKeys;
        try {
            int idIndex = foreignKeyCursor.getColumnIndex("id");
            int seqIndex = foreignKeyCursor.getColumnIndex("seq");
            int tableIndex = foreignKeyCursor.getColumnIndex("table");
            int onDeleteIndex = foreignKeyCursor.getColumnIndex("on_delete");
            int onUpdateIndex = foreignKeyCursor.getColumnIndex("on_update");
            List parts = CursorHelpers.readForeignKeyParts(foreignKeyCursor);
            // Rewinds to before the first row, so the loop visits every row wherever
            // readForeignKeyParts left the cursor.
            foreignKeyCursor.moveToPosition(-1);
            SetAccumulator accumulator = new SetAccumulator();
            while (foreignKeyCursor.moveToNext()) {
                // Only the seq 0 row creates a key: a key over two columns, with rows seq 0 and
                // seq 1 under id 0, is added once, with both column pairs taken from parts sharing
                // that id.
                if (foreignKeyCursor.getInt(seqIndex) != 0) {
                    continue;
                }
                int id = foreignKeyCursor.getInt(idIndex);
                ArrayList fromColumns = new ArrayList();
                ArrayList toColumns = new ArrayList();
                ArrayList matching = new ArrayList();
                for (Object part : parts) {
                    if (((ForeignKeyPart) part).id == id) {
                        matching.add(part);
                    }
                }
                // Pairs are appended in the order of the matching parts, keeping fromColumns and
                // toColumns aligned index by index.
                for (Object part : matching) {
                    fromColumns.add(((ForeignKeyPart) part).fromColumn);
                    toColumns.add(((ForeignKeyPart) part).toColumn);
                }
                String table = foreignKeyCursor.getString(tableIndex);
                String onDelete = foreignKeyCursor.getString(onDeleteIndex);
                String onUpdate = foreignKeyCursor.getString(onUpdateIndex);
                accumulator.add(new TableForeignKey(table, onDelete, onUpdate, fromColumns, toColumns));
            }
            foreignKeys = SetFactory.build(accumulator);
        } catch (Throwable e) {
            CursorHelpers.closeFinally(foreignKeyCursor, e);
            throw e;
        }
        CursorHelpers.closeFinally(foreignKeyCursor, null);

        // index_list gives each index's name, its unique flag and its origin, where c marks an
        // index made by CREATE INDEX rather than by a constraint.
        Cursor indexCursor = database.query("PRAGMA index_list(`user_accounts`)");
        SetAccumulator indices = null;
        try {
            int nameIndex = indexCursor.getColumnIndex("name");
            int originIndex = indexCursor.getColumnIndex("origin");
            int uniqueIndex = indexCursor.getColumnIndex("unique");
            // If any of the three columns is absent, indices stays null rather than becoming an
            // empty set.
            if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                SetAccumulator accumulator = new SetAccumulator();
                boolean complete = true;
                while (indexCursor.moveToNext()) {
                    if (!"c".equals(indexCursor.getString(originIndex))) {
                        continue;
                    }
                    String name = indexCursor.getString(nameIndex);
                    // Only the value 1 counts as unique.
                    boolean unique = indexCursor.getInt(uniqueIndex) == 1;
                    TableIndex index = CursorHelpers.readIndex(database, name, unique);
                    if (index == null) {
                        // an unreadable index leaves the index set unknown
                        complete = false;
                        break;
                    }
                    accumulator.add(index);
                }
                // Only a walk that read every index produces a set.
                if (complete) {
                    indices = SetFactory.build(accumulator);
                }
            }
        } catch (Throwable e) {
            CursorHelpers.closeFinally(indexCursor, e);
            throw e;
        }
        CursorHelpers.closeFinally(indexCursor, null);

        // The three parts read from the database form the found schema, which is compared with the
        // expected one through TableSchema.equals.
        TableSchema found = new TableSchema(columns, foreignKeys, indices);
        if (!expected.equals(found)) {
            // The message holds both schemas as text; a match returns success with no message.
            return new SchemaCheckResult(false, "user_accounts(com.app.iblib.local_storage.UserAccountModel).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new SchemaCheckResult(true, null);
    }

    public TypedHolder(NamedThreadFactory threadFactory) {
        this.kind = 2;
        // Kind 2: core size 0, no thread limit, and a SynchronousQueue that holds no tasks, so
        // each task goes to an idle thread or a new one from the factory, and a thread idle for 60
        // seconds ends.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }
}
