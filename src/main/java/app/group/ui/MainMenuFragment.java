/*
 * Shows a bottom sheet titled "Main Menu" whose list renders the constructor's items through a
 * MultiViewAdapter. onCreateView inflates the header layout and builds the ListHeaderBinding,
 * which onViewCreated needs: there it sets the title, hands icon taps to a ClickHandler with this
 * sheet, and routes item actions through an ActionDispatcher with this sheet.
 */
package app.group.ui;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.binding.ListHeaderBinding;
import app.ui.list.ActionDispatcher;
import app.ui.list.ClickHandler;
import app.ui.list.MultiViewAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.R;

import java.util.ArrayList;

public final class MainMenuFragment extends BottomSheetDialogFragment {
    public final String title = "Main Menu";
    public Context context;
    /**
     * Passed straight to the adapter; the sheet itself neither copies nor changes it.
     */
    public final ArrayList items;

    /**
     * Null until onCreateView succeeds; onViewCreated reads it without a check.
     */
    public ListHeaderBinding binding;

    public MainMenuFragment(ArrayList items) {
        this.items = items;
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        this.context = requireContext();
        this.binding.title.setText(this.title);
        this.binding.icon.setOnClickListener(new ClickHandler(22, this));

        MultiViewAdapter adapter = new MultiViewAdapter(this.context,this.items,
                new ActionDispatcher(7, this),7);
        this.binding.recycler.setAdapter(adapter);
    }

    @Override
    public final View onCreateView(LayoutInflater inf, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inf.inflate(R.layout.item_list_header, viewGroup, false);
        // id follows each lookup in turn (icon, then rcv, then title), so the exception reports
        // the first view found missing.
        int id = R.id.icon;
        ImageView icon = (ImageView) com.bumptech.glide.c_2.d(R.id.icon, view);
        if (icon != null) {
            id = R.id.rcv;
            RecyclerView rcv = (RecyclerView) com.bumptech.glide.c_2.d(R.id.rcv, view);
            if (rcv != null) {
                id = R.id.title;
                TextView title = (TextView) com.bumptech.glide.c_2.d(R.id.title, view);
                if (title != null) {
                    ConstraintLayout layout = (ConstraintLayout) view;
                    this.binding = new ListHeaderBinding(layout, icon, rcv, title);
                    return layout;
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
