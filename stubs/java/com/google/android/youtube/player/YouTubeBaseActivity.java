// Stand-in for the YouTube Android Player API's YouTubeBaseActivity (a renderer that can't be had
// here): the Activity that hosts YouTubePlayerViews; a view made outside the player fragments needs one as its context.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Empty, unlike the library's activity, which drives its player views through its own lifecycle.
 */
public class YouTubeBaseActivity extends Activity { }
