/*
 * Captures List<ModelSchoolSale> for Gson. SchoolSaleViewModel stores its Type in
 * schoolSaleListType.
 */
package com.app.iblib.view_model;

import com.app.iblib.model.ModelSchoolSale;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SchoolSaleListTypeToken
        extends TypeToken<List<ModelSchoolSale>> {
}
