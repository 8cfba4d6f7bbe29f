/*
 * Shows a list of usernames, passed in through the launching intent's extras, in a RecyclerView
 * under an up-enabled action bar titled "Usernames List". onCreate inflates the layout and checks
 * that both required child views exist before it builds the binding. It then reads the list from
 * the "list_usernames" extra and submits it to a ResponseAdapter. The only menu handling finishes
 * the activity for one fixed item id.
 */
package com.app.iblib.activity;

import app.player.CallbackAdapter;

import app.ui.list.ResponseAdapter;

import androidx.recyclerview.widget.ListAdapter;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import app.binding.UserUsernamesListBinding;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class UserUsernamesListActivity extends AppCompatActivity {
    /**
     * Holds the list read from the extras. It stays null when the intent has no extras or they are
     * empty.
     */
    public ArrayList usernames;
    public UserUsernamesListBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558513, null, false);
        // Look up each required view; a missing one is reported by its resource name
        int missingId = 2131362907;
        RecyclerView recyclerView = (RecyclerView) c_2.d(2131362907, view);
        if (recyclerView != null) {
            missingId = 2131363311;
            TextView textView = (TextView) c_2.d(2131363311, view);
            if (textView != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                this.binding = new UserUsernamesListBinding(root, recyclerView, textView);
                setContentView(root);
                ActionBar supportActionBar = getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                    supportActionBar.setDisplayShowHomeEnabled(true);
                    supportActionBar.setTitle("Usernames List");
                }
                Bundle extras = getIntent().getExtras();
                if (extras != null && !extras.isEmpty()) {
                    this.usernames = extras.getParcelableArrayList("list_usernames");
                }
                ListAdapter adapter = new ResponseAdapter(new CallbackAdapter(29, this));
                ((RecyclerView) binding.recyclerView).setAdapter(adapter);
                // submitList receives whatever usernames holds, including null when no list came
                // in the extras.
                adapter.submitList(this.usernames);
                return;
            }
        }
        // Reached only when a required view is missing. The resource name of missingId makes the
        // message name the absent view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // For this one id the activity finishes and the event is consumed. Every other item goes
        // to the superclass.
        if (menuItem.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
