/*
 * Shows a titled list from a ModelStringArray in a bottom sheet. onCreateView checks for the
 * heading, list and title views and builds an ItemStatusBinding. onViewCreated attaches a divider
 * decoration and a ContentAdapter2 whose clicks go to ActionDispatcher kind 5 with this fragment.
 * moderatorData must be set before the view is created, since onViewCreated reads it without a
 * null check.
 */
package app.group.ui;

import app.binding.ItemStatusBinding;
import app.listeners.ContactPickResultCallback;
import app.ui.DividerDecoration;
import app.ui.list.ActionDispatcher;
import app.ui.list.ContentAdapter2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;


import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.model.ModelStringArray;

import java.util.ArrayList;

public class ModeratorFragment extends BottomSheetDialogFragment {
    public static final String LOG_TAG = "IBLIB_LOG_".concat(ModeratorFragment.class.getSimpleName());
    public Context context;
    public ItemStatusBinding binding;
    public ModelStringArray moderatorData;
    public ContactPickResultCallback adapter;

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        context = requireContext();
        RecyclerView recyclerview = (RecyclerView) binding.list;
        ActionDispatcher contactClickListener = new ActionDispatcher(5, this);

        ContentAdapter2 adapter = new ContentAdapter2(context, new ArrayList<>(),
                null, false, contactClickListener);
        DividerDecoration decorator = new DividerDecoration(this.context);
        recyclerview.addItemDecoration(decorator);
        recyclerview.setAdapter(adapter);
        // With empty data, the adapter keeps its empty list and the title keeps its inflated text.
        if (!moderatorData.getData().isEmpty()) {
            adapter.items = moderatorData.getData();
            adapter.notifyDataSetChanged();

            ((TextView) binding.title).setText(moderatorData.getTitle());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(2131558572, container, false);
        // missingId tracks the view being looked up, so the final throw names the first one that
        // is missing.
        int missingId = 2131362139;
        View heading = com.bumptech.glide.c_2.d(2131362139, view);
        if (heading != null) {
            missingId = 2131362900;
            RecyclerView list = (RecyclerView) com.bumptech.glide.c_2.d(2131362900, view);
            if (list != null) {
                missingId = 2131363281;
                TextView title = (TextView) com.bumptech.glide.c_2.d(2131363281, view);
                if (title != null) {
                    // The inflated root itself is the FrameLayout that the binding holds and that
                    // is returned.
                    FrameLayout layout = (FrameLayout) view;
                    binding = new ItemStatusBinding(layout, heading, list, title, 10);
                    return layout;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
