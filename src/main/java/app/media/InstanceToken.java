package app.media;

import java.util.regex.Pattern;

/**
 * One queued push-messaging topic operation, stored as "<operation>!<topic>" (TokenHolder reads
 * the head of the queue); PATTERN is what a topic name may hold.
 */
public final class InstanceToken {
    public static final Pattern PATTERN = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    public final String operation;
    public final String topic;

    public InstanceToken(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}
