/*
 * Captures List<ModelWorksheet> for Gson. MeetingViewModel stores its Type in worksheetListType.
 */
package com.app.iblib.view_model;

import com.app.iblib.model.ModelWorksheet;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class WorksheetListTypeToken
        extends TypeToken<List<ModelWorksheet>> {
}
