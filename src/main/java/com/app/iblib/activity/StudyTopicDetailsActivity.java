/*
 * Shows a chapter's topic page in a WebView above a list, together with a set of clickable panel
 * views. onCreate checks every required view, fills a StudyTopicDetailsBinding field by field,
 * fetches two activity-scoped view models, and reads the chapter from the intent extras to build
 * the page URL. It also decides from the stored login type whether editing is allowed. The page is
 * loaded with a JavaScript bridge that holds the FileDownloadViewModel, while a separate API call
 * for the chapter's details feeds a LiveData observed by ResultObserver. The options menu shows
 * the add-worksheet item only when editing is allowed, and choosing it opens a web-view screen for
 * the chapter.
 */
package com.app.iblib.activity;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import app.listeners.ResultObserver;
import app.listeners.ToolbarStyle;
import app.listeners.TopicDetailsClickListener;

import app.ui.list.MultiViewAdapter;

import app.binding.StudyTopicDetailsBinding;

import app.api.ApiClient;

import app.ui.AppUtils;
import app.ui.SessionManager;
import app.prefs.UserPreferences;
import app.ui.SslWebViewClient;
import app.ui.WebBridge;

import app.gif.popup.TouchHandler;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.R;
import com.app.iblib.model.ModelChapter;
import com.app.iblib.model.ModelTopicDetails;
import com.app.iblib.repository.MultiModeResponseHandler;
import com.app.iblib.view_model.FileDownloadViewModel;
import com.app.iblib.view_model.ItemViewModel;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.lifecycle.viewmodel.CreationExtras;

public class StudyTopicDetailsActivity extends AppCompatActivity {

    public static final int defaultFlag = 0;

    public ItemViewModel mainViewModel;
    public FileDownloadViewModel topicViewModel;
    public ActionBar actionBar;

    public final StudyTopicDetailsActivity hostActivity = this;
    public List topicItems;
    public MultiViewAdapter adapter;

    public StudyTopicDetailsBinding binding;

    public ModelTopicDetails topicDetails;
    public ModelChapter chapter;
    /**
     * False for the STUDENT and GUEST login types in any letter case, and true for every other
     * type. onCreateOptionsMenu reads it, so onCreate has to set it first.
     */
    public boolean canEdit;
    public final ArrayList selectedItems = new ArrayList<>();

    public WebView webView;
    public ConstraintLayout.LayoutParams webLayoutParams;
    /**
     * Built by appending the chapter's tid to the fixed topic address. It stays null when the
     * intent carries no chapter.
     */
    public String topicUrl;
    // Nothing in the app locks the topic page's scrolling, so the web view's touch listener
    // (TouchHandler kind 2) leaves every event to the page.
    public final ScrollState state = new ScrollState();

    /** Whether the topic page's web view takes move events. */
    public static final class ScrollState {
        public boolean scrollLocked;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558496, null, false);
        // Id of the view reported when a required view is missing from the layout
        int missingId = 2131362082;
        ConstraintLayout constraintLayout = (ConstraintLayout) c_2.d(2131362082, view);
        if (constraintLayout != null) {
            // As each lookup succeeds, missingId moves on to the next id, so the final throw names
            // the first view that could not be found.
            missingId = 2131362311;
            Button actionButton = (Button) c_2.d(2131362311, view);
            if (actionButton != null) {
                missingId = 2131362563;
                ImageView closeImage = (ImageView) c_2.d(2131362563, view);
                if (closeImage != null) {
                    missingId = 2131362564;
                    ImageView iconImage = (ImageView) c_2.d(2131362564, view);
                    if (iconImage != null) {
                        missingId = 2131362643;
                        // This LinearLayout only has to exist; it is not stored in the binding.
                        if ((LinearLayout) c_2.d(2131362643, view) != null) {
                            missingId = 2131362647;
                            LinearLayout linearLayout = (LinearLayout) c_2.d(2131362647, view);
                            if (linearLayout != null) {
                                missingId = 2131362937;
                                RecyclerView recyclerView = (RecyclerView) c_2.d(2131362937, view);
                                if (recyclerView != null) {
                                    missingId = 2131363290;
                                    TextView captionText = (TextView) c_2.d(2131363290, view);
                                    if (captionText != null) {
                                        missingId = 2131363548;
                                        FragmentContainerView fragmentContainer = (FragmentContainerView) c_2.d(2131363548, view);
                                        if (fragmentContainer != null) {
                                            missingId = 2131363549;
                                            FragmentContainerView fragmentContainer2 = (FragmentContainerView) c_2.d(2131363549,
                                                    view);
                                            if (fragmentContainer2 != null) {
                                                missingId = 2131363571;
                                                WebView topicWebView = (WebView) c_2.d(2131363571, view);
                                                if (topicWebView != null) {
                                                    // The root is cast to CoordinatorLayout, so a layout
                                                    // with a different root type fails here with
                                                    // ClassCastException.
                                                    CoordinatorLayout root = (CoordinatorLayout) view;
                                                    // The binding's field names differ from the local
                                                    // names used here: closeImage is stored as
                                                    // expandIcon and iconImage as youtubeButton. The
                                                    // listeners below reach these views through the
                                                    // binding's names.
                                                    StudyTopicDetailsBinding panelBinding = new StudyTopicDetailsBinding();
                                                    panelBinding.worksheetLayout = constraintLayout;
                                                    panelBinding.actionButton = actionButton;
                                                    panelBinding.expandIcon = closeImage;
                                                    panelBinding.youtubeButton = iconImage;
                                                    panelBinding.videoLayout = linearLayout;
                                                    panelBinding.recyclerView = recyclerView;
                                                    panelBinding.caption = captionText;
                                                    panelBinding.exoPlayerContainer = fragmentContainer;
                                                    panelBinding.youtubeContainer = fragmentContainer2;
                                                    panelBinding.webView = topicWebView;
                                                    binding = panelBinding;
                                                    setContentView(root);

                                                    // View models are taken from this activity's store
                                                    ViewModelStore viewModelStore = getViewModelStore();
                                                    ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                                                    CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
                                                    ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                                                    KClass modelClass = Reflection.getOrCreateKotlinClass(ItemViewModel.class);
                                                    String qualifiedName = modelClass.getQualifiedName();
                                                    if (qualifiedName == null) {
                                                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                    }
                                                    // The default-key form ties this ItemViewModel to
                                                    // the activity's store, so it survives configuration
                                                    // changes. FileDownloadViewModel below is fetched
                                                    // the same way under its own key.
                                                    mainViewModel = (ItemViewModel) provider.get(
                                                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));

                                                    ViewModelStore topicViewModelStore = getViewModelStore();
                                                    ViewModelProvider.Factory topicViewModelFactory = getDefaultViewModelProviderFactory();
                                                    CreationExtras topicCreationExtras = getDefaultViewModelCreationExtras();
                                                    ViewModelProvider topicProvider = new ViewModelProvider(topicViewModelStore, topicViewModelFactory, topicCreationExtras);
                                                    KClass topicModelClass = Reflection.getOrCreateKotlinClass(FileDownloadViewModel.class);
                                                    String topicQualifiedName = topicModelClass.getQualifiedName();
                                                    if (topicQualifiedName == null) {
                                                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                    }
                                                    topicViewModel = (FileDownloadViewModel) topicProvider.get(
                                                            "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                                            .concat(topicQualifiedName), JvmClassMappingKt.getJavaClass(topicModelClass));

                                                    actionBar = getSupportActionBar();
                                                    // Here a missing action bar is not tolerated:
                                                    // requireNonNull throws NullPointerException and
                                                    // onCreate stops.
                                                    Objects.requireNonNull(actionBar);
                                                    actionBar.setDisplayHomeAsUpEnabled(true);
                                                    actionBar.setDisplayShowHomeEnabled(true);

                                                    Bundle bundle = getIntent().getExtras();
                                                    if (bundle != null) {
                                                        // getParcelable returns null when the modelChapter
                                                        // extra is absent. In that case chapter stays null
                                                        // and topicUrl is never built.
                                                        chapter = bundle.getParcelable("modelChapter");
                                                        if (chapter != null) {
                                                            topicUrl = "https://www.library.example/user/html/topic/" + chapter.getTid();
                                                        }
                                                    }

                                                    UserPreferences pref = SessionManager.createPreferences(hostActivity);
                                                    final String loginType = pref.getUser().getLoginType();
                                                    // The check ignores case. "Student" or "guest" gives
                                                    // canEdit false; any other login type gives true.
                                                    canEdit = !(loginType.equalsIgnoreCase("STUDENT") || loginType.equalsIgnoreCase("GUEST"));

                                                    webView = (WebView) binding.webView;
                                                    webLayoutParams = (ConstraintLayout.LayoutParams) webView.getLayoutParams();

                                                    TextView caption = (TextView) binding.caption;
                                                    adapter = new MultiViewAdapter(hostActivity, "No Pending Worksheets");
                                                    ((RecyclerView) binding.recyclerView).setAdapter(adapter);

                                                    // Four views share TopicDetailsClickListener and are
                                                    // told apart by its integer: 0 for youtubeButton, 1
                                                    // for the caption, 2 for actionButton and 3 for
                                                    // expandIcon.
                                                    caption.setOnClickListener(new TopicDetailsClickListener(this, 1));
                                                    webView.setOnTouchListener(new TouchHandler(2, this));

                                                    ((Button) binding.actionButton).setOnClickListener(new TopicDetailsClickListener(this, 2));

                                                    View close = (ImageView) binding.expandIcon;
                                                    close.setOnClickListener(new TopicDetailsClickListener(this, 3));

                                                    // The web view is configured before any content
                                                    // loads, so the first page already runs with these
                                                    // settings.
                                                    AppUtils.configureWebView(webView);
                                                    // The bridge is added before loadUrl because a
                                                    // JavaScript interface only becomes visible to page
                                                    // scripts from the next page load on. Scripts reach
                                                    // it as GPBridge, and it is given topicViewModel.
                                                    webView.addJavascriptInterface(new WebBridge(this, topicViewModel), "GPBridge");
                                                    webView.setWebViewClient(new SslWebViewClient(true, true));
                                                    // The headers from AppUtils.authHeaders are sent
                                                    // with this page request.
                                                    webView.loadUrl(topicUrl, AppUtils.authHeaders(hostActivity));

                                                    // The chapter details are requested alongside the
                                                    // page load. They arrive asynchronously through
                                                    // MultiModeResponseHandler into liveData, and
                                                    // ResultObserver receives them only while this
                                                    // activity is at least STARTED.
                                                    String tid = chapter.getTid();
                                                    MutableLiveData liveData = new MutableLiveData();
                                                    ApiClient.getStudyApi().getChapterDetails(tid)
                                                            .enqueue(new MultiModeResponseHandler(liveData, 1, hostActivity));
                                                    liveData.observe(this, new ResultObserver(27, this));
                                                    ((ImageView) binding.youtubeButton).setOnClickListener(new TopicDetailsClickListener(this, 0));
                                                    return;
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
        // getResourceName turns missingId into its package:type/entry name for the message, and
        // the NullPointerException aborts onCreate.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        AppUtils.inflateMenu(menu, getMenuInflater(), (R.menu.menu_worksheets));
        // findItem expects menu_worksheets to contain menu_add_worksheet. The item's visibility
        // follows canEdit, which onCreate has already computed by the time the menu is built.
        MenuItem item = menu.findItem(R.id.menu_add_worksheet);
        item.setVisible(canEdit);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The up arrow enabled in onCreate arrives as android.R.id.home, and it simply finishes
        // this activity.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else if (itemId == R.id.menu_add_worksheet) {
            // The chapter's tid goes into the TID query parameter of the selection page. The
            // opened screen gets a back-with-title toolbar, the title "Create WorkSheet" and the
            // unsaved-changes confirmation text as its arguments.
            String url = "https://www.library.example/user/html/topic/select?TID=" + chapter.getTid();
            Context activity = hostActivity;
            activity.startActivity(AppUtils.createWebViewIntent(activity, url, ToolbarStyle.TOOLBAR_BACK_WITH_TITLE, "Create WorkSheet", "All Unsaved Changes Will be Lost, Proceed to go Back?", Boolean.TRUE));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
