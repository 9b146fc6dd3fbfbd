package com.fenvatix.fofiboxtv.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YtFile;

import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.LogUtil;
import com.fenvatix.fofiboxtv.common.ToastUtil;
import com.google.android.exoplayer2.ui.PlayerView;

public class PlayerYoutubeActivity extends Activity implements ExoPlayerManager.showProgress {


    private static final String TAG = "PlayerYoutubeActivity";
    PlayerView playerView;
    ProgressBar progressBar;

    private void playVideo(String videoUrl) {
        progressBar.setVisibility(View.GONE);

        playerView.setPlayer(ExoPlayerManager.getSharedInstance(this,this).getPlayerView().getPlayer());

        ExoPlayerManager.getSharedInstance(this,this).playStream(videoUrl);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_movies_activity);
        playerView = findViewById(R.id.mPlayerView);
        progressBar=findViewById(R.id.progress_circular);
        progressBar.setVisibility(View.VISIBLE);

        String intentStream=getIntent().getStringExtra("stream");
        LogUtil.Logs("youstream","youstream"+intentStream);

        String youtubeLink = "https://www.youtube.com/watch?v=" + intentStream;

        YouTubeExtractor mExtractor = new YouTubeExtractor(this) {
            @Override
            protected void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta vMeta) {
                LogUtil.Logs("mYoutubeLink3", "mYoutubeLink3" + ytFiles + vMeta);
                progressBar.setVisibility(View.GONE);
                if (ytFiles != null) {
                    try {
                        //This is the new Youtube Stream Link
                        String mYoutubeLink = ytFiles.get(22).getUrl();
                        playVideo(mYoutubeLink);
                        LogUtil.Logs("mYoutubeLink1", "mYoutubeLink1" + vMeta + ytFiles);
                    } catch (Exception e) {
                        new ToastUtil(PlayerYoutubeActivity.this, Toast.LENGTH_LONG, 2, "Content not available").show();
                    }
                } else {
                    new ToastUtil(PlayerYoutubeActivity.this, Toast.LENGTH_LONG, 2, "Content not available").show();
                }
            }
        };
        mExtractor.extract(youtubeLink, true, true);
        LogUtil.Logs("mYoutubeLink ", "mYoutubeLink " + youtubeLink);
        playerView.setUseController(true);
        playerView.showController();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            playerView.showController();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExoPlayerManager.getSharedInstance(this,this).getPlayerView().getPlayer().stop();
            super.onBackPressed();
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void progressmanager(boolean isLoading) {
        if(isLoading) {
                LogUtil.Logs(TAG, "onPlayerStateChanged: "+isLoading);
                progressBar.setVisibility(View.VISIBLE);
        }else {
            progressBar.setVisibility(View.GONE);
        }
    }
}
