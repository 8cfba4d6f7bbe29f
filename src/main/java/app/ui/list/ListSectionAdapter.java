/*
 * Displays one of four kinds of list, fixed per instance by the viewType field rather than per
 * item: files and folders (0), expandable titled sections of strings (1), subject cards with a
 * count (2), and selectable string cards (any other value). onCreateViewHolder and
 * onBindViewHolder both switch on that field, so every item in one instance must be the model type
 * its mode binds. The untyped context and extra fields carry mode-specific objects that holders
 * and listeners cast back, such as the file ActionHandler or the CurriculumHolder handed to nested
 * adapters.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LinearListBinding;
import androidx.core.content.ContextCompat;
import app.listeners.CurriculumHolder;
import app.listeners.MultiCallback;
import app.media.ItemSectionBinding;
import app.binding.SelectableCardBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.DiffUtil.ItemCallback;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.AppUtils;
import app.ui.MediaFiles;

import com.app.iblib.model.DataTypeModel;
import com.app.iblib.model.ModelActivitySubject;
import com.app.iblib.model.ModelStringArray;
import com.app.iblib.model.ModelStringSelected;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

public final class ListSectionAdapter extends ListAdapter {
    /**
     * extra holds the mode's helper: the ActionHandler read by FileClickListener in mode 0, the
     * CurriculumHolder given to each nested adapter in mode 1, or a MutableLiveData starting at -1
     * in mode 3.
     */
    public final Object extra;
    public final int viewType;

    /**
     * context is reused per mode: a String compared with "pyq_module" in mode 2, and a Context in
     * mode 0 and the default mode. It is not final because onCreateViewHolder overwrites it in the
     * default mode.
     */
    public Object context;

    public ListSectionAdapter(ItemCallback callback, Object cardListener, Object extra, int viewType) {
        super(callback);
        this.viewType = viewType;
        this.context = cardListener;
        this.extra = extra;
    }

    /**
     * Section mode (1): the first holder becomes context, and the second becomes extra and is
     * passed to every nested SelectableStringAdapter.
     */
    public ListSectionAdapter(CurriculumHolder commentsOwner,
                              CurriculumHolder itemListener,
                              ContactDiffCallback callback) {
        super(callback);
        viewType = 1;
        context = commentsOwner;
        extra = itemListener;
    }

    /**
     * Selectable-card mode (3) starts with no context; onCreateViewHolder fills it from the parent
     * before binding needs it.
     */
    public ListSectionAdapter(ContactDiffCallback callback) {
        super(callback);
        viewType = 3;
        extra = new MutableLiveData<>(Integer.valueOf(-1));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument from RecyclerView is ignored, and the mode comes from the field.
        // The default label sits before case 0, but Java still sends 0 to case 0.
        switch (this.viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(2131558663, parent, false);
                // id tracks the child ID tried last, so when a lookup returns null the exception
                // names that resource. The lookups run in a fixed order and stop at the first
                // null.
                int id = 2131362899;
                RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.d(2131362899, view);
                if (recyclerView != null) {
                    id = 2131363279;
                    TextView titleTextView = (TextView) com.bumptech.glide.c_2.d(2131363279, view);
                    if (titleTextView != null) {
                        LinearListBinding binding = new LinearListBinding((LinearLayout) view, recyclerView, titleTextView);
                        return new CommentsHolder(this, binding);
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            case 2:
                ItemSectionBinding sectionBinding =
                        ItemSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new CardViewHolder2(this, sectionBinding);
            default:
                // Storing the parent's Context here is what lets the default bind branch cast
                // context for its colour lookups; it replaces whatever the constructor stored.
                context = parent.getContext();
                view = LayoutInflater.from(parent.getContext())
                        .inflate(2131558667, parent, false);
                id = 2131362014;
                CardView cardView = (CardView) com.bumptech.glide.c_2.d(2131362014, view);
                if (cardView != null) {
                    id = 2131363201;
                    TextView nameText = (TextView) com.bumptech.glide.c_2.d(2131363201, view);
                    if (nameText != null) {
                        SelectableCardBinding stateHolder = new SelectableCardBinding((LinearLayout) view, cardView, nameText);
                        return new CardViewHolder3(this, stateHolder);
                    }
                }
                message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            case 0:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(2131558644, parent, false);
                id = 2131362450;
                ImageView iconView = (ImageView) com.bumptech.glide.c_2.d(2131362450, view);
                if (iconView != null) {
                    id = 2131362451;
                    ImageView iconView2 = (ImageView) com.bumptech.glide.c_2.d(2131362451, view);
                    if (iconView2 != null) {
                        id = 2131363202;
                        TextView titleTextView = (TextView) com.bumptech.glide.c_2.d(2131363202, view);
                        if (titleTextView != null) {
                            ItemSectionBinding sectionBinding2 =
                                    new ItemSectionBinding((ConstraintLayout) view, iconView, iconView2, titleTextView);
                            return new FileItemHolder(this, sectionBinding2);
                        }
                    }
                }
                message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch (viewType) {
            case 1:
                CommentsHolder commentsHolder = (CommentsHolder) holder;
                ModelStringArray model = (ModelStringArray) getItem(position);
                String title = model.getTitle();
                TextView titleTextView = commentsHolder.titleText;
                titleTextView.setText(title);
                // isSelected marks an expanded section: its strings are wrapped as
                // ModelStringSelected and shown through a nested adapter, while collapsed sections
                // drop the nested adapter and hide the list. Each state sets its own end drawable.
                if (model.isSelected()) {
                    List<ModelStringSelected> values = new ArrayList<>();
                    for (String s : model.getData()) {
                        values.add(new ModelStringSelected(s));
                    }
                    // A new adapter and new ModelStringSelected wrappers are built on every bind,
                    // so nothing from an earlier bind of this row is reused.
                    ListAdapter stringAdapter = new SelectableStringAdapter(
                            (CurriculumHolder) commentsHolder.owner.extra,
                            new ContactDiffCallback(6));
                    // submitList hands the wrappers to ListAdapter's diffing, which uses
                    // ContactDiffCallback code 6.
                    stringAdapter.submitList(values);
                    commentsHolder.commentsList.setAdapter(stringAdapter);
                    commentsHolder.commentsList.setVisibility(View.VISIBLE);
                    titleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231107, 0);
                } else {
                    commentsHolder.commentsList.setAdapter(null);
                    commentsHolder.commentsList.setVisibility(View.GONE);
                    titleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231105, 0);
                }
                break;
            case 2:
                CardViewHolder2 cardViewHolder = (CardViewHolder2) holder;
                ModelActivitySubject courseModel = (ModelActivitySubject) getItem(position);
                ItemSectionBinding itemBinding = cardViewHolder.binding;
                ((TextView) itemBinding.titleView).setText(courseModel.getSubject());
                Integer courseCount = courseModel.getTotalChapters();
                String contentType;
                // The label depends on the owner's context holding the string "pyq_module"; any
                // other string, or null, gives "Activities".
                if ("pyq_module".equals((String) cardViewHolder.owner.context)) {
                    contentType = "Test Papers";
                } else {
                    contentType = "Activities";
                }
                String formattedCount = String.format("%d %s", courseCount, contentType);
                SpannableStringBuilder text = new SpannableStringBuilder(formattedCount);
                // For 12 chapters the text is "12 Activities" and countIndex is 3, so the size
                // span covers "12" (0 to 2, skipping the space) and the grey span covers
                // "Activities" (3 to 13).
                int countIndex = formattedCount.indexOf(contentType);
                // Enlarge the number, grey out the label
                text.setSpan(new RelativeSizeSpan(1.3f), 0, countIndex - 1, 33);
                text.setSpan(new ForegroundColorSpan(Color.GRAY), countIndex, formattedCount.length(), 34);
                ((TextView) itemBinding.detailView).setText(text);
                break;
            default:
                CardViewHolder3 cardViewHolder3 = (CardViewHolder3) holder;
                ModelStringSelected modelStringSelected = (ModelStringSelected) getItem(position);
                String string = modelStringSelected.string;
                TextView title0TextView = cardViewHolder3.titleText;
                title0TextView.setText(string);
                boolean isSelected = modelStringSelected.isSelected;
                CardView cardView = cardViewHolder3.cardView;
                ListSectionAdapter adapter = cardViewHolder3.listener;
                // Selected and unselected cards swap between two colour resources for background
                // and text; adapter.context must be a Context here, which onCreateViewHolder
                // ensures for this mode.
                if (isSelected) {
                    Context context = (Context) adapter.context;
                    ZoneId zoneId = AppUtils.indiaZone;
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context, 2131099724));
                    title0TextView.setTextColor(ContextCompat.getColor((Context) adapter.context, 2131099740));
                } else {
                    Context context = (Context) adapter.context;
                    ZoneId zoneId = AppUtils.indiaZone;
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context, 2131099740));
                    title0TextView.setTextColor(ContextCompat.getColor((Context) adapter.context, 2131100540));
                }
                break;
            case 0:
                FileItemHolder itemHolder = (FileItemHolder) holder;
                DataTypeModel model2 = (DataTypeModel) getItem(position);
                ItemSectionBinding sectionBinding = itemHolder.binding;
                ((TextView) sectionBinding.titleView).setText(MediaFiles.getFileNameFromPath(model2.getData()));
                // Folders get a fixed icon, image files have their picture loaded by
                // MediaFiles.loadImage from othersFolder with a MultiCallback (code 10) for this
                // holder, and other files get a generic icon.
                if (model2.getType().equals("Folder")) {
                    ((ImageView) sectionBinding.detailView).setImageResource(2131231168);
                } else if (MediaFiles.isImage(null, model2.getData())) {
                    Context context = (Context) itemHolder.adapter.context;
                    String pathFolder = MediaFiles.othersFolder;
                    String data = model2.getData();
                    MediaFiles.loadImage(new MultiCallback(10, itemHolder), context, pathFolder, data);
                } else {
                    ((ImageView) sectionBinding.detailView).setImageResource(2131231155);
                }
        }
    }
}
