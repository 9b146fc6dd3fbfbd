/*
 * Plays one video in a chromeless YouTube player fragment and drives it with its own controls: a
 * seek bar, a remaining-time label and remote keys. The video id and title arrive as the "stream"
 * and "moviename" intent extras. Player initialization is asynchronous, so mPlayer stays null
 * until onInitializationSuccess, and the listeners and key handler either check for null or
 * swallow exceptions. Playback events start and stop a Handler loop that reruns displayCurrentTime
 * every 100 ms, while the DPAD_CENTER key and the playing flag switch between pause and play.
 */
package com.fenvatix.fofiboxtv.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.LogUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

public class YouTubeMovieActivty extends Activity {

    public static final String API_KEY = "YOUR_YOUTUBE_API_KEY";
    public String videoId ;
    private  YouTubePlayer mPlayer;
    private Handler mHandler = null ;
    FrameLayout contentLayout;
    private TextView mPlayTimeTextView;
    private SeekBar mSeekBar;
    public String movieName;
    TextView movieNameTextView;
    TextView playVideoTextView;
    TextView  pauseVideoTextView;
    RelativeLayout menuLayout;
    LinearLayout videoControlLayout;
    /**
     * Set true by onPlaying and false by a DPAD_CENTER pause; the resume branch leaves it false
     * until the player reports onPlaying again.
     */
    boolean  playing = false;
    YouTubePlayer.PlaybackEventListener playbackEventListener = new  YouTubePlayer.PlaybackEventListener() {


    @Override
    public void onPlaying() {

        // Starts the 100 ms refresh loop and also updates the label at once, so it does not wait
        // for the first tick.
        mHandler.postDelayed(runnable , 100);
        displayCurrentTime();
        playing = true;
    }


    @Override
    public void onPaused() {
        // removeCallbacks drops every queued post of runnable, which ends the self-reposting loop.
        mHandler.removeCallbacks(runnable);
    }

    @Override
    public void onStopped() {
        mHandler.removeCallbacks(runnable);
    }


     @Override
     public void onBuffering(boolean isBuffering) {

     }

    @Override
    public void onSeekTo(int newPositionMillis) {
        // After a seek the loop is restarted so the label follows the new position.
        mHandler.postDelayed(runnable , 100);
     }
    };

    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // Any exception, including the one thrown while mPlayer is still null, is caught and
            // ignored, so the change then has no effect.
            try{
                int length = mPlayer.getDurationMillis();
                // Progress is treated as a percentage of the duration: a 600000 ms video at
                // progress 25 seeks to 600000 * 25 / 100 = 150000 ms.
                long positionMillis = (length * progress) / 100;
                // This also runs when progress changes from code, not only from the user, because
                // the fromUser flag is never checked.
                mPlayer.seekToMillis((int) positionMillis);
            }catch(Exception e){}
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_movie);
        contentLayout = findViewById(R.id.content);
        mPlayTimeTextView = findViewById(R.id.play_time);
        mSeekBar = findViewById(R.id.video_seekbar);
        videoControlLayout = findViewById(R.id.video_control);
        menuLayout = findViewById(R.id.menu_layout);
        movieNameTextView = findViewById(R.id.movie_name);
        playVideoTextView = findViewById(R.id.play_video);
        pauseVideoTextView  = findViewById(R.id.pause_video);
        mSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        // Context.getColor(int) needs API 23, which is why onCreate carries the NewApi
        // suppression.
        mSeekBar.getProgressDrawable().setColorFilter(getColor(R.color.dark_blue), PorterDuff.Mode.SRC_IN);
        mSeekBar.getThumb().setColorFilter(getColor(R.color.dark_blue), PorterDuff.Mode.SRC_IN);
        mHandler = new Handler();
        this.videoId = getIntent().getStringExtra("stream");
        this.movieName  = getIntent().getStringExtra("moviename");
        LogUtil.Logs("VIDEO_ID", "VIDEO_ID" + videoId);
        YouTubePlayerFragment playerFragment = null;


        FragmentManager fragmentManager =  getFragmentManager();
        String tag = YouTubePlayerFragment.class.getSimpleName();
        // Reuses a fragment the FragmentManager already holds under this tag, as after the
        // activity is recreated, so a second player is not added to R.id.content.
        playerFragment = (YouTubePlayerFragment) fragmentManager.findFragmentByTag(tag);
        if(playerFragment == null){
            FragmentTransaction fragmentTransaction =  fragmentManager.beginTransaction();
            playerFragment = YouTubePlayerFragment.newInstance();
            fragmentTransaction.add(R.id.content, playerFragment,tag);
            fragmentTransaction.commit();
        }

        // The listener runs later; until it succeeds, mPlayer is null and no playback events
        // arrive.
        playerFragment.initialize(API_KEY , new YouTubePlayer.OnInitializedListener() {

            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {

                // loadVideo starts playback once the video is loaded, which fires onPlaying and
                // with it the refresh loop.
                youTubePlayer.loadVideo(YouTubeMovieActivty.this.videoId);
                youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
                mPlayer = youTubePlayer;
                youTubePlayer.setPlaybackEventListener(playbackEventListener);
             }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
            }
        });
    }
    private void displayCurrentTime() {
        try{
            if (mPlayer == null)
                return ;

            // Shows the time left, not the time played: a duration of 600000 ms minus a position
            // of 150000 ms gives 450000 ms, shown as "--:07:30".
            String formattedTime = formatTime(mPlayer.getDurationMillis() - mPlayer.getCurrentTimeMillis() );
            mPlayTimeTextView.setText(formattedTime );
        }catch(Exception e){}
     }

    @Override
    public  boolean onKeyDown(int keyCode, KeyEvent event) {
        // HOME is consumed by returning true; MENU shows the menu and control layouts but, like
        // DPAD_CENTER and every other key, returns false.
        if(keyCode ==  KeyEvent.KEYCODE_HOME){
            System.out.println("KEYCODE_HOME");
            return true;
        }else if(keyCode ==  KeyEvent.KEYCODE_BACK){
            System.out.println("KEYCODE_BACK");
            onBackPressed();
            return false;
        } else if( keyCode == KeyEvent.KEYCODE_MENU){
            menuLayout.setVisibility(View.VISIBLE);
            videoControlLayout.setVisibility(View.VISIBLE);
        }
        else if( keyCode == KeyEvent.KEYCODE_DPAD_CENTER){
         // pause and play are called only when the player's state differs from the request, but
         // the play and pause labels are swapped either way.
         if (playing){
             if (mPlayer != null && mPlayer.isPlaying()){
                 mPlayer.pause();
             }
             playing = false;
             pauseVideoTextView.setVisibility(View.GONE);
             playVideoTextView.setVisibility(View.VISIBLE);
         }else{
             if (mPlayer != null && !mPlayer.isPlaying()){
                 mPlayer.play();
             }
             playVideoTextView.setVisibility(View.GONE);
             pauseVideoTextView.setVisibility(View.VISIBLE);
         }

        }
        return false;
    }
    /**
     * Splits milliseconds into hours, minutes and seconds: 3725000 ms gives 1 h, 62 min and 3725
     * s, printed as "1:02:05". Under one hour the hours field is shown as "--:".
     */
    private String formatTime(int millis) {
        int seconds = millis / 1000;
        int minutes = seconds / 60;
        int hours = minutes / 60;

        return (hours == 0 ? "--:" : hours + ":") + String.format("%02d:%02d", minutes % 60, seconds % 60);
    }
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {

            displayCurrentTime();
            // Reposts itself every 100 ms until onPaused, onStopped or onDestroy removes it.
            mHandler.postDelayed(this , 100);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
      }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the refresh loop so it does not keep running after the activity is gone.
        mHandler.removeCallbacks(runnable);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
