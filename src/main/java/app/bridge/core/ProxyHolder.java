/*
 * Holds one object in target and, depending on the constructor used, acts in one of many unrelated
 * roles: text measurement with font shrinking, action bar and menu callbacks, swipe-dismiss and
 * pager actions, load callbacks for time resolution, session-event dispatch, node pooling and
 * crypto engine lookup. Only perform branches on kind; every other method that uses target casts
 * it straight to the type its role expects. Calling a method that does not match how the holder
 * was built therefore fails with a ClassCastException. getInstance keeps a lazily made UI-thread
 * singleton that holds the Choreographer.
 */
package app.bridge.core;

import check.Checks;

import app.bridge.PayloadEncoder;

import viewcompat.MenuItemHandler;
import viewcompat.ViewSupport;

import access.LedgerHolder;

import options.LoadOptions;

import app.compat.ContactViewHolder;

import resource.Resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.view.Choreographer;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import transport.ScheduleCallback;
import transport.TransportFactoryImpl;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactNoCrashSoftException;
import com.facebook.react.bridge.ReactSoftExceptionLogger;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.D_2;
import com.facebook.react.uimanager.N_2;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.react.views.text.m_2;
import com.facebook.soloader.r_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import appbar.AppBar;
import appbar.DelegateImpl;
import appbar.DrawerDelegate;
import appbar.ToolbarAppBar;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;

import javax.crypto.NoSuchPaddingException;

import loader.LoadCallback;
import loader.LoadRunner;
import loader.Loadable;

import crypto.EngineStrategy;
import crypto.EngineWrapper;

import menu.CascadingPopup;
import menu.Menu2;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuItemImpl;

import widget.HoverListener;
import widget.ItemClickListener;
import widget.SubjectHolder;

import inject.InstanceHolder;
import inject.InstanceProvider;

import measure.MeasureFunction;
import measure.MeasureMode;

import future.Completer;
import future.CompleterResolver;

import transcode.ResourceConverter;

import hooks.Hook;

import util.FlagBuilder;
import util.Utils;

import dash.DashSource;
import dash.TimeResolver;

import retry.RetryAction;

import pool.PoolNode;

import binding.ItemStatusBinding;

import theme.AesEaxKeyBuilder;

import time.UptimeClock;
import time.WallTimeClock;

import config.ConfigBuilder;

import tasks.TaskBridge;

import jobs.JobHandle;

import chars.CharTables;

import event.EventPriority;
import event.EventRecord;
import event.EventTransportFactory;
import event.PayloadEncoding;

import lazy.LazyValue;

import session.SessionEvent;

import output.MeasureOutput;

import drawable.BitmapDrawableResource;

import graphics.ArrowDrawable;

public final class ProxyHolder
    implements InstanceProvider, com.facebook.react.uimanager.events.c_2, MeasureFunction, CompleterResolver, LedgerHolder,
               DrawerDelegate, SubjectHolder, ResourceConverter, Hook, EngineStrategy, LoadCallback, HoverListener,
               MenuCallback, ItemClickListener {
  /**
   * Created on the first getInstance call and reused after that.
   */
  public static ProxyHolder instance;
  // selects which role this instance plays
  public final int kind;
  /**
   * Its runtime type must match the role in use; kind 28 from the int constructor leaves it null
   * until getInstance assigns it.
   */
  public Object target;

  public ProxyHolder(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Copies the builder's entries into a new HashMap before wrapping it as unmodifiable, so later
   * puts on the builder do not show through this holder.
   */
  public ProxyHolder(ConfigBuilder config) {
    this.kind = 2;
    this.target = Collections.unmodifiableMap(new HashMap(config.entries));
  }

  /**
   * Stored as a JobHandle; attachCompleter casts it back to TaskBridge to bind completers.
   */
  public ProxyHolder(TaskBridge provider) {
    this.kind = 6;
    this.target = (JobHandle) provider;
  }

  public ProxyHolder(EditText editText) {
    this.kind = 20;
    this.target = new com.app.iblib.repository.MultiRoleHolder(editText);
  }

  /**
   * Kind 23 gets a FlagBuilder(0) for setSelectedIndex, kind 28 leaves target null for getInstance
   * to fill, and any other kind gets an empty ArrayDeque that recycle uses as a node pool.
   */
  public ProxyHolder(int kind) {
    this.kind = kind;
    switch (kind) {
      case 23:
        this.target = new FlagBuilder(0);
        return;
      case 28:
        return;
      default:
        char[] hexChars = CharTables.HEX_CHARS;
        this.target = new ArrayDeque(0);
        return;
    }
  }

  public ProxyHolder(UUID target, int version, byte[] data) {
    this.kind = 18;
    this.target = target;
  }

  /**
   * assertOnUiThread restricts callers to the UI thread, which also keeps the unsynchronized null
   * check from racing; the first call builds a kind-28 holder that holds that thread's
   * Choreographer.
   */
  public static ProxyHolder getInstance() {
    UiThreadUtil.assertOnUiThread();
    if (instance == null) {
      ProxyHolder holder = new ProxyHolder(28);
      holder.target = Choreographer.getInstance();
      instance = holder;
    }
    return instance;
  }

  /**
   * Reads a version byte that must be 1, a non-negative int count, then count pairs of UTF
   * strings, each pair becoming one r_2; the result is a kind-5 holder wrapping the array.
   * Example: version 1, count 2 means four readUTF calls; count 0 yields an empty array. Running
   * out of bytes surfaces as an IOException from RandomAccessFile.
   */
  public static final ProxyHolder readManifest(RandomAccessFile file) throws IOException {
    if (file.readByte() != 1) {
      throw new RuntimeException("wrong dso manifest version");
    }
    int count = file.readInt();
    if (count < 0) {
      throw new RuntimeException("illegal number of shared libraries");
    }
    r_2[] libraries = new r_2[count];
    for (int i = 0; i < count; i++) {
      libraries[i] = new r_2(file.readUTF(), file.readUTF());
    }
    return new ProxyHolder(5, libraries);
  }

  /**
   * initActionBar runs first so actionBar is populated; the result is true only when a bar exists
   * and its display options have the bit with mask 4 set.
   */
  @Override
  public final boolean isNavigationVisible() {
    DelegateImpl delegate = (DelegateImpl) this.target;
    delegate.initActionBar();
    AppBar actionBar = delegate.actionBar;
    return actionBar != null && (actionBar.getDisplayOptions() & 4) != 0;
  }

  /**
   * Builds a new ParcelCreator on each call from the Context in the InstanceHolder, with fresh
   * wall and uptime clocks; BackendRegistry reads these three values to build every
   * CreationContext.
   */
  @Override
  public final Object get() {
    Context context = (Context) ((InstanceHolder) this.target).instance;
    return new ParcelCreator(context, new WallTimeClock(24), new UptimeClock(24));
  }

  @Override
  public final Drawable getThemeUpIndicator() {
    // The attribute set is recycled after the drawable is read, so it must not be used after this
    // point.
    AesEaxKeyBuilder attributes = AesEaxKeyBuilder.obtain(((DelegateImpl) this.target).getActionBarContext(), null, new int[]{2130969233});
    Drawable drawable = attributes.getDrawable(0);
    attributes.recycle();
    return drawable;
  }

  @Override
  public final void setActionBarDescription(int description) {
    DelegateImpl delegate = (DelegateImpl) this.target;
    delegate.initActionBar();
    AppBar actionBar = delegate.actionBar;
    if (actionBar != null) {
      actionBar.setHomeContentDescription(description);
    }
  }

  /**
   * Both the indicator and the description are skipped when no action bar exists after
   * initActionBar.
   */
  @Override
  public final void setActionBarUpIndicator(ArrowDrawable indicator, int description) {
    DelegateImpl delegate = (DelegateImpl) this.target;
    delegate.initActionBar();
    AppBar actionBar = delegate.actionBar;
    if (actionBar != null) {
      actionBar.setHomeIndicator(indicator);
      actionBar.setHomeContentDescription(description);
    }
  }

  @Override
  public final Context getThemedContext() {
    return ((DelegateImpl) this.target).getActionBarContext();
  }

  /**
   * Lays out the prepared spannable, optionally shrinks its size spans until it fits, optionally
   * sends the line data to JS, then derives width and height from the layout by each MeasureMode
   * and packs them with MeasureOutput.make.
   */
  @Override
  public final long measure(float width, MeasureMode widthMode, float height, MeasureMode heightMode) {
    m_2 shadowNode = (m_2) this.target;
    SpannableStringBuilder spannableStringBufferOrNull = shadowNode.x0;
    Checks.checkNotNull(spannableStringBufferOrNull, "Spannable element has not been prepared in onBeforeLayout");
    Layout layout = m_2.K(shadowNode, spannableStringBufferOrNull, width, widthMode);
    // When p0 is set, shrinking runs; the floor is the larger of q0 times the base size and
    // D_2.F(4.0f).
    if (shadowNode.p0) {
      int baseFontSize = shadowNode.X.a();
      int initialFontSize = shadowNode.X.a();
      // Example: base size 40, q0 of 0.5 and D_2.F(4.0f) of 10 give a floor of max(20, 10) = 20.
      int minFontSize = (int) Math.max(shadowNode.q0 * baseFontSize, D_2.F(4.0f));
      int fontSize = initialFontSize;
      // Shrinks the font size until the text fits the line and height limits.
      while (fontSize > minFontSize) {
        // The loop stops once the line count is within e0 (or e0 is -1) and the height fits or
        // heightMode is UNDEFINED.
        if (shadowNode.e0 == -1 || layout.getLineCount() <= shadowNode.e0) {
          if (heightMode == MeasureMode.UNDEFINED || layout.getHeight() <= height) {
            break;
          }
        }
        // Each pass lowers the size by at least 1, and every d_2 span is scaled by the new size
        // over the base, never below the floor. Example: base 40, new size 36 gives ratio 0.9, so
        // a span of 30 becomes 27.
        fontSize -= Math.max(1, (int) D_2.F(1.0f));
        float ratio = fontSize / (float) baseFontSize;
        com.facebook.react.views.text.d_2[] spans = spannableStringBufferOrNull.getSpans(0, spannableStringBufferOrNull.length(), com.facebook.react.views.text.d_2.class);
        for (com.facebook.react.views.text.d_2 span : spans) {
          // The replacement is added before the old span is removed, reusing the old span's start,
          // end and flags.
          spannableStringBufferOrNull.setSpan(new com.facebook.react.views.text.d_2((int) Math.max(span.getSize() * ratio, minFontSize)), spannableStringBufferOrNull.getSpanStart(span), spannableStringBufferOrNull.getSpanEnd(span), spannableStringBufferOrNull.getSpanFlags(span));
          spannableStringBufferOrNull.removeSpan(span);
        }
        // The layout is rebuilt with the resized spans before the fit is checked again.
        layout = m_2.K(shadowNode, spannableStringBufferOrNull, width, widthMode);
      }
    }
    // When y0 is set, the lines go out as a topTextLayout event on shadowNode.g; with no active
    // React instance, a soft exception is logged instead and nothing is sent.
    if (shadowNode.y0) {
      ReactContext themedContext = shadowNode.B;
      Checks.assertNotNull(themedContext);
      WritableArray lines = com.bumptech.glide.d_2.i(spannableStringBufferOrNull, layout, m_2.z0, themedContext);
      WritableMap payload = Arguments.createMap();
      payload.putArray("lines", lines);
      if (themedContext.hasActiveReactInstance()) {
        themedContext.getJSModule(RCTEventEmitter.class).receiveEvent(shadowNode.g, "topTextLayout", payload);
      } else {
        ReactSoftExceptionLogger.logSoftException("ReactTextShadowNode", new ReactNoCrashSoftException("Cannot get RCTEventEmitter, no CatalystInstance"));
      }
    }
    float textWidth = 0.0f;
    int lineCount = shadowNode.e0 == -1 ? layout.getLineCount() : Math.min(shadowNode.e0, layout.getLineCount());
    if (widthMode != MeasureMode.EXACTLY) {
      for (int line = 0; line < lineCount; line++) {
        // A line whose last char is a newline uses getLineMax, any other line uses getLineWidth,
        // and an empty spannable always uses getLineWidth; the widest line wins.
        float lineMax = (spannableStringBufferOrNull.length() <= 0 || spannableStringBufferOrNull.charAt(layout.getLineEnd(line) - 1) != '\n') ? layout.getLineWidth(line) : layout.getLineMax(line);
        if (lineMax > textWidth) {
          textWidth = lineMax;
        }
      }
      // AT_MOST clamps the widest line to the offered width, while EXACTLY takes that width
      // unchanged.
      if (widthMode == MeasureMode.AT_MOST && textWidth > width) {
        textWidth = width;
      }
    } else {
      textWidth = width;
    }
    // On API levels above 29 the width is rounded up to a whole number.
    if (Build.VERSION.SDK_INT > 29) {
      textWidth = (float) Math.ceil(textWidth);
    }
    // Height is the bottom of the last counted line unless heightMode is EXACTLY, and AT_MOST
    // clamps it to the offered height.
    float lineBottom = heightMode != MeasureMode.EXACTLY ? layout.getLineBottom(lineCount - 1) : height;
    if (heightMode == MeasureMode.AT_MOST && lineBottom > height) {
      lineBottom = height;
    }
    return MeasureOutput.make(textWidth, lineBottom);
  }

  @Override
  public final Resource convert(Resource resource, LoadOptions options) {
    // A null resource gives null; otherwise it is wrapped with the Resources held in target.
    if (resource == null) {
      return null;
    }
    return new BitmapDrawableResource((Resources) this.target, resource);
  }

  @Override
  public final Object attachCompleter(Completer completer) {
    return ((TaskBridge) ((JobHandle) this.target)).bind(completer);
  }

  @Override
  public final void onMenuModeChange(Menu2 menu) {
    // Forwards only when actionMenuView.T is non-null.
    ActionMenuView actionMenuView = (ActionMenuView) this.target;
    MenuCallback callback = actionMenuView.T;
    if (callback != null) {
      callback.onMenuModeChange(menu);
    }
  }

  /**
   * A true z adds i to the FlagBuilder that kind-23 holders carry.
   */
  public final void setSelectedIndex(int i, boolean z) {
    FlagBuilder selectedListenerList = (FlagBuilder) this.target;
    if (z) {
      selectedListenerList.add(i);
    } else {
      selectedListenerList.getClass();
    }
  }

  /**
   * The lazy publisher is resolved on every call, and the event is scheduled with default priority
   * on the fixed session transport, using json encoding and a PayloadEncoder(29) built around this
   * holder.
   */
  public final void sendSessionEvent(SessionEvent sessionEvent) {
    EventTransportFactory publisher = (EventTransportFactory) ((LazyValue) this.target).get();
    PayloadEncoding encoding = new PayloadEncoding("json");
    PayloadEncoder encoder = new PayloadEncoder(29, this);
    TransportFactoryImpl factory = (TransportFactoryImpl) publisher;
    factory.getTransport("FIREBASE_APPQUALITY_SESSION", encoding, encoder).schedule(new EventRecord(sessionEvent, EventPriority.DEFAULT, null), new ScheduleCallback(0));
  }

  /**
   * Kind 7 moves the bound pager to one past the given pager's current item and reports true even
   * when viewPager.P is false and nothing moves; any other kind treats target as a
   * SwipeDismissBehavior.
   */
  @Override
  public final boolean perform(View view) {
    switch (this.kind) {
      case 7:
        ViewPager2 pager = (ViewPager2) view;
        int index = pager.getCurrentItem() + 1;
        ViewPager2 viewPager = (ViewPager2) ((ItemStatusBinding) this.target).viewPager;
        if (viewPager.P) {
          viewPager.d(index, true);
          return true;
        }
        return true;
      default:
        com.google.android.material.behavior.SwipeDismissBehavior behavior =
            (com.google.android.material.behavior.SwipeDismissBehavior) this.target;
        if (behavior.w(view)) {
          WeakHashMap viewMap = ViewSupport.viewMap;
          // toLeft stays true only for direction 0 in RTL or direction 1 in LTR, and any other
          // case moves right. Example: direction 0 in LTR sets it false, so the view shifts right
          // by its width.
          boolean toLeft = true;
          boolean isRtl = view.getLayoutDirection() == 1;
          int direction = behavior.C;
          if ((direction != 0 || !isRtl) && (direction != 1 || isRtl)) {
            toLeft = false;
          }
          int width = view.getWidth();
          if (toLeft) {
            width = -width;
          }
          // Offsetting by a full width and zeroing alpha hide the view before the listener, if
          // any, is told.
          view.offsetLeftAndRight(width);
          view.setAlpha(0.0f);
          app.actions.ActionHandler listener = behavior.r;
          if (listener != null) {
            listener.hideViewAndNotify(view);
          }
          return true;
        }
        // Reached when behavior.w(view) is false, so the view is left unchanged.
        return false;
    }
  }

  @Override
  public final void onLoadCanceled(Loadable loadable, long elapsedMs, long durationMs, boolean released) {
  }

  /**
   * Logs the failure and calls processManifest(true) on the source; returning DONT_RETRY means a
   * failed time lookup is not retried.
   */
  @Override
  public final RetryAction onLoadError(Loadable loadable, IOException error, int errorCount) {
    DashSource source = ((TimeResolver) this.target).source;
    String msg = "Failed to resolve time offset.";
    Utils.logError("DashMediaSource", msg, error);
    source.processManifest(true);
    return LoadRunner.DONT_RETRY;
  }

  /**
   * The name must equal event.i; for the six pointer events, viewTag must match the a field of
   * some N_2 in the list from event.l.f under key event.l.b, and for any other name it must equal
   * event.c.
   */
  @Override
  public final boolean r(int viewTag, String eventName) {
    boolean matched = true;
    com.facebook.react.uimanager.events.l_2 event = (com.facebook.react.uimanager.events.l_2) this.target;
    if (!eventName.equals(event.i)) {
      return false;
    }
    switch (eventName) {
      case "topPointerDown":
      case "topPointerMove":
      case "topPointerOver":
      case "topPointerUp":
      case "topPointerCancel":
      case "topPointerOut":
        // Reaching the end of the list without a match sets matched to false.
        Iterator it = ((List) event.l.f.get(event.l.b)).iterator();
        while (true) {
          if (!it.hasNext()) {
            matched = false;
            break;
          }
          N_2 touchTarget = (N_2) it.next();
          if (touchTarget.a == viewTag) {
            break;
          }
        }
        return matched;
    }
    if (event.c != viewTag) {
      return false;
    }
    return true;
  }

  /**
   * Clearing key and value before offering the node stops pooled nodes from holding references;
   * synchronized because ArrayDeque is not thread-safe.
   */
  public final synchronized void recycle(PoolNode node) {
    node.value = null;
    node.key = null;
    ((ArrayDeque) this.target).offer(node);
  }

  /**
   * Utils.initialized is read under Utils.lock; when false, it takes the same log and
   * processManifest(true) path as onLoadError, with an IOException wrapping a
   * ConcurrentModificationException, and otherwise the resolver's onResolved runs.
   */
  @Override
  public final void onLoadCompleted(Loadable loadable, long elapsedMs, long durationMs) {
    TimeResolver resolver = (TimeResolver) this.target;
    boolean initialized;
    synchronized (Utils.lock) {
      initialized = Utils.initialized;
    }
    if (!initialized) {
      IOException error = new IOException(new ConcurrentModificationException());
      DashSource source = resolver.source;
      Utils.logError("DashMediaSource", "Failed to resolve time offset.", error);
      source.processManifest(true);
    } else {
      resolver.onResolved();
    }
  }

  /**
   * Removes only callbacks posted with this menu as the token, cancelling the delayed runnable
   * that onItemHoverEnter posted for it.
   */
  @Override
  public final void onItemHoverExit(Menu2 menu2, MenuItemImpl menuItemImpl) {
    ((CascadingPopup) this.target).handler.removeCallbacksAndMessages(menu2);
  }

  /**
   * Clears every pending callback (null token), finds menu2 in entries, and posts a
   * ContactViewHolder runnable with the next entry at now plus 200 ms, using menu2 as the token so
   * onItemHoverExit can cancel it. Example: menu2 at index 1 of 3 picks entry 2; at the last index
   * the next entry is null.
   */
  @Override
  public final void onItemHoverEnter(Menu2 menu2, MenuItemImpl menuItemImpl) {
    CascadingPopup bounceListener = (CascadingPopup) this.target;
    Handler handler = bounceListener.handler;
    handler.removeCallbacksAndMessages(null);
    List<MenuEntry> menuBounceEntries = bounceListener.entries;
    int i = 0;
    while (true) {
      if (i >= menuBounceEntries.size()) {
        i = -1;
        break;
      } else if (menu2 == menuBounceEntries.get(i).menu) {
        break;
      } else {
        i++;
      }
    }
    // A menu that is not in the list posts nothing.
    if (i == -1) {
      return;
    }
    int i2 = i + 1;
    MenuEntry nextEntry = i2 < menuBounceEntries.size() ? menuBounceEntries.get(i2) : null;
    Runnable animationRunnable = new ContactViewHolder(this, nextEntry, menuItemImpl, menu2, 6);
    long delay = 200;
    long uptimeMillis = SystemClock.uptimeMillis() + delay;
    handler.postAtTime(animationRunnable, menu2, uptimeMillis);
  }

  /**
   * Returns false unless b0 is set; b0 must be a ProxyHolder wrapping a Toolbar. The Toolbar's
   * h0.b handlers get the item in order and the first true stops the search; otherwise j0, a
   * ProxyHolder wrapping a ToolbarAppBar, forwards to the window callback with feature id 0.
   */
  @Override
  public final boolean onMenuItemSelected(Menu2 menu2, MenuItem menuItem) {
    ItemClickListener clickListener = ((ActionMenuView) this.target).b0;
    if (clickListener != null) {
      Toolbar toolbar = (Toolbar) ((ProxyHolder) clickListener).target;
      boolean handled = false;
      Iterator it = toolbar.h0.b.iterator();
      while (it.hasNext()) {
        if (((MenuItemHandler) it.next()).onMenuItemSelected(menuItem)) {
          handled = true;
          break;
        }
      }
      if (handled) {
        return true;
      }
      SubjectHolder menuListener = toolbar.j0;
      if (menuListener != null) {
        return ((ToolbarAppBar) ((ProxyHolder) menuListener).target).menuCallbacks.windowCallback.onMenuItemSelected(0, menuItem);
      }
      return false;
    }
    return false;
  }

  /**
   * Tries the two named providers that Security reports as installed, in the listed order, and
   * returns the first engine getInstance builds, catching each failure and moving on. If none
   * succeeds or none is installed, getInstance runs with a null provider and any exception it
   * throws propagates.
   */
  @Override
  public final Object createEngine(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
    ArrayList providers = new ArrayList();
    for (String name : new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL"}) {
      Provider provider = Security.getProvider(name);
      if (provider != null) {
        providers.add(provider);
      }
    }
    Iterator iterator = providers.iterator();
    Exception exception = null;
    while (iterator.hasNext()) {
      Provider provider = (Provider) iterator.next();
      try {
        return ((EngineWrapper) this.target).getInstance(algorithm, provider);
      } catch (Exception e) {
        if (exception == null) {
          exception = e;
        }
      }
    }
    return ((EngineWrapper) this.target).getInstance(algorithm, null);
  }
}
