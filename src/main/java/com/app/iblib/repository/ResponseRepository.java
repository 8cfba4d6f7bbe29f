package com.app.iblib.repository;

import com.app.iblib.model.ResponseModel;

// Type token describing ResponseModel for JSON parsing.
class ResponseRepository extends com.google.gson.reflect.TypeToken<ResponseModel> {

    /**
     * Takes no arguments; ResponseModel is fixed only by the type argument in the extends clause.
     */
    public ResponseRepository() {
    }
}
