/*
 * Fills MovieListActivity's view fields by id and clears them again. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails with the quoted field name when the layout lacks the
 * id or the id holds a view of another type. unbind nulls every field and the target, so a second
 * call throws IllegalStateException.
 */
package com.fenvatix.fofiboxtv.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.ui.TvRecyclerView;

public class MovieListActivity_ViewBinding implements Unbinder {
  private MovieListActivity target;

  @UiThread
  public MovieListActivity_ViewBinding(MovieListActivity target) {
    // Searches the window's decor view, so setContentView must already have run; MovieListActivity
    // calls ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieListActivity_ViewBinding(MovieListActivity target, View source) {
    this.target = target;

    // Each message names the matching field in MovieListActivity, so a failed lookup points
    // directly at the @BindView that needs the view.
    target.digiClock = Utils.findRequiredViewAsType(source, R.id.digiClock, "field 'digiClock'", DigitalClock.class);
    target.fofilogo = Utils.findRequiredViewAsType(source, R.id.fofilogo, "field 'fofilogo'", ImageView.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", ImageView.class);
    target.movieName = Utils.findRequiredViewAsType(source, R.id.movie_name, "field 'movieName'", TextView.class);
    target.movieDirector = Utils.findRequiredViewAsType(source, R.id.movie_director, "field 'movieDirector'", TextView.class);
    target.movieHero = Utils.findRequiredViewAsType(source, R.id.movie_hero, "field 'movieHero'", TextView.class);
    target.movieDiscrption = Utils.findRequiredViewAsType(source, R.id.movie_discrption, "field 'movieDiscrption'", TextView.class);
    target.tvRecyclerView = Utils.findRequiredViewAsType(source, R.id.tv_recycler_view, "field 'tvRecyclerView'", TvRecyclerView.class);
    target.mainLy = Utils.findRequiredViewAsType(source, R.id.main_ly, "field 'mainLy'", RelativeLayout.class);
    target.headingText = Utils.findRequiredViewAsType(source, R.id.heading_text, "field 'headingText'", TextView.class);
    target.movieMusic = Utils.findRequiredViewAsType(source, R.id.movie_music, "field 'movieMusic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieListActivity target = this.target;
    // target also serves as the bound flag. It is null only after unbind, which makes a repeated
    // call an error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.digiClock = null;
    target.fofilogo = null;
    target.preview = null;
    target.movieName = null;
    target.movieDirector = null;
    target.movieHero = null;
    target.movieDiscrption = null;
    target.tvRecyclerView = null;
    target.mainLy = null;
    target.headingText = null;
    target.movieMusic = null;
  }
}
