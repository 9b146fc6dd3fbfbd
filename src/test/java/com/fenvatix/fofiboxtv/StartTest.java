/*
 * Runs the app end to end against the local OperatorServer. TvHost launches the splash, and the
 * test checks its video URI and waits for the landing screen. It then presses right and then
 * center on the remote, and polls until the player screen holds its PlayerFragment. Finally it
 * checks the channel title on screen and the stream link that AppManager kept.
 */
package com.fenvatix.fofiboxtv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;
import android.widget.VideoView;

import com.fenvatix.fofiboxtv.view.LandingScreenActivity;
import com.fenvatix.fofiboxtv.view.PlayerFragment;
import com.fenvatix.fofiboxtv.view.Player_Test_Activity;
import com.fenvatix.fofiboxtv.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.OperatorServer;
import host.TvHost;

/**
 * The start job, as the start command runs it (NATIVE graphics): launched as the TV's launcher does, the splash
 * plays its clip and signs the box on, then the remote alone opens the second language on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class StartTest {
    @Test
    public void splashSignsOnThenTheRemoteOpensTheSecondLanguage() {
        // start brings the server up and reset restores its data, so this run does not see writes
        // from other tests.
        OperatorServer.start();
        OperatorServer.reset();
        TvHost host = new TvHost(TvHost.BOX_MAC);
        Activity splash = host.launch();
        assertEquals(SplashActivity.class, splash.getClass());
        VideoView clip = splash.findViewById(R.id.main_ad_video_view);
        assertEquals("android.resource://com.fenvatix.fofiboxtv/2131820548", shadowOf(clip).getVideoURIString());

        // Three seconds after launch the current activity must be the landing screen, which it
        // reaches only after sign-on.
        assertEquals(LandingScreenActivity.class, host.waitMs(3000).getClass());
        host.key("DPAD_RIGHT");
        Activity player = host.key("DPAD_CENTER");
        // Polls up to 40 times at 200 ms, about 8 seconds, until the current activity is the
        // player and its fragment is attached. The player may still be opening when the key press
        // returns.
        for (int i = 0; i < 40 && !(player instanceof Player_Test_Activity && fragment(player) != null); i++) player = host.waitMs(200);

        assertEquals(Player_Test_Activity.class, player.getClass());
        assertEquals("Telugu Vinodam", ((TextView) player.findViewById(R.id.channel_name)).getText().toString());
        // Read from AppManager's stored channel stream response, so it shows the link the app
        // actually received from the server at OperatorServer.BASE.
        assertEquals(OperatorServer.BASE + "/live/103/index.m3u8", AppManager.getChannelStreamResponse().getBody().get(0).getStream().get(0).getStreamlink());
    }

    /**
     * Returns null until a fragment is attached in contentContainer, which the polling loop above
     * relies on.
     */
    private static PlayerFragment fragment(Activity a) {
        return (PlayerFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.contentContainer);
    }
}
