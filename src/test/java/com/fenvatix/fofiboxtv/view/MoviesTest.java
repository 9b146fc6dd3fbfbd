/*
 * Drives the movie screens under Robolectric on a simulated box, against a local backend server
 * that is started and reset before every test. Each test opens an activity by a route string
 * carrying query extras and polls until the background replies and images arrive. It then checks
 * the screen's text views and image drawables, where focus moves, and the state of the ExoPlayer
 * instance. A user is stored in the session before any screen starts, and several tests follow
 * navigation through the activity that a key press brings to the front.
 */
package com.fenvatix.fofiboxtv.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.model.User;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.OperatorServer;
import host.TvHost;

/** Movies: the movie list of a language, the YouTube-link player (extractor + ExoPlayer) and the YouTube movie player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class MoviesTest {
    /**
     * One simulated box per test instance; key and start calls return the activity in front
     * afterwards, which the tests use to follow navigation.
     */
    private final TvHost host = new TvHost(TvHost.BOX_MAC);

    @Before
    public void signedIn() {
        // Start then reset before every test, so each test begins from the same backend data
        // whatever an earlier test stored or changed.
        OperatorServer.start();
        OperatorServer.reset();
        User user = new User();
        user.setUserid("100001");
        user.setMobile("9000000001");
        // Stores the user through the app's own session store, as a login would, so screens opened
        // afterwards find a session.
        new SessionManager(RuntimeEnvironment.getApplication()).SiginRequest(user);
    }

    /** Lets the box run until the condition holds: replies, pages and images arrive in the background. */
    private void until(BooleanSupplier done) {
        // Polls at most 50 times with 100 ms of box time between checks, about five seconds in
        // all; it never fails by itself, so the assertions that follow report a condition that
        // never held.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) host.waitMs(100);
    }

    private static String text(Activity a, int id) {
        // Casts to TextView, so the id must name a text view on the given screen.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** DPAD_RIGHT, which nothing on the list consumes: the box moves focus to the next tile. */
    private void right(Activity a) {
        host.key("DPAD_RIGHT");
    }

    @Test
    public void languagesMoviesAsTilesWithDetailsOfTheFocusedOne() {
        Activity list = host.start("MovieListActivity?langID=1&langName=Hindi Movies");
        // The background image and the list arrive separately, so both are awaited; before any key
        // the details pane shows the first tile, whose director is checked next.
        until(() -> ((ImageView) list.findViewById(R.id.movies_bg)).getDrawable() != null && host.texts().contains("The Last Train"));
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Hindi Movies", "Monsoon Days", "The Last Train")));
        assertEquals("A. Mehta", text(list, R.id.movie_director));
        right(list);
        // One step right moves focus to the second tile, and every detail field follows the
        // focused movie: name, director, cast, description and music.
        assertEquals(Arrays.asList("The Last Train", "P. Singh", "N. Gupta, T. Khan", "Strangers on a night journey.", "L. Roy"),
                Arrays.asList(text(list, R.id.movie_name), text(list, R.id.movie_director), text(list, R.id.movie_hero),
                        text(list, R.id.movie_discrption), text(list, R.id.movie_music)));
        assertNotNull(((ImageView) list.findViewById(R.id.preview)).getDrawable());
        assertNotNull(((ImageView) list.findViewById(R.id.movies_bg)).getDrawable());
        // BACK returns to the home screen, whose intent carries an extra marking that it came back
        // from the movie section.
        Activity home = host.key("BACK");
        assertTrue(home instanceof LandingScreenActivity);
        assertEquals("movie", home.getIntent().getStringExtra("youtube_movies_activity"));
    }

    @Test
    public void aLanguageWithoutMoviesOrAnUnreachableBackendLeavesNoSpinner() {
        Activity list = host.start("MovieListActivity?langID=3&langName=English Movies");
        // A language with no movies must have its progress indicator hidden as soon as the start
        // returns.
        assertEquals(View.GONE, list.findViewById(R.id.playback_progress).getVisibility());
        // The backend is off only around this start, so the failed request happens during it; it
        // is switched back on before the assertions because the switch is static.
        TvHost.backend(false);
        list = host.start("MovieListActivity?langID=1&langName=Hindi Movies");
        TvHost.backend(true);
        assertEquals(View.GONE, list.findViewById(R.id.playback_progress).getVisibility());
        assertEquals("Slow / No Internet", host.lastToast());
    }

    @Test
    public void aLanguagesOnlyMoviePlaysItsItag22FileUntilBack() {
        Activity list = host.start("MovieListActivity?langID=2&langName=Telugu Movies");
        until(() -> host.texts().contains("Godavari Tales"));
        assertEquals("Godavari Tales", text(list, R.id.movie_name));
        // Center on the focused tile opens the player and passes the movie's id as the stream
        // extra.
        Activity player = host.key("DPAD_CENTER");
        assertEquals("fofiMovie03", player.getIntent().getStringExtra("stream"));
        PlayerView view = player.findViewById(R.id.mPlayerView);
        // Player states are ordered ints, so the check passes at READY or at ENDED.
        until(() -> view.getPlayer() != null && view.getPlayer().getPlaybackState() >= Player.STATE_READY);
        Player exo = view.getPlayer();
        assertEquals(OperatorServer.BASE + "/media/fofiMovie03.mp4", exo.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(exo.getPlayWhenReady());
        assertEquals(View.GONE, player.findViewById(R.id.progress_circular).getVisibility());
        // DPAD_UP brings up the player's controller over the video.
        host.key("DPAD_UP");
        assertTrue(view.isControllerVisible());
        assertTrue(host.key("BACK") instanceof MovieListActivity);
        // Leaving with BACK stops the player, so its state falls back to IDLE.
        assertEquals(Player.STATE_IDLE, exo.getPlaybackState());
    }

    @Test
    public void aMovieWithoutItag22IsNotAvailable() {
        // A movie lacking the wanted format ends in a toast, with the spinner hidden.
        Activity a = host.start("PlayerYoutubeActivity?stream=fofiMovie02");
        until(() -> host.lastToast() != null);
        assertEquals("Content not available", host.lastToast());
        assertEquals(View.GONE, a.findViewById(R.id.progress_circular).getVisibility());
    }

    @Test
    public void aFailedExtractionIsNotAvailable() {
        // An id the extraction cannot resolve gives the same toast and also hides the spinner.
        Activity a = host.start("PlayerYoutubeActivity?stream=noSuchMovie");
        until(() -> host.lastToast() != null);
        assertEquals("Content not available", host.lastToast());
        assertEquals(View.GONE, a.findViewById(R.id.progress_circular).getVisibility());
    }

    @Test
    public void youTubeMoviePlaysChromelessWithRemainingTimeSeekAndPause() {
        Activity a = host.start(".ui.YouTubeMovieActivty?stream=fofiMovie01&moviename=Monsoon Days");
        // One second of box time lets playback begin before the menu is opened.
        host.waitMs(1000);
        host.key("MENU");
        assertEquals(View.VISIBLE, a.findViewById(R.id.menu_layout).getVisibility());
        assertTrue(host.texts().toString(), host.texts().contains("Video fofiMovie01: playing"));
        // The label shows remaining time, not elapsed time.
        assertEquals("--:09:59", text(a, R.id.play_time));
        host.key("DPAD_CENTER");
        assertTrue(host.texts().contains("Video fofiMovie01: paused"));
        // Pausing reveals the play button.
        assertEquals(View.VISIBLE, a.findViewById(R.id.play_video).getVisibility());
        ((SeekBar) a.findViewById(R.id.video_seekbar)).setProgress(50);
        host.waitMs(200);
        // Setting the bar to 50 repositions playback, and the remaining-time label follows within
        // 200 ms.
        assertEquals("--:05:00", text(a, R.id.play_time));
        host.key("DPAD_CENTER");
        assertTrue(host.texts().contains("Video fofiMovie01: playing"));
        host.key("BACK");
        // After BACK the activity is finishing; blanking the label and waiting 300 ms checks that
        // no timer keeps rewriting it once the screen is left.
        assertTrue(a.isFinishing());
        ((TextView) a.findViewById(R.id.play_time)).setText("");
        host.waitMs(300);
        assertEquals("", text(a, R.id.play_time));
    }
}
