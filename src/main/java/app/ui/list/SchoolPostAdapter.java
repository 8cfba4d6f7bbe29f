/*
 * Binds school posts from a ListAdapter into SchoolPostHolder rows, which are built by hand from
 * one inflated layout. Each bind fills the author, date, details and counters. It also starts one
 * asynchronous load per attached document through DocImageLoadCallback instances that share a
 * counter and the holder's bitmap slots. When the post has comments, the row's nested list gets a
 * fresh SchoolInfoAdapter. The signed-in username is read once, at construction, and decides
 * whether the like icon shows.
 */
package app.ui.list;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SchoolPostBinding;
import app.model.ContactInfo;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.AppUtils;
import app.ui.MediaFiles;
import app.ui.SessionManager;

import com.app.iblib.model.ModelSchoolPost;
import com.bumptech.glide.c_2;

import pereira.agnaldo.previewimgcol.ImageCollectionView;

public final class SchoolPostAdapter extends ListAdapter {
    public final Context context;
    public final String currentUsername;
    public final ItemActionListener listener;

    public SchoolPostAdapter(Context context, ContactDiffCallback contactDiffCallback, ItemActionListener itemActionListener) {
        super(contactDiffCallback);
        this.context = context;
        this.listener = itemActionListener;
        // Read once, so a later change of signed-in user is not seen by this adapter instance.
        this.currentUsername = SessionManager.createPreferences(context).getUser().getUserName();
    }

    @Override // app.prefetch.BaseDiffAdapter
    public final void onBindViewHolder(ViewHolder baseViewHolder, int i) {
        SchoolPostHolder schoolPostHolder = (SchoolPostHolder) baseViewHolder;
        ModelSchoolPost modelSchoolPost = (ModelSchoolPost) getItem(i);
        // VISIBLE when the post's username equals the signed-in user's, GONE otherwise.
        schoolPostHolder.likeIcon.setVisibility(modelSchoolPost.getUsername().equals(schoolPostHolder.owner.currentUsername) ? 0 : 8);
        String username = modelSchoolPost.getUsername();
        SchoolPostAdapter schoolPostAdapter = schoolPostHolder.owner;
        ContactInfo contactInfoFetchUser = AppUtils.fetchUser(username, false);
        if (contactInfoFetchUser != null) {
            // The author avatar is loaded into commentIcon through ThumbnailLoadCallback; with no
            // stored contact the author text is cleared and the default avatar set instead.
            MediaFiles.loadImage(new ThumbnailLoadCallback(schoolPostHolder), schoolPostAdapter.context, MediaFiles.profileFolder, contactInfoFetchUser.imagePath);
            schoolPostHolder.authorText.setText(contactInfoFetchUser.getDisplayName());
        } else {
            schoolPostHolder.authorText.setText("");
            schoolPostHolder.commentIcon.setImageResource(com.app.iblib.R.drawable.ic_default_avatar);
        }
        if (modelSchoolPost.getDocs() == null || modelSchoolPost.getDocs().isEmpty()) {
            schoolPostHolder.imageCollection.setVisibility(8);
        } else {
            schoolPostHolder.docUrls = modelSchoolPost.getDocs();
            // Old bitmaps and images are cleared first, so a recycled row does not keep the
            // previous post's images.
            schoolPostHolder.bitmaps.clear();
            ImageCollectionView imageCollectionView = schoolPostHolder.imageCollection;
            imageCollectionView.clearImages();
            imageCollectionView.removeAllViews();
            imageCollectionView.invalidate();
            // A fresh counter per bind is shared by this bind's callbacks; with 3 documents the
            // third finished load brings it to 3 and triggers the grid layout.
            int[] iArr = {0};
            for (int i2 = 0; i2 < schoolPostHolder.docUrls.size(); i2++) {
                // A null per document creates the slot that DocImageLoadCallback fills with
                // set(index), which would throw on a missing slot.
                schoolPostHolder.bitmaps.add(null);
                MediaFiles.loadImage(new DocImageLoadCallback(schoolPostHolder, iArr, i2, MediaFiles.getFileNameFromPath((String) schoolPostHolder.docUrls.get(i2))), schoolPostAdapter.context, MediaFiles.schoolPostsFolder, (String) schoolPostHolder.docUrls.get(i2));
            }
            schoolPostHolder.imageCollection.setVisibility(0);
        }
        // getIsLiked is unboxed to pick one of two drawables for the liked and unliked states.
        schoolPostHolder.moreIcon.setImageResource(modelSchoolPost.getIsLiked().booleanValue() ? 2131231184 : 2131231183);
        // The stored "yyyy-MM-dd HH:mm" text is reformatted to "hh:mm a, dd MMM yyyy" by
        // AppUtils.convertDateTimeZone.
        schoolPostHolder.dateText.setText(AppUtils.convertDateTimeZone(modelSchoolPost.getDatetime(), "yyyy-MM-dd HH:mm", "hh:mm a, dd MMM yyyy"));
        schoolPostHolder.detailText.setText(Html.fromHtml(modelSchoolPost.getPostDetails()));
        // A count of 3 shows "3 Likes"; %d needs an integral count, and String.format uses the
        // default locale.
        schoolPostHolder.likesText.setText(String.format("%d Likes", modelSchoolPost.getLikesCount()));
        schoolPostHolder.commentsText.setText(String.format("%d Comments", modelSchoolPost.getCommentCount()));
        // Without comments the nested list is hidden and the bind ends here.
        if (modelSchoolPost.getCommentList() == null || modelSchoolPost.getCommentList().isEmpty()) {
            schoolPostHolder.commentsList.setVisibility(8);
            return;
        }
        // A new SchoolInfoAdapter is built on each bind that has comments and receives the comment
        // list through submitList.
        SchoolInfoAdapter schoolInfoAdapter = new SchoolInfoAdapter(context, new ContactDiffCallback(12), 0);
        schoolInfoAdapter.submitList(modelSchoolPost.getCommentList());
        schoolPostHolder.commentsList.setAdapter(schoolInfoAdapter);
        schoolPostHolder.commentsList.setVisibility(0);
    }

    @Override // app.prefetch.BaseDiffAdapter
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent, since RecyclerView adds the item view itself.
        View viewInflate = LayoutInflater.from(context).inflate(2131558659, viewGroup, false);
        // missingId is updated before each lookup, so if a required child comes back null the
        // exception names that id.
        int missingId = 2131362152;
        View firstView = c_2.d(2131362152, viewInflate);
        if (firstView != null) {
            missingId = 2131362154;
            View secondView = c_2.d(2131362154, viewInflate);
            if (secondView != null) {
                missingId = 2131362397;
                // The guideline is only checked for presence and is not passed to the binding.
                if (((Guideline) c_2.d(2131362397, viewInflate)) != null) {
                    missingId = 2131362422;
                    ImageCollectionView imageCollectionView = (ImageCollectionView) c_2.d(2131362422, viewInflate);
                    if (imageCollectionView != null) {
                        missingId = 2131362527;
                        ImageView imageView = (ImageView) c_2.d(2131362527, viewInflate);
                        if (imageView != null) {
                            missingId = 2131362528;
                            ImageView imageView2 = (ImageView) c_2.d(2131362528, viewInflate);
                            if (imageView2 != null) {
                                missingId = 2131362529;
                                ImageView imageView3 = (ImageView) c_2.d(2131362529, viewInflate);
                                if (imageView3 != null) {
                                    missingId = 2131362923;
                                    RecyclerView recyclerView = (RecyclerView) c_2.d(2131362923, viewInflate);
                                    if (recyclerView != null) {
                                        missingId = 2131363361;
                                        TextView textView = (TextView) c_2.d(2131363361, viewInflate);
                                        if (textView != null) {
                                            missingId = 2131363364;
                                            TextView textView2 = (TextView) c_2.d(2131363364, viewInflate);
                                            if (textView2 != null) {
                                                missingId = 2131363365;
                                                TextView textView3 = (TextView) c_2.d(2131363365, viewInflate);
                                                if (textView3 != null) {
                                                    missingId = 2131363366;
                                                    TextView textView4 = (TextView) c_2.d(2131363366, viewInflate);
                                                    if (textView4 != null) {
                                                        missingId = 2131363367;
                                                        TextView textView5 = (TextView) c_2.d(2131363367, viewInflate);
                                                        if (textView5 != null) {
                                                            // The root must be a ConstraintLayout; all twelve
                                                            // children found above are handed to the binding,
                                                            // and the holder takes its views from it.
                                                            return new SchoolPostHolder(this, new SchoolPostBinding((ConstraintLayout) viewInflate, firstView, secondView, imageCollectionView, imageView, imageView2, imageView3, recyclerView, textView, textView2, textView3, textView4, textView5));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }
}
