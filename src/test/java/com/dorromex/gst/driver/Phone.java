package com.dorromex.gst.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.design.internal.BottomNavigationItemView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.kidosc.pushlibrary.handle.BasePushReceiver;
import com.kidosc.pushlibrary.model.ReceiverInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import platform.PlatformServer;
import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * Plays the phone and the host for the app under Robolectric: it launches the app as the launcher
 * does, keeps the activity stack (starts, results, finishes), lets the main looper and the network
 * settle, and offers the user's and the devices' inputs (taps, typing, photos, QR images, NFC tags,
 * locations, pushes, calls from the H5 page). The interactive driver (AppDriver) and the tests share it.
 */
public class Phone {
    /** Permission requests are answered like this ("allow" or "deny"). */
    public String permissions = "allow";
    public final PlatformServer server;
    public final Application app;
    private final List<Entry> stack = new ArrayList<>();
    private final List<Entry> systemRequests = new ArrayList<>();
    private final List<String> notes = new ArrayList<>();
    private final java.util.Map<WebView, String> pagesLoaded = new java.util.WeakHashMap<>();
    private final java.util.Map<WebView, String> pagesServed = new java.util.WeakHashMap<>();
    private final List<String> bridgeAnswers = Collections.synchronizedList(new ArrayList<String>());
    private final java.util.Map<String, String> nfcTagTexts = new java.util.HashMap<>();
    private final MediaStoreProvider media;
    private final VideoPlayer videoPlayer = new VideoPlayer();
    private Object lastPermissionRequest;
    private int toastsShown;
    private int requestsSeen;
    private long lastWall = System.currentTimeMillis();

    /** One started screen: its controller, who started it and with which request code (-1: none). */
    private static final class Entry {
        final ActivityController<? extends Activity> ctrl;
        final Intent intent;
        final Activity parent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> ctrl, Intent intent, Activity parent, int requestCode) {
            this.ctrl = ctrl;
            this.intent = intent;
            this.parent = parent;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return ctrl == null ? null : ctrl.get();
        }
    }

    public Phone(PlatformServer server) {
        this.server = server;
        this.app = RuntimeEnvironment.getApplication();
        // The phone has NFC, switched on: the tags of nfc() reach the app through it.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ((org.robolectric.shadows.ShadowNfcAdapter) org.robolectric.shadow.api.Shadow.extract(NfcAdapter.getDefaultAdapter(app))).setEnabled(true);
        // One external storage, as on a device: its public folders (camera photos) lie inside it.
        // It is the folder the app saw at its first start, for the life of the JVM (the app keeps paths in it in
        // static fields, Constants), emptied for each new phone.
        if (externalStorage == null) externalStorage = android.os.Environment.getExternalStorageDirectory();
        else deleteContents(externalStorage);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(externalStorage.toPath());
        ReflectionHelpers.setStaticField(org.robolectric.shadows.ShadowEnvironment.class, "EXTERNAL_FILES_DIR", externalStorage.toPath());
        android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES).mkdirs();
        // The phone plays whatever sound file the app hands its media player (a minute long, ready at once).
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        // The system's media store: the pictures on the phone (gallery, screenshots).
        media = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // The system's documents app answers the requests for a file or a picture (GET_CONTENT).
        ComponentName documents = new ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(documents);
        android.content.IntentFilter pick = new android.content.IntentFilter(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            pick.addDataType("*/*");
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(documents, pick);
        } catch (android.content.IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
    }

    private static File externalStorage;

    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File c : children) {
            deleteContents(c);
            c.delete();
        }
    }

    // ------------------------------------------------------------------ start and stack

    /** Starts the app as the launcher does and lets it settle. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        open(intent, null, -1);
        settle();
        return top();
    }

    /** Starts a screen as the system's activity manager would (an explicit intent). */
    public Activity start(Intent intent) {
        open(intent, null, -1);
        settle();
        return top();
    }

    /** Points the app at this server as the login screen's setting would have saved it. */
    public void useServer() {
        for (String k : new String[]{"trans", "immediate", "xunjian"}) {
            com.dorromex.gst.manager.PreferenceManager.getInstance().putString("shared_key_" + k + "_ip", "127.0.0.1");
            com.dorromex.gst.manager.PreferenceManager.getInstance().putString("shared_key_" + k + "_port", String.valueOf(server.port()));
        }
        com.dorromex.gst.utils.Constants.loadServiceAddress();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    /** The top screen, cast to its class; fails when another screen is on top. */
    public <T extends Activity> T top(Class<T> type) {
        Activity a = top();
        if (!type.isInstance(a)) {
            throw new AssertionError("expected " + type.getSimpleName() + " on top, found " + name(a) + "\n" + screen());
        }
        return type.cast(a);
    }

    private void open(Intent intent, Activity parent, int requestCode) {
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) return;
        ComponentName c = intent.getComponent();
        if (c == null || !c.getPackageName().equals(app.getPackageName())) {
            ResolveInfo ri = c == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
            if (ri != null && ri.activityInfo != null && app.getPackageName().equals(ri.activityInfo.packageName)) {
                c = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            } else if (c == null || !isOwnActivity(c.getClassName())) {
                systemRequests.add(new Entry(null, intent, parent, requestCode));
                notes.add("system: " + describe(intent) + (requestCode >= 0 ? " (waits for an answer)" : ""));
                return;
            }
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(c.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            notes.add("system: no screen " + c.getClassName());
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Entry e : stack) e.activity().finish();
        }
        Activity below = top();
        if (below != null && !below.isFinishing()) {
            Entry b = stack.get(stack.size() - 1);
            b.ctrl.pause().stop();
        }
        Intent copy = new Intent(intent).setComponent(new ComponentName(app, cls));
        ActivityController<? extends Activity> ctrl = Robolectric.buildActivity(cls, copy);
        stack.add(new Entry(ctrl, copy, parent, requestCode));
        ctrl.setup().visible();
    }

    private boolean isOwnActivity(String className) {
        try {
            return Activity.class.isAssignableFrom(Class.forName(className))
                    && app.getPackageManager().getActivityInfo(new ComponentName(app.getPackageName(), className), 0) != null;
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts what the app asked to start and closes what it finished; true when anything changed. */
    private boolean moveStack() {
        boolean changed = false;
        while (top() != null) {
            // the starts since the last look, oldest first (startActivities: the last one ends on top)
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (ShadowActivity.IntentForResult next; (next = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
                shadowOf(app).getNextStartedActivity();
                started.add(0, next);
            }
            if (started.isEmpty()) break;
            Activity parent = top();
            for (ShadowActivity.IntentForResult next : started) open(next.intent, parent, next.requestCode);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            Activity a = e.activity();
            if (a.isFinishing() || a.isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                if (!a.isDestroyed()) {
                    if (wasTop) e.ctrl.pause();
                    e.ctrl.stop().destroy();
                }
                if (e.requestCode >= 0 && e.parent != null && !e.parent.isDestroyed()) {
                    ShadowActivity sa = shadowOf(a);
                    deliver(e.parent, e.requestCode, sa.getResultCode(), sa.getResultIntent());
                }
                if (wasTop && !stack.isEmpty()) {
                    Entry t = stack.get(stack.size() - 1);
                    if (!t.activity().isFinishing()) t.ctrl.restart().resume().visible();
                }
                changed = true;
            }
        }
        return changed;
    }

    private static void deliver(Activity to, int requestCode, int resultCode, Intent data) {
        ReflectionHelpers.callInstanceMethod(Activity.class, to, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                ReflectionHelpers.ClassParameter.from(int.class, resultCode),
                ReflectionHelpers.ClassParameter.from(Intent.class, data));
    }

    /** Answers a runtime permission request as the user chose in {@link #permissions}. */
    private boolean answerPermissions() {
        Activity a = top();
        if (a == null) return false;
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        if (req == null || req == lastPermissionRequest) return false;
        lastPermissionRequest = req;
        boolean allow = "allow".equals(permissions);
        int[] results = new int[req.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(app).grantPermissions(req.requestedPermissions);
        notes.add("system: permission " + String.join(",", req.requestedPermissions) + (allow ? " allowed" : " denied"));
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
        return true;
    }

    /**
     * Runs the main looper, moves the clock with the wall clock, starts and closes screens, until the
     * app and the server have been quiet for a while.
     */
    public void settle() {
        settle(0);
    }

    /** Settles, letting at least this much app time pass (timers, delayed posts). */
    public void settle(long atLeastMillis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long start = System.currentTimeMillis();
        long quietSince = -1;
        long appTime = 0;
        while (true) {
            long now = System.currentTimeMillis();
            long step = Math.max(1, now - lastWall);
            lastWall = now;
            looper.idleFor(Duration.ofMillis(step));
            appTime += step;
            boolean work = moveStack() | answerPermissions() | pagerFrames() | pageLoads() | videos();
            if (!server.idle() || work || !looper.isIdle() || backgroundBusy()) {
                quietSince = -1;
            } else if (quietSince < 0) {
                quietSince = now;
            } else if (now - quietSince >= 150 && appTime >= atLeastMillis) {
                break;
            }
            if (now - start > 20000 + atLeastMillis) break;
            if (atLeastMillis > 0 && appTime < atLeastMillis && quietSince >= 0) {
                looper.idleFor(Duration.ofMillis(Math.min(500, atLeastMillis - appTime)));
                appTime += Math.min(500, atLeastMillis - appTime);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * True while the app's background threads run: RxJava io or OkHttp threads (e.g. a request to an address
     * that is not this server, still failing), or any other thread running the app's code (its own threads).
     */
    private static boolean backgroundBusy() {
        Thread self = Thread.currentThread();
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            Thread t = e.getKey();
            if (t == self || t.getState() != Thread.State.RUNNABLE) continue;
            if (t.getName().startsWith("RxCachedThreadScheduler") || t.getName().startsWith("OkHttp")) return true;
            for (StackTraceElement f : e.getValue()) {
                if (f.getClassName().startsWith("com.dorromex.")) return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ finding views

    /** Plays the videos of the top screen, as the media engine would (Robolectric plays none). */
    private boolean videos() {
        return top() != null && videoPlayer.run(top().getWindow().getDecorView());
    }

    /** Finishes the pages the web views were asked to load, as the browser engine would (Robolectric loads none). */
    private boolean pageLoads() {
        boolean loaded = false;
        for (View w : windows()) loaded |= pageLoads(w);
        return loaded;
    }

    private boolean pageLoads(View v) {
        boolean loaded = false;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) loaded |= pageLoads(((ViewGroup) v).getChildAt(i));
        }
        if (v instanceof WebView) {
            org.robolectric.shadows.ShadowWebView web = shadowOf((WebView) v);
            String url = web.getLastLoadedUrl();
            if (url != null && !url.startsWith("javascript:") && !url.equals(pagesLoaded.get(v)) && web.getWebViewClient() != null) {
                pagesLoaded.put((WebView) v, url);
                pagesServed.put((WebView) v, servedTitle((WebView) v, web.getWebViewClient(), url));
                web.getWebViewClient().onPageFinished((WebView) v, url);
                loaded = true;
            }
        }
        return loaded;
    }

    /**
     * The engine first asks the app's web view client for the page (an app may serve it itself, e.g. from
     * its offline package): the title of the page the client served, or null when it served none.
     */
    private static String servedTitle(WebView view, android.webkit.WebViewClient client, String url) {
        final android.net.Uri uri = android.net.Uri.parse(url);
        android.webkit.WebResourceResponse r = client.shouldInterceptRequest(view, new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return uri; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
        if (r == null || r.getData() == null) return null;
        java.io.ByteArrayOutputStream html = new java.io.ByteArrayOutputStream();
        try (java.io.InputStream in = r.getData()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) html.write(buf, 0, n);
        } catch (IOException e) {
            return null;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<title>(.*?)</title>", java.util.regex.Pattern.DOTALL)
                .matcher(new String(html.toByteArray(), java.nio.charset.StandardCharsets.UTF_8));
        return m.find() ? m.group(1).trim() : "";
    }

    /** Moves the pagers that are changing page, as drawn frames would (Robolectric draws none); true while one moves. */
    private boolean pagerFrames() {
        boolean moved = false;
        for (View w : windows()) moved |= pagerFrames(w);
        return moved;
    }

    private static boolean pagerFrames(View v) {
        boolean moved = false;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) moved |= pagerFrames(((ViewGroup) v).getChildAt(i));
        }
        if (v instanceof android.support.v4.view.ViewPager) {
            int x = v.getScrollX();
            v.computeScroll();
            moved |= x != v.getScrollX();
        }
        return moved;
    }

    /** The windows on screen, topmost first: popups, dialogs, then the top activity. */
    private List<View> windows() {
        List<View> out = new ArrayList<>();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) out.add(popup.getContentView().getRootView());
        for (Dialog d : shownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && !out.contains(d.getWindow().getDecorView())) out.add(d.getWindow().getDecorView());
        }
        Activity a = top();
        if (a != null) out.add(a.getWindow().getDecorView());
        return out;
    }

    /** A shown view by id name, else by its exact text, else by text it contains; topmost window first. */
    public View find(String target) {
        View v = findIn(target, 0);
        if (v == null) v = findIn(target, 1);
        if (v == null) v = findIn(target, 2);
        if (v == null) throw new AssertionError("no view \"" + target + "\" on screen\n" + screen());
        return v;
    }

    public boolean has(String target) {
        return findIn(target, 0) != null || findIn(target, 1) != null || findIn(target, 2) != null;
    }

    private View findIn(String target, int how) {
        for (View w : windows()) {
            layout(w);
            View v = search(w, target, how);
            if (v != null) return v;
        }
        return null;
    }

    /** A view on screen: shown, and not on a page of a ViewPager that is scrolled away. */
    private static boolean onScreen(View v) {
        if (!v.isShown()) return false;
        if (v.getParent() instanceof android.support.v4.view.ViewPager) {
            View pager = (View) v.getParent();
            return Math.abs(v.getLeft() - pager.getScrollX()) < Math.max(1, pager.getWidth() / 2);
        }
        return true;
    }

    private View search(View v, String target, int how) {
        if (!onScreen(v)) return null;
        if (matches(v, target, how)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = search(g.getChildAt(i), target, how);
                if (r != null) return r;
            }
        }
        return null;
    }

    private boolean matches(View v, String target, int how) {
        if (how == 0) return target.equals(idName(v));
        CharSequence t = text(v);
        if (t == null) return false;
        return how == 1 ? target.contentEquals(t) : t.toString().contains(target);
    }

    private void layout(View root) {
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        if (root.isLayoutRequested() || root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
    }

    // ------------------------------------------------------------------ the user's inputs

    /** Taps a view (by id name or text); a view that is not clickable passes the tap to its clickable parent. */
    public void tap(String target) {
        View v = find(target);
        if (tapLink(v, target)) {
            settle();
            return;
        }
        View c = v;
        while (c != null && !c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        if (c == null || !c.isClickable()) c = v;
        if (c.getParent() instanceof AdapterView && !(c.getParent() instanceof Spinner)) {
            AdapterView<?> list = (AdapterView<?>) c.getParent();
            int pos = list.getPositionForView(c);
            list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
        } else {
            c.performClick();
        }
        settle();
    }

    /** Taps a link inside a text (a clickable part such as 《用户协议》) when the target is that part. */
    private static boolean tapLink(View v, String target) {
        if (!(v instanceof TextView) || !(((TextView) v).getText() instanceof android.text.Spanned)) return false;
        android.text.Spanned t = (android.text.Spanned) ((TextView) v).getText();
        int at = t.toString().indexOf(target);
        if (at < 0) return false;
        android.text.style.ClickableSpan[] links = t.getSpans(at, at + target.length(), android.text.style.ClickableSpan.class);
        if (links.length == 0) return false;
        links[0].onClick(v);
        return true;
    }

    /** Two quick touches, for views that listen to touches (the login logo). */
    public void doubleTap(String target) {
        View v = find(target);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_DOWN, 5, 5, 0));
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100 + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        }
        settle();
    }

    /**
     * A finger on a view (star bar, signature pad): down at the first point, moving through the others, up
     * at the last; points as x,y pairs in fractions of the view's width and height.
     */
    public void touch(String target, float... xy) {
        View v = find(target);
        long t = SystemClock.uptimeMillis();
        int n = xy.length / 2;
        for (int i = 0; i <= n; i++) {
            int p = Math.min(i, n - 1);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == n ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, xy[2 * p] * v.getWidth(), xy[2 * p + 1] * v.getHeight(), 0));
        }
        settle();
    }

    public void type(String target, String text) {
        View v = find(target);
        if (!(v instanceof EditText)) throw new AssertionError(target + " is not a text field");
        v.requestFocus();
        ((EditText) v).setText(text);
        settle();
    }

    /** Picks an item of a spinner, list, grid or recycler view, by position or by text. */
    public void pick(String target, String item) {
        View v = find(target);
        if (v instanceof Spinner) {
            Spinner s = (Spinner) v;
            s.setSelection(position(s.getAdapter() == null ? 0 : s.getAdapter().getCount(), item, i -> String.valueOf(s.getAdapter().getItem(i))));
        } else if (v instanceof ExpandableListView && item.matches("\\d+/\\d+")) {
            ExpandableListView e = (ExpandableListView) v;
            String[] gc = item.split("/");
            int g = Integer.parseInt(gc[0]);
            e.expandGroup(g);
            layout(e.getRootView());
            e.getRootView().requestLayout();
            layout(e.getRootView());
            int flat = e.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, Integer.parseInt(gc[1])));
            View child = e.getChildAt(flat - e.getFirstVisiblePosition());
            e.performItemClick(child, flat, e.getItemIdAtPosition(flat));
        } else if (v instanceof AdapterView) {
            AdapterView<?> a = (AdapterView<?>) v;
            int p = position(a.getCount(), item, i -> String.valueOf(a.getItemAtPosition(i)) + "\u0000" + textOf(a, i));
            layout(a.getRootView());
            View child = a.getChildAt(p - a.getFirstVisiblePosition());
            a.performItemClick(child, p, a.getItemIdAtPosition(p));
        } else if (v instanceof RecyclerView) {
            RecyclerView r = (RecyclerView) v;
            int count = r.getAdapter().getItemCount();
            layout(r.getRootView());
            int p = position(count, item, i -> {
                RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(i);
                return h == null ? "" : allText(h.itemView);
            });
            r.scrollToPosition(p);
            r.getRootView().requestLayout();
            layout(r.getRootView());
            RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(p);
            if (h == null) throw new AssertionError("item " + item + " of " + target + " is not laid out");
            h.itemView.performClick();
        } else {
            throw new AssertionError(target + " is no list");
        }
        settle();
    }

    /** Swipes an item of a recycler view sideways off the screen: the list's ItemTouchHelper gets the swipe. */
    public void swipe(String target, int index) {
        RecyclerView r = (RecyclerView) find(target);
        layout(r.getRootView());
        r.scrollToPosition(index);
        r.getRootView().requestLayout();
        layout(r.getRootView());
        RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(index);
        if (h == null) throw new AssertionError("item " + index + " of " + target + " is not laid out");
        android.support.v7.widget.helper.ItemTouchHelper.Callback cb = null;
        for (int i = 0; i < r.getItemDecorationCount(); i++) {
            if (r.getItemDecorationAt(i) instanceof android.support.v7.widget.helper.ItemTouchHelper) {
                cb = ReflectionHelpers.getField(r.getItemDecorationAt(i), "mCallback");
            }
        }
        if (cb == null || !cb.isItemViewSwipeEnabled() || (cb.getMovementFlags(r, h) >> 8 & 0xff) == 0) {
            throw new AssertionError("the items of " + target + " cannot be swiped");
        }
        cb.onSelectedChanged(h, android.support.v7.widget.helper.ItemTouchHelper.ACTION_STATE_SWIPE);
        cb.onSwiped(h, android.support.v7.widget.helper.ItemTouchHelper.START);
        cb.clearView(r, h);
        settle();
    }

    private String textOf(AdapterView<?> a, int i) {
        View child = a.getChildAt(i - a.getFirstVisiblePosition());
        return child == null ? "" : allText(child);
    }

    private interface Label {
        String of(int i);
    }

    private static int position(int count, String item, Label label) {
        if (item.matches("\\d+")) return Integer.parseInt(item);
        for (int i = 0; i < count; i++) if (label.of(i).contains(item)) return i;
        throw new AssertionError("no item \"" + item + "\"");
    }

    /** The dialogs on the top screen, newest first (those of the screens below it are hidden with them). */
    private List<Dialog> shownDialogs() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            android.content.Context c = d.getContext();
            while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
            if (!(c instanceof Activity) || c == top()) out.add(0, d);
        }
        return out;
    }

    /** True when the screen's own code reads the back key (onKeyDown/onKeyUp): it gets the key as a device sends it. */
    private static boolean handlesKeys(Class<?> c) {
        for (; c != null && c.getName().startsWith("com.dorromex."); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals("onKeyDown") || m.getName().equals("onKeyUp")) return true;
            }
        }
        return false;
    }

    /** Presses the back key. */
    public void back() {
        Activity a = top();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.isFocusable()) {
            popup.dismiss();
            settle();
            return;
        }
        for (Dialog d : shownDialogs()) {
            if (d.isShowing()) {
                d.onBackPressed();
                settle();
                return;
            }
        }
        if (a != null && handlesKeys(a.getClass())) {
            a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        } else if (a != null) {
            a.onBackPressed();
        }
        settle();
    }

    /** Pulls a refresh layout down (refresh) or up (load more). */
    public void refresh(String target, boolean more) {
        RefreshLayout r = (RefreshLayout) find(target);
        if (more) r.autoLoadMore();
        else r.autoRefresh();
        settle();
    }

    // ------------------------------------------------------------------ the devices and services

    /** Answers the open photo request (picker or camera) with these image files. */
    public void photo(String... paths) throws IOException {
        Entry req = pendingSystem(Matisse.ACTION_CHOOSE, MediaStore.ACTION_IMAGE_CAPTURE, Intent.ACTION_GET_CONTENT);
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(req.intent.getAction())) {
            String out = req.intent.getStringExtra(MediaStoreCompat.EXTRA_OUTPUT_PATH);
            android.os.Parcelable outUri = req.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (out != null) {
                new File(out).getParentFile().mkdirs();
                Files.copy(new File(paths[0]).toPath(), new File(out).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            } else if (outUri instanceof android.net.Uri) {
                // the camera writes the photo where the app asked (a content URI of its file provider)
                try (android.os.ParcelFileDescriptor fd = app.getContentResolver().openFileDescriptor((android.net.Uri) outUri, "w");
                     FileOutputStream o = new FileOutputStream(fd.getFileDescriptor())) {
                    Files.copy(new File(paths[0]).toPath(), o);
                }
            }
            deliver(req.parent, req.requestCode, Activity.RESULT_OK, null);
        } else if (Intent.ACTION_GET_CONTENT.equals(req.intent.getAction())) {
            // the gallery answers with the picked picture's media store URI
            deliver(req.parent, req.requestCode, Activity.RESULT_OK, new Intent().setData(addPicture(new File(paths[0]),
                    new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), new File(paths[0]).getName()))));
        } else {
            deliver(req.parent, req.requestCode, Activity.RESULT_OK, Matisse.resultIntent(Arrays.asList(paths)));
        }
        settle();
    }

    /** A picture comes onto the phone: copied to its place in external storage and added to the media store. */
    private android.net.Uri addPicture(File from, File to) throws IOException {
        to.getParentFile().mkdirs();
        if (!from.equals(to)) Files.copy(from.toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        android.content.ContentValues row = new android.content.ContentValues();
        row.put(MediaStore.Images.Media.DATA, to.getAbsolutePath());
        return app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }

    /** The user takes a screenshot: the system saves a picture of the screen in Pictures/Screenshots and adds it to the media store. */
    public String screenshot() throws IOException {
        File f = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES),
                "Screenshots/Screenshot_" + new java.text.SimpleDateFormat("yyyyMMdd-HHmmss", java.util.Locale.CHINA).format(new java.util.Date()) + ".png");
        f.getParentFile().mkdirs();
        shot(f.getPath());
        addPicture(f, f);
        settle();
        return f.getPath();
    }

    /** The intent of the latest request the app sent to the system (share, dialer, picker ...), or null. */
    public Intent lastSystemRequest() {
        return systemRequests.isEmpty() ? null : systemRequests.get(systemRequests.size() - 1).intent;
    }

    /** Cancels the open system request (picker, camera ...). */
    public void cancelSystem() {
        Entry req = systemRequests.remove(systemRequests.size() - 1);
        if (req.requestCode >= 0) deliver(req.parent, req.requestCode, Activity.RESULT_CANCELED, null);
        settle();
    }

    private Entry pendingSystem(String... actions) {
        for (int i = systemRequests.size() - 1; i >= 0; i--) {
            Entry e = systemRequests.get(i);
            if (e.requestCode >= 0 && Arrays.asList(actions).contains(e.intent.getAction())) {
                systemRequests.remove(i);
                return e;
            }
        }
        throw new AssertionError("nothing asks for " + Arrays.toString(actions));
    }

    /** The camera sees this QR image: the scanner on screen decodes it. */
    public void qr(String imagePath) {
        Activity a = top();
        Method m = method(a.getClass(), "scanImage");
        Object on = a;
        if (m == null) {
            View scanner = findView(a.getWindow().getDecorView(), "scanImage");
            if (scanner == null) throw new AssertionError("no scanner on screen\n" + screen());
            m = method(scanner.getClass(), "scanImage");
            on = scanner;
        }
        try {
            m.invoke(on, imagePath);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        settle();
    }

    private static View findView(View v, String methodName) {
        if (method(v.getClass(), methodName) != null) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = findView(((ViewGroup) v).getChildAt(i), methodName);
                if (r != null) return r;
            }
        }
        return null;
    }

    private static Method method(Class<?> c, String name) {
        for (; c != null; c = c.getSuperclass()) {
            try {
                return c.getMethod(name, String.class);
            } catch (NoSuchMethodException ignored) {
            }
        }
        return null;
    }

    /** An NFC tag with this id (hex) and text record touches the phone: the top screen gets it. */
    public void nfc(String idHex, String text) {
        byte[] id = new java.math.BigInteger(idHex, 16).toByteArray();
        if (id.length > 1 && id[0] == 0) id = Arrays.copyOfRange(id, 1, id.length);
        String key = idHex.toUpperCase();
        // a tag keeps what the app wrote on it
        if (text == null) text = nfcTagTexts.get(key);
        Tag tag = ndefTag(id, key, text);
        Intent intent = new Intent(text == null ? NfcAdapter.ACTION_TAG_DISCOVERED : NfcAdapter.ACTION_NDEF_DISCOVERED);
        intent.putExtra(NfcAdapter.EXTRA_TAG, tag);
        intent.putExtra(NfcAdapter.EXTRA_ID, id);
        if (text != null) {
            intent.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new android.os.Parcelable[]{
                    new NdefMessage(new NdefRecord[]{NdefRecord.createTextRecord("zh", text)})});
        }
        stack.get(stack.size() - 1).ctrl.newIntent(intent);
        settle();
    }

    /** An NDEF tag (NFC Forum type 2, writable) holding this text record or nothing; what the app writes stays on it. */
    private Tag ndefTag(byte[] id, final String key, String text) {
        Bundle ndef = new Bundle();
        if (text != null) ndef.putParcelable(android.nfc.tech.Ndef.EXTRA_NDEF_MSG, new NdefMessage(new NdefRecord[]{NdefRecord.createTextRecord("zh", text)}));
        ndef.putInt(android.nfc.tech.Ndef.EXTRA_NDEF_MAXLENGTH, 888);
        ndef.putInt(android.nfc.tech.Ndef.EXTRA_NDEF_CARDSTATE, android.nfc.tech.Ndef.NDEF_MODE_READ_WRITE);
        ndef.putInt(android.nfc.tech.Ndef.EXTRA_NDEF_TYPE, android.nfc.tech.Ndef.TYPE_2);
        final int ndefTech = 6; // TagTechnology.NDEF
        Object service = java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{android.nfc.INfcTag.class}, (proxy, m, args) -> {
            if (m.getName().equals("ndefWrite")) {
                NdefRecord record = ((NdefMessage) args[1]).getRecords()[0];
                byte[] p = record.getPayload();
                int lang = p[0] & 0x3f;
                String written = new String(p, 1 + lang, p.length - 1 - lang, java.nio.charset.StandardCharsets.UTF_8);
                nfcTagTexts.put(key, written);
                notes.add("system: NFC tag " + key + " written \"" + written + "\"");
                return 0;
            }
            if (m.getName().equals("getTechList")) return new int[]{ndefTech};
            if (m.getReturnType() == boolean.class) return !m.getName().equals("canMakeReadOnly") && !m.getName().equals("getExtendedLengthApdusSupported");
            return m.getReturnType() == int.class ? 0 : null;
        });
        Tag tag = new Tag(id, new int[]{ndefTech}, new Bundle[]{ndef}, 1, 0L, (android.nfc.INfcTag) service);
        // Robolectric's connect() only flags the tag technology object: the tag itself is marked connected, as the NFC service does
        tag.setConnectedTechnology(ndefTech);
        return tag;
    }

    /** The location device reports this place. */
    public void location(double lat, double lng, String address) {
        LocationClient.setDeviceLocation(lat, lng, address);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        settle();
    }

    /**
     * A push arrives as its service delivers it. The push library's events (type notification, notificationClick,
     * message ...) reach its receiver; "jpush" is a JPush notification (NOTIFICATION_RECEIVED, its tap
     * NOTIFICATION_OPENED); "hms" a Huawei notification, whose tap opens the intent URI the server set
     * (huaweischeme://com.huaweihost.push/push_detail?content=...); "notification_clicked" the Huawei click
     * broadcast. Notifications (notification, jpush, hms) are shown in the notification bar: see openNotification.
     */
    public void push(String type, String title, String contentJson) {
        ReceiverInfo info = new ReceiverInfo();
        info.setTitle(title);
        info.setContent(contentJson);
        int id = ++notificationsPosted;
        String pkg = app.getPackageName();
        if ("jpush".equals(type)) {
            Intent received = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").setPackage(pkg).addCategory(pkg)
                    .putExtra("cn.jpush.android.NOTIFICATION_ID", id)
                    .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", title)
                    .putExtra("cn.jpush.android.ALERT", field(contentJson, "msgContent"))
                    .putExtra("cn.jpush.android.EXTRA", contentJson);
            Intent opened = new Intent(received).setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
            notifyBar(id, title, contentJson, android.app.PendingIntent.getBroadcast(app, id, opened, android.app.PendingIntent.FLAG_IMMUTABLE));
            app.sendBroadcast(received);
        } else if ("hms".equals(type)) {
            Intent open = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("huaweischeme://com.huaweihost.push/push_detail?content="
                    + android.net.Uri.encode(contentJson))).setPackage(pkg).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            notifyBar(id, title, contentJson, android.app.PendingIntent.getActivity(app, id, open, android.app.PendingIntent.FLAG_IMMUTABLE));
        } else if ("notification_clicked".equals(type)) {
            app.sendBroadcast(new Intent(type).setPackage(pkg).putExtra("alarmDeatil", contentJson));
        } else {
            if (BasePushReceiver.TYPE_NOTIFICATION.equals(type)) {
                Intent click = BasePushReceiver.buildIntent(app, BasePushReceiver.TYPE_NOTIFICATION_CLICK, info);
                notifyBar(id, title, contentJson, android.app.PendingIntent.getBroadcast(app, id, click, android.app.PendingIntent.FLAG_IMMUTABLE));
            }
            app.sendBroadcast(BasePushReceiver.buildIntent(app, type, info));
        }
        settle();
    }

    private int notificationsPosted;

    /** The push service shows a notification in the notification bar; tapping it sends the intent. */
    private void notifyBar(int id, String title, String contentJson, android.app.PendingIntent tap) {
        android.app.NotificationManager nm = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new android.app.NotificationChannel("push", "推送", android.app.NotificationManager.IMPORTANCE_HIGH));
        nm.notify(id, new android.app.Notification.Builder(app, "push").setSmallIcon(app.getApplicationInfo().icon)
                .setContentTitle(title).setContentText(field(contentJson, "msgContent")).setContentIntent(tap).setAutoCancel(true).build());
        notes.add("system: notification " + id + " \"" + title + "\"");
    }

    private static String field(String json, String key) {
        try {
            return new org.json.JSONObject(json).optString(key);
        } catch (org.json.JSONException e) {
            return "";
        }
    }

    /** The notifications in the notification bar, newest first. */
    public List<android.app.Notification> notifications() {
        List<android.app.Notification> out = new ArrayList<>(shadowOf((android.app.NotificationManager)
                app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications());
        Collections.reverse(out);
        return out;
    }

    /** Taps a notification in the notification bar (by its title or its number, as the screen notes show): its intent is sent. */
    public void openNotification(String target) throws android.app.PendingIntent.CanceledException {
        android.app.NotificationManager nm = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        for (android.service.notification.StatusBarNotification n : shadowOf(nm).getActiveNotifications()) {
            String title = String.valueOf(n.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TITLE));
            if (target.equals(title) || target.equals(String.valueOf(n.getId()))) {
                nm.cancel(n.getId());
                n.getNotification().contentIntent.send();
                settle();
                return;
            }
        }
        throw new AssertionError("no notification \"" + target + "\"");
    }

    /** Sends a broadcast as another push service would (JPush, HMS). */
    public void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        settle();
    }

    /** The H5 page calls a bridge method of the web view on screen; returns what the bridge answered. */
    public String js(String method, String argJson) {
        View v = findView(top().getWindow().getDecorView(), "callFromPage");
        if (v == null) v = webView(top().getWindow().getDecorView());
        if (!(v instanceof DWebView)) return pageCalls(top().getWindow().getDecorView(), method, argJson);
        final StringBuilder answer = new StringBuilder();
        final boolean[] returned = {false};
        Object r = ((DWebView) v).callFromPage(method, argJson, new CompletionHandler<String>() {
            @Override
            public void complete(String value) {
                bridgeAnswers.add(value);
                synchronized (answer) {
                    // an answer that comes after the call returned (a photo picked, a tag read ...) is shown on the screen
                    if (returned[0]) notes.add("page got (" + method + "): " + (value.length() > 300 ? value.substring(0, 300) + "... (" + value.length() + " chars)" : value));
                    else answer.append(value).append('\n');
                }
            }
        });
        settle();
        synchronized (answer) {
            returned[0] = true;
        }
        if (r != null) answer.append(r);
        return answer.toString().trim();
    }

    /** Every answer the bridge gave the page, oldest first (also those that came after the call returned). */
    public List<String> bridgeAnswers() {
        return new ArrayList<>(bridgeAnswers);
    }

    /** The page in a plain web view on screen calls a method of an object the app gave it (addJavascriptInterface). */
    private String pageCalls(View root, String method, String arg) {
        List<View> views = new ArrayList<>();
        all(root, views);
        for (View w : views) {
            if (!(w instanceof WebView) || !onScreen(w)) continue;
            java.util.Map<String, Object> objects = ReflectionHelpers.getField(org.robolectric.shadow.api.Shadow.extract(w), "javascriptInterfaces");
            for (Object o : objects.values()) {
                for (Method m : o.getClass().getDeclaredMethods()) {
                    if (!m.getName().equals(method) || !m.isAnnotationPresent(android.webkit.JavascriptInterface.class)) continue;
                    // as on a phone, the page's call runs on the web view's bridge thread, not the main one
                    Object[] r = new Object[1];
                    Throwable[] failed = new Throwable[1];
                    Thread bridge = new Thread(() -> {
                        try {
                            m.setAccessible(true);
                            r[0] = m.invoke(o, arg);
                        } catch (Throwable e) {
                            failed[0] = e;
                        }
                    }, "JavaBridge");
                    bridge.start();
                    try {
                        bridge.join();
                    } catch (InterruptedException e) {
                        throw new AssertionError(e);
                    }
                    if (failed[0] != null) throw new AssertionError(failed[0]);
                    settle();
                    return r[0] == null ? "" : String.valueOf(r[0]);
                }
            }
        }
        throw new AssertionError("no H5 page on screen with " + method);
    }

    private static void all(View v, List<View> into) {
        into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), into);
        }
    }

    private static View webView(View v) {
        if (v instanceof WebView) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = webView(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ what the screen shows

    /** The latest toast text, or null. */
    public String toast() {
        List<String> all = toasts();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** Everything the screen shows, as text: screen, windows with views (id, class, text), toasts, notes. */
    public String screen() {
        StringBuilder b = new StringBuilder();
        Activity a = top();
        b.append("== ").append(name(a)).append('\n');
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View w = windows.get(i);
            if (i < windows.size() - 1) b.append("-- window ").append(w.getClass().getSimpleName()).append('\n');
            layout(w);
            dump(w, b, 1);
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (int i = toastsShown; i < toasts.size(); i++) {
            b.append("toast: ").append(textOf(toasts.get(i))).append('\n');
        }
        toastsShown = toasts.size();
        for (String n : notes) b.append(n).append('\n');
        notes.clear();
        List<platform.Req> got = server.received;
        synchronized (got) {
            for (int i = requestsSeen; i < got.size(); i++) b.append("server got: ").append(got.get(i).path).append('\n');
            requestsSeen = got.size();
        }
        return b.toString();
    }

    /** The text a toast shows. */
    public static String textOf(Toast t) {
        Object text = ReflectionHelpers.getField(org.robolectric.shadow.api.Shadow.extract(t), "text");
        if (text != null && !text.toString().isEmpty()) return text.toString();
        return t.getView() == null ? "" : allText(t.getView());
    }

    /** Every toast shown so far, oldest first. */
    public List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Toast t : shadowOf(app).getShownToasts()) out.add(textOf(t));
        return out;
    }

    private void dump(View v, StringBuilder b, int depth) {
        if (!onScreen(v)) return;
        String id = idName(v);
        CharSequence t = text(v);
        boolean list = v instanceof AdapterView || v instanceof RecyclerView;
        if (id != null || (t != null && t.length() > 0) || list) {
            for (int i = 0; i < depth; i++) b.append("  ");
            b.append(id == null ? "" : id).append(" [").append(v.getClass().getSimpleName()).append(']');
            if (t != null && t.length() > 0) b.append(" \"").append(t.toString().replace("\n", "\\n")).append('"');
            if (v instanceof CompoundButton) b.append(((CompoundButton) v).isChecked() ? " (checked)" : " (unchecked)");
            if (v instanceof WebView && pagesServed.get(v) != null) b.append(" page \"").append(pagesServed.get(v)).append('"');
            if (v instanceof EditText && ((EditText) v).getHint() != null && ((EditText) v).length() == 0) {
                b.append(" hint \"").append(((EditText) v).getHint()).append('"');
            }
            if (v instanceof Spinner && ((Spinner) v).getSelectedItem() != null) {
                b.append(" = ").append(((Spinner) v).getSelectedItem());
            }
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
                b.append(" items=").append(((RecyclerView) v).getAdapter().getItemCount());
            } else if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
                b.append(" items=").append(((AdapterView<?>) v).getCount());
            }
            if (v instanceof com.baidu.mapapi.map.MapView) {
                b.append(" markers=").append(((com.baidu.mapapi.map.MapView) v).getMap().getOverlays().size());
            }
            if (!v.isEnabled()) b.append(" (disabled)");
            b.append('\n');
            depth++;
        }
        if (v instanceof Spinner) return;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), b, depth);
        }
    }

    private static CharSequence text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText();
        if (v instanceof BottomNavigationItemView && ((BottomNavigationItemView) v).getItemData() != null) {
            return ((BottomNavigationItemView) v).getItemData().getTitle();
        }
        if (v instanceof ImageView && v.getContentDescription() != null) return v.getContentDescription();
        if (v instanceof q.rorbin.badgeview.QBadgeView) {
            int n = ((q.rorbin.badgeview.QBadgeView) v).getBadgeNumber();
            return n == 0 ? null : n < 0 ? "●" : String.valueOf(n);
        }
        return null;
    }

    /** All texts inside a view, joined. */
    public static String allText(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString().trim();
    }

    private static void collect(View v, StringBuilder b) {
        CharSequence t = text(v);
        if (t != null && t.length() > 0) b.append(t).append(' ');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() < 0x01000000) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private static String name(Activity a) {
        return a == null ? "(no screen)" : a.getClass().getSimpleName();
    }

    private static String describe(Intent intent) {
        StringBuilder b = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) b.append(' ').append(intent.getData());
        if (intent.getType() != null) b.append(' ').append(intent.getType());
        return b.toString();
    }

    /** Saves a picture of the screen (the top screen with its dialogs) as PNG. */
    public void shot(String file) throws IOException {
        View root = top().getWindow().getDecorView();
        layout(root);
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        root.draw(c);
        List<View> windows = windows();
        for (int i = windows.size() - 2; i >= 0; i--) {
            View w = windows.get(i);
            layout(w);
            c.drawColor(Color.argb(90, 0, 0, 0));
            c.save();
            c.translate((root.getWidth() - w.getWidth()) / 2f, (root.getHeight() - w.getHeight()) / 2f);
            w.draw(c);
            c.restore();
        }
        File f = new File(file);
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
