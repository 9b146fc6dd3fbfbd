package com.fenvatix.fofiboxtv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.VideoView;

import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.model.User;
import com.fenvatix.fofiboxtv.view.LandingScreenActivity;
import com.fenvatix.fofiboxtv.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.OperatorServer;
import host.TvHost;

/** The start job: launched as the TV's launcher does, the splash plays its clip, then a stored login moves on to the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class StartTest {
    @Test
    public void splashPlaysItsClipThenAStoredLoginOpensHome() {
        OperatorServer.start();
        User user = new User();
        user.setUserid("100001");
        new SessionManager(RuntimeEnvironment.getApplication()).SiginRequest(user);

        Activity splash = new TvHost(TvHost.BOX_MAC).launch();
        assertEquals(SplashActivity.class, splash.getClass());
        VideoView clip = splash.findViewById(R.id.main_ad_video_view);
        assertEquals("android.resource://com.fenvatix.fofiboxtv/2131820548", shadowOf(clip).getVideoURIString());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        shadowOf(clip).getOnCompletionListener().onCompletion(null);

        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LandingScreenActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("true", home.getStringExtra("start"));
    }
}
