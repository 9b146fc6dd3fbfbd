// Replacement for android-youtubeExtractor's YtFile (a library that can't be had here): one format of
// a video, as read from its watch page by YouTubeExtractor.
package at.huber.youtubeExtractor;

public class YtFile {

    private final String url;

    YtFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
