/*
 * Routes callbacks from many listener interfaces to one target object, with the int kind choosing
 * the concrete type a callback casts target to and which branch of a switch runs. Every
 * constructor sets both final fields. Each callback casts target without checking, so it must only
 * be invoked on an instance whose target has the type that branch expects. UI callbacks open
 * activities with Bundle or Intent extras, start requests whose LiveData results are observed on
 * the target activity, or dismiss dialogs. Other callbacks forward their arguments straight to a
 * MediaCodec or to members of other targets. Any shared state lives in the targets, not here.
 */
package app.dispatch;

import C6.E_2;

import E1.A1_2;
import E1.G0_2;
import E1.P_2;
import E1.y1;

import L1.K_2;
import L1.S_2;
import L1.a0_2;
import L1.s0_2;
import L1.z0_2;

import app.listeners.PastClassesObserver;
import app.listeners.LectureSchedulesObserver;
import app.listeners.ResultObserver;
import app.listeners.ResultObserver2;
import app.listeners.ResponseObserver;

import app.ui.list.ItemActionListener;
import app.ui.list.ImageActionListener;
import app.ui.list.MeetingActionListener;
import app.ui.list.MessageActionListener;

import app.group.ui.GroupDetailsFragment;

import app.api.ApiClient;

import app.ui.AppUtils;
import app.ui.DialogTextListener;
import app.ui.MediaFiles;
import app.ui.SessionManager;

import app.model.ContactInfo;

import R.X_2;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaCodec;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannedString;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.app.iblib.activity.AddMeetingActivity;
import com.app.iblib.activity.CloudStorageActivity;
import com.app.iblib.activity.CourseLectureSchedulesActivity;
import com.app.iblib.activity.FullScreenImageActivity;
import com.app.iblib.activity.MeetingDetailsActivity;
import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.activity.PastLiveClassesActivity;
import com.app.iblib.activity.SchoolPostAddActivity;
import com.app.iblib.activity.SchoolPostDetailsActivity;
import com.app.iblib.activity.SchoolPostsListActivity;
import com.app.iblib.activity.StudySubjectDetailsActivity;
import com.app.iblib.activity.WebViewActivity;
import com.app.iblib.fragment.MessageFragment;
import com.app.iblib.model.DataTypeModel;
import com.app.iblib.model.ModelMeeting;
import com.app.iblib.model.ModelMessage;
import com.app.iblib.model.ModelSchoolPost;
import com.app.iblib.model.ModelUser;
import com.app.iblib.repository.CloudStorageCallback;
import com.app.iblib.repository.ResultCallback;
import com.app.iblib.view_model.CloudStorageViewModel;
import com.app.iblib.view_model.UtilityViewModel;
import com.app.iblib.view_model.LazyViewModel;
import com.app.iblib.repository.MultiModeResponseHandler;
import app.prefetch.PrefetchRepository;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import n.U0_2;

import nc.M;

import org.json.JSONObject;

public final class ActionDispatcher implements ImageActionListener, DialogTextListener, MeetingActionListener, ItemActionListener, MessageActionListener {
   /**
    * Picks the switch branch in the kind-dependent callbacks: 5, 6, 7, 13 and 14 in the UI
    * callbacks, 2 in y, and 17 in toString; the dedicated constructors set 16, 17, 18, 20 and 21,
    * and any unlisted value falls to default.
    */
   public final int kind;
   /**
    * Cast to the type the current branch expects on every call; no check ties it to kind, so the
    * wrong pairing ends in a ClassCastException.
    */
   public final Object target;

   /**
    * Stores both values as given; the caller is responsible for pairing a kind with a target of
    * the matching type.
    */
   public ActionDispatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Left empty, so the call is accepted and nothing happens.
    */
   @Override
   public void A(Lc.f_2 name, Qc.f_2 classLiteral) {
   }

   /**
    * Opens the post details screen for the entry at position, passing the post id under "postId";
    * a null entry skips the call with no message.
    */
   @Override
   public void onFourthAction(int position) {
      SchoolPostsListActivity activity = (SchoolPostsListActivity) target;
      if (activity.items.get(position) != null)
      {
         Bundle bundle = new Bundle();
         bundle.putString("postId", activity.items.get(position).getId());
         AppUtils.openActivityWithBundle(activity.activity, SchoolPostDetailsActivity.class, bundle);
      }
   }

   /**
    * Always answers null, whatever class id and name are passed.
    */
   @Override
   public Ec.k_2 D(Lc.b_2 classId, Lc.f_2 name) {
      return null;
   }

   /**
    * Does no work beyond casting target and calling getClass, which throws when target is null or
    * has another type.
    */
   @Override
   public void E(N3.a_2 event) {
      ((I4.n_2) target).getClass();
   }

   /**
    * Downloads pathUrl, appended to the fixed server base URL, into the events media folder and
    * observes the result on the screen, handing the ImageView and a mode number to the observer.
    * Kind 5 uses the add-meeting screen with mode 3; any other kind assumes a meeting-details
    * screen and uses mode 6.
    */
   @Override
   public void loadImage(ImageView imageView, String pathUrl) {
      switch (this.kind)
      {
         default:
         {
            MeetingDetailsActivity meetingDetailsActivity = (MeetingDetailsActivity) this.target;
            // concat adds no separator, so pathUrl "img/a.png" is appended directly after the
            // base's trailing slash, and a leading slash in pathUrl would give a double slash;
            // observing with the activity as owner ties the observer to that activity's lifecycle.
            meetingDetailsActivity.fileDownloadViewModel.downloadFile(meetingDetailsActivity.activity, MediaFiles.eventsFolder, "https://www.school-portal.example/".concat(pathUrl)).observe(meetingDetailsActivity, new ResultObserver2(this, 6, imageView));
            break;
         }
         case 5:
         {
            AddMeetingActivity addMeetingActivity = (AddMeetingActivity) this.target;
            addMeetingActivity.userViewModel.downloadFile(addMeetingActivity.activity, MediaFiles.eventsFolder, "https://www.school-portal.example/".concat(pathUrl)).observe(addMeetingActivity, new ResultObserver2(this, 3, imageView));
            break;
         }
      }
   }

   /**
    * Shows the poster's username of the entry at position as a short toast; a null entry shows
    * nothing.
    */
   @Override
   public void onSecondAction(int position) {
      SchoolPostsListActivity activity = (SchoolPostsListActivity) target;
      if (activity.items.get(position) != null)
      {
         Toast.makeText(activity.activity, activity.items.get(position).getUsername(), Toast.LENGTH_SHORT).show();
      }
   }

   /**
    * Returns whatever the target's v method yields for index.
    */
   @Override
   public View H(int index) {
      return ((androidx.recyclerview.widget.a_2) target).v(index);
   }

   /**
    * Checks the meeting's guest link and, when it passes, offers an open-with choice for it. Kind
    * 7 works on the lecture schedules screen and every other kind on the past live classes screen;
    * both branches run the same steps.
    */
   @Override
   public void onVideoMeetingClick(ModelMeeting meeting) {
      switch (this.kind)
      {
         case 7:
         {
            // The URL check runs before the cast, but the cast still happens either way, so a
            // wrong target type throws even for an invalid link.
            boolean isValidUrl = URLUtil.isValidUrl(meeting.getGuestLink());
            CourseLectureSchedulesActivity activity = (CourseLectureSchedulesActivity) this.target;
            if (!isValidUrl)
            {
               // Only a link that fails URL validation gets feedback; a valid link that fails the
               // video id check below is dropped silently.
               Toast.makeText(activity.activity, "Invalid Video Url", Toast.LENGTH_SHORT).show();
            }
            else
            {
               String videoId = SessionManager.extractVideoId(meeting.getGuestLink());
               // The extracted id must be non-empty and must not equal the bare strings "http" or
               // "https"; a link whose extraction yields either is ignored.
               if (AppUtils.isNotEmpty(videoId) && !videoId.equals("http")
                  && !videoId.equals("https"))
               {
                  AppUtils.showOpenWithDialog(activity.activity, meeting.getGuestLink());
               }
            }
            break;
         }
         default:
         {
               boolean isValidUrl = URLUtil.isValidUrl(meeting.getGuestLink());
               PastLiveClassesActivity activity = (PastLiveClassesActivity) this.target;
               if (!isValidUrl)
               {
                  Toast.makeText(activity.activity, "Invalid Video Url", Toast.LENGTH_SHORT).show();
               }
               else
               {
                  String videoId = SessionManager.extractVideoId(meeting.getGuestLink());
                  if (AppUtils.isNotEmpty(videoId) && !videoId.equals("http")
                     && !videoId.equals("https"))
                  {
                     AppUtils.showOpenWithDialog(activity.activity, meeting.getGuestLink());
                  }
               }
               break;
         }
      }
   }

   /**
    * Deletes the meeting by id through the screen's view model and observes the result with mode
    * 1; kind 7 uses the lecture schedules screen and its observer, any other kind the past live
    * classes screen.
    */
   @Override
   public void onOtherMeetingClick(ModelMeeting meeting) {
      switch (this.kind)
      {
         default:
         {
            PastLiveClassesActivity activity = (PastLiveClassesActivity) this.target;
            activity.viewModel.deleteMeeting(activity.activity, meeting.getId()).observe(activity, new PastClassesObserver(activity, 1));
            break;
         }
         case 7:
         {
            CourseLectureSchedulesActivity activity = (CourseLectureSchedulesActivity) this.target;
            activity.scheduleViewModel.deleteMeeting(activity.activity, meeting.getId()).observe(activity, new LectureSchedulesObserver(activity, 1));
            break;
         }
      }
   }

   /**
    * Looks up the contact by the message's contact name and opens a full-screen image view of that
    * contact's one image, read from the profile media folder, with the display name as toolbar
    * title.
    */
   @Override
   public void onMessageOpened(ModelMessage message) {
      // Fails fast with a NullPointerException before the lookup when message is null.
      Objects.requireNonNull(message);
      ContactInfo contactInfo = AppUtils.fetchUser(message.getContactName(), true);
      MessageFragment messageFragment = (MessageFragment) this.target;
      Intent intent = new Intent(messageFragment.context, FullScreenImageActivity.class);
      // A null lookup result throws here, after the Intent is built but before any extra is set or
      // the activity starts.
      Objects.requireNonNull(contactInfo);
      // The image viewer takes a list under "image_current_list", so the single path is wrapped in
      // a one-element ArrayList.
      intent.putStringArrayListExtra("image_current_list", new ArrayList<>(Collections.singletonList(contactInfo.imagePath)));
      intent.putExtra("image_file_dir", MediaFiles.profileFolder);
      intent.putExtra("toolbar_title", contactInfo.getDisplayName());
      messageFragment.context.startActivity(intent);
   }

   /**
    * Passes all three arguments unchanged to the target's i method.
    */
   @Override
   public void L(int i, int i2, Object obj) {
      ((S_2) this.target).i(i, i2, obj);
   }

   /**
    * Left empty; the annotation-style arguments are ignored.
    */
   @Override
   public void M(Lc.f_2 name, Lc.b_2 enumClassId, Lc.f_2 enumEntryName) {
   }

   /**
    * Returns the static C value for the view plus its right margin; the instance cast only checks
    * the target's type.
    */
   @Override
   public int N(View view) {
      // The view's layout params must be an a0_2, or the cast throws before any margin is read.
      ViewGroup.MarginLayoutParams marginLayoutParams = (a0_2) view.getLayoutParams();
      ((androidx.recyclerview.widget.a_2) this.target).getClass();
      return androidx.recyclerview.widget.a_2.C(view) + marginLayoutParams.rightMargin;
   }

   /**
    * Opens the post add screen with the post id under "postId" for the entry at position; a null
    * entry does nothing.
    */
   @Override
   public void onThirdAction(int position) {
      SchoolPostsListActivity activity = (SchoolPostsListActivity) target;
      if (activity.items.get(position) != null)
      {
         Bundle bundle = new Bundle();
         bundle.putString("postId", activity.items.get(position).getId());
         AppUtils.openActivityWithBundle(activity.activity, SchoolPostAddActivity.class, bundle);
      }
   }

   /**
    * Reads the holder from the target's e field, passes the event as accessEvent only when it is a
    * y1 (otherwise null), and wraps the original event in a new P_2 with 0 before handing both to
    * the holder's r.
    */
   public void dispatchEvent(A1_2 event) {
      ab.c_2 holder = ((G0_2)target).e;
      // Throws here when the holder is null, before the action object is built.
      holder.getClass();
      y1 accessEvent = event instanceof y1 ? (y1)event : null;
      P_2 action = new P_2(0, event);
      ((Ya.u_2)holder.r).w(accessEvent, action);
   }

   /**
    * Reads the target file fully as text and parses it as a JSON object. The result is null when
    * the file is missing, cannot be read or holds invalid JSON; failures are logged, not thrown.
    */
   public JSONObject readCachedSettings() {
      // Level 3 is Log.DEBUG; the check avoids the log call when that level is off for the tag.
      if (Log.isLoggable("FirebaseCrashlytics", 3)) {
         Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
      }
      JSONObject settings = null;
      FileInputStream fileInputStream = null;
      try {
         // The cast sits inside the try, so a target that is not a File is caught below and logged
         // instead of thrown.
         File file = (File) target;
         if (file.exists()) {
            fileInputStream = new FileInputStream(file);
            String inputStream = xa.g_2.i(fileInputStream);
            settings = new JSONObject(inputStream);
         } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
         }
      } catch (Exception e) {
         Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
      } finally {
         // Runs on every path, including when the file did not exist and the stream variable is
         // still null.
         xa.g_2.b(fileInputStream, "Error while closing settings cache file.");
      }
      return settings;
   }

    /**
     * Returns a value built by D0.e_2.d whose first argument is 4, 1 or 0. It is 0 when the MIME
     * type is null or w0.E_2.h rejects it. It is 4 for JPEG, WebP, BMP and PNG, for HEIC or HEIF
     * when z0.s_2.a is at least 26, and for AVIF at 34 or more. Every other accepted type gets 1;
     * for example "image/avif" with a value of 33 breaks out of the switch and gets 1.
     */
    public int getImageSupportFlags(w0.q_2 format) {
        String sampleMimeType = format.m;
        if (sampleMimeType != null && w0.E_2.h(sampleMimeType)) {
            sampleMimeType.getClass();
            int i = z0.s_2.a;
            switch (sampleMimeType) {
                case "image/heic":
                case "image/heif":
                    if (i >= 26) {
                        return D0.e_2.d(4, 0, 0, 0);
                    }
                    break;
                case "image/jpeg":
                case "image/webp":
                case "image/bmp":
                case "image/png":
                    return D0.e_2.d(4, 0, 0, 0);
                case "image/avif":
                    if (i >= 34) {
                        return D0.e_2.d(4, 0, 0, 0);
                    }
                    break;
            }
            return D0.e_2.d(1, 0, 0, 0);

        }
        return D0.e_2.d(0, 0, 0, 0);
    }

    /**
     * Queues a filled input buffer starting at offset 0 with the given size, timestamp and flags.
     */
    @Override
    public void a(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    /**
     * Same as a but for encrypted input, taking the cipher details from cryptoData.i, which must
     * be a MediaCodec.CryptoInfo for the call to compile.
     */
    @Override
    public void b(int index, C0.c_2 cryptoData, long presentationTimeUs, int flags) {
        ((MediaCodec) target).queueSecureInputBuffer(index, 0, cryptoData.i, presentationTimeUs, flags);
   }

   /**
    * Opens meeting details with the meeting under "meeting_data" and "is_edit" true only when the
    * meeting host matches the signed-in user name ignoring case. For example, host "JSmith" and
    * user "jsmith" give true. Kind 7 uses the lecture schedules screen, any other kind the past
    * live classes screen.
    */
   @Override
   public void onMeetingAction(ModelMeeting meeting) {
      switch (this.kind)
      {
         default:
         {
            PastLiveClassesActivity activity = (PastLiveClassesActivity) this.target;
            ModelUser user = SessionManager.createPreferences(activity.activity).getUser();
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_edit", meeting.getHost().equalsIgnoreCase(user.getUserName()));
            bundle.putParcelable("meeting_data", meeting);
            AppUtils.openActivityWithBundle(activity.activity, MeetingDetailsActivity.class, bundle);
            break;
         }
         case 7:
         {
            CourseLectureSchedulesActivity activity = (CourseLectureSchedulesActivity) this.target;
            ModelUser user = SessionManager.createPreferences(activity.activity).getUser();
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_edit", meeting.getHost().equalsIgnoreCase(user.getUserName()));
            bundle.putParcelable("meeting_data", meeting);
            AppUtils.openActivityWithBundle(activity.activity, MeetingDetailsActivity.class, bundle);
            break;
         }
      }
   }

   /**
    * Forwards both ints to the target's h method.
    */
   @Override
   public void d(int i, int i2) {
      ((S_2) this.target).h(i, i2);
   }

   /**
    * Left empty.
    */
   @Override
   public void e() {
   }

   /**
    * Maps the string from name.b() to a new Fc.c_2 bound to this instance, with 0 for "d1" and 1
    * for "d2"; any other name gives null.
    */
   @Override
   public Ec.l_2 f(Lc.f_2 name) {
      String method = name.b();
      if ("d1".equals(method))
      {
         return new Fc.c_2(this, 0);
      }
      if ("d2".equals(method))
      {
         return new Fc.c_2(this, 1);
      }
      return null;
   }

   /**
    * Nothing is buffered here, so there is nothing to flush.
    */
   @Override
   public void flush() {
   }

   /**
    * Turns a profile installer result code into its constant name, logs it and sets it as the
    * receiver's result code. Codes 6, 7 and 8 are logged as errors with serializable as the
    * throwable; all others at debug. Code 9, 0, negatives and anything above 11 get an empty
    * string but are still logged and set.
    */
   @Override
   public void g(int i, Serializable serializable) {
      String str;
      switch (i) {
         case 1:
            str = "RESULT_INSTALL_SUCCESS";
            break;
         case 2:
            str = "RESULT_ALREADY_INSTALLED";
            break;
         case 3:
            str = "RESULT_UNSUPPORTED_ART_VERSION";
            break;
         case 4:
            str = "RESULT_NOT_WRITABLE";
            break;
         case 5:
            str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            break;
         case 6:
            str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            break;
         case 7:
            str = "RESULT_IO_EXCEPTION";
            break;
         case 8:
            str = "RESULT_PARSE_EXCEPTION";
            break;
         default:
            switch (i)
            {
               case 10:
                  str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                  break;
               case 11:
                  str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                  break;
               default:
                  str = "";
                  break;
            }
      }
      if (i != 6 && i != 7 && i != 8)
      {
         Log.d("ProfileInstaller", str);
      }
      else
      {
         // serializable is cast to Throwable, so for codes 6 to 8 the caller must pass a Throwable
         // or null, or the cast throws before the result code is set.
         Log.e("ProfileInstaller", str, (Throwable)serializable);
      }
      ProfileInstallReceiver receiver = (ProfileInstallReceiver)this.target;
      // BroadcastReceiver.setResultCode hands the code back to the sender of an ordered broadcast.
      receiver.setResultCode(i);
   }

   /**
    * Wraps the collector in E1.t_2 with 0 and delegates to the target's h. A COROUTINE_SUSPENDED
    * answer is passed straight up so the caller suspends; any other answer is replaced with
    * Lb.o_2.a.
    */
   @Override
   public Object h(sd.f_2 collector, Pb.d_2 continuation) {
      E1.t_2 channelCollector = new E1.t_2(collector, 0);
      Object result = ((com.google.gson.internal.e_2)this.target).h(channelCollector, continuation);
      if (result == Qb.a_2.COROUTINE_SUSPENDED) {
         return result;
      }
      return Lb.o_2.a;
   }

   /**
    * For a non-null post at position, sends likePost with the post id and 0, routes the reply
    * through ResultCallback code 21 into a fresh MutableLiveData, and observes it on the screen
    * with the position and mode 3.
    */
   @Override
   public void onFirstAction(int position) {
      SchoolPostsListActivity activity = (SchoolPostsListActivity) target;
      ModelSchoolPost post = activity.items.get(position);
      if (post != null)
      {
         UtilityViewModel viewModel = activity.schoolPostViewModel;
         String postId = post.getId();
         viewModel.helper.getClass();
         // A new LiveData per call means each tap gets its own observer and one tap's result never
         // reaches another tap's observer.
         MutableLiveData result = new MutableLiveData();
         ApiClient.getProfileApi().likePost(postId, 0).enqueue(new ResultCallback(result, activity.activity, 21));
         result.observe(activity.activity, new ResponseObserver(activity, position, 3));
      }
   }

   /**
    * Like E, only casts target and calls getClass.
    */
   @Override
   public void j(N3.a_2 event) {
      ((I4.n_2) target).getClass();
   }

   /**
    * Sends the target's s a new Bb.b_2 built from the query, the view's K value, its id and 1,
    * then always returns true.
    */
   @Override
   public boolean k(String query) {
      Hb.P_2 view = (Hb.P_2) target;
      int instanceId = view.K;
      int layoutId = view.getId();
      view.s(new Bb.b_2(query, instanceId, layoutId, 1));
      return true;
   }

   /**
    * Returns the static B value for the view minus its left margin; the view's layout params must
    * be an a0_2.
    */
   @Override
   public int l(View view) {
      ViewGroup.MarginLayoutParams marginLayoutParams = (a0_2) view.getLayoutParams();
      ((androidx.recyclerview.widget.a_2) this.target).getClass();
      return androidx.recyclerview.widget.a_2.B(view) - marginLayoutParams.leftMargin;
   }

   /**
    * Logs only the diagnostic name at debug level and changes no state.
    */
   @Override
   public void m() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   /**
    * Forwards both ints to the target's j method.
    */
   @Override
   public void n(int i, int i2) {
      ((S_2) this.target).j(i, i2);
   }

   /**
    * Same as k but tags the Bb.b_2 with 2 instead of 1.
    */
   @Override
   public boolean o(String newText) {
      Hb.P_2 view = (Hb.P_2) target;
      int actionType = view.K;
      int dialogId = view.getId();
      view.s(new Bb.b_2(newText, actionType, dialogId, 2));
      return true;
   }

   /**
    * Dismisses the dialog for every kind. Only kind 6 first shows a toast on the cloud storage
    * screen saying folder creation was cancelled.
    */
   @Override
   public void onDialogAttached(Dialog dialog) {
      switch (this.kind)
      {
         case 13:
         {
            dialog.dismiss();
            break;
         }
         case 14:
         {
            dialog.dismiss();
            break;
         }
         default:
         {
            dialog.dismiss();
            break;
         }
         case 6:
         {
            CloudStorageActivity cloudStorageActivity = (CloudStorageActivity) this.target;
            Toast.makeText(cloudStorageActivity.activity, "folder Creation Cancelled", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            break;
         }
      }
   }

   /**
    * Marks the message read with "1", refreshes that row, and opens the chat screen with the
    * message under "userInfo".
    */
   @Override
   public void onMessageAction(ModelMessage message, int position) {
      Objects.requireNonNull(message);
      // The flag is set before notifyItemChanged so that the row's rebind sees the new value.
      message.setIsRead("1");
      MessageFragment messageFragment = (MessageFragment) this.target;
      messageFragment.adapter.notifyItemChanged(position);
      Intent intent = new Intent(messageFragment.context, MessageChatActivity.class);
      intent.putExtra("userInfo", message);
      messageFragment.startActivity(intent);
   }

   /**
    * Copies recognised keys from name.b() into target fields. "k" looks up an Integer in Fc.a_2.r
    * and stores the hit, or UNKNOWN when absent, in g. "mv" stores the int array reference itself
    * in a. "xs" stores a non-empty String in b, and "xi" stores an Integer in c. Wrong value
    * types, empty strings and other keys leave the target unchanged; for example "k" with 99
    * missing from the map stores UNKNOWN.
    */
   @Override
   public void r(Lc.f_2 name, Object value) {
      String key = name.b();
      boolean equals = "k".equals(key);
      Fc.e_2 preferences = (Fc.e_2)this.target;
      if (equals)
      {
         Fc.a_2 theme;
         if (value instanceof Integer)
         {
            theme = (Fc.a_2) Fc.a_2.r.get((Integer)value);
            if (theme == null)
            {
               theme = Fc.a_2.UNKNOWN;
            }
            preferences.g = theme;
         }
      }
      else if ("mv".equals(key))
      {
         if (value instanceof int[])
         {
            int[] padding = (int[])value;
            preferences.a = (int[])padding;
         }
      }
      else if ("xs".equals(key))
      {
         if (value instanceof String)
         {
            String data = (String)value;
            if (!data.isEmpty())
            {
               preferences.b = (String)data;
            }
         }
      }
      else if ("xi".equals(key))
      {
         if (value instanceof Integer)
         {
            preferences.c = (Integer)value;
         }
      }
      else if ("pn".equals(key) && value instanceof String)
      {
         String data = (String)value;
         if (!data.isEmpty())
         {
            preferences.getClass();
         }
      }
   }

   /**
    * Like E, only casts target and calls getClass.
    */
   @Override
   public void s(N3.a_2 event) {
      ((I4.n_2) target).getClass();
   }

   /**
    * Applies the bundle to the running codec.
    */
   @Override
   public void setParameters(Bundle bundle) {
      ((MediaCodec)this.target).setParameters(bundle);
   }

   /**
    * Left empty.
    */
   @Override
   public void shutdown() {
   }

   /**
    * Left empty.
    */
   @Override
   public void start() {
   }

   /**
    * Forwards both ints to the target's k method.
    */
   @Override
   public void t(int i, int i2) {
      ((S_2) this.target).k(i, i2);
   }

   /**
    * Runs the kind's action with the dialog's text, then dismisses the dialog in every branch.
    * Kind 13 switches the subject screen into test paper mode and reloads it. Kind 14 closes the
    * web view screen. Kind 6 requests a folder named by the text under the current cloud path. Any
    * other kind calls updateGroupStatus(false) on the group details.
    */
   @Override
   public void onTextChanged(Dialog dialog, Editable editable) {
      Object activity = target;
      switch (this.kind) {
         case 13:
            {
               StudySubjectDetailsActivity studySubjectDetailsActivity = (StudySubjectDetailsActivity) activity;
               // The flag is set before both loads so that they run in test paper mode.
               studySubjectDetailsActivity.testPaperMode = true;
               StudySubjectDetailsActivity.loadTopicsForSubject(studySubjectDetailsActivity, false);
               studySubjectDetailsActivity.loadSubjectDetails();
               dialog.dismiss();
               break;
            }
         case 14:
            {
               dialog.dismiss();
               ((WebViewActivity) activity).finish();
               break;
            }
         case 6:
            {
               int defaultValue = CloudStorageActivity.DEFAULT_VALUE;
               CloudStorageActivity cloudStorageActivity = (CloudStorageActivity) activity;
               // Joins the current path and the typed name with a slash: current "docs" and text
               // "notes" give "docs/notes", while a null current path gives just "notes".
               String folderPath = (cloudStorageActivity.getCurrentPath() != null ? cloudStorageActivity.getCurrentPath() + "/" : "").concat(editable.toString());
               LazyViewModel viewModel = cloudStorageActivity.cloudViewModel;
               Boolean processing = Boolean.TRUE;
               MutableLiveData isProcessing = viewModel.loading;
               // Comparing Boolean.TRUE against the value treats a null loading value as not busy.
               boolean busy = processing.equals(isProcessing.getValue());
               CloudStorageActivity context = cloudStorageActivity.activity;
               if (busy) {
                  Toast.makeText(context, "Request is processing, Please Wait", Toast.LENGTH_SHORT).show();
               } else {
                  // Loading is set to true before the request, so a second confirm while it is
                  // true only shows the wait toast.
                  isProcessing.setValue(processing);
                  PrefetchRepository repository = viewModel.getRepository(context);
                  repository.getClass();
                  DataTypeModel model = new DataTypeModel();
                  model.setData(folderPath);
                  ApiClient.getUserApi().createFolder(model).enqueue((MultiModeResponseHandler) repository.handler);
               }
               // The dialog closes whether or not the request was sent.
               dialog.dismiss();
               break;
            }
         default:
            {
               SpannedString group = GroupDetailsFragment.VIEW_PROFILE_LABEL;
               ((GroupDetailsFragment) activity).updateGroupStatus(false);
               dialog.dismiss();
               break;
            }
      }
   }

   @Override
   public String toString() {
      // Only kind 17 gets custom text: the target's own text, ": ", and the key set of the map
      // D6.g_2.q returns for H and L[0], for example "X: [a, b]". Every other kind uses Object's
      // default.
      if (this.kind != 17) return super.toString();
      Ac.s_2 packageFragment = (Ac.s_2) target;
      return packageFragment + ": " + ((Map) D6.g_2.q(packageFragment.H, Ac.s_2.L[0])).keySet();
   }

   @Override
   public int u() {
      // Returns the target's H value.
      return ((androidx.recyclerview.widget.a_2) target).H();
   }

    /**
     * Uploads the file str tagged "iCalendar" against the current meeting's id. Kind 5 uses the
     * add-meeting screen and a ResponseObserver with position i and mode 1; any other kind uses
     * the meeting-details screen and a ResultObserver with code 12.
     */
    @Override
    public void onItemAction(int i, String str) {
        switch (kind) {
            case 5: {
                AddMeetingActivity addMeetingActivity = (AddMeetingActivity) target;
                addMeetingActivity.fileViewModel.uploadFile(addMeetingActivity.activity, "iCalendar", addMeetingActivity.meeting.getId(), str).observe(addMeetingActivity, new ResponseObserver(this, i, 1));
                return;
            }
            default: {
                MeetingDetailsActivity meetingDetailsActivity = (MeetingDetailsActivity) target;
                meetingDetailsActivity.fileUploadViewModel.uploadFile(meetingDetailsActivity.activity, "iCalendar", meetingDetailsActivity.meeting.getId(), str).observe(meetingDetailsActivity, new ResultObserver(12, this));
            }
        }
    }

   @Override
   public int x() {
      androidx.recyclerview.widget.a_2 layoutManager = (androidx.recyclerview.widget.a_2) target;
      return layoutManager.n - layoutManager.I();
   }

    /**
     * For kind 2, equal insets change nothing; new insets are stored, L is set when insets.d() is
     * positive, and layout is requested. Other kinds copy a(), b() and c() into the target's m, n
     * and o and call its e(). Both paths return the insets unchanged.
     */
    @Override
    public R.F0_2 y(final View view, final R.F0_2 insets) {
        switch (kind) {
            case 2:
                final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
                if (!Objects.equals(coordinatorLayout.K, insets)) {
                    coordinatorLayout.K = insets;
                    final boolean drawStatusBarBackground = insets.d() > 0;
                    coordinatorLayout.L = drawStatusBarBackground;
                    // With no status bar background and no view background there is nothing to
                    // draw, so the view is marked will-not-draw and the framework can skip its
                    // drawing pass.
                    coordinatorLayout.setWillNotDraw(!drawStatusBarBackground && coordinatorLayout.getBackground() == null);
                    if (!insets.a.m()) {
                        for (int childCount = coordinatorLayout.getChildCount(), i = 0; i < childCount; ++i) {
                            final View child = coordinatorLayout.getChildAt(i);
                            final WeakHashMap viewMap = X_2.a;
                            if (child.getFitsSystemWindows() && ((D.e_2) child.getLayoutParams()).a != null && insets.a.m()) {
                                break;
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return insets;
            default:
                final int left = insets.a();
                final E9.g_2 insetsTarget = (E9.g_2) target;
                insetsTarget.m = left;
                insetsTarget.n = insets.b();
                insetsTarget.o = insets.c();
                insetsTarget.e();
                return insets;
        }
    }

   @Override
   public void z() {
   }

   /**
    * Sets kind 16 and, as a side effect of construction, resets the target's y flag to false.
    */
   public ActionDispatcher(Eb.q_2 target) {
      this.kind = 16;
      this.target = target;
      target.y = false;
   }

   /**
    * Sets kind 17, the kind toString checks for.
    */
   public ActionDispatcher(Ac.s_2 packageFragment) {
      this.kind = 17;
      this.target = packageFragment;
   }

   /**
    * Sets kind 20 and keeps only the web view as the target.
    */
   public ActionDispatcher(ConstraintLayout layout, WebView webView) {
      this.kind = 20;
      this.target = webView;
   }

   /**
    * Sets kind 18 with the settings JSON file under fileStore.y as target; readCachedSettings
    * casts target back to File to read it.
    */
   public ActionDispatcher(Da.e_2 fileStore) {
      this.kind = 18;
      this.target = new File((File) fileStore.y, "com.crashlytics.settings.json");
   }

   /**
    * Sets kind 21 with a new Ea.a_2 built with 1 as target.
    */
   public ActionDispatcher() {
      this.kind = 21;
      this.target = new Ea.a_2(1);
   }
}
