package com.app.iblib.view_model;

import androidx.lifecycle.ViewModel;

/**
 * Second ViewModel of CourseLectureSchedulesActivity, created next to its MeetingViewModel; the
 * screen reads nothing from it (the schedules come through MeetingViewModel.loadMeetings).
 */
public class ScheduleViewModel extends ViewModel {
}
