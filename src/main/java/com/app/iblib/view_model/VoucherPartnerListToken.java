/*
 * Captures List<ModelVoucherPartner> for Gson. loadVoucherPartners hands its Type to
 * ParsedPageRequest.
 */
package com.app.iblib.view_model;

import com.app.iblib.model.ModelVoucherPartner;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class VoucherPartnerListToken
        extends TypeToken<List<ModelVoucherPartner>> {
}
