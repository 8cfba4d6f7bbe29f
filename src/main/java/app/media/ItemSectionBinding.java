package app.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.iblib.R;
import com.app.iblib.utils.LCEERecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding shared by several small layouts (a root plus three or four views). Each constructor
 * takes the views of one layout in the order of their ids; fields of the other layouts stay null.
 * Callers cast the fields to the view class they expect.
 */
public final class ItemSectionBinding implements ViewBinding {
    public final View root;
    // section card (inflate): inner card, title and detail
    public final View cardView;
    public final View actionView;
    public final View card;
    public final View titleView;
    public final View detailView;
    // link row
    public final View heading;
    public final View caption;
    // icon row
    public final View divider;
    public final View icon;
    public final View label;
    // media row
    public final View contentLayout;
    public final View imageView;
    // record list
    public final View recordList;
    // participants screen
    public final View fab;
    public final View contactsList;
    public final View selectedList;
    // timetable screen
    public final View holidayTitle;
    public final View tabLayout;
    public final View viewPager;
    // email update screen
    public final View submitButton;
    public final View progressBar;
    public final View emailInput;
    public final View emailLayout;

    private ItemSectionBinding(View root, View cardView, View titleView, View detailView, View divider,
            View heading, View caption, View icon, View label, View contentLayout, View imageView,
            View recordList, View fab, View contactsList, View selectedList, View holidayTitle,
            View tabLayout, View viewPager, View submitButton, View progressBar, View emailInput,
            View emailLayout) {
        this.root = root;
        this.cardView = cardView;
        this.actionView = cardView;
        this.card = cardView;
        this.titleView = titleView;
        this.detailView = detailView;
        this.divider = divider;
        this.heading = heading;
        this.caption = caption;
        this.icon = icon;
        this.label = label;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.recordList = recordList;
        this.fab = fab;
        this.contactsList = contactsList;
        this.selectedList = selectedList;
        this.holidayTitle = holidayTitle;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
    }

    /** Section card: card root, inner card, title and detail text. */
    public ItemSectionBinding(CardView root, CardView cardView, TextView titleView, TextView detailView) {
        this(root, cardView, titleView, detailView, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null);
    }

    /** File row: the first icon shows the file type, the second is the action. */
    public ItemSectionBinding(ConstraintLayout root, ImageView detailView, ImageView actionView, TextView titleView) {
        this(root, actionView, titleView, detailView, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null);
    }

    /** Link row: divider, heading and caption. */
    public ItemSectionBinding(MaterialCardView root, View divider, TextView heading, TextView caption) {
        this(root, null, null, null, divider, heading, caption, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null);
    }

    /** Icon row: divider, icon and label. */
    public ItemSectionBinding(LinearLayout root, View divider, ImageView icon, TextView label) {
        this(root, null, null, null, divider, null, null, icon, label, null, null, null, null, null, null,
                null, null, null, null, null, null, null);
    }

    /** Media row: content layout, image and title. */
    public ItemSectionBinding(ConstraintLayout root, ConstraintLayout contentLayout, ImageView imageView,
            TextView titleView) {
        this(root, null, titleView, null, null, null, null, null, null, contentLayout, imageView, null, null,
                null, null, null, null, null, null, null, null, null);
    }

    /** Record list with its data and response texts. */
    public ItemSectionBinding(ConstraintLayout root, LCEERecyclerView recordList, TextView titleView,
            TextView detailView) {
        this(root, null, titleView, detailView, null, null, null, null, null, null, null, recordList, null,
                null, null, null, null, null, null, null, null, null);
        this.dataText = titleView;
        this.responseText = detailView;
    }

    // record list: its two texts under the names the billing balance observer reads
    public View dataText;
    public View responseText;

    /** Participants screen: divider, add button and the two contact lists. */
    public ItemSectionBinding(ConstraintLayout root, View divider, FloatingActionButton fab,
            RecyclerView contactsList, RecyclerView selectedList) {
        this(root, null, null, null, divider, null, null, null, null, null, null, null, fab, contactsList,
                selectedList, null, null, null, null, null, null, null);
    }

    /** Timetable screen: holiday button, add button, tabs and pager. */
    public ItemSectionBinding(ConstraintLayout root, Button holidayTitle, FloatingActionButton fab,
            TabLayout tabLayout, ViewPager2 viewPager) {
        this(root, null, null, null, null, null, null, null, null, null, null, null, fab, null, null,
                holidayTitle, tabLayout, viewPager, null, null, null, null);
    }

    /** Email update screen: submit button, progress, email input and its layout. */
    public ItemSectionBinding(ConstraintLayout root, Button submitButton, ProgressBar progressBar,
            TextInputEditText emailInput, TextInputLayout emailLayout) {
        this(root, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, submitButton, progressBar, emailInput, emailLayout);
    }

    public static ItemSectionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_section_card, parent, false);
        int id = R.id.card_view;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
        if (cardView != null) {
            id = R.id.title_view;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                id = R.id.detail_view;
                TextView detailView = (TextView) ViewBindings.findChildViewById(view, id);
                if (detailView != null) {
                    return new ItemSectionBinding((CardView) view, cardView, titleView, detailView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
