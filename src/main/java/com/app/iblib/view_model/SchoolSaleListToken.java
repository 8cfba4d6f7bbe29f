/*
 * Captures List<ModelSchoolSale> for Gson. VoucherPartnerViewModel.loadSchoolSales uses its Type.
 */
package com.app.iblib.view_model;

import com.app.iblib.model.ModelSchoolSale;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SchoolSaleListToken
        extends TypeToken<List<ModelSchoolSale>> {
}
