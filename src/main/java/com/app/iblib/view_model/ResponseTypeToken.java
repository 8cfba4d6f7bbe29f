/*
 * Carries the ResponseModel type so MessageSendCallback can parse 500 error bodies with Gson.
 */
package com.app.iblib.view_model;

import com.app.iblib.model.ResponseModel;

import com.google.gson.reflect.TypeToken;

class ResponseTypeToken extends TypeToken<ResponseModel> {
    public ResponseTypeToken() {
    }
}
