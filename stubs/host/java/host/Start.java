/*
 * The start command's entry (see README): starts the operator backend stand-in, launches the app under
 * Robolectric as the TV's launcher does, takes the remote-control steps of -Dsteps, one to a line (sms types the code of the
 * last SMS that the stand-in sent, as the user reads it off their phone), prints after each the
 * foreground activity and the texts on its screen, and writes a PNG of the last screen.
 */
package host;

import android.app.Activity;
import backend.OperatorServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class Start {
    @Test
    public void run() throws Exception {
        OperatorServer.start();
        TvHost host = new TvHost(System.getProperty("mac", TvHost.BOX_MAC));
        show("launch", host.launch(), host);
        for (String step : System.getProperty("steps", "").split("\\R")) {
            if (step.isEmpty()) continue;
            Activity a;
            // Text goes straight into the focused field, not through the remote's keys or an input
            // method as a user's typing would.
            if (step.startsWith("text:")) a = host.type(step.substring(5));
            else if (step.startsWith("start:")) a = host.start(step.substring(6));
            else if (step.startsWith("wait:")) a = host.waitMs(Long.parseLong(step.substring(5)));
            else if (step.equals("sms")) a = host.type(OperatorServer.sms());
            else a = host.key(step);
            show(step, a, host);
        }
        String png = System.getProperty("shot", "target/screen.png");
        if (host.foreground() == null) {
            System.out.println("the app has closed: no screen");
            return;
        }
        host.screenshot(png);
        System.out.println("screen: " + png);
    }

    private static void show(String step, Activity a, TvHost host) {
        System.out.println("== " + step + " -> " + (a == null ? "(no activity)" : a.getClass().getSimpleName()));
        for (String t : host.texts()) System.out.println("   " + t);
        android.view.View f = a == null ? null : a.getWindow().getDecorView().findFocus();
        if (f != null) System.out.println("   focus: " + (f.getId() > 0 ? a.getResources().getResourceEntryName(f.getId()) : f.getClass().getSimpleName()));
        if (host.lastToast() != null) System.out.println("   toast: " + host.lastToast());
    }
}
