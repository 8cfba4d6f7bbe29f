package org.jitsi.meet.sdk;

import android.os.Bundle;

/**
 * Stand-in for the Jitsi Meet SDK's JitsiMeetUserInfo (org.jitsi.meet.sdk), which no registry
 * serves: the name the user joins a conference under. Only the members the app calls are here,
 * plus the getter the stand-in screen reads.
 */
public class JitsiMeetUserInfo {
    private String displayName;

    public JitsiMeetUserInfo() {
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    Bundle asBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("displayName", displayName);
        return bundle;
    }

    static JitsiMeetUserInfo from(Bundle bundle) {
        JitsiMeetUserInfo info = new JitsiMeetUserInfo();
        if (bundle != null) {
            info.displayName = bundle.getString("displayName");
        }
        return info;
    }
}
