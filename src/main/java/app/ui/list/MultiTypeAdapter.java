/*
 * Backs RecyclerViews for five kinds of list, each fixed by the variant its constructor sets:
 * selectable contacts (0), contact rows with type and update time (1), notifications (2),
 * worksheet scores with a message row when the list is empty (3), and a navigation menu built from
 * a NavMenuConfig (4). The generic fields host, items, enabled and tasks change meaning per
 * variant, so every override switches on variant before casting them. Variant 4 flattens the
 * config's menu into NavEntry rows in rebuildItems, maps each row to a view type, creates and
 * binds rows from the config's layouts and styles, and tracks the checked menu item through
 * selectItem.
 */
package app.ui.list;

import app.listeners.MultiCallback;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.iblib.model.ModelContact;
import com.app.iblib.model.ModelNotification;
import com.app.iblib.model.ModelWorksheetScore;
import com.google.android.material.internal.NavigationMenuItemView;

import app.binding.ComponentView;
import app.binding.ContactItemBinding;
import itembinding.ContactCardBinding;
import app.footer.ItemFooterBinding;
import app.binding.ItemHolidayBinding;
import app.menu.Menu2;
import app.model.ContactInfo;
import app.nav.NavClickListener;
import app.nav.NavContainerHolder;
import app.nav.NavDivider;
import app.nav.NavEntry;
import app.nav.NavHeaderHolder;
import app.nav.NavMenuConfig;
import app.nav.NavMenuItem;
import app.nav.NavPadding;
import app.nav.NavViewHolder;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.AppUtils;
import app.ui.MediaFiles;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

/**
 * In every override the default branch serves variant 4; variants 0 to 3 keep RecyclerView's
 * default item ids, and all but variant 3 keep its default view types.
 */
public final class MultiTypeAdapter extends Adapter {
    /**
     * Context for variants 0 to 3, used for inflation, image loading and colours; in variant 4 it
     * starts null and holds the menu item last checked through selectItem.
     */
    public Object host;

    /**
     * The row list for variants 0, 1, 3 and 4; in variant 2 it holds the NotificationListener
     * instead, and in variant 3 it is null until a list is assigned.
     */
    public Object items;
  /**
   * Display switch for variants 0 to 3 (action icon, first image, notification icon, score
   * widgets); in variant 4 it is true only while rebuildItems runs, so a nested call does not
   * rebuild.
   */
  public boolean enabled;
    /**
     * The listener in variants 0 and 1, the notification list in variant 2, the empty-list message
     * in variant 3, and the NavMenuConfig in variant 4.
     */
    public Object tasks;
    public final int variant;

    /**
     * Here enabled is always true, so the action icon shows unless the public field is changed
     * later.
     */
    public MultiTypeAdapter(Context iCon, ArrayList arrayList, ContactSelectListener selectListener) {
        super();
        this.variant = 0;
        this.host = iCon;

        this.items = arrayList;

        this.enabled = true;
        this.tasks = selectListener;
    }

    public MultiTypeAdapter(Context iCon, List items, boolean enabled, ContactClickListener scoreProvider) {
        super();
        this.variant = 1;
        this.host = iCon;
        
        this.enabled = enabled;
        this.items = items;
        this.tasks = scoreProvider;
    }

    /**
     * The list goes into tasks and the listener into items, the reverse of the other list
     * constructors, and getItemCount and onBindViewHolder read them that way.
     */
    public MultiTypeAdapter(Context iCon, ArrayList arrayList, NotificationListener scoreHeaderInfo, boolean enabled) {
        super();
        this.variant = 2;
        this.host = iCon;
        
        this.enabled = enabled;
        this.tasks = arrayList;
        this.items = scoreHeaderInfo;
    }

    /**
     * items starts null, so getItemCount reports 0 rows until a list is assigned; tasks carries
     * the message shown when that list turns out empty.
     */
    public MultiTypeAdapter(Context iCon, boolean enabled) {
        super();
        this.variant = 3;
        this.host = iCon;
        
        this.enabled = enabled;
        this.items = null;
        this.tasks = "Users Not Assigned";
    }

    /**
     * Java leaves enabled false by default, so the rebuildItems call here is not taken as a nested
     * call and fills items from the config's menu.
     */
    public MultiTypeAdapter(NavMenuConfig config) {
        super();
        this.variant = 4;
        this.tasks = config;
        this.items = new ArrayList();
        rebuildItems();
    }

    @Override
    public final int getItemCount() {
        switch (this.variant) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((List) this.items).size();
            case 2:
                return ((List) this.tasks).size();
            // No list yet gives 0 rows, an empty list gives one message row, and otherwise there
            // is one row per score.
            case 3:
                ArrayList arrayList = (ArrayList) this.items;
                if (arrayList == null) {
                    return 0;
                }
                if (arrayList.isEmpty()) {
                    return 1;
                }
                return ((ArrayList) this.items).size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public long getItemId(int i) {
        switch (this.variant) {
            case 4:
                // Navigation rows use their position as their id.
                return (long) i;
            default:
                return super.getItemId(i);
        }
    }

    @Override
    public int getItemViewType(int i) {
        switch (this.variant) {
            case 3:
                // Type 11 is the single message row of an empty list and 10 a score row; create
                // and bind branch on the same two values. items needs no null check here, because
                // a null list has no rows and so no position is ever asked for a type.
                if (((ArrayList) this.items).isEmpty() && getItemCount() == 1) {
                    return 11;
                }
                return 10;
            case 4:
                return navigationItemType(i);
            default:
                return super.getItemViewType(i);
        }
    }

    /**
     * Row type of variant 4, the navigation-menu rows (Material's own menu adapter, merged into
     * this class; its entry classes are internal to that library), kept apart from the app's rows.
     */
    private int navigationItemType(int i) {
        switch (this.variant) {
            case 4:
                // Padding entries are type 2, the divider is type 3, sub-menu headers are 1 and
                // plain items are 0; createNavigationRow and bindNavigationRow branch on these
                // values. Any other NavEntry subclass throws.
                NavEntry navEntry = (NavEntry) ((ArrayList) this.items).get(i);
                if (navEntry instanceof NavPadding) {
                    return 2;
                }
                if (navEntry instanceof NavDivider) {
                    return 3;
                }
                if (navEntry instanceof NavMenuItem) {
                    return ((NavMenuItem) navEntry).item.hasSubMenu() ? 1 : 0;
                }
                throw new RuntimeException("Unknown item type.");
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder baseHolder, int i) {
        switch (this.variant) {
            case 0:
                ActionViewHolder cardHolder = (ActionViewHolder) baseHolder;
                // The contact name is resolved to a user through AppUtils.fetchUser; when no user
                // matches, this bind sets neither the image nor the name.
                ContactInfo contactUser = AppUtils.fetchUser(((ModelContact) ((ArrayList) this.items).get(i)).getContactName(), false);
                if (contactUser != null) {
                    String imageFolder = MediaFiles.profileFolder;
                    MediaFiles.loadImage(new MultiCallback(5, cardHolder), (Context) this.host, imageFolder, contactUser.imagePath);
                    String userLabel = contactUser.getDisplayName();
                    cardHolder.labelView.setText(userLabel);
                }
                // The action icon's visibility follows enabled on every bind: 0 is VISIBLE and 8
                // is GONE.
                if (this.enabled) {
                    cardHolder.actionIcon.setVisibility(0);
                    return;
                } else {
                    cardHolder.actionIcon.setVisibility(8);
                    return;
                }
            case 1:
                ScheduleRowHolder viewHolder = (ScheduleRowHolder) baseHolder;
                viewHolder.position = i;
                if (!this.enabled) {
                    viewHolder.firstImage.setVisibility(8);
                }
                ModelContact modelContact = (ModelContact) ((List) this.items).get(i);
                // Image and title depend on a matching user, while the type and time lines below
                // are always set from the contact itself.
                ContactInfo rowUser = AppUtils.fetchUser(modelContact.getContactName(), false);
                if (rowUser != null) {
                    String rowFolder = MediaFiles.profileFolder;
                    MediaFiles.loadImage(new MultiCallback(11, viewHolder), (Context) this.host, rowFolder, rowUser.imagePath);
                    String userName = rowUser.getDisplayName();
                    viewHolder.titleText.setText(userName);
                }
                // The subtitle is the lowercased type passed through AppUtils.capitalize and
                // wrapped in parentheses.
                String typeLabel = "(" + AppUtils.capitalize(modelContact.getContactType().toLowerCase()) + ")";
                viewHolder.dateText.setText(typeLabel);
                // The stored update time, read as yyyy-MM-dd HH:mm, is rewritten by
                // AppUtils.convertDateTimeZone as day-month-year with a 12-hour clock.
                String formattedTimestamp = AppUtils.convertDateTimeZone(modelContact.getUpdateTime(), "yyyy-MM-dd HH:mm", "dd-MM-yyyy hh:mm a");
                viewHolder.statusText.setText(formattedTimestamp);
                return;
            case 2:
                NotificationViewHolder2 holder = (NotificationViewHolder2) baseHolder;
                ModelNotification notification = (ModelNotification) ((List) this.tasks).get(i);
                // Details are HTML, and their markup is shown as styled text.
                Spanned spannedDetails = Html.fromHtml(notification.getDetails());
                holder.titleView.setText(spannedDetails);
                if (this.enabled) {
                    // The icon appears only when enabled; ACCOUNT and MEETING each get their own
                    // drawable, and every other type, including a null one, shares a third.
                    String iconType = notification.getType();
                    
                    // Map notification types to drawable resources
                    int iconRes = "ACCOUNT".equals(iconType) ? 2131231238
                            : "MEETING".equals(iconType) ? 2131231128 : 2131231123;
                    
                    holder.icon.setImageResource(iconRes);
                    holder.icon.setVisibility(View.VISIBLE);
                } else {
                    holder.icon.setVisibility(View.GONE);
                }
                String datetime = notification.getDatetime();
                String formattedDate = AppUtils.convertDateTimeZone(datetime, "yyyy-MM-dd HH:mm", "hh:mm a, dd MMM");
                // Two leading spaces: the first is drawn as the drawable span below, and the
                // second separates it from the date.
                String text = "  " + formattedDate;
                SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                Context iCon = (Context) this.host;
                // mutate gives this row its own drawable state, so the tint does not spread to
                // other users of the same resource.
                Drawable drawable = ContextCompat.getDrawable(iCon, 2131231198).mutate();
                drawable.setTint(ContextCompat.getColor(iCon, 2131100540));
                // An ImageSpan draws its drawable at the drawable's bounds, here a 16 dp square
                // converted by AppUtils.dpToPx.
                int size = AppUtils.dpToPx(16);
                drawable.setBounds(0, 0, size, size);
                ImageSpan imageSpan = new ImageSpan(drawable, 0);
                // The span covers index 0 to 1, the first space; 33 is SPAN_EXCLUSIVE_EXCLUSIVE,
                // and the ImageSpan's 0 is ALIGN_BOTTOM.
                ssb.setSpan(imageSpan, 0, 1, 33);
                holder.subtitleView.setText(ssb);
                // isCompleted is compared as the string "1" and picks one of two background
                // colours; a null value would throw here.
                if (notification.getIsCompleted().equals("1")) {
                    holder.container.setBackgroundColor(ContextCompat.getColor(iCon, 2131099729));
                    return;
                } else {
                    holder.container.setBackgroundColor(ContextCompat.getColor(iCon, 2131099740));
                    return;
                }
            case 3:
                // The holder's own view type, set when it was created, decides between the message
                // row and a score row.
                if (baseHolder.getItemViewType() == 11) {
                    TextItemHolder footerHolder = (TextItemHolder) baseHolder;
                    // The message row shows the text held in tasks and hides its second line.
                    footerHolder.titleView.setText((String) this.tasks);
                    footerHolder.subtitleView.setVisibility(8);
                    return;
                }
                TopicViewHolder2 scoreHolder = (TopicViewHolder2) baseHolder;
                ModelWorksheetScore worksheetScore = (ModelWorksheetScore) ((ArrayList) this.items).get(i);
                ContactInfo scoreUser = AppUtils.fetchUser(worksheetScore.getName(), false);
                // Context and enabled are read through the holder's owner adapter, and an
                // ActionDispatcher built around the holder is the image callback.
                MultiTypeAdapter owner = scoreHolder.owner;
                if (scoreUser != null) {
                    Context context = (Context) owner.host;
                    String scoreFolder = MediaFiles.profileFolder;
                    MediaFiles.loadImage(new ActionDispatcher(1, scoreHolder), context, scoreFolder, scoreUser.imagePath);
                    String userName2 = scoreUser.getDisplayName();
                    scoreHolder.titleView.setText(userName2);
                    String formattedClassName = AppUtils.formatClassName(scoreUser.yearGroup);
                    scoreHolder.dateView.setText(formattedClassName);
                }
                // The status is lowercased first, and the comparison ignores case, so any casing
                // of completed shows the update time; other statuses such as "in_progress" become
                // "in progress" before AppUtils.capitalize.
                String status = worksheetScore.getStatus().toLowerCase();
                if ("COMPLETED".equalsIgnoreCase(status)) {
                    // Score times carry seconds, so the input pattern differs from the other rows.
                    String formattedDate2 = AppUtils.convertDateTimeZone(worksheetScore.getUpdateTime(), "yyyy-MM-dd HH:mm:ss", "hh:mm a, dd MMM yyyy");
                    scoreHolder.countView.setText(formattedDate2);
                } else {
                    String replaceDash = status.replace("_", " ");
                    scoreHolder.countView.setText(AppUtils.capitalize(replaceDash));
                }
                if (owner.enabled) {
                    Locale locale = Locale.ENGLISH;
                    // The label is the score's string form followed by " %", and the progress bar
                    // takes its intValue.
                    String percentLabel = worksheetScore.getScore() + " %";
                    scoreHolder.percentView.setText(percentLabel);
                    scoreHolder.progressView.setProgress(worksheetScore.getScore().intValue());
                    
                    // Track color depends on whether the score is final
                    int colorRes = "1".equalsIgnoreCase(worksheetScore.getIsFinal()) ? 2131099726 : 2131099701;
                    scoreHolder.progressView.setTrackColor(ContextCompat.getColor((Context) owner.host, colorRes));
                    scoreHolder.progressView.setVisibility(View.VISIBLE);
                    scoreHolder.percentView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // When disabled, both score widgets are removed from the layout.
                    scoreHolder.progressView.setVisibility(View.GONE);
                    scoreHolder.percentView.setVisibility(View.GONE);
                    return;
                }
            default:
                bindNavigationRow(baseHolder, i);
                return;
        }
    }

    /** Binds a variant 4 navigation-menu row (see navigationItemType). */
    private void bindNavigationRow(ViewHolder baseHolder, int i) {
        switch (this.variant) {
            default:
                NavViewHolder navHolder = (NavViewHolder) baseHolder;
                // The type is recomputed from the entry at i, so the branches below match
                // navigationItemType.
                int itemViewType = getItemViewType(i);
                ArrayList navigationItems = (ArrayList) this.items;
                NavMenuConfig navigationConfig = (NavMenuConfig) this.tasks;
                View itemView = navHolder.itemView;
                if (itemViewType == 0) {
                    // Every style value is reapplied from the config on each bind, because the
                    // view may have been recycled from another item.
                    NavigationMenuItemView menuItemView = (NavigationMenuItemView) itemView;
                    menuItemView.setIconTintList(navigationConfig.iconTintList);
                    
                    int textAppearance = navigationConfig.textAppearance;
                    menuItemView.setTextAppearance(textAppearance);
                    
                    ColorStateList navItemTextColor = navigationConfig.textColor;
                    if (navItemTextColor != null) {
                        menuItemView.setTextColor(navItemTextColor);
                    }
                    
                    Drawable itemBackground = navigationConfig.itemBackground;
                    // The background is cloned through its ConstantState, so each row has its own
                    // drawable and a state change on one row does not show on another; a null
                    // background clears the row's background.
                    Drawable backgroundCopy = itemBackground != null 
                        ? itemBackground.getConstantState().newDrawable() 
                        : null;
                    WeakHashMap viewMap = R.X_2.a;
                    menuItemView.setBackground(backgroundCopy);
                    
                    // The foreground ripple is cloned the same way when the config supplies one.
                    RippleDrawable itemForeground = navigationConfig.itemForeground;
                    if (itemForeground != null) {
                        Drawable foregroundCopy = itemForeground.getConstantState().newDrawable();
                        menuItemView.setForeground(foregroundCopy);
                    }
                    
                    NavMenuItem item = (NavMenuItem) navigationItems.get(i);
                    // needsEmptyIcon was set in rebuildItems when another item of the same group
                    // or sub-menu has an icon.
                    menuItemView.setNeedsEmptyIcon(item.needsEmptyIcon);
                    
                    int paddingStart = navigationConfig.itemHorizontalPadding;
                    int paddingTop = navigationConfig.itemVerticalPadding;
                    // Horizontal padding goes on both sides, and vertical padding on top and
                    // bottom.
                    menuItemView.setPadding(paddingStart, paddingTop, paddingStart, paddingTop);
                    menuItemView.setIconPadding(navigationConfig.itemIconPadding);
                    
                    // The icon size is only forced when the config says one was given.
                    if (navigationConfig.hasIconSize) {
                        menuItemView.setIconSize(navigationConfig.itemIconSize);
                    }
                    
                    menuItemView.setMaxLines(navigationConfig.itemMaxLines);
                    menuItemView.W = navigationConfig.itemViewSetting;
                    
                    menuItemView.a(item.item);
                    
                    // The listener gets this adapter and the position; the flag is false here and
                    // true for sub-menu headers.
                    NavClickListener clickListener = new NavClickListener(this, i, false);
                    R.X_2.p(menuItemView, clickListener);
                    return;
                }
                if (itemViewType == 1) {
                    // Sub-menu header rows are plain TextViews styled from the config's subheader
                    // settings; only start and end padding change, and the layout's top and bottom
                    // padding are kept.
                    TextView textView = (TextView) itemView;
                    NavMenuItem textItem = (NavMenuItem) navigationItems.get(i);
                    
                    textView.setText(textItem.item.e);
                    textView.setTextAppearance(navigationConfig.subheaderTextAppearance);
                    textView.setPadding(navigationConfig.subheaderPaddingStart, textView.getPaddingTop(), 
                            navigationConfig.subheaderPaddingEnd, textView.getPaddingBottom());
                    
                    ColorStateList textColor = navigationConfig.subheaderTextColor;
                    if (textColor != null) {
                        textView.setTextColor(textColor);
                    }
                    
                    NavClickListener textClickListener = new NavClickListener(this, i, true);
                    R.X_2.p(textView, textClickListener);
                    return;
                }
                if (itemViewType == 2) {
                    NavPadding padding = (NavPadding) navigationItems.get(i);
                    // Padding rows take horizontal padding from the config and vertical padding
                    // from the NavPadding entry. Type 3, the header layout, needs no binding and
                    // falls through.
                    itemView.setPadding(navigationConfig.paddingItemStart, padding.paddingTop, navigationConfig.paddingItemEnd, padding.paddingBottom);
                    return;
                }
                
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.variant) {
            case 0:
                // Variant 0 rows inflate through ContactItemBinding, with host as context.
                return new ActionViewHolder(this, ContactItemBinding.inflate(LayoutInflater.from((Context) this.host), viewGroup));

            case 1:
                // Contact rows need eight children; missingId is updated before each check, so the
                // exception names the first one that is absent.
                View inflate = LayoutInflater.from((Context) this.host).inflate(2131558531, viewGroup, false);
                int missingId = 2131362160;
                View findChildView = com.bumptech.glide.c_2.d(2131362160, inflate);
                if (findChildView != null) {
                    missingId = 2131362465;
                    ImageView imageView1 = (ImageView) com.bumptech.glide.c_2.d(2131362465, inflate);
                    if (imageView1 != null) {
                        missingId = 2131362466;
                        ImageView imageView2 = (ImageView) com.bumptech.glide.c_2.d(2131362466, inflate);
                        if (imageView2 != null) {
                            missingId = 2131362467;
                            ImageView imageView3 = (ImageView) com.bumptech.glide.c_2.d(2131362467, inflate);
                            if (imageView3 != null) {
                                missingId = 2131363217;
                                TextView textView1 = (TextView) com.bumptech.glide.c_2.d(2131363217, inflate);
                                if (textView1 != null) {
                                    missingId = 2131363218;
                                    TextView textView2 = (TextView) com.bumptech.glide.c_2.d(2131363218, inflate);
                                    if (textView2 != null) {
                                        missingId = 2131363219;
                                        TextView textView3 = (TextView) com.bumptech.glide.c_2.d(2131363219, inflate);
                                        if (textView3 != null) {
                                            missingId = 2131363220;
                                            TextView textView4 = (TextView) com.bumptech.glide.c_2.d(2131363220, inflate);
                                            if (textView4 != null) {
                                                return new ScheduleRowHolder(this, new ContactCardBinding((ConstraintLayout) inflate, findChildView, imageView1, imageView2, imageView3, textView1, textView2, textView3, textView4));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 2:
                View notificationView = LayoutInflater.from((Context) this.host).inflate(2131558525, viewGroup, false);
                // missingViewId starts at the icon's resource and moves to whichever text view is
                // absent, so a single throw reports the right name.
                int missingViewId = 2131362524;
                ImageView iconView = (ImageView) com.bumptech.glide.c_2.d(2131362524, notificationView);
                if (iconView != null) {
                    int detailsId = 2131363340;
                    TextView detailsView = (TextView) com.bumptech.glide.c_2.d(2131363340, notificationView);
                    if (detailsView != null) {
                        int dateId = 2131363341;
                        TextView dateView = (TextView) com.bumptech.glide.c_2.d(2131363341, notificationView);
                        if (dateView != null) {
                            return new NotificationViewHolder2(this, new ComponentView((ConstraintLayout) notificationView, iconView, (ConstraintLayout) notificationView, detailsView, dateView, 5));
                        }
                        missingViewId = dateId;
                    } else {
                        missingViewId = detailsId;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(notificationView.getResources().getResourceName(missingViewId)));
            case 3:
                Context iCon = (Context) this.host;
                // i is the view type from getItemViewType: 11 makes the message row, and any other
                // value makes a score row.
                if (i == 11) {
                    return new TextItemHolder(ItemFooterBinding.inflate(LayoutInflater.from(iCon), viewGroup));
                }
                return new TopicViewHolder2(this, ItemHolidayBinding.inflate(LayoutInflater.from(iCon), viewGroup));
            default:
                return createNavigationRow(viewGroup, i);
        }
    }

    /** Creates a variant 4 navigation-menu row (see navigationItemType). */
    private ViewHolder createNavigationRow(ViewGroup viewGroup, int i) {
        switch (this.variant) {
            default:
                // Type 0 makes an inflated item row in a NavHeaderHolder whose clicks go to the
                // config's listener, types 1 and 2 wrap inflated layouts, and type 3 wraps
                // config.headerLayout itself. Because that one view is reused, only one type 3 row
                // can be attached, and rebuildItems adds a single NavDivider. Any other type
                // returns null.
                NavMenuConfig navigationConfig = (NavMenuConfig) this.tasks;
                if (i != 0) {
                    if (i == 1) {
                        return new NavContainerHolder(navigationConfig.layoutInflater.inflate(2131558551, viewGroup, false));
                    }
                    if (i == 2) {
                        return new NavContainerHolder(navigationConfig.layoutInflater.inflate(2131558550, viewGroup, false));
                    }
                    if (i != 3) {
                        return null;
                    }
                    return new NavContainerHolder(navigationConfig.headerLayout);
                }
                View headerView = navigationConfig.layoutInflater.inflate(2131558548, viewGroup, false);
                NavHeaderHolder headerHolder = new NavHeaderHolder(headerView);
                headerView.setOnClickListener(navigationConfig.itemClickListener);
                return headerHolder;
        }
    }

    @Override
    public void onViewRecycled(ViewHolder baseHolder) {
        // Only variant 4 does any cleanup on recycling.
        switch (this.variant) {
            case 4:
                recycleNavigationRow(baseHolder);
                return;
            default:
                return;
        }
    }

    /** Clears a recycled variant 4 navigation-menu row (see navigationItemType). */
    private void recycleNavigationRow(ViewHolder baseHolder) {
        switch (this.variant) {
            case 4:
                // Only item rows, held in NavHeaderHolder, are cleared before reuse; sub-menu
                // headers, padding rows and the header layout are left as they are.
                NavViewHolder viewHolder = (NavViewHolder) baseHolder;
                if (viewHolder instanceof NavHeaderHolder) {
                    NavigationMenuItemView menuItemView = (NavigationMenuItemView) viewHolder.itemView;
                    ViewGroup viewGroup = menuItemView.b0;
                    if (viewGroup != null) {
                        viewGroup.removeAllViews();
                    }
                    menuItemView.a0.setCompoundDrawables(null, null, null, null);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void rebuildItems() {
        // enabled is true for the whole rebuild, so a call made while one is running returns at
        // once.
        if (this.enabled) {
            return;
        }
        this.enabled = true;
        
        ArrayList<NavEntry> items = (ArrayList<NavEntry>) this.items;
        // The list is rebuilt from scratch, starting with the NavDivider that becomes the type 3
        // header row at position 0.
        items.clear();
        items.add(new NavDivider());
        
        NavMenuConfig config = (NavMenuConfig) this.tasks;
        Menu2 menu = config.menu;
        int totalMenuItems = menu.getItemList().size();
        
        // lastGroupId starts at -1, so the first plain item always opens a group; groupStartIndex
        // marks that group's first row, and anyGroupHasIcon records whether any of its items so
        // far has an icon.
        int lastGroupId = -1;
        boolean anyGroupHasIcon = false;
        int groupStartIndex = 0;
        
        for (int i = 0; i < totalMenuItems; i++) {
            m.n_2 menuItem = (m.n_2) menu.getItemList().get(i);
            
            // A checked item is passed to selectItem, so host records it and any earlier checked
            // item is unchecked.
            if (menuItem.isChecked()) {
                selectItem(menuItem);
            }
            
            if (menuItem.isCheckable()) {
                menuItem.g(false);
            }
            
            NavMenuItem navItem;
            // A sub-menu with no visible items adds no rows at all, not even its header.
            if (menuItem.hasSubMenu()) {
                m.l_2 subMenu = menuItem.o;
                if (subMenu.hasVisibleItems()) {
                    // Every sub-menu after the first menu item gets a NavPadding(groupPadding, 0)
                    // before its header.
                    if (i != 0) {
                        int headerTopPadding = config.groupPadding;
                        items.add(new NavPadding(headerTopPadding, 0));
                    }
                    
                    items.add(new NavMenuItem(menuItem));
                    boolean subMenuHasIcons = false;
                    // Taken after the header is added, so the icon back-fill below touches only
                    // the sub-items and not the header.
                    int subItemStartIndex = items.size();
                    
                    int subItemCount = subMenu.f.size();
                    for (int j = 0; j < subItemCount; j++) {
                        m.n_2 subMenuItem = (m.n_2) subMenu.getItem(j);
                        // Invisible sub-items are skipped entirely and do not count toward the
                        // icon check.
                        if (!subMenuItem.isVisible()) continue;
                        
                        if (!subMenuHasIcons && subMenuItem.getIcon() != null) {
                            subMenuHasIcons = true;
                        }
                        
                        if (subMenuItem.isCheckable()) {
                            subMenuItem.g(false);
                        }
                        
                        if (subMenuItem.isChecked()) {
                            selectItem(subMenuItem);
                        }
                        
                        items.add(new NavMenuItem(subMenuItem));
                    }
                    
                    // If any visible sub-item has an icon, all of them reserve icon space; for
                    // example, three sub-items where only the second has an icon all get
                    // needsEmptyIcon true.
                    if (subMenuHasIcons) {
                        int subItemEndIndex = items.size();
                        for (int position = subItemStartIndex; position < subItemEndIndex; position++) {
                            ((NavMenuItem) items.get(position)).needsEmptyIcon = true;
                        }
                    }
                }
            } else {
                // Consecutive plain items with the same groupId form a group.
                int groupId = menuItem.b;
                
                if (groupId != lastGroupId) {
                    groupStartIndex = items.size();
                    anyGroupHasIcon = menuItem.getIcon() != null;
                    
                    // Every group after the first menu item gets a NavPadding of groupPadding on
                    // both sides, and groupStartIndex moves one past it so the back-fill below
                    // skips the padding entry.
                    if (i != 0) {
                        groupStartIndex++;
                        int groupTopPadding = config.groupPadding;
                        items.add(new NavPadding(groupTopPadding, groupTopPadding));
                    }
                } else if (!anyGroupHasIcon && menuItem.getIcon() != null) {
                    int currentSize = items.size();
                    for (int position = groupStartIndex; position < currentSize; position++) {
                        ((NavMenuItem) items.get(position)).needsEmptyIcon = true;
                    }
                    anyGroupHasIcon = true;
                }
                
                navItem = new NavMenuItem(menuItem);
                navItem.needsEmptyIcon = anyGroupHasIcon;
                items.add(navItem);
                
                lastGroupId = groupId;
            }
        }
        
        // Clearing the flag lets the next rebuildItems call run.
        this.enabled = false;
    }

    public void selectItem(m.n_2 item) {
        // host tracks the one item this adapter has checked: selecting the same item or a
        // non-checkable one changes nothing, and otherwise the previous item is unchecked before
        // the new one is stored and checked.
        if ((m.n_2) this.host == item) {
            return;
        }
        if (!item.isCheckable()) {
            return;
        }
        
        m.n_2 previous = (m.n_2) this.host;
        if (previous != null) {
            previous.setChecked(false);
        }
        
        this.host = item;
        item.setChecked(true);
    }

}
