package com.app.iblib.view_model;

import com.app.iblib.model.ModelMessage;

import java.util.List;

import reflect.TypeToken;

/**
 * Subclassing keeps List<ModelMessage> available at runtime through getType().
 */
class MessageListTypeToken extends TypeToken<List<ModelMessage>> {
    public MessageListTypeToken() {
    }
}
