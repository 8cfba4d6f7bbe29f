/*
 * Drives two lists, chosen once by viewType. Mode 0 shows local files as a thumbnail or a fixed
 * icon plus the file name. Any other mode shows subjects as cards with a chapter count, a circular
 * progress indicator and a percentage. onCreateViewHolder and onBindViewHolder switch on the same
 * field, so the holder type and the item type must both match the mode.
 */
package app.ui.list;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.app.iblib.model.ModelLocalFile;
import com.app.iblib.model.ModelSubject;
import com.bumptech.glide.Glide;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import app.binding.ItemRowBinding;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.AppUtils;
import app.ui.ImageRequestManager;
import androidx.core.content.ContextCompat;
import app.chart.ChartColors;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import component.ComponentView;

public final class FileSubjectAdapter extends Adapter {

    public final Context context;
    /**
     * Both modes call size() on it directly, so it must not be null.
     */
    public ArrayList items;
    public final int viewType;

    public FileSubjectAdapter(Context context2, ArrayList arrayList, int i) {
        this.viewType = i;
        this.context = context2;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder baseViewHolder, int i) {
        switch (this.viewType) {
            case 0:
                LocalFileViewHolder localFileViewHolder = (LocalFileViewHolder) baseViewHolder;
                ModelLocalFile modelLocalFile = (ModelLocalFile) this.items.get(i);
                // Image files load from their path, centre-cropped with rounded corners of radius
                // 16. Any other file shows a fixed drawable resource.
                if (modelLocalFile.isImage()) {
                    ((ImageRequestManager) Glide.with(this.context)).loadString(modelLocalFile.getFilePath()).transforms(new CenterCrop(), new RoundedCorners(16)).into(localFileViewHolder.iconView);
                } else {
                    Context context = this.context;
                    ImageRequestManager imageRequestManager = (ImageRequestManager) Glide.with(context);
                    ZoneId zoneId = AppUtils.indiaZone;
                    imageRequestManager.loadDrawable(ContextCompat.getDrawable(context, 2131231155)).into(localFileViewHolder.iconView);
                }
                localFileViewHolder.nameView.setText(modelLocalFile.getFileName());
                // The size text is cleared on every bind, so a recycled row never shows an older
                // value.
                localFileViewHolder.sizeView.setText("");
                return;
            default:
                ProgressCardHolder progressCardHolder = (ProgressCardHolder) baseViewHolder;
                ModelSubject modelSubject = (ModelSubject) this.items.get(i);
                progressCardHolder.nameView.setText(modelSubject.getSubject());
                // The colour is drawn at random on every bind, so the same subject can change
                // colour when it scrolls back into view.
                progressCardHolder.nameView.setTextColor(ChartColors.colors[ThreadLocalRandom.current().nextInt(ChartColors.colors.length)]);
                // For 12 chapters the text is "12 Chapters". indexOf("Chapter") is 3, so the size
                // span covers indices 0 to 2, which is "12" without the space. The colour span
                // covers indices 3 to 11, which is the word.
                String str = modelSubject.getTotalChapters() + " Chapters";
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
                // The span end is indexOf minus one so the space is excluded. A count with no
                // digits would make the end come before the start.
                spannableStringBuilder.setSpan(new RelativeSizeSpan(1.3f), 0, str.indexOf("Chapter") - 1, 33);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(-7829368), str.indexOf("Chapter"), str.length(), 34);
                progressCardHolder.detailView.setText(spannableStringBuilder);
                // The same percentage drives both the indicator and the label text.
                progressCardHolder.progressBar.setProgress(modelSubject.getPercentage());
                // Formatting with Locale.ENGLISH keeps the digits in ASCII, so 75 is shown as
                // "75%" on every device.
                progressCardHolder.statusView.setText(String.format(Locale.ENGLISH, "%d%%", new Object[]{Integer.valueOf(modelSubject.getPercentage())}));
                return;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                // File rows bind through ComponentView rather than by looking up IDs one at a
                // time.
                ComponentView bind = ComponentView.bind(LayoutInflater.from(this.context).inflate(2131558671, viewGroup, false));
                return new LocalFileViewHolder(this, bind);
            default: {
                View view = LayoutInflater.from(this.context).inflate(2131558666, viewGroup, false);
                CardView cardView = (CardView) view;
                // id follows each lookup, so the exception names the first child view the layout
                // lacks.
                int id = 2131362854;
                CircularProgressIndicator indicator = (CircularProgressIndicator) com.bumptech.glide.c_2.d(2131362854, view);
                if (indicator != null) {
                    id = 2131363200;
                    TextView textView = (TextView) com.bumptech.glide.c_2.d(2131363200, view);
                    if (textView != null) {
                        id = 2131363210;
                        TextView textView2 = (TextView) com.bumptech.glide.c_2.d(2131363210, view);
                        if (textView2 != null) {
                            id = 2131363211;
                            TextView textView3 = (TextView) com.bumptech.glide.c_2.d(2131363211, view);
                            if (textView3 != null) {
                                // The card view is passed twice, once as the binding's root and
                                // once as another of its slots.
                                ItemRowBinding binding = new ItemRowBinding(cardView, cardView, indicator, textView, textView2, textView3, 14);
                                return new ProgressCardHolder(this, binding);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
    }
}
