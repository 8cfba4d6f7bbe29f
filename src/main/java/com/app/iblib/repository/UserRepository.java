package com.app.iblib.repository;

import com.app.iblib.model.ModelUser;

// Type token describing ModelUser for JSON parsing.
class UserRepository extends com.google.gson.reflect.TypeToken<ModelUser> {

    /**
     * Takes no arguments; ModelUser is fixed only by the type argument in the extends clause.
     */
    public UserRepository() {
    }
}
