/*
 * Captures List<ModelSchoolSaleComment> for Gson. SchoolSaleViewModel stores its Type in
 * commentListType.
 */
package com.app.iblib.view_model;

import com.app.iblib.model.ModelSchoolSaleComment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SchoolSaleCommentListTypeToken
        extends TypeToken<List<ModelSchoolSaleComment>> {
}
