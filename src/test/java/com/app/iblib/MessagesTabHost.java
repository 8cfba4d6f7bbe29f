package com.app.iblib;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.iblib.fragment.MessageFragment;

/**
 * Shows the Messages tab (MessageFragment) under a toolbar (R.id.toolbarLayout, whose menu holds
 * the tab's search and requests items), as MainActivity's bottom navigation hosts it, for the tests
 * of the conversation list while MainActivity's tabs do not run yet.
 */
public class MessagesTabHost extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setId(R.id.toolbarLayout);
        toolbar.setBackgroundResource(R.color.colorPrimary);
        column.addView(toolbar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        FrameLayout frame = new FrameLayout(this);
        frame.setId(View.generateViewId());
        column.addView(frame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(column);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Messages");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(frame.getId(), new MessageFragment()).commitNow();
        }
    }
}
