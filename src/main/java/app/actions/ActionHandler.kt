/*
 * Serves many unrelated screens through one class. Each constructor stores a view-type number and
 * a payload in `data`, and each callback casts `data` to the screen or object it expects before
 * acting on it. The class implements Retrofit, action-mode, search, dialog, image and meeting
 * listeners, a Flow, and a Play services remote call, so one instance can be handed to whichever
 * API needs it. `viewType` chooses the branch in onTextChanged, onResponse and onFailure, while
 * the other callbacks assume a single payload type. Callers must build the handler with the
 * payload that matches the callbacks they will trigger, or the cast fails with ClassCastException.
 */
package app.actions

import app.ui.list.ImageActionListener
import app.ui.list.MeetingActionListener
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.app.Dialog
import android.os.Bundle
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import com.app.iblib.MainApplication
import com.app.iblib.R
import com.app.iblib.activity.AddParticipantsActivity
import com.app.iblib.activity.CoursePurchasedActivity
import com.app.iblib.activity.FullScreenImageActivity
import com.app.iblib.activity.MeetingDetailsActivity
import com.app.iblib.activity.MessageChatActivity
import com.app.iblib.activity.PaymentActivity
import com.app.iblib.activity.SchoolPostAddActivity
import com.app.iblib.activity.StudySubjectDetailsActivity
import com.app.iblib.activity.TimePeriodDetailsActivity
import com.app.iblib.fragment.HomeFragment
import com.app.iblib.local_storage.UserRoomDatabase
import com.app.iblib.model.ModelAdsItem
import com.app.iblib.model.ModelChapter
import com.app.iblib.model.ModelContact
import com.app.iblib.model.ModelDataResponse
import com.app.iblib.model.ModelMeeting
import com.app.iblib.model.ModelMessage
import com.app.iblib.model.ResponseModel
import com.app.iblib.repository.ApiCallback
import com.app.iblib.repository.ApiResponseCallback
import com.app.iblib.utils.LCEERecyclerView
import com.app.iblib.view_model.FileUploadViewModel
import com.giphy.sdk.core.models.User
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.tasks.TaskCompletionSource
import app.group.ui.ContactConnectFragment
import app.group.ui.GroupDetailsFragment
import app.group.ui.MainMenuFragment
import app.group.ui.MeetingObserver
import app.group.ui.ModeratorDetailFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import app.api.ApiClient
import dialogs.DialogHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.listeners.DispatchingCallback
import app.listeners.MessageDeleteObserver
import app.listeners.ResponseObserver
import app.listeners.ResultObserver
import app.listeners.ResultObserver2
import app.listeners.TimePeriodObserver
import app.listeners.ToolbarStyle
import app.ui.AppUtils
import app.ui.DialogTextListener
import app.ui.MediaFiles
import app.ui.SessionManager

class ActionHandler
    : RemoteCall<Any, Any>, Flow<Any?>, ActionMode.Callback, Callback<Any?>,
    DialogTextListener, SearchView.OnQueryTextListener, ImageActionListener, MeetingActionListener {

    // Leaves `data` null, so callbacks that cast it to a non-null type would throw until a payload
    // is assigned; the companion getter assigns one straight after calling this.
    constructor(viewType: Int) {
        this.viewType = viewType
    }

    constructor(viewType: Int, data: Any?) {
        this.viewType = viewType
        this.data = data
    }

    // Fixes viewType at 2, which matches none of the numbered branches, so onTextChanged,
    // onResponse and onFailure take their else paths for this handler.
    constructor(context: Context, user: User) {
        viewType = 2
        this.data = user
    }

    // Builds the Room database on first use with double-checked locking. The outer check skips the
    // lock once the database exists, and the inner check stops two threads that both passed the
    // outer check from building two databases. With fallbackToDestructiveMigration, a schema
    // version change that has no migration drops and recreates the tables, so stored rows are
    // lost.
    constructor(application: MainApplication) {
        viewType = 28
        if(UserRoomDatabase.INSTANCE == null) {
            synchronized(UserRoomDatabase::class.java) {
                if(UserRoomDatabase.INSTANCE == null) {
                    UserRoomDatabase.INSTANCE = Room.databaseBuilder(application.applicationContext,
                        UserRoomDatabase::class.java, "user_database")
                        .addCallback(UserRoomDatabase.SHARED_LOCK)
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }
        }
        // INSTANCE has been set by the block above, and the DAO becomes this handler's payload
        // under viewType 28.
        val userDao = UserRoomDatabase.INSTANCE!!.getUserDao()
        this.data = userDao
        userDao.getLoginUsers()
    }

    // Only the WebView is kept as payload, under viewType 20.
    constructor(container: ConstraintLayout?, webView: WebView?) {
        viewType = 20
        data = webView

    }

    companion object {
        @Volatile
        var instance: ActionHandler? = null

        val getInstance: ActionHandler?
            get() {
                if(instance == null) {
                    synchronized(ActionHandler::class.java) {
                        if(instance == null) {
                            val handler = ActionHandler(0)
                            handler.data = HashMap<String, Int>()
                            instance = handler
                        }
                    }
                }
                return instance
            }
    }


    fun getViewType(): Int {
        return 1


    }

    // Opens the full-screen viewer with a one-element image list; a null or empty image does
    // nothing, and the payload must be a HomeFragment.
    fun openFullScreenImage(modelAdsItem: ModelAdsItem) {
        if(!modelAdsItem.image.isNullOrEmpty()) {
            val fragment: HomeFragment = data as HomeFragment
            val intent = Intent(fragment.context, FullScreenImageActivity::class.java)
            intent.putStringArrayListExtra("image_current_list", ArrayList(listOf(*arrayOf(modelAdsItem.image))))
            intent.putExtra("image_file_dir", MediaFiles.othersFolder)
            fragment.context.startActivity(intent)
        }
    }

    // Opens the ad link in the app's web view screen with a back-and-title toolbar titled
    // "Details"; null or empty links are ignored.
    fun openAdLink(modelAdsItem: ModelAdsItem) {
        if(!modelAdsItem.link.isNullOrEmpty()) {
            val fragment = data as HomeFragment
            val intent = AppUtils.createWebViewIntent(
                fragment.context, modelAdsItem.link, ToolbarStyle.TOOLBAR_BACK_WITH_TITLE, "Details", null, true)
            fragment.context.startActivity(intent)
        }
    }

    // Starts the view intent only when at least one activity can handle it, so a device with no
    // browser gets no ActivityNotFoundException.
    fun openAdInBrowser(modelAdsItem: ModelAdsItem) {
        if(!(modelAdsItem.link).isNullOrEmpty()) {
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse(modelAdsItem.link)
            val fragment = data as HomeFragment
            if(fragment.context.packageManager.queryIntentActivities(intent, 0).size > 0) {
                fragment.context.startActivity(intent)
            }
        }
    }

    // Builds the test-paper address from the chapter's tid and starts it through the activity's
    // testPaperLauncher instead of startActivity, together with a back-confirmation message.
    fun openTestPaper(chapter: ModelChapter) {
        val url = "https://www.learning.example/user/html/topic/select?TID=" + chapter.tid + "&TestType=TestPaper"
        val activity = data as StudySubjectDetailsActivity
        val intent = AppUtils.createWebViewIntent(activity.self, url, ToolbarStyle.TOOLBAR_BACK_WITH_TITLE,
            "Create TestPaper", "All Unsaved Changes Will be Lost, Proceed to go Back?", true)
        activity.testPaperLauncher.launch(intent)
    }

    // Normalises the key by lowercasing it and turning hyphens into underscores, so "Icon-Home"
    // becomes "icon_home". A key that parses as an integer, such as "42", is returned as that
    // number. Any other key is looked up as a drawable name. Null or empty input returns 0.
    fun getDrawableResId(context: Context, imageId: String?): Int {
        if(!imageId.isNullOrEmpty() && imageId.isNotEmpty()) {
            val imageKey = imageId.lowercase().replace("-", "_")
            return try {
                imageKey.toInt()
            } catch(e: NumberFormatException) {
                // Resolved drawable ids are cached by name
                synchronized(this) {
                    if(!(data as HashMap<String, Int>).containsKey(imageKey)) {
                        val resId = context.resources.getIdentifier(imageKey, "drawable", context.packageName)
                        (data as HashMap<String, Int>).put(imageKey, resId)
                        resId
                    } else {
                        (data as HashMap<String, Int>)[imageKey]!!
                    }
                }
            }
        } else {
            return 0
        }
    }

    // Returns a res-scheme URI whose path is the numeric id. An id of 0 or below yields Uri.EMPTY
    // rather than null, so callers get a non-null value despite the nullable return type.
    fun getResourceUri(context: Context, imageId: String?): Uri? {
        val resId: Int = getDrawableResId(context, imageId)
        if(resId > 0) {
            return Uri.Builder().scheme("res").path(resId.toString()).build()
        }
        return Uri.EMPTY
    }

    // Returning false leaves submission to the SearchView's default handling; results are loaded
    // in onQueryTextChange instead.
    override fun onQueryTextSubmit(s: String): Boolean {



        return false
    }

    // False tells the action mode that the menu needs no refresh.
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {

        return false
    }

    // Returning true starts the selection mode with the chat-selection menu.
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.msg_chat_selection_menu, menu)
        return true
    }

    // Runs however the selection mode ends: it clears the selected positions, redraws every row,
    // and nulls actionMode so the activity knows no mode is active.
    override fun onDestroyActionMode(mode: ActionMode) {
        with(data as MessageChatActivity) {
            val adapter = messageAdapter
            adapter.selectedPositions.clear()
            adapter.notifyDataSetChanged()
            actionMode = null
        }
    }

    // Only the delete item is handled; anything else returns false so the click passes on.
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        if(item.itemId == R.id.action_chat_delete) {
            with(data as MessageChatActivity) {
                val selectedItems = messageAdapter.selectedPositions
                // Copies the selected positions into a plain list before any delete requests are
                // started.
                val selectedIds = ArrayList<Int>(selectedItems.size())
                for(i in 0 until selectedItems.size()) {
                    selectedIds.add(selectedItems.keyAt(i))
                }
                // Each position indexes `messages`. Each message is deleted by its own API call,
                // and MessageDeleteObserver receives the message and its position to act on the
                // result.
                for(key: Int in selectedIds) {
                    val message: ModelMessage = messages[key] as ModelMessage
                    val result = MutableLiveData<Any?>()
                    ApiClient.getMessageApi().deleteMessage(message.id).enqueue(ApiCallback(result, self, 6) as Callback<ResponseModel>)
                    result.observe(this, MessageDeleteObserver(this, message, key))
                }
                // The count is read before mode.finish(), because finishing calls
                // onDestroyActionMode, which clears selectedPositions and would make the count
                // zero.
                Toast.makeText(
                    self,
                    "Deleting " + messageAdapter.selectedPositions.size() + " Messages.",
                    Toast.LENGTH_LONG
                ).show()
                mode.finish()
            }
            return true
        }
        return false;
    }

    fun onRefresh() {



    }

    // Uploads the picked file for the post under the "iPost" type and reports the result through
    // ResponseObserver with the action type.
    override fun onItemAction(actionType: Int, filePath: String) {
        with(data as SchoolPostAddActivity) {
            FileUploadViewModel.uploadFile(activity, "iPost", post.id, filePath).observe(activity, ResponseObserver(
                this@ActionHandler, actionType, 2
            ))
        }
    }

    // Joins the relative imageUrl to the site base, downloads the file into the school-posts
    // folder, and lets ResultObserver2 show it in the given ImageView.
    override fun loadImage(imageView: ImageView?, imageUrl: String) {
        with(data as SchoolPostAddActivity) {
            sessionViewModel.downloadFile(activity, MediaFiles.schoolPostsFolder,
                "https://www.learning.example/" + imageUrl).observe(activity,
                ResultObserver2(this@ActionHandler, 9, imageView)
            )
        }
    }

    // Runs when the dialog's text is confirmed. viewType decides which screen's confirmation this
    // is, and each branch dismisses the dialog itself.
    override fun onTextChanged(dialog: Dialog, returnedText: Editable?) {
        when(viewType) {
            8 -> {
                // A one-element array gives the dialog helper, the date callback and the picker a
                // shared slot that starts as an empty string.
                val selectedDate = arrayOf("")
                val activity: MeetingDetailsActivity = data as MeetingDetailsActivity
                // Keeps only the HH:mm part of the meeting's "yyyy-MM-dd HH:mm" start time, so the
                // picker changes the date while the time is carried along.
                val selectedTime = AppUtils.convertDateTimeZone(activity.meeting.startTime, "yyyy-MM-dd HH:mm", "HH:mm")
                val dialogHelper = DialogHelper(activity, 4, selectedDate)
                val dateChangedListener = DispatchingCallback(
                    activity, selectedDate, selectedTime, dialogHelper, 1)
                AppUtils.showDatePicker(activity.supportFragmentManager, dateChangedListener, 2, selectedDate[0])
                dialog.dismiss()
            }
            25 -> {
                with(data as GroupDetailsFragment) {
                    GroupDetailsFragment.submitMemberAction(this, groupInfo, userName)
                    dialog.dismiss()
                }
            }
            // Deletes the time period, and TimePeriodObserver reacts to the stored result.
            13 -> {
                with(data as TimePeriodDetailsActivity) {
                    val id = timePeriod.id
                    val result = MutableLiveData<Any?>()
                    ApiClient.getTimetableApi().deletePeriod(id).enqueue(ApiResponseCallback(result, this, 3) as Callback<ResponseModel>)
                    result.observe(this, TimePeriodObserver(this, 1))
                    dialog.dismiss()
                }
            }
            // Confirmation lets PaymentActivity go back through its super back-press path.
            10 -> {
                PaymentActivity.callSuperBackPressed(data as PaymentActivity)
                dialog.dismiss()
            }
            else -> {
                val modelContact = ModelContact()
                with(data as ContactConnectFragment) {
                    modelContact.contactName = contactInfo.loginName
                    if("accept".equals(acceptButton.text.toString(), true)) {
                        modelContact.contactStatus = "ACCEPTED"
                    } else {
                        modelContact.contactStatus = "DENIED"
                    }
                    loadContact(modelContact)
                    dialog.dismiss()
                }
            }
        }
    }

    // Opens the meeting in edit mode only when its host matches the logged-in user's name,
    // ignoring case.
    override fun onMeetingAction(modelMeeting: ModelMeeting) {
        with(data as ModeratorDetailFragment) {
            val user = SessionManager.createPreferences(context).getUser()
            val meetingBundle = Bundle()
            meetingBundle.putBoolean("is_edit", modelMeeting.host.equals(user.userName, true))
            meetingBundle.putParcelable("meeting_data", modelMeeting)
            AppUtils.openActivityWithBundle(context, MeetingDetailsActivity::class.java, meetingBundle)
        }
    }

    // Deletes the meeting and observes the result on the fragment's view lifecycle, so the
    // observer stops when the view is destroyed.
    override fun onOtherMeetingClick(modelMeeting: ModelMeeting) {
        with(data as ModeratorDetailFragment) {
            meetingViewModel.deleteMeeting(context, modelMeeting.id).observe(
                viewLifecycleOwner, MeetingObserver(this, 1)
            )
        }
    }

    // An invalid URL shows a toast. A valid URL whose extracted id is empty, or is just "http" or
    // "https", does nothing. Otherwise the open-with dialog is shown.
    override fun onVideoMeetingClick(modelMeeting: ModelMeeting) {
        with(data as ModeratorDetailFragment) {
            if(!URLUtil.isValidUrl(modelMeeting.guestLink)) {
                Toast.makeText(context, "Invalid Video Url", Toast.LENGTH_SHORT).show()
            } else {
                val videoId = SessionManager.extractVideoId(modelMeeting.guestLink)
                if(AppUtils.isNotEmpty(videoId)
                    && videoId != "http" && videoId != "https") {
                    AppUtils.showOpenWithDialog(context, modelMeeting.guestLink)
                }
            }
        }
    }

    // Reloads participants on every text change, including groups when includeGroups is set;
    // returning false keeps default SearchView behaviour.
    override fun onQueryTextChange(query: String): Boolean {

        with(data as AddParticipantsActivity) {
            viewModel.loadItems(activity, query, includeGroups).observe(
                this, ResultObserver(4, this@ActionHandler)
            )
        }
        return false
    }






    // viewType 7 handles the purchased-courses list and every other type handles the invitation
    // text. A successful response with a null body does nothing.
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when(viewType) {
            7 -> {
                if(response.isSuccessful) {
                    (response.body() as List<ModelAdsItem>?)?.let { modelCourses ->
                        with(data as CoursePurchasedActivity) {
                            adapter.submitList(modelCourses)
                            // An empty adapter shows the empty-state message; otherwise the
                            // content view is shown.
                            if(adapter.itemCount < 1) {
                                (binding.recyclerView as LCEERecyclerView).showEmpty("You haven't purchased any courses.")
                            } else {
                                (binding.recyclerView as LCEERecyclerView).showContent()
                            }
                        }
                    }
                } else {
                    AppUtils.showErrorToast((data as CoursePurchasedActivity).activityRef, response.errorBody())
                }
            }
            else -> {
                if(response.isSuccessful) {
                    (response.body() as ModelDataResponse?)?.let { modelDataResponse ->
                        with(data as MainMenuFragment) {
                            // Only a non-empty invitation text is passed on for sharing.
                            if(modelDataResponse.response.isNotEmpty()) {
                                AppUtils.shareApp(context, "Invitation To Join Grade Plan", modelDataResponse.response)
                            }
                        }
                    }
                } else {
                    AppUtils.showErrorToast((data as MainMenuFragment).context, response.errorBody())
                }
            }
        }
    }

    // Play services remote call. It writes the service's interface token, then a presence flag of
    // 1 followed by the payload parcelable, or 0 when `data` is null.
    override fun accept(client: Any, completionSource: Any) {
        val remoteClient = client as BaseGmsClient<*>
        val resultHolder = completionSource as TaskCompletionSource<Any?>
        val proxy: IInterface = remoteClient.getService() as IInterface
        val parcel: Parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.asBinder().interfaceDescriptor!!)
        val parcelable = data as Parcelable?
        if(parcelable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcelable.writeToParcel(parcel, 0)
        }
        // Transaction code 1 is sent with flags 1 (FLAG_ONEWAY), so no reply parcel is passed. The
        // finally block recycles the parcel even if transact throws.
        try {
            // One-way call
            proxy.asBinder().transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        // Reached only when transact returned. If it throws, the exception propagates and the task
        // is not completed here.
        resultHolder.setResult(null)
    }

    // Mirrors onResponse's split: type 7 toasts on the courses screen, and every other type toasts
    // on the main menu fragment.
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when(viewType) {
            7 -> {
                with(data as CoursePurchasedActivity) {
                    Toast.makeText(activityRef, "Request Failed : " + t.localizedMessage,
                        Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                with(data as MainMenuFragment) {
                    Toast.makeText(context, "Request Failed : " + t.localizedMessage,
                        Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    // Delegates to the SharedFlow payload. A SharedFlow's collect never completes normally, so
    // this suspends until the collecting coroutine is cancelled.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (data as SharedFlow<Any?>).collect(collector)
    }

    // Every branch dismisses, so the dialog closes as soon as it is attached, whatever the
    // viewType.
    override fun onDialogAttached(dialog: Dialog) {
        when(viewType) {
            8 -> {
                dialog.dismiss()
            }
            25 -> {
                dialog.dismiss()
            }
            10 -> {
                dialog.dismiss()
            }
            13 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }

    // The payload that every callback casts. @JvmField exposes it as a plain public field to Java,
    // with no getter or setter.
    @JvmField
    var data: Any? = null

    // Selects which screen's behaviour this handler serves
    @JvmField
    val viewType: Int
}
