/*
 * Shows one ModelModerator taken from the launching intent: its image goes circle-cropped into the
 * header ImageView, and a ModeratorDetailFragment carrying the same moderator is placed inside the
 * NestedScrollView. onCreate checks five views in nesting order before using any of them. It
 * leaves through the back dispatcher when no moderator was passed, so nothing after that check
 * runs with a null moderator.
 */
package com.app.iblib.activity;

import app.group.ui.ModeratorDetailFragment;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.app.iblib.model.ModelModerator;
import com.bumptech.glide.c_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class CourseTeacherProfileActivity extends AppCompatActivity {
    /**
     * Built only while null, then reused for the replace transaction.
     */
    public ModeratorDetailFragment profileFragment;
    public ModelModerator moderator;

    @Override
    public final void onCreate(Bundle bundle) {
        int i;
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558445, null, false);
        // i2 always holds the id being checked and is updated before each lookup, so the final
        // throw names the first view that was missing; for example, a null toolbar leaves i2 at
        // 2131363505 and that resource name appears in the message.
        int i2 = 2131361908;
        // The app bar and the collapsing toolbar are only required to exist; neither result is
        // kept.
        if (((AppBarLayout) c_2.d(2131361908, inflate)) != null) {
            i2 = 2131362454;
            ImageView imageView = (ImageView) c_2.d(2131362454, inflate);
            if (imageView != null) {
                i2 = 2131363098;
                NestedScrollView nestedScrollView = (NestedScrollView) c_2.d(2131363098, inflate);
                if (nestedScrollView != null) {
                    i2 = 2131363505;
                    MaterialToolbar materialToolbar = (MaterialToolbar) c_2.d(2131363505, inflate);
                    if (materialToolbar != null) {
                        i2 = 2131363508;
                        if (((CollapsingToolbarLayout) c_2.d(2131363508, inflate)) != null) {
                            setContentView((CoordinatorLayout) inflate);
                            // The toolbar is installed as the action bar, so getSupportActionBar
                            // returns it and the up arrow below appears on it.
                            setSupportActionBar(materialToolbar);
                            ActionBar supportActionBar = getSupportActionBar();
                            if (supportActionBar != null) {
                                supportActionBar.setDisplayHomeAsUpEnabled(true);
                                supportActionBar.setDisplayShowHomeEnabled(true);
                            }
                            Bundle extras = getIntent().getExtras();
                            if (extras != null && !extras.isEmpty()) {
                                // moderator stays null if the extras are null or empty, or if they
                                // lack this key.
                                this.moderator = (ModelModerator) extras.getParcelable("model_moderator");
                            }
                            // The return is needed because the back dispatch does not stop
                            // onCreate; without it the Glide call would dereference null.
                            if (this.moderator == null) {
                                getOnBackPressedDispatcher().onBackPressed();
                                return;
                            }
                            // DiskCacheStrategy.RESOURCE caches the decoded, transformed image on
                            // disk, so the circle crop need not be redone on a later load.
                            Glide.with(this).load(this.moderator.getImage()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).circleCrop().into(imageView);
                            FragmentManager supportFragmentManager = getSupportFragmentManager();
                            supportFragmentManager.getClass();
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            // Using the scroll view's own id as the container puts the fragment's
                            // view inside it.
                            i = nestedScrollView.getId();
                            if (this.profileFragment == null) {
                                ModelModerator modelModerator = this.moderator;
                                ModeratorDetailFragment moderatorDetailFragment = new ModeratorDetailFragment();
                                Bundle bundle2 = new Bundle();
                                // The moderator is passed on under the same key this activity read
                                // it from.
                                bundle2.putParcelable("model_moderator", modelModerator);
                                moderatorDetailFragment.setArguments(bundle2);
                                this.profileFragment = moderatorDetailFragment;
                            }
                            // replace removes any fragment already in that container; commit only
                            // schedules the change, which runs asynchronously rather than before
                            // the next line.
                            transaction.replace(i, this.profileFragment, null);
                            transaction.commit();
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
