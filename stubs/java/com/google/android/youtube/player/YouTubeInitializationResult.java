// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (a renderer that can't
// be had here). The stand-in player always initializes, so no failure reason is ever reported.
package com.google.android.youtube.player;

/**
 * Has no constants, unlike the library's enum, which names each initialization failure.
 */
public enum YouTubeInitializationResult { }
