/*
 * Captures List<ModelMeeting> for Gson. MeetingViewModel stores its Type in meetingListType.
 */
package com.app.iblib.view_model;

import com.app.iblib.model.ModelMeeting;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class MeetingListTypeToken
        extends TypeToken<List<ModelMeeting>> {
}
