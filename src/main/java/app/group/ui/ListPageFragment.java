package app.group.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragment under the short lifecycle names the billing and accounts list pages are written with:
 * z makes the page's view, N sets it up, J loads the page each time it is resumed; Q and S give the
 * host activity and its context. Each name hands on to the androidx Fragment member.
 */
public abstract class ListPageFragment extends Fragment {
    /** Fragment's own "super called" flag under the name J sets; onResume has set the real one. */
    public boolean c0;

    public View z(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void N(View view) {
    }

    public void J() {
    }

    public final FragmentActivity Q() {
        return requireActivity();
    }

    public final Context S() {
        return requireContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return z(inflater, container);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        N(view);
    }

    @Override
    public final void onResume() {
        super.onResume();
        J();
    }
}
