package com.app.iblib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.api.ApiClient;
import app.ui.SessionManager;

import stub.backend.StubServer;

import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Runs the app as its host would under Robolectric: the manifest's launcher activity first (the
 * Application is already created by then), then every activity the app starts, with the main
 * looper and the app's background work let run between steps. Each screen reached can be saved
 * as a PNG and its visible texts listed. Used by the start command and by the job tests.
 */
public final class ProgramRun {
    public static final File SCREENS = new File(System.getProperty("screens", "target/screens"));

    private static StubServer backend;
    private static Object seededFor;
    /** The screens launched since Robolectric last set up a test. */
    private static final List<Activity> shown = new ArrayList<>();

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    private int shots;

    /**
     * The stub backend for this JVM, started once on a free loopback port, with the app's API
     * host setting pointed at it (the app keeps its HTTP client for the life of the process).
     */
    public static synchronized StubServer backend() {
        if (backend == null) {
            backend = StubServer.start(0);
        }
        // A test's first call (each test has an Application of its own): after midnight, the seeded data anew.
        if (seededFor != RuntimeEnvironment.getApplication()) {
            seededFor = RuntimeEnvironment.getApplication();
            backend.store.reseedOnNewDay();
        }
        // Test classes of another Robolectric sandbox start a server of their own: point the app at this one.
        System.setProperty("iblib.api.host", backend.baseUrl());
        return backend;
    }

    /**
     * Clears the app's stored session and settings, as a new install has them, but for first_run
     * when a previous run is to be assumed. The preferences outlive a test in this JVM.
     */
    public static void resetSession(boolean firstRun) {
        FakeAndroidKeyStore.install();
        newProcess();
        SessionManager.createPreferences(RuntimeEnvironment.getApplication()).sharedPreferences
                .edit().clear().putBoolean("first_run", firstRun).commit();
    }

    /**
     * Robolectric gives each test a new Application but keeps the classes loaded, so the app's
     * process-wide singletons are pointed at this test's Application as a new process has them.
     */
    private static void newProcess() {
        // Retrofit and OkHttp pick their Android behaviour (callbacks on the main looper) from this.
        System.setProperty("java.vm.name", "Dalvik");
        MainApplication.instance = (MainApplication) RuntimeEnvironment.getApplication();
        // FileProvider keeps the folders it serves, read from the first Context it saw, for the
        // life of the process; each test's Application has its own data folders.
        try {
            Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((java.util.Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A device has an external media directory (app.ui.MediaFiles keeps the app's pictures,
        // documents and voice notes there); Robolectric has none until one is added.
        if (RuntimeEnvironment.getApplication().getExternalMediaDirs().length == 0) {
            org.robolectric.shadows.ShadowEnvironment.addExternalDir("external-media");
        }
        SessionManager.preferenceStore = null;
        SessionManager.preferences = null;
        // AndroidX keeps the first Application it saw in its view-model factory singleton.
        try {
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A home screen's banner timer scrolls its list from the timer's thread: the main
        // choreographer then marks a frame as asked for and posts a message to fetch it. One that
        // came between Robolectric's reset of the choreographer and its reset of the main looper
        // left the mark without the message, and no screen of this test was ever laid out.
        // stopEarlierTimers stops earlier tests' timers before that, but not a scroll already under
        // way. A new process has no such frame: a marked one is asked for again.
        try {
            java.lang.reflect.Method vsync = android.view.Choreographer.class.getDeclaredMethod("doScheduleVsync");
            vsync.setAccessible(true);
            vsync.invoke(android.view.Choreographer.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Run by EarlierScreens as Robolectric sets up each test, before it resets and runs the main
     * looper. Robolectric keeps the screens of earlier tests, and a home screen's banner timer goes
     * on scrolling its list from the timer's thread: a frame of that scroll, run while Robolectric
     * set up the next test, bound a banner row before that test had its external media folder
     * (MediaFiles.getMediaDir failed). Those timers stop here, as the screens' process would end.
     */
    static void stopEarlierTimers() {
        for (Activity activity : shown) {
            if (activity instanceof androidx.fragment.app.FragmentActivity) {
                stopTimers(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments());
            }
        }
        shown.clear();
    }

    private static void stopTimers(List<androidx.fragment.app.Fragment> fragments) {
        for (androidx.fragment.app.Fragment fragment : fragments) {
            if (fragment instanceof com.app.iblib.fragment.HomeFragment && ((com.app.iblib.fragment.HomeFragment) fragment).refreshTimer != null) {
                ((com.app.iblib.fragment.HomeFragment) fragment).refreshTimer.cancel();
            }
            if (fragment.isAdded()) {
                stopTimers(fragment.getChildFragmentManager().getFragments());
            }
        }
    }

    /** Launches the launcher activity, against the stub backend, and lets the start settle. */
    public static ProgramRun start() {
        backend();
        FakeAndroidKeyStore.install();
        newProcess();
        ApiClient.reinitialize(RuntimeEnvironment.getApplication(), false);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        ProgramRun run = new ProgramRun();
        run.launch(launch);
        run.settle();
        return run;
    }

    /** The activity on top, the one the user sees. */
    public Activity current() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        throw new IllegalStateException("no activity is showing");
    }

    /**
     * Lets the main looper, its delayed messages and the app's background threads run, and opens
     * each activity the app starts, until no call to the stub is in flight, no other thread is at
     * work on what the app handed it, and nothing new happens for a while.
     */
    public ProgramRun settle() {
        Application app = RuntimeEnvironment.getApplication();
        int quiet = 0;
        long deadline = System.currentTimeMillis() + 20000;
        while (quiet < 15 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            resumeAfterFinish();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                launch(next);
                quiet = 0;
                continue;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // While a call to the stub is still waiting for its answer, or other work the app started
            // is still running on another thread, nothing counts as quiet.
            okhttp3.OkHttpClient client = ApiClient.httpClient;
            quiet = client != null && client.dispatcher().runningCallsCount() > 0 || !working().isEmpty() ? 0 : quiet + 1;
        }
        if (System.currentTimeMillis() >= deadline) {
            System.out.println("[run] still at work after 20 s: " + working());
        }
        shadowOf(Looper.getMainLooper()).idle();
        return this;
    }

    /**
     * The threads, but this one, that are at work on something handed to them: an executor's worker
     * running a task (Glide's decodes and GIF frames, Room's queries, AsyncTask, the app's own
     * executors, the stub answering), a looper thread handling a message, or a thread started
     * without a name (the app's own new Thread). Workers parked until their next task or message,
     * or waiting inside one, do not count.
     */
    static List<String> working() {
        List<String> names = new ArrayList<>();
        for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            Thread.State state = thread.getKey().getState();
            if (thread.getKey() == Thread.currentThread() || state != Thread.State.RUNNABLE && state != Thread.State.BLOCKED) {
                continue;
            }
            boolean task = false, parked = false;
            for (StackTraceElement frame : thread.getValue()) {
                String method = frame.getClassName() + "." + frame.getMethodName();
                task |= method.equals("java.util.concurrent.ThreadPoolExecutor.runWorker") || method.equals("android.os.Looper.loop");
                parked |= method.equals("java.util.concurrent.ThreadPoolExecutor.getTask") || method.equals("android.os.MessageQueue.next");
            }
            if (task && !parked || thread.getKey().getName().matches("Thread-\\d+")) {
                names.add(thread.getKey().getName());
            }
        }
        return names;
    }

    /**
     * Runs the main looper until the app starts a screen and returns its intent, without opening
     * it; null after about five seconds, or as soon as stop says the app has answered otherwise.
     */
    public static Intent awaitStarted(java.util.function.BooleanSupplier stop) {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            if (stop.getAsBoolean()) {
                return null;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return null;
    }

    /** Destroys finished activities and brings back the one below, as the host does. */
    private void resumeAfterFinish() {
        boolean finished = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                if (!stopped.remove(controller)) {
                    controller.pause().stop();
                }
                controller.destroy();
                finished = true;
            }
        }
        if (finished) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = stack.get(i);
                if (!controller.get().isFinishing() && !controller.get().isDestroyed()) {
                    if (stopped.remove(controller)) {
                        controller.restart().resume();
                    }
                    break;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        }
        if (component == null || !component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            System.out.println("[run] leaves the app: " + intent);
            return;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            for (ActivityController<? extends Activity> below : stack) {
                if (!below.get().isFinishing() && !below.get().isDestroyed() && stopped.add(below)) {
                    below.pause().stop();
                }
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            stack.add(controller);
            shown.add(controller.get());
            System.out.println("[run] screen: " + type.getSimpleName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Finds a view of the current screen by its id name (as in res/values/ids.xml). */
    public View view(String idName) {
        Activity activity = current();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.getWindow().getDecorView().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + activity.getClass().getSimpleName());
        }
        return view;
    }

    /** Clicks the view with this id name, or else the visible view showing exactly this text. */
    public ProgramRun click(String idNameOrText) {
        View target = findText(current().getWindow().getDecorView(), idNameOrText);
        if (target == null) {
            target = view(idNameOrText);
        }
        target.performClick();
        return settle();
    }

    /** Types text into the field with this id name, as a user would. */
    public ProgramRun type(String idName, String text) {
        EditText field = (EditText) view(idName);
        field.requestFocus();
        field.setText(text);
        return settle();
    }

    /** Turns the device: the screen on top is made again, as Android does on a configuration change. */
    public ProgramRun rotate() {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        android.content.res.Configuration turned = new android.content.res.Configuration(top.get().getResources().getConfiguration());
        turned.orientation = turned.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
                ? android.content.res.Configuration.ORIENTATION_PORTRAIT : android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        top.configurationChange(turned).visible();
        shown.add(top.get());
        return settle();
    }

    public ProgramRun back() {
        current().onBackPressed();
        return settle();
    }

    /** Gives the device a GPS fix here (the host's part), the location its location client reports. */
    public static void locate(double latitude, double longitude) {
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class)).simulateLocation(fix);
    }

    /** Answers the permission request of the screen on top as the user's Allow (or Deny) in the host's dialog. */
    public ProgramRun permissions(boolean allow) {
        Activity activity = current();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (allow) {
            shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        return settle();
    }

    /**
     * Clicks a view (id name or shown text) of a screen that was opened for a result and closes with
     * it, and hands that result to the screen below, as the host does (Robolectric's activities do
     * not pass results on by themselves).
     */
    public ProgramRun clickForResult(String idNameOrText) {
        Activity top = current();
        Activity below = null;
        for (ActivityController<? extends Activity> controller : stack) {
            Activity activity = controller.get();
            if (activity != top && !activity.isFinishing() && !activity.isDestroyed()) {
                below = activity;
            }
        }
        View target = findText(top.getWindow().getDecorView(), idNameOrText);
        if (target == null) {
            target = view(idNameOrText);
        }
        target.performClick();
        if (top.isFinishing() && below != null) {
            shadowOf(below).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        }
        return settle();
    }

    /**
     * Taps the list row showing this text: the nearest view around the text that has a click
     * listener (a row's text views do not take taps themselves).
     */
    public ProgramRun tapRow(String text) {
        View row = findText(current().getWindow().getDecorView(), text);
        if (row == null) {
            throw new IllegalArgumentException("no row shows " + text + " on " + current().getClass().getSimpleName() + ": " + texts());
        }
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        return settle();
    }

    /** Long-presses the list row showing this text (the nearest long-clickable view around it). */
    public ProgramRun holdRow(String text) {
        View row = findText(current().getWindow().getDecorView(), text);
        if (row == null) {
            throw new IllegalArgumentException("no row shows " + text + " on " + current().getClass().getSimpleName() + ": " + texts());
        }
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        return settle();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts the current screen shows, in drawing order, hints of empty fields included. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(current().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (text.length() == 0 && textView.getHint() != null) {
                text = textView.getHint();
            }
            if (text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the current screen to target/screens/NN-Screen.png and prints its texts. */
    public File screenshot() {
        Activity activity = current();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        SCREENS.mkdirs();
        File file = new File(SCREENS, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("[run] " + activity.getClass().getSimpleName() + " -> " + file + "\n[run] texts: " + texts());
        return file;
    }

    /**
     * Starts as a returning user would find the app: the session a login as this stub user leaves
     * (tokens, the user as the server sent it, the saved credentials) is stored first, as the
     * login screen stores it, then the screen opens as the app's own AppUtils.openActivity opens it.
     */
    public static ProgramRun openAs(String username, String password, Class<? extends Activity> screen) {
        backend();
        resetSession(false);
        ApiClient.reinitialize(RuntimeEnvironment.getApplication(), false);
        com.google.gson.JsonObject login = new com.google.gson.JsonObject();
        login.addProperty("user", username);
        login.addProperty("password", password);
        try {
            retrofit2.Response<com.google.gson.JsonObject> answer = ApiClient.getUserApi().login(login).execute();
            if (!answer.isSuccessful()) {
                throw new IllegalStateException("the stub refused the login of " + username + ": " + answer.code());
            }
            MainApplication.instance.saveSession(new com.google.gson.Gson().fromJson(answer.body(), com.app.iblib.model.ModelUser.class));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        SessionManager.createPreferences(RuntimeEnvironment.getApplication()).sharedPreferences.edit()
                .putString("username", username).putString("password", password).commit();
        ProgramRun run = new ProgramRun();
        run.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
        return run.settle();
    }

    /** Opens a screen from the one on top as the app does (AppUtils.openActivity). */
    public ProgramRun open(Class<? extends Activity> screen) {
        app.ui.AppUtils.openActivity(current(), screen);
        return settle();
    }

    /** The options menu of the screen on top, as the action bar shows it (null when it has none). */
    public android.view.Menu menu() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(current()).getOptionsMenu();
    }

    /** Picks an options-menu item (by its id name) of the screen on top, as a tap on it does. */
    public ProgramRun menu(String idName) {
        Activity activity = current();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (!shadowOf(activity).clickMenuItem(id)) {
            throw new IllegalArgumentException("no menu item " + idName + " on " + activity.getClass().getSimpleName());
        }
        return settle();
    }

    /**
     * Taps the list row (or card) showing this text: the nearest ancestor of the text that takes
     * clicks, as a finger on the text would reach it.
     */
    public ProgramRun clickRow(String text) {
        View target = findText(current().getWindow().getDecorView(), text);
        if (target == null) {
            throw new IllegalArgumentException("no text " + text + " on " + current().getClass().getSimpleName());
        }
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        return settle();
    }

    /** The text a view of the screen on top shows (by its id name). */
    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    /** How many rows a list of the screen on top has (by its id name). */
    public int rows(String idName) {
        return ((androidx.recyclerview.widget.RecyclerView) view(idName)).getAdapter().getItemCount();
    }

    /** The colours (RRGGBB) at the middle of the pictures the image views in and under this view show. */
    public static Set<Integer> pictures(View view) {
        Set<Integer> colours = new HashSet<>();
        if (view.getVisibility() != View.VISIBLE) {
            return colours;
        }
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() instanceof android.graphics.drawable.BitmapDrawable) {
            Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) view).getDrawable()).getBitmap();
            colours.add(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xFFFFFF);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            colours.addAll(pictures(((ViewGroup) view).getChildAt(i)));
        }
        return colours;
    }

    /**
     * Picks a date for a date field (by its id name) as the date picker its tap opens returns it:
     * to the listener the field's click listener hands the picker.
     */
    public ProgramRun pickDate(String idName, java.time.LocalDate date) {
        View.OnClickListener click = shadowOf(view(idName)).getOnClickListener();
        ((app.ui.DateSelectionListener) ((app.gif.popup.DetailsClickListener) click).listener).onDateSelected(date);
        return settle();
    }

    /** Picks the options-menu item with this id (items the code adds with ids of its own). */
    public ProgramRun menu(int itemId) {
        if (!shadowOf(current()).clickMenuItem(itemId)) {
            throw new IllegalArgumentException("no menu item " + itemId + " on " + current().getClass().getSimpleName());
        }
        return settle();
    }

    /** Clicks a view (by its id name) of the dialog shown last, as a tap on it does. */
    public ProgramRun dialogClick(String idName) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        int id = dialog.getContext().getResources().getIdentifier(idName, "id", dialog.getContext().getPackageName());
        dialog.findViewById(id).performClick();
        return settle();
    }

    /** Opens a screen from the one on top with this intent, as the app's startActivity does. */
    public ProgramRun open(Intent intent) {
        current().startActivity(intent);
        return settle();
    }

    /**
     * Picks the item (by id name) of the options menu the screen on top has built, the item the
     * user sees with its title and icon, as a tap on it does.
     */
    public ProgramRun pick(String idName) {
        Activity activity = current();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        android.view.Menu menu = menu();
        if (menu == null || menu.findItem(id) == null || !menu.performIdentifierAction(id, 0)) {
            throw new IllegalArgumentException("no menu item " + idName + " on " + activity.getClass().getSimpleName());
        }
        return settle();
    }

    /** Selects the tab of this title in the screen's TabLayout (id tabs), as a tap on it does. */
    public ProgramRun tab(String name) {
        com.google.android.material.tabs.TabLayout tabs = (com.google.android.material.tabs.TabLayout) view("tabs");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                return settle();
            }
        }
        throw new IllegalArgumentException("no tab " + name);
    }
}
