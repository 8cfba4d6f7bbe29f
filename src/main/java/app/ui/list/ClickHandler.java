/*
 * Routes clicks for list rows, menus and form widgets through one View.OnClickListener: the action
 * code chosen at construction picks a branch, and that branch casts the stored target to the type
 * it expects. Row branches read the holder's adapter position when the click happens, fetch that
 * item from the owning adapter's list, and usually open a screen with the item or its id in a
 * Bundle or Intent extras. Other branches change state in place, such as expansion, selection,
 * field text or password visibility. Any code not listed falls to the default branch, which
 * expects a ListenerHost.
 */
package app.ui.list;

import app.listeners.ActivitiesPyqSubjectMenuListener;
import app.listeners.CourseTestSeriesRefreshListener;
import app.listeners.MultiCallback;
import components.ItemCallback;
import app.listeners.ToolbarStyle;
import app.player.CallbackAdapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.activity.ActivitiesChapterActivity;
import com.app.iblib.activity.BillingsActivity;
import com.app.iblib.activity.CourseDetailsActivity;
import com.app.iblib.activity.CoursePurchasedActivity;
import com.app.iblib.activity.CourseTeacherProfileActivity;
import com.app.iblib.activity.CourseTestSeriesActivity;
import com.app.iblib.activity.LocalContactActivity;
import com.app.iblib.activity.MessageDetailsActivity;
import com.app.iblib.activity.PyqChapterActivity;
import com.app.iblib.activity.SchoolActivity;
import com.app.iblib.activity.SchoolTransportDetailsActivity;
import com.app.iblib.activity.SchoolUserDetailsActivity;
import com.app.iblib.activity.SchoolUsersListActivity;
import com.app.iblib.activity.StudyPerformanceListActivity;
import com.app.iblib.activity.StudySubjectDetailsActivity;
import com.app.iblib.activity.StudyWorksheetSummaryActivity;
import com.app.iblib.activity.TaskActivity;
import com.app.iblib.activity.TaskDetailsActivity;
import com.app.iblib.activity.TimePeriodActivity;
import com.app.iblib.activity.TimePeriodDetailsActivity;
import com.app.iblib.activity.TimetableActivity;
import com.app.iblib.activity.TimetableDetailsActivity;
import com.app.iblib.activity.WalletActivity;
import com.app.iblib.fragment.MessageFragment;
import com.app.iblib.fragment.SummaryStudentFragment;
import com.app.iblib.model.ModelActivitySubject;
import com.app.iblib.model.ModelAdsItem;
import com.app.iblib.model.ModelContact;
import com.app.iblib.model.ModelContactInfo;
import com.app.iblib.model.ModelModerator;
import com.app.iblib.model.ModelNotification;
import com.app.iblib.model.ModelSchoolSale;
import com.app.iblib.model.ModelSchoolSaleComment;
import com.app.iblib.model.ModelSchoolUsersList;
import com.app.iblib.model.ModelSchoolUsersSummary;
import com.app.iblib.model.ModelSchoolVehicle;
import com.app.iblib.model.ModelStringSelected;
import com.app.iblib.model.ModelTopic;
import com.app.iblib.model.ModelVoucher;
import com.app.iblib.model.ModelWorksheet;
import com.app.iblib.model.ModelWorksheetScore;

import app.actions.ActionHandler;
import app.api.ApiClient;
import app.compat.TaskHandler;
import app.group.ui.MainMenuFragment;
import app.group.ui.TextCountPair;
import app.group.ui.ItemViewHolder;
import androidx.appcompat.app.AppCompatActivity;
import app.alvevel.ListenerHost;
import app.ui.AppUtils;
import app.widget.ClearTextHolder;
import app.widget.FadeTarget;
import app.widget.PasswordToggleHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared click listener; {@code action} selects which kind of target is handled.
 */
public final class ClickHandler implements View.OnClickListener {
   /**
    * Picks the branch in onClick; it must match the runtime type of target, because each branch
    * casts target without checking.
    */
   public final int action;
   /**
    * Holder, fragment or widget helper that the chosen branch acts on; its fields supply the
    * adapter, list and context.
    */
   public final Object target;

   public ClickHandler(int action, Object target) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      Object target = this.target;
      switch(this.action) {
      // The adapter's items field holds the listener and its tasks field holds the notifications;
      // the clicked notification is the entry at the holder's current position.
      case 0: {
         NotificationViewHolder2 holder = (NotificationViewHolder2)target;
         MultiTypeAdapter adapter = holder.owner;
         NotificationListener listener = (NotificationListener)adapter.items;
         holder.getAdapterPosition();
         listener.onNotification((ModelNotification)((List)adapter.tasks).get(holder.getAdapterPosition()));
         return;
      }
      case 1: {
         AdsItemHolder holder = (AdsItemHolder)target;
         MixedItemAdapter adapter = holder.adapter;
         CallbackAdapter callback = (CallbackAdapter)adapter.source;
         ModelAdsItem item = (ModelAdsItem)adapter.getCurrentList().get(holder.getAdapterPosition());
         CoursePurchasedActivity activity = (CoursePurchasedActivity)callback.owner;
         // Type matching is case-sensitive, so an item typed "course" takes the test series branch
         // rather than the course branch.
         boolean isCourse = item.getType().equals("COURSE");
         // A COURSE item opens course details only when its link is non-empty, passing the link as
         // series_id with the web view hidden; any other type opens the test series in purchased
         // mode with the link as id and the text as name.
         Context context = activity.activityRef;
         if (isCourse) {
            if (AppUtils.isNotEmpty(item.getLink())) {
               String link = item.getLink();
               Intent intent = new Intent(context, CourseDetailsActivity.class);
               intent.putExtra("series_id", link);
               intent.putExtra("hide_web_view", true);
               context.startActivity(intent);
            }
         } else {
            String link = item.getLink();
            String text = item.getText();
            context.startActivity(new Intent(activity, CourseTestSeriesActivity.class)
                  .putExtra("course_purchased", true).putExtra("test_series_id", link)
                  .putExtra("test_series_name", text));
         }

         return;
      }
      // Builds a maps query from the clicked comment's coordinates, joined by a comma after the
      // loc: prefix; for example, latitude 12.5 and longitude 77.1 give loc:12.5,77.1.
      case 2: {
         ActionRowHolder holder = (ActionRowHolder)target;
         int position = holder.getAdapterPosition();
         ReferralListAdapter adapter = holder.owner;
         ModelSchoolSaleComment comment = (ModelSchoolSaleComment)adapter.peek(position);
         String url = comment != null
               ? "http://maps.google.com/maps?q=loc:" + comment.getLocationLatitude() + "," +
               comment.getLocationLongitude() : null;
         Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
         // Pinning the class name limits the view intent to the maps app's activity; when that app
         // is absent, resolveActivity returns null and the click is ignored instead of throwing
         // ActivityNotFoundException.
         intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
         Context context = adapter.context;
         if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
         }

         return;
      }
      // Hands the sale at the clicked position to the adapter's listener, which decides what
      // happens next.
      case 3: {
         SaleViewHolder holder = (SaleViewHolder)target;
         SaleAdapter adapter = holder.adapter;
         adapter.listener.onSaleClick((ModelSchoolSale)adapter.peek(holder.getAdapterPosition()));
         return;
      }
      // Sends the clicked user's login name and status to the user details screen as userName and
      // userStatus.
      case 4: {
         UserViewHolder holder = (UserViewHolder)target;
         Bundle bundle = new Bundle();
         int position = holder.getAdapterPosition();
         UserListAdapter adapter = holder.adapter;
         bundle.putString("userName", ((ModelSchoolUsersList.ModelData)adapter.getCurrentList().get(position)).getLoginName());
         bundle.putString("userStatus", ((ModelSchoolUsersList.ModelData)adapter.getCurrentList().get(holder.getAdapterPosition())).getStatus());
         AppUtils.openActivityWithBundle(adapter.context, SchoolUserDetailsActivity.class, bundle);
         return;
      }
      // The vehicle is passed whole as a Parcelable under modelVehicle, not by id.
      case 5: {
         MediaViewHolder holder = (MediaViewHolder)target;
         int position = holder.getAdapterPosition();
         SchoolInfoAdapter adapter = holder.adapter;
         ModelSchoolVehicle vehicle = (ModelSchoolVehicle)adapter.getCurrentList().get(position);
         Bundle bundle = new Bundle();
         bundle.putParcelable("modelVehicle", vehicle);
         AppUtils.openActivityWithBundle(adapter.context, SchoolTransportDetailsActivity.class, bundle);
         return;
      }
      // Passes the clicked summary row's type and title to the users list screen as schoolUserType
      // and schoolUserTitle.
      case 6: {
         SummaryViewHolder holder = (SummaryViewHolder)target;
         Bundle bundle = new Bundle();
         SummaryAdapter adapter = holder.adapter;
         bundle.putString("schoolUserType",
               ((ModelSchoolUsersSummary.DataModel)adapter.items.get(holder.getAdapterPosition())).getType());
         bundle.putString("schoolUserTitle",
               ((ModelSchoolUsersSummary.DataModel)adapter.items.get(holder.getAdapterPosition())).getTitle());
         AppUtils.openActivityWithBundle(adapter.context, SchoolUsersListActivity.class, bundle);
         return;
      }
      // Cases 7 and 8 both open message details with contactName, but case 7 reads the contact
      // name of a ModelContact while case 8 reads the login name of a ModelContactInfo, so the
      // adapter's items must hold the model that matches the holder.
      case 7: {
         ContactViewHolder holder = (ContactViewHolder)target;
         Bundle bundle = new Bundle();
         ContactAdapter2 adapter = holder.adapter;
         bundle.putString("contactName", ((ModelContact)adapter.items.get(holder.getAdapterPosition())).getContactName());
         AppUtils.openActivityWithBundle(adapter.activity, MessageDetailsActivity.class, bundle);
         return;
      }
      case 8: {
         CourseHolder holder = (CourseHolder)target;
         Bundle bundle = new Bundle();
         ContactAdapter2 adapter = holder.adapter;
         bundle.putString("contactName", ((ModelContactInfo)adapter.items.get(holder.getAdapterPosition())).getLoginName());
         AppUtils.openActivityWithBundle(adapter.activity, MessageDetailsActivity.class, bundle);
         return;
      }
      // Test papers, with the type compared case-insensitively, open the web performance report
      // for the test id; other types go to the performance list only when the id is non-empty.
      case 9: {
         PerformanceViewHolder holder = (PerformanceViewHolder)target;
         boolean isTestPaper = holder.scores.getType().equalsIgnoreCase("TestPaper");
         app.listeners.MultiViewAdapter adapter = holder.adapter;
         if (isTestPaper) {
            String url = "https://www.study-portal.example/user/resultstest.html?idTest=" + holder.scores.getTid();
            Intent intent = AppUtils.createWebViewIntent((Context)adapter.context, url, ToolbarStyle.TOOLBAR_BACK_WITH_TITLE,
                  "Performance Report", null, Boolean.TRUE);
            ((Context)adapter.context).startActivity(intent);
         } else if (holder.scores.getTid() != null && !holder.scores.getTid().isEmpty()) {
            // The adapter's items field holds the topic id already being shown; clicking that same
            // topic does nothing, so with "42" stored and a tid of "42" no screen opens.
            String topicId = (String)adapter.items;
            if (topicId == null || !topicId.equals(holder.scores.getTid())) {
               Bundle bundle = new Bundle();
               bundle.putString("model_topic_id", holder.scores.getTid());
               AppUtils.openActivityWithBundle((Context)adapter.context, StudyPerformanceListActivity.class, bundle);
            }
         }

         return;
      }
      // Passes the whole subject model as subjectModel to the subject details screen.
      case 10: {
         ProgressCardHolder holder = (ProgressCardHolder)target;
         Bundle bundle = new Bundle();
         FileSubjectAdapter adapter = holder.owner;
         bundle.putParcelable("subjectModel", (Parcelable)adapter.items.get(holder.getAdapterPosition()));
         AppUtils.openActivityWithBundle(adapter.context, StudySubjectDetailsActivity.class, bundle);
         return;
      }
      // Flips the expanded flag on the model itself and rebinds only that row, so the change
      // appears only through the adapter's bind reading isExpanded.
      case 11: {
         NestedListHolder holder = (NestedListHolder)target;
         ContentAdapter2 adapter = holder.adapter;
         ModelTopic topic = (ModelTopic)((ArrayList)adapter.items).get(holder.getAdapterPosition());
         topic.setExpanded(!topic.isExpanded());
         adapter.notifyItemChanged(holder.getAdapterPosition());
         // keep the last row visible once it expands
         if (holder.getAdapterPosition() == adapter.getItemCount() - 1) {
            ((RecyclerView)adapter.selection).smoothScrollToPosition(holder.getAdapterPosition());
         }

         return;
      }
      // Opens the worksheet summary by id, using the adapter's source field as the launching
      // activity.
      case 12: {
         MeetingCardHolder2 holder = (MeetingCardHolder2)target;
         Bundle bundle = new Bundle();
         MultiViewAdapter adapter = holder.owner;
         bundle.putString("model_worksheet_id", ((ModelWorksheet)((List)adapter.items).get(holder.getAdapterPosition())).getId());
         AppUtils.openActivityWithBundle((AppCompatActivity)adapter.source, StudyWorksheetSummaryActivity.class, bundle);
         return;
      }
      // Opening a worksheet requires either a purchased course or an isPublic value of exactly
      // "1"; otherwise a short toast asks the user to buy.
      case 13: {
         MeetingCardHolderLegacy holder = (MeetingCardHolderLegacy)target;
         MeetingAdapter adapter = holder.owner;
         CourseTestSeriesRefreshListener listener = (CourseTestSeriesRefreshListener)adapter.handler;
         ModelWorksheet worksheet = (ModelWorksheet)adapter.peek(holder.getAdapterPosition());
         CourseTestSeriesActivity activity = listener.activity;
         boolean coursePurchased = activity.coursePurchased;
         CourseTestSeriesActivity context = activity.activityRef;
         // For example, an unpurchased course with isPublic "0" shows the toast, while a purchased
         // course opens every worksheet whatever its isPublic value.
         if (!coursePurchased && !worksheet.getIsPublic().equals("1")) {
            Toast.makeText(context, "Please purchase course to avail access for Test Series.", 0).show();
         } else {
            Bundle bundle = new Bundle();
            bundle.putString("model_worksheet_id", worksheet.getId());
            AppUtils.openActivityWithBundle(context, StudyWorksheetSummaryActivity.class, bundle);
         }

         return;
      }
      // Ignored unless the adapter's enabled flag is set; when it is set, opens the web report
      // with both the score id and the user name as query values.
      case 14: {
         TopicViewHolder2 holder = (TopicViewHolder2)target;
         MultiTypeAdapter adapter = holder.owner;
         if (adapter.enabled) {
            ModelWorksheetScore score = (ModelWorksheetScore)((ArrayList)adapter.items).get(holder.getAdapterPosition());
            String url = "https://www.study-portal.example/user/resultstest.html?idTest=" + score.getId()
                  + "&LoginName=" + score.getName();
            Intent intent = AppUtils.createWebViewIntent((Context)adapter.host, url, ToolbarStyle.TOOLBAR_BACK_WITH_TITLE,
                  "Performance Report", null, Boolean.TRUE);
            ((Context)adapter.host).startActivity(intent);
         }

         return;
      }
      // The adapter's context field holds a module string: activity_module opens activity chapters
      // and pyq_module opens PYQ chapters, both receiving the subject as modelActivitySubject; any
      // other string ignores the click.
      case 15: {
         CardViewHolder2 holder = (CardViewHolder2)target;
         ListSectionAdapter adapter = holder.owner;
         ActivitiesPyqSubjectMenuListener listener = (ActivitiesPyqSubjectMenuListener)adapter.extra;
         ModelActivitySubject subject = (ModelActivitySubject)adapter.getCurrentList().get(holder.getAdapterPosition());
         Context context = listener.activity;
         String module = (String)adapter.context;
         if (!module.equals("activity_module")) {
            if (module.equals("pyq_module")) {
               Bundle bundle = new Bundle();
               bundle.putParcelable("modelActivitySubject", subject);
               context.startActivity(new Intent(context, PyqChapterActivity.class).putExtras(bundle));
            }
         } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("modelActivitySubject", subject);
            context.startActivity(new Intent(context, ActivitiesChapterActivity.class).putExtras(bundle));
         }

         return;
      }
      // Passes the clicked task as model_task to the task details screen.
      case 16: {
         TaskViewHolder holder = (TaskViewHolder)target;
         Bundle bundle = new Bundle();
         TaskAdapter adapter = holder.adapter;
         bundle.putParcelable("model_task", (Parcelable)adapter.tasks.get(holder.getAdapterPosition()));
         AppUtils.openActivityWithBundle(adapter.context, TaskDetailsActivity.class, bundle);
         return;
      }
      // Sends the clicked moderator as an Intent extra to the teacher profile, started from the
      // listener's activity rather than the adapter.
      case 17: {
         GenericCardViewHolder holder = (GenericCardViewHolder)target;
         MixedItemAdapter adapter = holder.owner;
         ItemCallback listener = (ItemCallback)adapter.source;
         holder.getAdapterPosition();
         ModelModerator moderator = (ModelModerator)adapter.getCurrentList().get(holder.getAdapterPosition());
         Context context = listener.activity;
         Intent intent = new Intent(context, CourseTeacherProfileActivity.class);
         intent.putExtra("model_moderator", moderator);
         context.startActivity(intent);
         return;
      }
      // The adapter's host field must be the time period activity; it launches details with the
      // entry under model_time_period.
      case 18: {
         LinkViewHolder holder = (LinkViewHolder)target;
         Bundle bundle = new Bundle();
         ContentAdapter adapter = holder.owner;
         bundle.putParcelable("model_time_period", (Parcelable)((List)adapter.data).get(holder.getAdapterPosition()));
         AppUtils.openActivityWithBundle((TimePeriodActivity)adapter.host, TimePeriodDetailsActivity.class, bundle);
         return;
      }
      // Only adapters with compact set open timetable details; in other adapters the click is
      // ignored.
      case 19: {
         ItemViewHolder2 holder = (ItemViewHolder2)target;
         ScheduleAdapter adapter = holder.owner;
         if (adapter.compact) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("model_timetable", (Parcelable)adapter.items.get(holder.getAdapterPosition()));
            AppUtils.openActivityWithBundle(adapter.context, TimetableDetailsActivity.class, bundle);
         }

         return;
      }
      // A redeemable voucher asks for confirmation in an input dialog, backed by a TaskHandler
      // built with code 12 and the voucher; a voucher that cannot be redeemed shows its details in
      // a long toast.
      case 20: {
         ButtonViewHolder holder = (ButtonViewHolder)target;
         MultiViewAdapter adapter = holder.owner;
         ModelVoucher voucher = (ModelVoucher)((List)adapter.items).get(holder.getAdapterPosition());
         MultiCallback callback = (MultiCallback)adapter.extra;
         WalletActivity activity = (WalletActivity)callback.target;
         if (voucher.getCanRedeem()) {
            AppUtils.showInputDialog(activity.hostActivity, "Are you sure, you want to redeem this voucher?", null,
                  new TaskHandler(activity, 12, voucher));
         } else {
            Toast.makeText(activity.hostActivity, voucher.getDetails(), 1).show();
         }

         return;
      }
      case 21: {
         CardViewHolder3 holder = (CardViewHolder3)target;
         ListSectionAdapter adapter = holder.listener;
         // The adapter's extra field is LiveData that holds the selected index, with -1 meaning no
         // row is selected.
         Object current = ((androidx.lifecycle.MutableLiveData)adapter.extra).getValue();
         androidx.lifecycle.MutableLiveData selection = (androidx.lifecycle.MutableLiveData)adapter.extra;
         // clear the previously selected row before selecting this one
         if (current != null && ((Integer)selection.getValue()).intValue() > -1) {
            ((ModelStringSelected)adapter.getCurrentList().get((Integer)selection.getValue())).isSelected = false;
            adapter.notifyItemChanged((Integer)selection.getValue());
         }

         ((ModelStringSelected)adapter.getCurrentList().get(holder.getAdapterPosition())).isSelected = true;
         // postValue applies the new index later on the main thread, so a second click before it
         // lands still reads the old index from getValue.
         selection.postValue(holder.getAdapterPosition());
         adapter.notifyItemChanged(holder.getAdapterPosition());
         return;
      }
      case 22:
         ((MainMenuFragment)target).dismiss();
         return;
      // Dispatches a menu row by comparing its text with several string resources; the invite
      // entry enqueues an API call handled by an ActionHandler with code 24, and the other entries
      // open screens.
      case 23: {
         ItemViewHolder holder = (ItemViewHolder)target;
         int position = holder.getAdapterPosition();
         MultiViewAdapter adapter = holder.adapter;
         ActionDispatcher listener = (ActionDispatcher)adapter.extra;
         String text = ((TextCountPair)((ArrayList)adapter.items).get(position)).text;
         MainMenuFragment fragment = (MainMenuFragment)listener.target;
         // The checks are separate ifs rather than else-ifs, so a label equal to two resources
         // would trigger both actions.
         if (text.equals(fragment.getString(2132017547))) {
            ((retrofit2.Call) ApiClient.getUserApi().getInvite()).enqueue(new ActionHandler(24, fragment));
         }

         if (text.equals(fragment.getString(2132017690))) {
            AppUtils.openActivity(fragment.context, SchoolActivity.class);
         }

         if (text.equals(fragment.getString(2132017692))) {
            AppUtils.openActivity(fragment.context, WalletActivity.class);
         }

         if (text.equals(fragment.getString(2132017549))) {
            AppUtils.openActivity(fragment.context, BillingsActivity.class);
         }

         if (text.equals(fragment.getString(2132017859))) {
            AppUtils.openActivity(fragment.context, TimetableActivity.class);
         }

         if (text.equals(fragment.getString(2132017848))) {
            AppUtils.openActivity(fragment.context, TaskActivity.class);
         }

         if (text.equals(fragment.getString(2132017853))) {
            AppUtils.openActivity(fragment.context, StudyPerformanceListActivity.class);
         }

         if (text.equals(fragment.getString(2132017736))) {
            fragment.startActivity(AppUtils.createPerformanceIntent(fragment.context));
         }

         // The menu is closed after every click, including clicks that match no label.
         fragment.dismiss();
         return;
      }
      // Opens the local contacts screen from the message fragment's context.
      case 24:
         AppUtils.openActivity(((MessageFragment)target).context, LocalContactActivity.class);
         return;
      // A fragment with no worksheet ignores the click; otherwise the web view opens with a
      // back-confirmation message.
      case 25: {
         SummaryStudentFragment fragment = (SummaryStudentFragment)target;
         ModelWorksheet worksheet = fragment.worksheet;
         if (worksheet != null) {
            String id;
            String baseUrl;
            // The first matching rule wins: isCompleted exactly "1" opens the result page,
            // otherwise a TestPaper type opens the start page, and anything else opens the
            // practice page, with the id appended in each case; a type of "testpaper" goes to
            // practice.
            if ("1".equals(worksheet.getIsCompleted())) {
               id = worksheet.getId();
               baseUrl = "https://www.study-portal.example/user/resulttest.html?idTest=";
            } else if ("TestPaper".equals(worksheet.getType())) {
               id = worksheet.getId();
               baseUrl = "https://www.study-portal.example/user/starttest.html?idTest=";
            } else {
               id = worksheet.getId();
               baseUrl = "https://www.study-portal.example/user/practicetopic.html?idTest=";
            }

            String url = baseUrl + id;
            Intent intent = AppUtils.createWebViewIntent(fragment.context, url, ToolbarStyle.TOOLBAR_BACK_WITH_TITLE, "Worksheet",
                  "All Unsaved Changes Will be Lost, Proceed to go Back?", Boolean.TRUE);
            fragment.context.startActivity(intent);
         }

         return;
      }
      // Clears the existing Editable in place rather than replacing the text, then calls the
      // holder's update; nothing happens when no field is attached.
      case 26: {
         ClearTextHolder holder = (ClearTextHolder)target;
         EditText input = holder.input;
         if (input != null) {
            Editable text = input.getText();
            if (text != null) {
               text.clear();
            }

            holder.update();
         }

         return;
      }
      case 27:
         ((FadeTarget)target).start();
         return;
      // Switches between hidden and plain text by swapping the transformation method, then calls
      // the holder's update; nothing happens without a text view.
      case 28: {
         PasswordToggleHolder holder = (PasswordToggleHolder)target;
         TextView textView = holder.textView;
         if (textView != null) {
            // The selection end is read before the swap and set again afterwards, so a cursor at 5
            // stays at 5; a negative end, meaning no selection, is not restored.
            int selectionEnd = textView.getSelectionEnd();
            TextView current = holder.textView;
            if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
               holder.textView.setTransformationMethod(null);
            } else {
               holder.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            if (selectionEnd >= 0) {
               holder.textView.setSelection(selectionEnd);
            }

            holder.update();
         }

         return;
      }
      // Fallback for every unlisted code: the target must be a ListenerHost, whose optional
      // listener receives the click first, and refresher.refresh runs whether or not a listener is
      // set.
      default: {
         ListenerHost host = (ListenerHost)target;
         View.OnClickListener listener = host.listener;
         if (listener != null) {
            listener.onClick(view);
         }

         host.refresher.refresh();
         return;
      }
      }
   }
}
