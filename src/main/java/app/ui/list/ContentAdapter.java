/*
 * Drives a RecyclerView in one of three modes fixed by variant at construction: contact rows from
 * a list of ModelContact, rendered pages from a PdfRenderer, or time-period rows from a list of
 * ModelTimePeriod. The untyped fields data and host carry each mode's inputs, so getItemCount,
 * onCreateViewHolder and onBindViewHolder each switch on variant and cast those fields to the
 * types that mode expects. In PDF mode, a bind closes the page held in host before opening the
 * next one, and records the new page as host on the holder's adapter.
 */
package app.ui.list;

import app.listeners.MultiCallback;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.app.iblib.activity.LocalContactActivity;
import com.app.iblib.activity.TimePeriodActivity;
import com.app.iblib.model.ModelContact;
import com.app.iblib.model.ModelTimePeriod;
import com.google.android.material.card.MaterialCardView;

import app.binding.ContactBinding;
import app.binding.ContainerBinding;
import app.media.ItemSectionBinding;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.appcompat.app.AppCompatActivity;
import app.ui.AppUtils;
import app.ui.MediaFiles;

import java.util.List;

/**
 * One class serves three list types: variant 0 is contacts, 1 is PDF pages, and any other value
 * takes the time-period branch in every switch.
 */
public final class ContentAdapter extends Adapter {
    /**
     * Fixed per instance; the list constructor takes it from its caller, while the PdfRenderer
     * constructor always sets 1.
     */
    public final int variant;

    /**
     * List of ModelContact for variant 0, PdfRenderer for variant 1, list of ModelTimePeriod
     * otherwise.
     */
    public Object data;

    /**
     * The owning activity for the list variants, used as the inflater and image-loading context;
     * in variant 1 it is read as the last opened PdfRenderer.Page.
     */
    public Object host;

    /**
     * Host must be a LocalContactActivity when i is 0 and a TimePeriodActivity for the time-period
     * branch, because create and bind cast it to those types; variant 1 casts data to PdfRenderer,
     * so that value needs the other constructor.
     */
    public ContentAdapter(AppCompatActivity timetables, List items, int i) {
        super();
        this.variant = i;
        this.host = timetables;
        this.data = items;
    }

    /**
     * No page is open yet, so host starts null and the first bind has nothing to close.
     */
    public ContentAdapter(PdfRenderer pdfRenderer) {
        super();
        this.variant = 1;
        this.host = null;
        this.data = pdfRenderer;
    }

    @Override
    public final int getItemCount() {
        switch (this.variant) {
            case 0:
                return ((List) this.data).size();
            case 1:
                PdfRenderer pdfRenderer = (PdfRenderer) this.data;
                // A null renderer yields an empty list instead of failing.
                if (pdfRenderer != null) {
                    return pdfRenderer.getPageCount();
                }
                return 0;
            default:
                return ((List) this.data).size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder baseHolder, int i) {
        switch (this.variant) {
            case 0:
                NoticeViewHolder holder = (NoticeViewHolder) baseHolder;
                // Recorded on each bind, since a recycled holder may now show a different row.
                holder.position = i;
                ModelContact localContact = (ModelContact) ((List) this.data).get(i);
                String profileFolder = MediaFiles.profileFolder;
                String contactImage = localContact.getContactImage();
                // The contact's image name and the profile folder go to MediaFiles.loadImage, with
                // a MultiCallback built around this holder as the callback.
                MediaFiles.loadImage(new MultiCallback(15, holder), (LocalContactActivity) this.host, profileFolder, contactImage);
                String fullName = localContact.getContactFullName();
                holder.titleView.setText(fullName);
                // The contact type is lowercased, passed to AppUtils.capitalize and wrapped in
                // parentheses for the subtitle.
                String contactType = "(" + AppUtils.capitalize(localContact.getContactType().toLowerCase()) + ")";
                holder.subtitleView.setText(contactType);
                return;
            case 1:
                ImageItemHolder imageHolder = (ImageItemHolder) baseHolder;
                // PdfRenderer allows only one open page at a time, so the page left open by the
                // previous bind must be closed before openPage, or openPage would throw.
                PdfRenderer.Page previousPage = (PdfRenderer.Page) this.host;
                if (previousPage != null) {
                    previousPage.close();
                }
                PdfRenderer.Page currentPage = ((PdfRenderer) this.data).openPage(i);
                // The bitmap is twice the page size in points; for example, a 612 by 792 page
                // gives 1224 by 1584 pixels, about 7.8 million bytes at four bytes per ARGB_8888
                // pixel.
                int renderWidth = currentPage.getWidth() * 2;
                int renderHeight = currentPage.getHeight() * 2;
                Bitmap pageBitmap = Bitmap.createBitmap(renderWidth, renderHeight, Bitmap.Config.ARGB_8888);
                // A null clip and a null transform render the whole page scaled to fill the
                // bitmap; mode 1 is RENDER_MODE_FOR_DISPLAY.
                currentPage.render(pageBitmap, null, null, 1);
                imageHolder.imageView.setImageBitmap(pageBitmap);
                // The page stays open after rendering and is stored on the holder's adapter so the
                // next bind can close it.
                imageHolder.adapter.host = currentPage;
                return;
            default:
                LinkViewHolder linkHolder = (LinkViewHolder) baseHolder;
                ModelTimePeriod timePeriod = (ModelTimePeriod) ((List) this.data).get(i);
                String timePeriodLabel = timePeriod.getName();
                linkHolder.labelText.setText(timePeriodLabel);
                String startTime = timePeriod.getStartTime();
                String endTime = timePeriod.getEndTime();
                // Start and end times are shown as the model gives them, joined by " - ".
                String time = startTime + " - " + endTime;
                linkHolder.valueText.setText(time);
                return;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.variant) {
            case 0:
                // Contact rows inflate through ContactBinding, using the host activity as context.
                ContactBinding inflate = ContactBinding.inflate(LayoutInflater.from((LocalContactActivity) this.host), viewGroup);
                return new NoticeViewHolder(this, inflate);

            case 1:
                // Page rows inflate with the parent's context, because host is not an activity in
                // this variant.
                View pageView = LayoutInflater.from(viewGroup.getContext()).inflate(2131558654, viewGroup, false);
                ImageView pageImage = (ImageView) com.bumptech.glide.c_2.d(2131362421, pageView);
                // If the single required child is null, a NullPointerException names the missing
                // resource, so a broken layout fails when the row is created rather than when it
                // is bound.
                if (pageImage != null) {
                    return new ImageItemHolder(this, new ContainerBinding((ConstraintLayout) pageView, pageImage));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(pageView.getResources().getResourceName(2131362421)));
            default:
                // Time-period rows check five children in a fixed order, and the first null one
                // decides which resource name the exception reports.
                View rowView = LayoutInflater.from((TimePeriodActivity) this.host).inflate(2131558638, viewGroup, false);
                View childView = com.bumptech.glide.c_2.d(2131362145, rowView);
                if (childView != null) {
                    Guideline guideline = (Guideline) com.bumptech.glide.c_2.d(2131362395, rowView);
                    if (guideline != null) {
                        ImageView imageView = (ImageView) com.bumptech.glide.c_2.d(2131362556, rowView);
                        if (imageView != null) {
                            int firstTextId = 2131363357;
                            TextView textView = (TextView) com.bumptech.glide.c_2.d(2131363357, rowView);
                            if (textView != null) {
                                int secondTextId = 2131363358;
                                TextView textView2 = (TextView) com.bumptech.glide.c_2.d(2131363358, rowView);
                                if (textView2 != null) {
                                    return new LinkViewHolder(this, new ItemSectionBinding((MaterialCardView) rowView, childView, textView, textView2));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(rowView.getResources().getResourceName(secondTextId)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(rowView.getResources().getResourceName(firstTextId)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(rowView.getResources().getResourceName(2131362556)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rowView.getResources().getResourceName(2131362395)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rowView.getResources().getResourceName(2131362145)));
        }
    }
}
