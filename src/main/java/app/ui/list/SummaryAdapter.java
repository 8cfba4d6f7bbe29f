/*
 * Lists ModelSchoolUsersSummary.DataModel entries as cards showing a title, a total count and an
 * active count. onCreateViewHolder inflates the row layout by resource id and looks up each
 * required child view in turn, building an ItemStatusBinding and a SummaryViewHolder only when all
 * of them are found. The items list starts null and is assigned from outside, and the count treats
 * null as empty.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.list.SummaryViewHolder;
import com.app.iblib.model.ModelSchoolUsersSummary;
import com.bumptech.glide.c_2;
import com.google.android.material.card.MaterialCardView;
import summary.ItemStatusBinding;

import java.util.List;

public final class SummaryAdapter extends Adapter {
    public final Context context;
    public List items;

    public SummaryAdapter(Context context) {
        this.context = context;
        this.items = null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SummaryViewHolder viewHolder = (SummaryViewHolder) holder;
        // Reads through the holder's adapter, which is this adapter, so one items list drives both
        // binding and counting. Totals of 12 and 9 produce the labels Total : 12 and Active : 9.
        ModelSchoolUsersSummary.DataModel dataModel = (ModelSchoolUsersSummary.DataModel) viewHolder.adapter.items.get(position);
        String title = dataModel.getTitle();
        viewHolder.titleView.setText(title);
        String totalText = "Total : " + dataModel.getTotal();
        viewHolder.totalView.setText(totalText);
        String activeText = "Active : " + dataModel.getActive();
        viewHolder.activeView.setText(activeText);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context)
                .inflate(2131558633, parent, false);
        int missingId;

        ImageView imageView = null;
        LinearLayout linearLayout = null;
        TextView titleView = null;
        TextView totalView = null;
        TextView activeView = null;

        // Lookups are nested, so the first missing view stops the search and its id is kept for
        // the error; later views are not checked.
        imageView = (ImageView) c_2.d(2131362545, view);
        if (imageView != null) {
            linearLayout = (LinearLayout) c_2.d(2131362640, view);
            if (linearLayout != null) {
                titleView = (TextView) c_2.d(2131363402, view);
                if (titleView != null) {
                    totalView = (TextView) c_2.d(2131363403, view);
                    if (totalView != null) {
                        activeView = (TextView) c_2.d(2131363404, view);
                        if (activeView != null) {
                            ItemStatusBinding binding = new ItemStatusBinding(
                                (MaterialCardView) view, titleView, totalView, activeView, 11
                            );
                            return new SummaryViewHolder(this, binding);
                        } else {
                            missingId = 2131363404;
                        }
                    } else {
                        missingId = 2131363403;
                    }
                } else {
                    missingId = 2131363402;
                }
            } else {
                missingId = 2131362640;
            }
        } else {
            missingId = 2131362545;
        }
        // The exception names the resource of the first missing view, so a layout that lacks it
        // fails when the row is created.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        List list = this.items;
        // An unassigned list counts as zero rows, so the adapter can be attached before data
        // arrives.
        return list != null ? list.size() : 0;
    }
}
