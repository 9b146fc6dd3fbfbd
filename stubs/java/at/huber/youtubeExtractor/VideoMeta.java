// Replacement for android-youtubeExtractor's VideoMeta (a library that can't be had here): what the
// watch page read by YouTubeExtractor says about the video.
package at.huber.youtubeExtractor;

/**
 * Unlike the library's VideoMeta, this one has no getters.
 */
public class VideoMeta {

    private final String videoId;
    private final String title;
    private final String author;
    private final long lengthSeconds;

    VideoMeta(String videoId, String title, String author, long lengthSeconds) {
        this.videoId = videoId;
        this.title = title;
        this.author = author;
        this.lengthSeconds = lengthSeconds;
    }

    @Override
    public String toString() {
        return "VideoMeta{" + videoId + ", " + title + ", " + author + ", " + lengthSeconds + "s}";
    }
}
