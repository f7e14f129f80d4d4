package com.fenvolin.jalbelor.fellowship;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import backend.BackendServer;

/**
 * What the host app does for the module under Robolectric: starts the Activity that the manifest
 * names for an Intent (the launcher or a page name), and lets the main looper run while the
 * backend stand-in answers.
 */
public final class Host {

    private static BackendServer backend;
    private static final Map<WebView, String> finished = new WeakHashMap<>();

    private Host() {
    }

    /** Starts the backend stand-in on a free port, serving dataDir, and points the gateway at it. */
    public static BackendServer serve(Path dataDir) throws IOException {
        backend = BackendServer.start(0, dataDir);
        System.setProperty("fellowship.gateway", "http://localhost:" + backend.port());
        return backend;
    }

    public static void stop() {
        backend.stop();
        System.clearProperty("fellowship.gateway");
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The manifest's MAIN/LAUNCHER Activity, created, started and resumed. */
    public static Activity launch() {
        return start(context().getPackageManager().getLaunchIntentForPackage(context().getPackageName()));
    }

    /** The Activity whose intent-filter matches intent (a page name as action), resumed. */
    public static Activity start(Intent intent) {
        ResolveInfo info = context().getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new IllegalArgumentException("no Activity for " + intent);
        }
        try {
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until the backend has had no new request for a while, no request is on
     * its way and the looper is idle.
     */
    public static void settle() {
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        long quietSince = System.currentTimeMillis();
        int seen = backend.requests().size();
        while (System.currentTimeMillis() - quietSince < 300) {
            looper.idle();
            int now = backend.requests().size();
            if (now != seen || !looper.isIdle() || requestRunning()) {
                seen = now;
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Clicks view and settles: ButterKnife's debounced clicks stay off until the looper runs. */
    public static void tap(View view) {
        view.performClick();
        settle();
    }

    /** Scrolls list to its last row as a user's drag would, then settles. */
    public static void scrollToEnd(RecyclerView list) throws Exception {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        Method setScrollState = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        setScrollState.setAccessible(true);
        setScrollState.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
        setScrollState.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
        settle();
    }

    /** Whether a request of the gateway stand-in is on its way (its threads run only then). */
    private static boolean requestRunning() {
        return Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getName().equals("api-exec") && t.getState() == Thread.State.RUNNABLE);
    }

    /**
     * Plays the device's web engine, which Robolectric lacks: each web view under activity whose
     * page has not finished yet reports progress 100, once per loaded URL; then the looper runs for
     * a second of page time and settles.
     */
    public static void finishWebPages(Activity activity) {
        if (finishWebPages(activity.getWindow().getDecorView())) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            settle();
        }
    }

    private static boolean finishWebPages(View view) {
        boolean fired = false;
        if (view instanceof WebView) {
            ShadowWebView web = Shadows.shadowOf((WebView) view);
            String url = web.getLastLoadedUrl();
            if (url != null && !url.equals(finished.get(view)) && web.getWebChromeClient() != null) {
                finished.put((WebView) view, url);
                web.getWebChromeClient().onProgressChanged((WebView) view, 100);
                fired = true;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            fired |= finishWebPages(((ViewGroup) view).getChildAt(i));
        }
        return fired;
    }

    /** The shown TextView under root with this text, or null. */
    public static TextView find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
