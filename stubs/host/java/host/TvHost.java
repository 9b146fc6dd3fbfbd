/*
 * Stand-in for the TV box's host (its launcher, activity manager and remote control), which can't be had:
 * runs the app under Robolectric, launches it from its MAIN/LAUNCHER intent, brings up each activity or
 * service the app starts, finishes what the app finishes, sends remote-control keys to the foreground
 * activity and reads what its screen shows. It does the host's part only.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWifiInfo;

public class TvHost {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Service> services = new ArrayList<>();
    /** Every activity intent brought up, in order. */
    public final List<Intent> started = new ArrayList<>();

    /** The box this host stands for: on ethernet, with this MAC (a box of the backend's data), phone-state permission granted. */
    public TvHost(String mac) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress(mac);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(new DhcpInfo());
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        // A TV box has no touch screen: its windows are never in touch mode, so the remote's focus reaches every focusable view.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // A box sets its clock when it comes up; the framework's wall clock (TextClock, DigitalClock) otherwise stands at 1970.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /** The first box of the backend stand-in's data (customer 100001). */
    public static final String BOX_MAC = "00:1a:2b:3c:4d:01";

    /** Launches the app the way the TV's launcher does: the activity that answers MAIN/LAUNCHER. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        start(main.setComponent(new ComponentName(app, name)));
        return settle();
    }

    /** An explicit intent to one of the app's activities, as the system would send: name as in the manifest, string extras after '?' as k=v&k=v. */
    public Activity start(String activity) {
        Application app = RuntimeEnvironment.getApplication();
        String[] parts = activity.split("[?&]");
        String name = parts[0].startsWith(".") ? app.getPackageName() + parts[0] : parts[0];
        if (!name.contains(".")) name = app.getPackageName() + ".view." + name;
        Intent intent = new Intent().setComponent(new ComponentName(app, name));
        for (int i = 1; i < parts.length; i++) intent.putExtra(parts[i].split("=", 2)[0], parts[i].split("=", 2)[1]);
        start(intent);
        return settle();
    }

    /** One remote-control key (KEYCODE_ name without the prefix, or a digit), pressed and released. */
    public Activity key(String name) {
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
        Activity a = foreground();
        Dialog d = ShadowDialog.getLatestDialog();
        boolean toDialog = d != null && d.isShowing() && d.getOwnerActivity() == a;
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent e = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, code, 0);
            boolean handled = toDialog ? d.dispatchKeyEvent(e) : a.dispatchKeyEvent(e);
            View decor = (toDialog ? d.getWindow() : a.getWindow()).getDecorView(), focused = decor.findFocus();
            int direction = FOCUS_DIRECTIONS.get(code, 0);
            // What the window's view root does with an arrow key that nothing consumed: moves focus that way, or,
            // when nothing has focus, gives it to the window's default focus.
            if (!handled && action == KeyEvent.ACTION_DOWN && direction != 0) {
                if (focused == null) {
                    decor.restoreDefaultFocus();
                } else {
                    View next = focused.focusSearch(direction);
                    if (next != null) next.requestFocus(direction);
                }
            }
        }
        return settle();
    }

    /** Remote-control keys, one after another. */
    public void keys(String... names) {
        for (String name : names) key(name);
    }

    private static final SparseIntArray FOCUS_DIRECTIONS = new SparseIntArray();
    static {
        FOCUS_DIRECTIONS.put(KeyEvent.KEYCODE_DPAD_UP, View.FOCUS_UP);
        FOCUS_DIRECTIONS.put(KeyEvent.KEYCODE_DPAD_DOWN, View.FOCUS_DOWN);
        FOCUS_DIRECTIONS.put(KeyEvent.KEYCODE_DPAD_LEFT, View.FOCUS_LEFT);
        FOCUS_DIRECTIONS.put(KeyEvent.KEYCODE_DPAD_RIGHT, View.FOCUS_RIGHT);
    }

    /** Types text into the focused field. */
    public Activity type(String text) {
        View f = foreground().getWindow().getDecorView().findFocus();
        if (f instanceof EditText) ((EditText) f).append(text);
        return settle();
    }

    /** Lets main-looper time pass (timers, countdowns, delayed posts); a clip playing that long reaches its end. */
    public Activity waitMs(long ms) {
        for (long t = 0; t < ms; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            follow();
        }
        // Every playing clip completes once a single wait reaches CLIP_MS, whatever its real
        // length; shorter waits never complete it, even when added up, unlike a VideoView on a
        // box.
        if (ms >= CLIP_MS && foreground() != null) complete(foreground().getWindow().getDecorView());
        return settle();
    }

    /** The packaged clips are shorter than this. */
    static final long CLIP_MS = 3000;

    private static void complete(View v) {
        if (v instanceof VideoView && shadowOf((VideoView) v).getCurrentVideoState() == ShadowVideoView.START
                && shadowOf((VideoView) v).getOnCompletionListener() != null) {
            shadowOf((VideoView) v).getOnCompletionListener().onCompletion(null);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) complete(((ViewGroup) v).getChildAt(i));
        }
    }

    /**
     * Runs the main looper until the app's background work (HTTP, tasks) has been delivered and brought up:
     * until it has been idle for a while, or at most a few seconds after the last screen change (a playing
     * video never lets it idle).
     */
    public Activity settle() {
        long now = System.currentTimeMillis(), idleSince = now, changed = now;
        while (now - idleSince < 400 && now - changed < 3000) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            if (!idle) shadowOf(Looper.getMainLooper()).idle();
            if (follow()) changed = System.currentTimeMillis();
            if (!idle || backgroundBusy()) idleSince = System.currentTimeMillis();
            sleep();
            now = System.currentTimeMillis();
        }
        return foreground();
    }

    /** True while the app's HTTP calls, tasks or image loads are running on their threads. */
    private static boolean backgroundBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String n = t.getName();
            if (t.getState() == Thread.State.RUNNABLE && (n.startsWith("OkHttp http") || n.startsWith("AsyncTask") || n.startsWith("glide"))) return true;
        }
        return false;
    }

    /** Brings up what the app started and tears down what it finished; true when anything changed. */
    private boolean follow() {
        boolean changed = false;
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            start(next);
            changed = true;
        }
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            // Each start builds a new service instance with start id 1; Android instead hands a
            // repeat start to the running service's onStartCommand, with a rising start id.
            services.add(Robolectric.buildService(serviceClass(next), next).create().startCommand(0, 1).get());
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                stack.remove(i);
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
                if (i > 0) result(c.get(), stack.get(i - 1).get());
                if (i == stack.size() && i > 0) stack.get(i - 1).restart().resume();
                changed = true;
            }
        }
        return changed;
    }

    /** Hands a finished activity's result to the one below it when that one started it for a result, as the activity manager does. */
    private static void result(Activity done, Activity below) {
        ShadowActivity.IntentForResult asked = shadowOf(below).peekNextStartedActivityForResult();
        if (asked == null || !asked.intent.filterEquals(done.getIntent())) return;
        shadowOf(below).getNextStartedActivityForResult();
        shadowOf(below).receiveResult(asked.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException | NullPointerException e) {
            System.out.println("(host) no activity for " + intent);
            return;
        }
        int flags = intent.getFlags();
        // CLEAR_TASK takes effect here on its own; Android applies it only together with
        // FLAG_ACTIVITY_NEW_TASK.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) close(stack.remove(i));
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0 && stack.stream().anyMatch(c -> c.get().getClass() == cls); i--) close(stack.remove(i));
        }
        if (!stack.isEmpty() && !stack.get(stack.size() - 1).get().isFinishing()) stack.get(stack.size() - 1).pause().stop();
        started.add(intent);
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    private static void close(ActivityController<? extends Activity> c) {
        if (!c.get().isDestroyed()) {
            c.get().finish();
            c.pause().stop().destroy();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(Intent intent) {
        try {
            return (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The running service of this class that the app started, or null. */
    public <T extends Service> T service(Class<T> cls) {
        for (Service s : services) if (cls.isInstance(s)) return cls.cast(s);
        return null;
    }

    public Activity foreground() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The texts visible on the foreground screen, its showing dialog included. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        Activity a = foreground();
        if (a != null) collect(a.getWindow().getDecorView(), out);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) collect(d.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    public String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static final java.net.ProxySelector PROXIES = java.net.ProxySelector.getDefault();

    /** Makes the backend unreachable, every connection refused as when it is down (false), or reachable again (true). */
    public static void backend(boolean reachable) {
        java.net.ProxySelector.setDefault(reachable ? PROXIES : new java.net.ProxySelector() {
            @Override
            public List<java.net.Proxy> select(java.net.URI uri) {
                return java.util.Collections.singletonList(new java.net.Proxy(java.net.Proxy.Type.HTTP, new java.net.InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(java.net.URI uri, java.net.SocketAddress address, IOException e) {
            }
        });
    }

    /** Writes a PNG of the foreground screen (needs NATIVE graphics mode). */
    public void screenshot(String file) throws IOException {
        View root = foreground().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
