// Replacement for android-youtubeExtractor's YouTubeExtractor (a library that can't be had here):
// reads the watch page of the link it is given and hands its formats, by itag, to
// onExtractionComplete on the main thread; null when the page cannot be fetched or read.
// The watch pages are read from YOUTUBE_HOST, the backend stand-in on this machine. Such a page holds
// <script id="player-data" type="application/json">{"videoId":..,"title":..,"author":..,
// "lengthSeconds":..,"formats":[{"itag":22,"url":".."},..]}</script>.
package at.huber.youtubeExtractor;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;

import java.net.URL;

public abstract class YouTubeExtractor extends AsyncTask<String, Void, SparseArray<YtFile>> {

    /** The scheme and host that take the place of the watch link's own (a setting of the replacement). */
    public static String YOUTUBE_HOST = "http://127.0.0.1:18080";

    private VideoMeta videoMeta;

    /**
     * The context is ignored here; the library's constructor keeps it for its cache directory.
     */
    public YouTubeExtractor(Context context) {
    }

    /** The page lists plain files only, so there is no DASH manifest or WebM choice to make. */
    public void extract(String youtubeLink, boolean parseDashManifest, boolean includeWebM) {
        execute(youtubeLink);
    }

    @Override
    protected SparseArray<YtFile> doInBackground(String... links) {
        try {
            String page = Jsoup.connect(YOUTUBE_HOST + new URL(links[0]).getFile()).get()
                    .getElementById("player-data").data();
            JSONObject data = new JSONObject(page);
            videoMeta = new VideoMeta(data.getString("videoId"), data.optString("title"),
                    data.optString("author"), data.optLong("lengthSeconds"));
            JSONArray formats = data.getJSONArray("formats");
            SparseArray<YtFile> files = new SparseArray<>();
            for (int i = 0; i < formats.length(); i++) {
                JSONObject format = formats.getJSONObject(i);
                files.put(format.getInt("itag"), new YtFile(format.getString("url")));
            }
            return files;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(SparseArray<YtFile> ytFiles) {
        onExtractionComplete(ytFiles, videoMeta);
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);
}
