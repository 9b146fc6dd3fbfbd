/*
 * Shows the movies of one language in a six-column focusable grid, with a detail panel and preview
 * image that follow the focused tile, and plays a clicked movie in PlayerYoutubeActivity. onCreate
 * binds the views, reads the language id and name from the intent, and sends two requests: the
 * movie list (type 1018) and a screen background (type 1001). Both responses come back to
 * requestFinished or requestFailed, and the request type decides the branch. The grid gets its
 * layout manager and adapter only when the movie list arrives, at the same moment movies is
 * filled, so item callbacks read the list the grid shows.
 */
package com.fenvatix.fofiboxtv.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenvatix.fofiboxtv.AppManager;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.LogUtil;
import com.fenvatix.fofiboxtv.common.ToastUtil;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.MovieListRequest;
import com.fenvatix.fofiboxtv.data.remote.MovieListResponse;
import com.fenvatix.fofiboxtv.data.remote.Servermanager;
import com.fenvatix.fofiboxtv.data.remote.ottscreenbgResponse;
import com.fenvatix.fofiboxtv.data.remote.ottscreenbgsRequest;
import com.fenvatix.fofiboxtv.ui.TvRecyclerView;

import java.util.List;

public class MovieListActivity extends Activity implements Servermanager.ServerResponseHandler {
    @BindView(R.id.digiClock)
    DigitalClock digiClock;
    @BindView(R.id.fofilogo)
    ImageView fofilogo;
    @BindView(R.id.preview)
    ImageView preview;
    @BindView(R.id.movie_name)
    TextView movieName;
    @BindView(R.id.movie_director)
    TextView movieDirector;
    @BindView(R.id.movie_hero)
    TextView movieHero;
    @BindView(R.id.movie_discrption)
    TextView movieDiscrption;
    @BindView(R.id.tv_recycler_view)
    TvRecyclerView tvRecyclerView;
    @BindView(R.id.main_ly)
    RelativeLayout mainLy;
    @BindView(R.id.heading_text)
    TextView headingText;
    @BindView(R.id.movie_music)
    TextView movieMusic;
    /**
     * Language id and display name come from the caller's extras "langID" and "langName"; a
     * missing extra leaves the field null.
     */
    String langId;
    ChannelListAdapter adapter;
    Servermanager serverManager;
    SessionManager sessionManager;
    /**
     * Set only in requestFinished for the movie list. Grid positions index directly into this
     * list.
     */
    List<MovieListResponse.BodyBean> movies;
    String langName;
    View progressView;
    ImageView moviesBg;

    Context context;

    /**
     * Exceptions raised while starting the load are logged, so the focus handler that calls this
     * keeps running.
     */
    private void loadPreview(String path) {
        try {
            Glide.with(this).load(path).into(preview);

        } catch (Exception e) {

            LogUtil.Logs("Ads Error", e.getMessage());

        }

    }

    /**
     * Shows the spinner, then requests the movie list for langId using the stored user's id and
     * mobile. Both callbacks for type 1018 hide the spinner again.
     */
    private void callMovies() {
        progressView.setVisibility(View.VISIBLE);
        MovieListRequest movieListRequest = new MovieListRequest();
        movieListRequest.setUserid(sessionManager.GetUser().getUserid());
        movieListRequest.setMobile(sessionManager.GetUser().getMobile());
        movieListRequest.setLangid(langId);
        serverManager.GET_MOVIE(1018, movieListRequest);
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity before the landing screen is started with the
        // "movie" extra. FLAG_ACTIVITY_CLEAR_TOP removes any activities that sit above an existing
        // landing activity in the task.
        super.onBackPressed();
        Intent intent = new Intent(MovieListActivity.this, LandingScreenActivity.class);
        intent.putExtra("youtube_movies_activity","movie");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_list_activity);
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);

        progressView = findViewById(R.id.playback_progress);
        serverManager = new Servermanager(this);
        sessionManager = new SessionManager(this);

        langId = getIntent().getStringExtra("langID");
        langName = getIntent().getStringExtra("langName");
        context = this;

        // Looked up by hand because it has no @BindView field. The background response loads its
        // image into this view.
        moviesBg = findViewById(R.id.movies_bg);
        headingText.setText(langName);
        callMovies();
        // A second Servermanager with the same handler. Its response also reaches requestFinished,
        // where type 1001 tells it apart.
        Servermanager servermanager = new Servermanager(this);
        ottscreenbgsRequest bgRequest = new ottscreenbgsRequest();
        bgRequest.setBgclient("fofi");
        bgRequest.setSrctype("image");
        bgRequest.setDisplayarea("movies");
        LogUtil.Logs("ott screen bg ", "initViews: " + bgRequest);

        servermanager.GETOTTBG(1001, bgRequest);

        int spaceDecoration = getResources().getDimensionPixelSize(R.dimen.recyclerView_item_space);
        // Every tile gets a left and top gap of the dimension resource's size; see
        // SpaceItemDecoration.
        tvRecyclerView.addItemDecoration(new SpaceItemDecoration(spaceDecoration));
        tvRecyclerView.setFocusableInTouchMode(true);
        tvRecyclerView.setSelected(true);
        tvRecyclerView.requestFocus();
        tvRecyclerView.setOnItemStateListener(new TvRecyclerView.OnItemStateListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // Clicks come only from tiles the adapter shows, so the position indexes movies,
                // which was filled before the adapter was set.
                MovieListResponse.BodyBean movie = movies.get(position);
                Intent intent = new Intent(MovieListActivity.this, PlayerYoutubeActivity.class);
                intent.putExtra("stream", movie.getMvlink());
                intent.putExtra("moviename", movie.getMvtitle());
                LogUtil.Logs("oyostream", "oyostream" + movie.getMvlink());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void onItemViewFocusChanged(boolean gainFocus, View itemView, int position) {
                // Fills the detail panel for the focused tile. Any exception, such as a position
                // outside movies or movies still being null, is swallowed, so the panel keeps its
                // previous content.
                try{
                MovieListResponse.BodyBean movie = movies.get(position);
                LogUtil.Logs("myImagefocus", "myImagefocus" + movies.get(position).getMvlink());
                movieName.setText(movies.get(position).getMvtitle());
                movieDirector.setText(movies.get(position).getMvdirector());
                movieHero.setText(movies.get(position).getMvcast());
                movieDiscrption.setText(movie.getMvdetails());
                movieMusic.setText(movie.getMvmusic());
                loadPreview(movies.get(position).getMvimg());}catch (Exception e){

                }

            }
        });
        tvRecyclerView.setSelectedScale(1.2f);
        tvRecyclerView.setOnScrollStateListener(new TvRecyclerView.onScrollStateListener() {
            @Override
            public void onScrollStart(View itemView) {
            }

            @Override
            public void onScrollEnd(View itemView) {

            }

        });

    }

    @Override
    public void requestFailed(String msg, int requestType) {
        // Only a failed movie-list request hides the spinner and shows the message; a failed
        // background request is ignored.
        if (requestType == 1018) {
            progressView.setVisibility(View.GONE);
            new ToastUtil(this, Toast.LENGTH_LONG, 2, msg).show();
        }
    }

    @Override
    public void requestFinished(Object object, int requestType) {
        if (requestType == 1018) {
            progressView.setVisibility(View.GONE);
            MovieListResponse movieListResponse = (MovieListResponse) object;
            LogUtil.Logs("movieListResponse", "movieListResponse" + movieListResponse.getBody());
            List<MovieListResponse.BodyBean> movieArr = movieListResponse.getBody();
            // The list is stored in AppManager and read back through getMovieListBean. movies
            // holds the returned list, and that same reference goes to the adapter, so grid
            // positions and movies match.
            AppManager.setMovieListBean(movieArr);
            movies = AppManager.getMovieListBean(movieArr);
            adapter = new ChannelListAdapter(MovieListActivity.this, movies);
            GridLayoutManager gridLayout = new GridLayoutManager(MovieListActivity.this, 6);
            tvRecyclerView.setLayoutManager(gridLayout);
            tvRecyclerView.setAdapter(adapter);
            // Selects item 1 and then item 0, so the selection ends on the first tile.
            tvRecyclerView.setItemSelected(1);
            tvRecyclerView.setItemSelected(0);


        } else if (requestType == 1001) {

            ottscreenbgResponse bgResponse = (ottscreenbgResponse) object;
            LogUtil.Logs(" ott  logobg", "requestFinished: " + bgResponse.toString());

            // The background is applied only when the error code is 0, and it uses the path of the
            // first body entry.
            if (bgResponse.getStatus().getErr_code() == 0) {
                String bgPath = bgResponse.getBody().get(0).getBgpath();
                Glide.with(this).load(bgPath).into(moviesBg);

            }


        }


    }

    /**
     * Sets only left and top offsets. With a space of 10 px, every tile sits 10 px right of its
     * left neighbour and 10 px below the row above, and the last column gets no gap on its right.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.top = space;
        }
    }
}
