// Stand-in for the YouTube Android Player API's YouTubeBaseActivity (a renderer that can't be had
// here): the Activity that hosts YouTubePlayerViews. The stand-in views need nothing from their host.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity { }
