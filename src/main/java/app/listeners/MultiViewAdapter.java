/*
 * Backs four different RecyclerView lists with one adapter, and the constructor used fixes kind.
 * Each constructor reuses the generic fields for different data. The image pager keeps URLs and
 * loads them into BigImageView pages, and the calendar strip binds ModelCalendarNew days and
 * highlights today. The performance list shows ModelPerformanceScores rows, or a single message
 * row when the list is empty. The player settings list shows a title, optional sub text and
 * optional icon per row, and hides rows the player cannot serve. Every callback switches on kind
 * and casts the fields, so each field must still hold what its constructor stored.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppUtils;
import app.ui.ImageRequestManager;
import app.ui.list.ActionDispatcher;
import app.ui.list.DayCellHolder;
import app.ui.list.PerformanceViewHolder;
import app.ui.list.TextItemHolder;
import app.binding.ItemHolidayBinding;
import app.footer.ItemFooterBinding;
import app.views.ContactItemBinding;
import app.api.ApiClient;

import com.app.iblib.R;
import com.app.iblib.activity.FullScreenImageActivity;
import com.app.iblib.model.ModelCalendarNew;
import com.app.iblib.model.ModelPerformanceScores;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.piasy.biv.view.BigImageView;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class MultiViewAdapter extends RecyclerView.Adapter {
    // Selects the list this adapter serves: 0 full screen images, 1 calendar days, 2 performance scores, 3 settings rows
    public final int kind;
    /**
     * A Context for kinds 1 and 2, a BigImageView ImageViewFactory for kind 0, and the String
     * array of row titles for kind 3.
     */
    public final Object context;
    /**
     * An ActionDispatcher for kind 1, the empty-list message for kind 2, the
     * FullScreenImageCallback for kind 0, and one optional sub text per row for kind 3.
     */
    public final Object labels;
    /**
     * Mutable: today's date for kind 1, the score list for kind 2 (null until assigned), the
     * activity for kind 0, and the PlayerControlView for kind 3.
     */
    public Object source;
    /**
     * Calendar days for kind 1, image URLs for kind 0 and row icons for kind 3; kind 2 stores the
     * String given to its constructor here.
     */
    public Object items;

    /**
     * Calendar strip. Today's date is captured once here, so the highlighted day stays the
     * construction date unless source is replaced.
     */
    public MultiViewAdapter(Context context, ArrayList items, ActionDispatcher labels)
    {
        this.kind = 1;
        this.context = context;
        this.items = items;
        this.labels = labels;
        this.source = LocalDate.now();
    }


    /**
     * Performance list that starts with no scores, so getItemCount returns 0 until source is given
     * a list.
     */
    public MultiViewAdapter(Context context, String items)
    {
        this.kind = 2;
        this.context = context;
        this.labels = "No Performance History";
        this.source = (ArrayList<ModelPerformanceScores>) null;
        this.items = items;
    }



    /**
     * Full screen image pager over a list of image URLs. A fresh ImageViewFactory is created here
     * and kept in context.
     */
    public MultiViewAdapter(FullScreenImageActivity activity, List items, FullScreenImageCallback callback)
    {
        this.kind = 0;
        this.source = activity;
        this.context = new com.github.piasy.biv.view.ImageViewFactory();
        this.items = items;
        this.labels = callback;
    }




    /**
     * Settings rows for a PlayerControlView. Sub texts start as an all-null array as long as
     * values, so no row shows sub text until an entry is filled in. drawables must be at least as
     * long as values, because both are indexed by the same position.
     */
    public MultiViewAdapter(PlayerControlView host, String[] values, Drawable[] drawables)
    {
        this.kind = 3;
        this.source = host;
        this.context = values;
        this.labels = new String[values.length];
        this.items = drawables;
    }


    @Override
    public final int getItemCount()
    {
        switch (kind)
        {
            // The pager has one page per image URL, and the calendar below has one cell per day.
            case 0: return ((List)items).size();

            case 1: return ((ArrayList)items).size();

            case 2:

                ArrayList<ModelPerformanceScores> scores = (ArrayList<ModelPerformanceScores>) source;
                // A null list gives 0 rows and an empty list gives 1 row for the empty message;
                // otherwise there is one row per score, so 3 scores give 3 rows.
                return scores == null ? 0 : scores.isEmpty() ? 1 : scores.size();

            // Kind 3 has one row per title in the values array.
            default: return ((String[])context).length;
        }
    }

    @Override
    public long getItemId(int position)
    {
        switch (kind)
        {
            case 3:

                // Settings rows use their position as item id; the other kinds keep the default
                // id.
                return position;

            default: return super.getItemId(position);
        }

    }

    @Override
    public int getItemViewType(int position)
    {
        switch (kind)
        {
            case 2:
                // Type 11 is the single empty-message row and type 10 a score row. source is read
                // without a null check, which holds because a null list yields 0 items and so no
                // positions to ask about.
                return ((ArrayList<?>) source).isEmpty() && getItemCount() == 1 ? 11 : 10;

            default: return super.getItemViewType(position);
        }
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        switch (kind)
        {
            case 0:

                final ImagePagerViewHolder imagePagerViewHolder = (ImagePagerViewHolder) holder;

                // The static imagePath is overwritten on every bind, so it holds the URL of the
                // page bound most recently.
                FullScreenImageActivity.imagePath = (String) ((List)items).get(position);
                imagePagerViewHolder.url = (String) ((List) items).get(position);
                // The holder keeps its own URL so onViewAttachedToWindow can load the image again
                // later.
                imagePagerViewHolder.loadImage();
                break;

            case 1:

                final DayCellHolder dayCellHolder = (DayCellHolder) holder;
                final ModelCalendarNew calendarDay = (ModelCalendarNew) ((ArrayList)items).get(position);
                // The day's date text is parsed as yyyy-MM-dd and reduced to a LocalDate. That
                // date is compared with today and shown as a short English weekday plus the day of
                // the month, so a Monday the 5th shows Mon and 5.
                final LocalDate date = AppUtils.parseToLocalZone(calendarDay.getDate(), "yyyy-MM-dd").toLocalDate();
                dayCellHolder.date = date;
                dayCellHolder.titleView.setText(date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
                dayCellHolder.subtitleView.setText(String.valueOf(date.getDayOfMonth()));
                // The meeting count arrives as a numeric string; a non-numeric value makes
                // parseInt throw NumberFormatException.
                final int isMeetings = Integer.parseInt(calendarDay.getIsMeetings());
                final Context cntx = (Context) context;
                if(isMeetings > 0)
                {
                    dayCellHolder.iconView.setVisibility(View.VISIBLE);
                }
                else
                {
                    dayCellHolder.iconView.setVisibility(View.INVISIBLE);
                }

                // The background is reset on every bind because holders are recycled; a reused
                // cell would otherwise keep the colour of the day it showed before.
                dayCellHolder.root.setBackgroundColor(ContextCompat.getColor(cntx, R.color.cLtGray));
                // Today's cell becomes bold white on the highlight colour and shows its meeting
                // count in dayLabel instead of the icon. Other days reset colour, weight and
                // label, so styling from an earlier bind of today does not linger.
                if (date.isEqual((LocalDate) source))
                {
                    dayCellHolder.root.setBackgroundColor(ContextCompat.getColor(cntx, R.color.cHoliday));
                    dayCellHolder.titleView.setTextColor(ContextCompat.getColor(cntx, R.color.cWhite));
                    dayCellHolder.subtitleView.setTextColor(ContextCompat.getColor(cntx, R.color.cWhite));
                    dayCellHolder.titleView.setTypeface(null, Typeface.BOLD);
                    dayCellHolder.subtitleView.setTypeface(null, Typeface.BOLD);

                    // Hide the meeting indicator on the current day
                    dayCellHolder.iconView.setVisibility(View.INVISIBLE);

                    // Show the meeting count of the current day instead
                    if (isMeetings > 0)
                    {
                        dayCellHolder.dayLabel.setText(String.valueOf(isMeetings));
                        dayCellHolder.dayLabel.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        dayCellHolder.dayLabel.setVisibility(View.GONE);
                    }
                }
                else
                {
                    dayCellHolder.titleView.setTextColor(ContextCompat.getColor(cntx, R.color.cPrimary));
                    dayCellHolder.subtitleView.setTextColor(ContextCompat.getColor(cntx, R.color.cPrimary));
                    dayCellHolder.titleView.setTypeface(null, Typeface.NORMAL);
                    dayCellHolder.subtitleView.setTypeface(null, Typeface.NORMAL);
                    dayCellHolder.dayLabel.setVisibility(View.GONE);
                }

                // Holiday colours are set after the today styling, so a holiday background
                // replaces the highlight even on today. A weekly holiday then overrides the plain
                // holiday colour. isHoliday must be numeric, and when it is 1 the holiday type
                // must be non-null.
                if(Integer.parseInt(calendarDay.getIsHoliday()) == 1)
                {
                    dayCellHolder.root.setBackgroundColor(ContextCompat.getColor(cntx, R.color.cHolidayLt));
                }

                if(Integer.parseInt(calendarDay.getIsHoliday()) == 1 && calendarDay.getHolidayType().equalsIgnoreCase("WEEKLY"))
                {
                    dayCellHolder.root.setBackgroundColor(ContextCompat.getColor(cntx, R.color.cWeekly));
                }

                break;

            case 2:

                final PerformanceViewHolder performanceViewHolder;
                // Holders of type 11 are the empty-message row; every other holder is a score row.
                if (!(holder.getItemViewType() == 11))
                {
                    performanceViewHolder = (PerformanceViewHolder) holder;
                    // The score list is read through the holder's adapter, which
                    // onCreateViewHolder sets to this adapter.
                    final ModelPerformanceScores scores = ((ArrayList<ModelPerformanceScores>)((MultiViewAdapter)performanceViewHolder.adapter).source).get(position);
                    performanceViewHolder.scores = scores;
                    if (scores != null)
                    {
                        // Entries whose tid matches AppUtils.digitsPattern load an image from the
                        // server with 12 dp rounded corners and hide the rank. The transformed
                        // image is kept in the disk cache. Other entries get a green bar
                        // background and show characters 2 and 3 of tid as the rank, so such a tid
                        // must be at least 4 characters long; a tid of ABCD shows CD.
                        if (performanceViewHolder.scores.getTid().matches(AppUtils.digitsPattern))
                        {
                            ImageRequestManager imageRequestManager = (ImageRequestManager) com.bumptech.glide.Glide.with((Context) ((MultiViewAdapter)performanceViewHolder.adapter).context);
                            String baseUrl = ApiClient.MESSAGE_URL;
                            imageRequestManager.load("https://www.schoolhub.example/" + performanceViewHolder.scores.getImage())
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(((Context) ((MultiViewAdapter)performanceViewHolder.adapter).context).getResources().getDimensionPixelSize(R.dimen.dp12)))
                                    .into(performanceViewHolder.iconView);
                            // Clearing the background and rank undoes what the other branch may
                            // have set on a recycled holder.
                            performanceViewHolder.iconView.setBackground((Drawable)null);
                            performanceViewHolder.rankView.setText("");
                            performanceViewHolder.rankView.setVisibility(8);
                        }
                        else
                        {
                            performanceViewHolder.iconView.setImageDrawable((Drawable)null);
                            performanceViewHolder.iconView.setBackgroundResource(R.drawable.ic_bar_green);
                            performanceViewHolder.rankView.setText(((String)performanceViewHolder.scores.getTid()).substring(2, 4));
                            performanceViewHolder.rankView.setVisibility(0);
                        }

                        performanceViewHolder.nameView.setText((CharSequence)performanceViewHolder.scores.getTitle());
                        performanceViewHolder.scoreView.setText((CharSequence)performanceViewHolder.scores.getSubtitle());
                        // percentView receives the date, reformatted from yyyy-MM-dd to dd MMM
                        // yyyy, while dateView receives the score with a percent sign appended.
                        performanceViewHolder.percentView.setText((CharSequence)AppUtils.convertDateTimeZone(performanceViewHolder.scores.getDate(), "yyyy-MM-dd", "dd MMM yyyy"));
                        Locale locale = Locale.ENGLISH;
                        String scoreText = performanceViewHolder.scores.getScore() + " %";
                        performanceViewHolder.dateView.setText((CharSequence)scoreText);
                        int score = performanceViewHolder.scores.getScore();
                        // The score is used directly as the bar's progress, so a score of 75 shows
                        // 75 % and progress 75.
                        performanceViewHolder.progressBar.setProgress(score);
                        performanceViewHolder.progressBar.setVisibility(0);
                        performanceViewHolder.dateView.setVisibility(0);
                    }
                }
                else
                {
                    final TextItemHolder textItemHolder = (TextItemHolder) holder;
                    // The single row shows the empty-list message kept in labels, with its
                    // subtitle hidden.
                    textItemHolder.titleView.setText((CharSequence)((String)labels));
                    textItemHolder.subtitleView.setVisibility(View.GONE);
                }
                break;

            default:

                final SettingRowHolder itemViewHolder = (SettingRowHolder) holder;
                // Rows the player cannot serve stay in the list but are given a 0 by 0 size, so
                // positions and ids do not shift. Shown rows are reset to full width and wrapped
                // height, which undoes an earlier hide on a recycled holder.
                if (canShowRow(position)) {
                    itemViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    itemViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                }

                itemViewHolder.mainText.setText(((String[]) context)[position]);
                // A null sub text hides that line; a null icon below likewise hides the icon.
                String value = ((String[]) labels)[position];
                if (value == null)
                {
                    itemViewHolder.subText.setVisibility(View.GONE);
                }
                else
                {
                    itemViewHolder.subText.setText(value);
                    itemViewHolder.subText.setVisibility(View.VISIBLE);
                }

                Drawable icon = ((Drawable[]) items)[position];
                if (icon == null)
                {
                    itemViewHolder.icon.setVisibility(View.GONE);
                }
                else
                {
                    itemViewHolder.icon.setImageDrawable(icon);
                    itemViewHolder.icon.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        switch (kind)
        {
            case 0:

                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fullscreen_image, parent, false);
                // The child view is looked up and checked for null; a missing BigImageView stops
                // holder creation with a NullPointerException naming the resource.
                BigImageView biImageView = (BigImageView) com.bumptech.glide.c_2.d(R.id.biImageView, view);
                if (biImageView == null)
                {
                    String resourceName = view.getResources().getResourceName(R.id.biImageView);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                else
                {
                    app.binding.ItemFullscreenImageBinding itemFullscreenImageBinding = new app.binding.ItemFullscreenImageBinding((LinearLayout) view, biImageView);
                    return new ImagePagerViewHolder(this, itemFullscreenImageBinding);
                }

            case 1:

                // The calendar cell inflates with the adapter's context. Each of its five children
                // is checked in turn, the first one missing throws a NullPointerException naming
                // its id, and the binding is built only when all are found.
                final View view1 = LayoutInflater.from((Context) context).inflate(R.layout.item_big_calendar, parent, false);
                LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.c_2.d(R.id.llRoot, view1);
                if(linearLayout != null)
                {

                    TextView textView = (TextView) com.bumptech.glide.c_2.d(R.id.tvTitle, view1);
                    if(textView != null)
                    {

                        ImageView imageView = (ImageView) com.bumptech.glide.c_2.d(R.id.ivIcon, view1);
                        if(imageView != null)
                        {

                            TextView subTitleView = (TextView) com.bumptech.glide.c_2.d(R.id.tvSubTitle, view1);
                            if(subTitleView != null)
                            {

                                TextView dayLabelView = (TextView) com.bumptech.glide.c_2.d(R.id.tvDayLabel, view1);
                                if(dayLabelView != null)
                                {

                                    ContactItemBinding binding = new ContactItemBinding((ConstraintLayout) view1, textView, imageView, subTitleView, dayLabelView);
                                    return new DayCellHolder(this, binding);

                                }
                                else
                                {

                                    int errorId = R.id.tvDayLabel;
                                    String resourceName = view1.getResources().getResourceName(errorId);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

                                }
                            }
                            else
                            {

                                int errorId = R.id.tvSubTitle;
                                String resourceName = view1.getResources().getResourceName(errorId);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

                            }

                        }
                        else
                        {

                            int errorId = R.id.ivIcon;
                            String resourceName = view1.getResources().getResourceName(errorId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

                        }
                    }
                    else
                    {
                        int errorId = R.id.tvTitle;
                        String resourceName = view1.getResources().getResourceName(errorId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
                else
                {
                    int errorId = R.id.llRoot;
                    String resourceName = view1.getResources().getResourceName(errorId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }

            case 2:

                // Both row layouts inflate through the adapter's context rather than the parent's.
                final Context layoutContext = (Context) context;
                // viewType 11 comes from getItemViewType for an empty list and gets a footer text
                // row; every other type gets a score row.
                if (viewType == 11)
                {
                    final ItemFooterBinding itemFooterBinding = ItemFooterBinding.inflate(LayoutInflater.from(layoutContext), parent);
                    return new TextItemHolder(itemFooterBinding);
                }
                else
                {
                    final ItemHolidayBinding holidayBinding = ItemHolidayBinding.inflate(LayoutInflater.from(layoutContext), parent);
                    return new PerformanceViewHolder(this, holidayBinding);
                }

            default:

                // Settings rows inflate with the player view's context and keep a reference to
                // that player view.
                final View view4 = LayoutInflater.from(((PlayerControlView) source).getContext()).inflate(R.layout.item_list_row, parent, false);
                return new SettingRowHolder((PlayerControlView) source, view4);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder)
    {
        switch (kind)
        {
            case 0:

                final ImagePagerViewHolder imagePagerViewHolder = (ImagePagerViewHolder) holder;
                // A page whose scale view has no image yet, for example after onViewRecycled freed
                // it, loads again when it is attached.
                SubsamplingScaleImageView ssiv = imagePagerViewHolder.imageView.getSSIV();
                if(ssiv == null || !ssiv.hasImage())
                {
                    imagePagerViewHolder.loadImage();
                }
                break;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder)
    {
        switch (kind)
        {
            case 0:

                final ImagePagerViewHolder imagePagerViewHolder = (ImagePagerViewHolder) holder;
                final SubsamplingScaleImageView ssiv = imagePagerViewHolder.imageView.getSSIV();
                if(ssiv != null)
                {
                    // Frees the scale view's image when its page is recycled; the next bind or
                    // attach loads it again.
                    ssiv.recycle();
                }
                break;
        }
    }

    /**
     * Decides whether a settings row is visible. With no player, no row is shown. Row 0 needs
     * player command 13, row 1 needs both commands 29 and 30, and every later row is always shown.
     */
    public boolean canShowRow(int position)
    {
        if (((PlayerControlView) source).getPlayer() == null)
        {
            return false;
        }
        else
        {
            switch (position)
            {
                case 0:
                return ((PlayerControlView) source).getPlayer().isCommandAvailable(13);
                case 1:
                return ((PlayerControlView) source).getPlayer().isCommandAvailable(30) && ((PlayerControlView) source).getPlayer().isCommandAvailable(29);
                default:
                return true;
            }
        }
    }
}
