/*
 * Keeps the generic type List<ModelMessage> available at runtime so Gson can parse a message page
 * into that list.
 */
package com.app.iblib.view_model;

import com.app.iblib.model.ModelMessage;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class MessageListTypeToken extends TypeToken<List<ModelMessage>> {
    public MessageListTypeToken() {
    }
}
