/*
 * Adapter for the intro pager. Each page is a bare ImageView built in code with no layout file,
 * and binding sets its drawable from the list entry at that position. The page count is the list
 * size, so an empty list shows no pages.
 */
package app.listeners;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Pages of the intro banner pager (DemoActivity): one full-page image per drawable id.
 */
public final class DemoPagerAdapter extends RecyclerView.Adapter<DemoPagerAdapter.BannerHolder> {
    /**
     * Each element must be an Integer drawable resource id; any other type fails the cast when its
     * page is bound.
     */
    public final List imageIds;

    public DemoPagerAdapter(List imageIds) {
        this.imageIds = imageIds;
    }

    @NonNull
    @Override
    public BannerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // ViewPager2 requires every page to fill the pager.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerHolder holder, int position) {
        // The cast unboxes the element, so a null entry throws here.
        holder.imageView.setImageResource((Integer) imageIds.get(position));
    }

    @Override
    public int getItemCount() {
        return imageIds.size();
    }

    public static final class BannerHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public BannerHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
