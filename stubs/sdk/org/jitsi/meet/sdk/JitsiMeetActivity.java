package org.jitsi.meet.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the Jitsi Meet SDK's JitsiMeetActivity (org.jitsi.meet.sdk), which no registry
 * serves. launch() starts it with the conference options, as the SDK does; instead of joining a
 * video conference it shows a plain screen naming the server and room it was given and the name
 * the user joins under.
 */
public class JitsiMeetActivity extends Activity {
    private static final String ACTION_JITSI_MEET_CONFERENCE = "org.jitsi.meet.CONFERENCE";
    private static final String JITSI_MEET_CONFERENCE_OPTIONS = "JitsiMeetConferenceOptions";

    public static void launch(Context context, JitsiMeetConferenceOptions options) {
        Intent intent = new Intent(context, JitsiMeetActivity.class);
        intent.setAction(ACTION_JITSI_MEET_CONFERENCE);
        intent.putExtra(JITSI_MEET_CONFERENCE_OPTIONS, options);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JitsiMeetConferenceOptions options = getIntent().getParcelableExtra(JITSI_MEET_CONFERENCE_OPTIONS);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(18);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        if (options == null) {
            text.setText("Video meeting (stand-in)\nNo conference options given");
        } else {
            JitsiMeetUserInfo user = options.getUserInfo();
            text.setText("Video meeting (stand-in)\nServer: " + options.getServerURL()
                    + "\nRoom: " + options.getRoom()
                    + (user != null && user.getDisplayName() != null ? "\nJoined as: " + user.getDisplayName() : ""));
        }
        setContentView(text);
    }
}
