package com.app.iblib.repository;

/**
 * Same message as ThrowableUtils.buildMessage: the prefix followed by the throwable's message.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String describe(Throwable throwable, StringBuilder prefix) {
        return ThrowableUtils.buildMessage(throwable, prefix);
    }
}
