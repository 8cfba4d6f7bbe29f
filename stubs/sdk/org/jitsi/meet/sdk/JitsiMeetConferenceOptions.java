package org.jitsi.meet.sdk;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Stand-in for the Jitsi Meet SDK's JitsiMeetConferenceOptions and its Builder
 * (org.jitsi.meet.sdk), which no registry serves: the server, room, user and the config overrides
 * and feature flags a conference is joined with. Only the members the app calls are here, plus the
 * getters the stand-in screen reads. Like the SDK's, the options travel in the launch intent.
 */
public class JitsiMeetConferenceOptions implements Parcelable {
    private URL serverURL;
    private String room;
    private JitsiMeetUserInfo userInfo;
    private Boolean audioMuted;
    private Boolean videoMuted;
    private Bundle config = new Bundle();
    private Bundle featureFlags = new Bundle();

    private JitsiMeetConferenceOptions() {
    }

    public URL getServerURL() {
        return serverURL;
    }

    public String getRoom() {
        return room;
    }

    public JitsiMeetUserInfo getUserInfo() {
        return userInfo;
    }

    public Boolean getAudioMuted() {
        return audioMuted;
    }

    public Boolean getVideoMuted() {
        return videoMuted;
    }

    public Bundle getConfig() {
        return config;
    }

    public Bundle getFeatureFlags() {
        return featureFlags;
    }

    public static class Builder {
        private final JitsiMeetConferenceOptions options = new JitsiMeetConferenceOptions();

        public Builder() {
        }

        public Builder setServerURL(URL url) {
            options.serverURL = url;
            return this;
        }

        public Builder setRoom(String room) {
            options.room = room;
            return this;
        }

        public Builder setUserInfo(JitsiMeetUserInfo userInfo) {
            options.userInfo = userInfo;
            return this;
        }

        public Builder setAudioMuted(boolean muted) {
            options.audioMuted = muted;
            return this;
        }

        public Builder setVideoMuted(boolean muted) {
            options.videoMuted = muted;
            return this;
        }

        /**
         * This stub takes only boolean config overrides; the Jitsi Meet SDK's Builder also has
         * setConfigOverride overloads for other value types, such as String and int.
         */
        public Builder setConfigOverride(String config, boolean value) {
            options.config.putBoolean(config, value);
            return this;
        }

        /**
         * This stub takes only boolean feature flags; the Jitsi Meet SDK's Builder also has
         * setFeatureFlag overloads that take a String or an int value.
         */
        public Builder setFeatureFlag(String flag, boolean value) {
            options.featureFlags.putBoolean(flag, value);
            return this;
        }

        public JitsiMeetConferenceOptions build() {
            JitsiMeetConferenceOptions built = new JitsiMeetConferenceOptions();
            built.serverURL = options.serverURL;
            built.room = options.room;
            built.userInfo = options.userInfo;
            built.audioMuted = options.audioMuted;
            built.videoMuted = options.videoMuted;
            built.config = new Bundle(options.config);
            built.featureFlags = new Bundle(options.featureFlags);
            return built;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(serverURL == null ? null : serverURL.toString());
        out.writeString(room);
        out.writeBundle(userInfo == null ? null : userInfo.asBundle());
        out.writeValue(audioMuted);
        out.writeValue(videoMuted);
        out.writeBundle(config);
        out.writeBundle(featureFlags);
    }

    public static final Creator<JitsiMeetConferenceOptions> CREATOR = new Creator<JitsiMeetConferenceOptions>() {
        @Override
        public JitsiMeetConferenceOptions createFromParcel(Parcel in) {
            JitsiMeetConferenceOptions options = new JitsiMeetConferenceOptions();
            String url = in.readString();
            try {
                options.serverURL = url == null ? null : new URL(url);
            } catch (MalformedURLException e) {
                options.serverURL = null;
            }
            options.room = in.readString();
            Bundle user = in.readBundle(JitsiMeetUserInfo.class.getClassLoader());
            options.userInfo = user == null ? null : JitsiMeetUserInfo.from(user);
            options.audioMuted = (Boolean) in.readValue(Boolean.class.getClassLoader());
            options.videoMuted = (Boolean) in.readValue(Boolean.class.getClassLoader());
            options.config = in.readBundle(JitsiMeetConferenceOptions.class.getClassLoader());
            options.featureFlags = in.readBundle(JitsiMeetConferenceOptions.class.getClassLoader());
            return options;
        }

        @Override
        public JitsiMeetConferenceOptions[] newArray(int size) {
            return new JitsiMeetConferenceOptions[size];
        }
    };
}
