package com.app.iblib.repository;

/**
 * Builds a failure message: the given prefix followed by the throwable's message ("null" when
 * it has none).
 */
public final class ThrowableUtils {
    private ThrowableUtils() {
    }

    public static String buildMessage(Throwable throwable, StringBuilder prefix) {
        prefix.append(throwable.getMessage());
        return prefix.toString();
    }

    public static String appendMessage(Throwable throwable, StringBuilder prefix) {
        return buildMessage(throwable, prefix);
    }
}
