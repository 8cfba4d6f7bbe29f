package app.binding;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the topic details screen's views. StudyTopicDetailsActivity fills the fields one by one
 * after looking the views up.
 */
public final class StudyTopicDetailsBinding {

   public ConstraintLayout worksheetLayout;

   public Button actionButton;

   public ImageView expandIcon;

   public ImageView youtubeButton;

   public LinearLayout videoLayout;

   public RecyclerView recyclerView;

   public TextView caption;

   public FragmentContainerView exoPlayerContainer;

   public FragmentContainerView youtubeContainer;

   public WebView webView;
}
