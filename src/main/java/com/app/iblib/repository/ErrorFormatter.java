package com.app.iblib.repository;

/**
 * Same message as ThrowableUtils.buildMessage: the prefix followed by the throwable's message.
 */
public final class ErrorFormatter {
    private ErrorFormatter() {
    }

    public static String format(Throwable throwable, StringBuilder prefix) {
        return ThrowableUtils.buildMessage(throwable, prefix);
    }
}
