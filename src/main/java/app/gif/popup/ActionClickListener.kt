/*
 * Routes clicks from many screens through one View.OnClickListener: the integer branch picks an
 * action, and target is cast to the type that action expects, so each branch must be paired with a
 * target of the matching type or the cast throws ClassCastException. Most branches either open
 * another activity, passing the current model as a Parcelable in a Bundle, or read form fields
 * into a model and send it with a Retrofit call. For network branches a fresh MutableLiveData is
 * handed to a callback along with a numeric code, and an observer bound to the activity's
 * lifecycle reacts to the result. Registration screens chain forward: the referral screen leads to
 * email update, which leads to curriculum selection, each step flagged with is_registration.
 */
package app.gif.popup

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import com.app.iblib.R
import com.app.iblib.activity.AbsenceDetailsActivity
import com.app.iblib.activity.AbsenceDetailsEditActivity
import com.app.iblib.activity.AbsenceDetailsListActivity
import com.app.iblib.activity.AddParticipantsActivity
import com.app.iblib.activity.AttendanceMarkActivity
import com.app.iblib.activity.AttendanceWeekdaysActivity
import com.app.iblib.activity.CurriculumSelectionActivity
import com.app.iblib.activity.EmailUpdateActivity
import com.app.iblib.activity.HolidayDetailsActivity
import com.app.iblib.activity.HolidayDetailsEditActivity
import com.app.iblib.activity.HolidaysListActivity
import com.app.iblib.activity.MessageFileSharingActivity
import com.app.iblib.activity.PaymentStatusActivity
import com.app.iblib.activity.RegisterReferralActivity
import com.app.iblib.activity.SchoolPostAddActivity
import com.app.iblib.activity.SchoolPostDetailsActivity
import com.app.iblib.activity.SchoolPostsListActivity
import com.app.iblib.activity.SchoolSalesActivity
import com.app.iblib.activity.SchoolSalesSearchActivity
import com.app.iblib.activity.SearchActivity
import com.app.iblib.activity.SplashScreenActivity
import com.app.iblib.activity.TaskApproveActivity
import com.app.iblib.activity.TimePeriodActivity
import com.app.iblib.activity.TimePeriodDetailsActivity
import com.app.iblib.activity.TimePeriodEditDetailsActivity
import com.app.iblib.activity.TimetableDetailsActivity
import com.app.iblib.activity.TimetableEditDetailsActivity
import com.app.iblib.model.ModelAbsence
import com.app.iblib.model.ModelDataResponse
import com.app.iblib.model.ModelHoliday
import com.app.iblib.model.ModelMarkAttendance
import com.app.iblib.model.ModelStringArray
import com.app.iblib.model.ModelTimePeriod
import com.app.iblib.model.ModelTimetable
import com.app.iblib.model.ModelWeekday
import com.app.iblib.model.ModelSchoolPost
import com.app.iblib.model.ResponseModel
import com.app.iblib.repository.ApiCallback
import com.app.iblib.repository.ResponseCallback
import com.app.iblib.repository.ResultCallback
import com.app.iblib.repository.TimetableDetailsCallback
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.views.GPHMediaTypeView as PaymentHolder
import com.giphy.sdk.ui.views.GiphyDialogFragment as SheetDialog
import com.google.gson.JsonObject
import app.api.ApiClient
import app.listeners.AbsenceDetailsObserver
import app.listeners.AttendanceMarkObserver
import app.listeners.ConfirmDialogListener
import app.listeners.FullScreenImageCallback
import app.listeners.HolidayEditObserver
import app.listeners.ResultObserver
import app.listeners.ResultObserver2
import app.listeners.SchoolPostObserver2
import app.listeners.TaskApproveObserver
import app.listeners.TimetableEditObserver
import app.listeners.ToolbarStyle as ToolbarType
import app.listeners.UiResultObserver
import app.listeners.WeekdaysDataObserver
import app.ui.AppUtils
import app.ui.MediaFiles
import android.os.Parcelable
import retrofit2.Call
import retrofit2.Callback

/**
 * Shared click listener; [branch] selects which action runs on [target].
 */
class ActionClickListener(val branch: Int, val target: Any) : View.OnClickListener {

    /**
     * Dispatches on branch alone. Only branches 0 and 24 read view, and both dereference it with
     * !!, so those two need a non-null view while the others ignore it.
     */
    override fun onClick(view: View?) {
        when (branch) {
            0 -> {
                // The tag of the tapped view must hold a GPHContentType. The type is applied to
                // the holder first, and the listener then receives holder.selectedType as read
                // after that update.
                val holder = target as PaymentHolder
                holder.setGphContentType((view!!.tag as GPHContentType))
                holder.contentTypeListener.invoke(holder.selectedType)
            }
            1 -> {
                // Target may be any zero-argument function, and its return value is discarded, so
                // callers can pass lambdas of any result type.
                val callback = target as Function0<*>
                callback.invoke()
            }
            2 -> {
                val dialog = target as SheetDialog
                dialog.dismiss()
            }
            3 -> {
                val popupWindow = target as PickerPopup
                popupWindow.dismiss()
            }
            4 -> {
                val activity = target as AbsenceDetailsActivity
                // The edit screen receives the absence being viewed as a Parcelable under the key
                // model_absence.
                val bundle = Bundle()
                bundle.putParcelable("model_absence", activity.absence)
                AppUtils.openActivityWithBundle(activity.self,AbsenceDetailsEditActivity::class.java, bundle)
            }
            5 -> {
                val activity = target as AbsenceDetailsEditActivity

                // Each dropdown shows a label, and that label's position in the label list selects
                // the value at the same position in the value list. Labels and values must
                // therefore stay parallel, and the shown text must exactly match one label. For
                // example, with typeLabels [Sick, Leave] and typeValues [S, L], showing Leave
                // gives index 1 and stores L.
                val typeLabel = activity.typeDropdown.text.toString()
                val typeIndex = activity.typeLabels.indexOf(typeLabel)
                activity.absence.setAbsenceType(activity.typeValues[typeIndex] as String)

                // Start and end durations share one pair of label and value lists, so both
                // dropdowns must offer the same choices.
                val startDurationLabel = activity.startDurationDropdown.text.toString()
                val startDurationIndex = activity.durationLabels.indexOf(startDurationLabel)
                activity.absence.setStartDuration(activity.durationValues[startDurationIndex] as String)

                val endDurationLabel = activity.endDurationDropdown.text.toString()
                val endDurationIndex = activity.durationLabels.indexOf(endDurationLabel)
                activity.absence.setEndDuration(activity.durationValues[endDurationIndex] as String)

                // The three dropdown values are written to the absence before this check, so an
                // empty reason still leaves them set on the model even though nothing is sent.
                if (AppUtils.isNotEmpty(activity.binding.detailInput.text.toString())) {
                    activity.binding.detailLayout.isErrorEnabled = false
                    activity.absence.setAbsenceDetail(activity.binding.detailInput.text.toString())

                    // A fresh LiveData per click carries only this request's result. LiveData
                    // hands its latest value to an observer that registers later, so observing
                    // after enqueue does not miss the response. The callback code 12 and observer
                    // code 1 are passed through unchanged.
                    val data = MutableLiveData<ResponseModel>()
                    val call = ApiClient.getAttendanceApi().saveAbsence(activity.absence) as Call<Any?>
                    call.enqueue(ResponseCallback(data, activity.activity, 12))

                    data.observe(activity.activity, AbsenceDetailsObserver(activity, 1))
                } else {
                    activity.binding.detailLayout.error = "Please Enter Absence Reason"
                    activity.binding.detailLayout.isErrorEnabled = true
                }

            }
            6 -> {
                val activity = target as AbsenceDetailsListActivity
                // Opens the edit screen with no bundle, unlike branch 4, which passes the absence
                // being viewed.
                AppUtils.openActivity(activity.activity, AbsenceDetailsEditActivity::class.java)
            }
            7 -> {
                val activity = target as AddParticipantsActivity
                val resultIntent = Intent()
                // The selected contacts go back to the caller as a Parcelable list under
                // selectedContacts, with RESULT_OK. Calling finish right after setResult is what
                // delivers them.
                resultIntent.putParcelableArrayListExtra("selectedContacts", activity.selectedContacts as ArrayList<Parcelable>)
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
            8 -> {
                val activity = target as AttendanceMarkActivity
                val users = ModelStringArray()
                val temp = ArrayList<String>()
                // Only rows marked present that also have a non-empty user id are sent. For
                // instance, three rows where two are present and one of those has an empty user
                // yield a list of one.
                for (item in activity.items as List<ModelMarkAttendance>) {
                    if (item.getIsPresent() && (AppUtils.isNotEmpty(item.getUser()))) {
                        temp.add(item.getUser())
                    }
                }
                users.setData(temp)

                // The checkbox is sent as the string 1 when checked and 0 otherwise, with the
                // current year value as the path. That LiveData must already hold a String.
                val isPresent = activity.binding.checkBox.isChecked
                val path = activity.currentYearLiveData.value as String

                val data = MutableLiveData<ResponseModel>()
                val call = ApiClient.getAttendanceApi()
                    .submitYearGroupStudents(path, if (isPresent) {"1"} else {"0"}, users) as Call<Any?>
                call.enqueue(ResponseCallback(data, activity.activity, 9))

                data.observe(activity.activity, AttendanceMarkObserver(activity, 3))
            }
            9 -> {
                val activity = target as AttendanceWeekdaysActivity
                // Each weekend entry finds its dropdown by its own data value and stores the
                // holiday type at the index of the shown label, so dayTypeLabels and holidayTypes
                // must be parallel lists.
                for (item in activity.weekday.getWeekend()) {
                    val textView = activity.findDropdown(item.getData())
                    val label = textView.text.toString()
                    val index = activity.dayTypeLabels.indexOf(label)
                    item.setResponse(activity.holidayTypes[index])
                }

                // The save runs only after every weekend entry has been updated, so one request
                // carries all the choices. This branch uses ResultCallback with code 11 rather
                // than ResponseCallback.
                val data = MutableLiveData<ResponseModel>()
                val call = ApiClient.getAttendanceApi().saveWeekend(activity.weekday) as Call<Any?>
                call.enqueue(ResultCallback(data, activity.activity, 11))

                data.observe(activity.activity, WeekdaysDataObserver(activity, 1))
            }
            10 -> {
                val activity = target as EmailUpdateActivity
                // The request runs only when validateEmail returns true and the button does not
                // read Skip. Every other case, including a failed validation, moves on to
                // curriculum selection with is_registration set.
                if (activity.validateEmail() && activity.binding.actionButton.text != "Skip") {
                    // Making the button invisible while the progress bar shows keeps it from
                    // receiving a second tap during this request.
                    activity.binding.actionButton.visibility = View.INVISIBLE
                    activity.binding.progressBar.visibility = View.VISIBLE
                    val data = MutableLiveData<ResponseModel>()
                    val sideData = JsonObject()

                    sideData.addProperty("email", activity.binding.emailInput.text.toString())
                    val call = ApiClient.getUserApi().changeEmail(sideData) as Call<Any?>
                    // The callback gets the view model's appContext rather than the activity,
                    // while the observer is bound to the activity's lifecycle.
                    call.enqueue(ResultCallback(data, activity.viewModel.appContext, 2))

                    data.observe(activity, ResultObserver(9, activity))
                } else {
                    val bundle = Bundle()
                    bundle.putBoolean("is_registration", true)
                    AppUtils.openActivityWithBundle(activity, CurriculumSelectionActivity::class.java, bundle)
                }
            }
            11 -> {
                // Toggles the action bar and system bars of the full-screen image view
                val activity = (target as FullScreenImageCallback).activity
                // isEnabled records whether the bars are currently shown, and each tap flips it,
                // so hide and show alternate. actionBar may be null, hence the safe calls, but the
                // system bars are toggled in both cases.
                if (activity.isEnabled) {
                    activity.actionBar?.hide()
                    activity.systemBarsController.hide(WindowInsetsCompat.Type.systemBars())
                    activity.isEnabled = false
                } else {
                    activity.actionBar?.show()
                    activity.systemBarsController.show(WindowInsetsCompat.Type.systemBars())
                    activity.isEnabled = true
                }
            }
            12 -> {
                val activity = target as HolidayDetailsActivity
                val bundle = Bundle()
                // The edit screen gets the holiday being viewed under model_holiday, as branch 4
                // does for absences.
                bundle.putParcelable("model_holiday", activity.holiday)
                AppUtils.openActivityWithBundle(activity.activity, HolidayDetailsEditActivity::class.java, bundle)
            }
            13 -> {
                val activity = target as HolidayDetailsEditActivity
                // Both dropdowns are checked for text before their labels are looked up. An empty
                // selection only shows a toast and leaves the model unchanged.
                if (AppUtils.isNotEmpty(activity.visibilityDropdown.text.toString()) && AppUtils.isNotEmpty(activity.durationDropdown.text.toString())) {
                    val visibilityLabel = activity.visibilityDropdown.text.toString()
                    val visibilityIndex = activity.visibilityLabels.indexOf(visibilityLabel)
                    activity.holiday.setType(activity.visibilityValues[visibilityIndex])
                    val durationLabel = activity.durationDropdown.text.toString()
                    val durationIndex = activity.durationLabels.indexOf(durationLabel)
                    activity.holiday.setDuration(activity.durationValues[durationIndex])

                    // Type and duration are already set on the holiday at this point, so a missing
                    // title leaves them applied while no request is sent.
                    if (AppUtils.isNotEmpty(activity.binding.titleInput.text.toString())) {
                        activity.binding.titleLayout.isErrorEnabled = false
                        activity.holiday.setTitle(activity.binding.titleInput.text.toString())

                        val data = MutableLiveData<ResponseModel>()
                        val call = ApiClient.getAttendanceApi()
                            .saveHoliday(activity.holiday) as Call<Any?>
                        call.enqueue(ResultCallback(data, activity.activity, 8))

                        data.observe(activity.activity, HolidayEditObserver(activity, 1))
                    } else {
                        activity.binding.titleLayout.error = "Please Enter Holiday Reason"
                        activity.binding.titleLayout.isErrorEnabled = true
                    }
                } else {
                    Toast.makeText(activity.activity, "Please Input All Fields", Toast.LENGTH_SHORT).show()
                }
            }
            14 -> {
                val activity = target as HolidaysListActivity
                // Opens the holiday edit screen without a bundle, as branch 6 does for absences.
                AppUtils.openActivity(activity.activity, HolidayDetailsEditActivity::class.java)
            }
            15 -> {
                val activity = target as MessageFileSharingActivity
                // Reads localFile once into a local val, so the null check and the delete call see
                // the same reference.
                val localFile = activity.localFile
                if (localFile != null) {
                    // The placeholder image and label are restored, and localFile is cleared, only
                    // when the delete reports success. The screen finishes in every case, with or
                    // without a file.
                    if (MediaFiles.deleteLocalFile(activity.activity, localFile)) {
                        activity.binding.attachmentImage.setImageResource(R.drawable.vea__)
                        activity.binding.attachmentLabel.setText(R.string.uchat_6)
                        activity.localFile = null
                    }
                }
                activity.finish()
            }
            16 -> {
                val activity = target as PaymentStatusActivity
                activity.finish()
            }
            17 -> {
                val activity = target as RegisterReferralActivity
                // Mirrors branch 10. The voucher request runs only for a valid code while the
                // button does not read Skip. Every other tap continues to the email screen with
                // is_registration set, which is the step before curriculum selection.
                if (activity.validateReferralCode() && activity.binding.submitButton.text != "Skip") {
                    activity.binding.submitButton.visibility = View.INVISIBLE
                    activity.binding.progressBar.visibility = View.VISIBLE
                    val data = MutableLiveData<ResponseModel>()
                    val sideData = JsonObject()

                    // The entered code is sent under the key vcode. ResultObserver gets code 18
                    // here, versus 9 for the email screen.
                    sideData.addProperty("vcode", activity.binding.referralCodeInput.text.toString())
                    val call = ApiClient.getUserApi().redeemVoucher(sideData) as Call<Any?>
                    call.enqueue(ResultCallback(data, activity.viewModel.appContext, 3))

                    data.observe(activity, ResultObserver(18, activity))
                } else {
                    val bundle = Bundle()
                    bundle.putBoolean("is_registration", true)
                    AppUtils.openActivityWithBundle(activity, EmailUpdateActivity::class.java, bundle)
                }
            }
            18 -> {
                val activity = target as SchoolPostDetailsActivity
                val text = activity.binding.commentInput.text.toString()
                // An empty comment does nothing: no request is sent and no error is shown. Here
                // the LiveData is typed as ModelSchoolPost rather than ResponseModel.
                if (AppUtils.isNotEmpty(text)) {
                    val data = MutableLiveData<ModelSchoolPost>()
                    val sideData = JsonObject()
                    sideData.addProperty("comment", text)

                    val response = ApiClient.getProfileApi().commentOnPost(activity.postId, 1, sideData) as Call<Any?>
                    response.enqueue(ResponseCallback(data, activity.activity, 21))

                    data.observe(activity.activity, SchoolPostObserver2(activity, 1))
                }
            }
            19 -> {
                val activity = target as SchoolPostsListActivity
                AppUtils.openActivity(activity.activity, SchoolPostAddActivity::class.java)
            }
            20 -> {
                val activity = target as SchoolSalesActivity
                // Opens a web view intent with a back-style toolbar, its title and a message about
                // losing unsaved changes, passing true as the last argument.
                activity.startActivity(
                    AppUtils.createWebViewIntent(
                        activity.owner,
                        "https://www.school-portal.example/user/editschool.html",
                        ToolbarType.TOOLBAR_BACK_WITH_TITLE,
                        "Register School",
                        "All Unsaved Changes Will be Lost, Proceed to go Back?",
                        true
                    )
                )
            }
            21 -> {
                val activity = target as SchoolSalesSearchActivity
                // Both search screens run the same call, performSearch with false, when this
                // button is clicked.
                activity.performSearch(false)
            }
            22 -> {
                val activity = target as SearchActivity
                activity.performSearch(false)
            }
            23 -> {
                val activity = target as SplashScreenActivity
                // Assumes appUpdateManager has been assigned by the time this button is tapped.
                activity.appUpdateManager!!.completeUpdate()
            }
            24 -> {
                val activity = target as TaskApproveActivity
                // Nothing happens while no task is loaded. The id goes into side first, so the
                // approve and reject paths both carry it.
                if (activity.task != null) {
                    val side = JsonObject()
                    side.addProperty("id", activity.task!!.getId())
                    // The tapped view's id decides the action. A view matching none of the three
                    // buttons does nothing.
                    if (view!!.id == activity.binding.deleteButton.id) {
                        if (activity.task == null) {
                            activity.finish()
                        }
                        val data = MutableLiveData<ResponseModel>()
                        // Delete passes the task id straight to the call rather than using side.
                        // ApiCallback is cast to Callback of ResponseModel to match the type of
                        // this call.
                        val call = ApiClient.getTasksApi()
                            .deleteTask(activity.task!!.getId())
                        call.enqueue(ApiCallback(data, activity.activity, 6) as Callback<ResponseModel>)

                        data.observe(activity.activity, TaskApproveObserver(
                            activity,
                            1
                        ))
                    } else if (view.id == activity.binding.approveButton.id) {
                        // side already carries the task id. The action is added before the dialog
                        // opens, so the confirm listener saves both fields.
                        side.addProperty("action", "Approve")
                        AppUtils.showInputDialog(
                            activity.activity,
                            "Are you sure? You want to Approve this request?",
                            null
                        , ConfirmDialogListener(8, activity, side, false))
                    } else if (view.id == activity.binding.rejectButton.id) {
                        // Same as approve, but with action set to Reject. Both paths use listener
                        // code 8, so the action field in side is what differs between them.
                        side.addProperty("action", "Reject")
                        AppUtils.showInputDialog(
                            activity.activity,
                            "Are you sure? You want to Reject this request?",
                            null
                        , ConfirmDialogListener(8, activity, side, false))
                    }
                }
            }
            25 -> {
                val activity = target as TimePeriodActivity
                // Opens the period editor without a bundle, while branch 26 passes the period
                // being viewed under model_time_period.
                AppUtils.openActivity(activity.self, TimePeriodEditDetailsActivity::class.java)
            }
            26 -> {
                val activity = target as TimePeriodDetailsActivity
                val bundle = Bundle()
                bundle.putParcelable("model_time_period", activity.timePeriod)
                AppUtils.openActivityWithBundle(activity, TimePeriodEditDetailsActivity::class.java, bundle)
            }
            27 -> {
                val activity = target as TimePeriodEditDetailsActivity
                // Each field is checked on its own and can only clear mayInsert, so every empty
                // field shows its error on the same tap instead of stopping at the first. For
                // example, with name and end time empty, both layouts show errors, detail and
                // start time are written to the model, and no request is sent.
                var mayInsert = true

                if (activity.nameInput.text!!.isNotEmpty()) {
                    activity.binding.nameLayout.isErrorEnabled = false
                    activity.timePeriod.setName(activity.nameInput.text.toString())
                } else {
                    activity.binding.nameLayout.isErrorEnabled = true
                    activity.binding.nameLayout.error = "Please Input Period Name"
                    mayInsert = false
                }

                if (activity.detailInput.text!!.isNotEmpty()) {
                    activity.binding.detailLayout.isErrorEnabled = false
                    activity.timePeriod.setDetail(activity.detailInput.text.toString())
                } else {
                    activity.binding.detailLayout.isErrorEnabled = true
                    activity.binding.detailLayout.error = "Please Input Period Details"
                    mayInsert = false
                }

                if (activity.startTimeInput.text!!.isNotEmpty()) {
                    activity.binding.startTimeLayout.isErrorEnabled = false
                    activity.timePeriod.setStartTime(activity.startTimeInput.text.toString())
                } else {
                    activity.binding.startTimeLayout.isErrorEnabled = true
                    activity.binding.startTimeLayout.error = "Please Input Start Time"
                    mayInsert = false
                }

                if (activity.endTimeInput.text!!.isNotEmpty()) {
                    activity.binding.endTimeLayout.isErrorEnabled = false
                    activity.timePeriod.setEndTime(activity.endTimeInput.text.toString())
                } else {
                    activity.binding.endTimeLayout.isErrorEnabled = true
                    activity.binding.endTimeLayout.error = "Please Input End Time"
                    mayInsert = false
                }

                // Reached only when all four fields have been written to timePeriod. The result
                // arrives as a ModelTimePeriod and is observed by UiResultObserver with code 1.
                if (mayInsert) {
                    val data = MutableLiveData<ModelTimePeriod>()
                    val call = ApiClient.getTimetableApi()
                        .createPeriod(activity.timePeriod) as Call<Any?>
                    call.enqueue(ApiCallback(data, activity.self, 2))

                    data.observe(activity, UiResultObserver(1, activity))
                }
            }
            28 -> {
                val activity = target as TimetableDetailsActivity
                val bundle = Bundle()
                // The timetable being viewed goes to the editor under model_timetable.
                bundle.putParcelable("model_timetable", activity.timetable)
                AppUtils.openActivityWithBundle(activity, TimetableEditDetailsActivity::class.java, bundle)
            }
            else -> {
                // Every branch value not matched above lands here, including negatives and
                // anything above 28, so target must then be a TimetableEditDetailsActivity.
                val activity = target as TimetableEditDetailsActivity
                // Fields are copied into timetable before the call is built, so the request
                // carries what the screen shows. The result follows the same LiveData pattern as
                // the other network branches.
                activity.updateTimetableFromFields(false)

                val data = MutableLiveData<ModelTimetable>()
                val call = ApiClient.getTimetableApi()
                    .createTimetable(activity.timetable) as Call<Any?>
                call.enqueue(TimetableDetailsCallback(data, activity.activity, 0))

                data.observe(activity, TimetableEditObserver(activity, 2))
            }
        }
    }

}
