/*
 * Decodes a possibly double Base64-encoded stream URL and opens the video player with it. It also
 * keeps a click counter in the "recent" preferences when the activity reports its first load.
 */
package app.playback

import android.content.Context
import android.content.Intent
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import java.nio.charset.Charset

class PlaybackLauncher(val activity: FragmentActivity) {

    val recentPrefs = activity.getSharedPreferences("recent", Context.MODE_PRIVATE)

    fun launchPlayer(url: String, id: String) {
        //region Decode Base64
        var decodedUrl = url
        // Tries two rounds of Base64 decoding. If the first decode throws, out is the raw url. If
        // only the second throws, out is the trimmed first-decoded text.
        val out = try {
            var decoded = Base64.decode(url, Base64.DEFAULT)
            decodedUrl = String(decoded, Charset.forName("UTF-8"))
            decodedUrl = decodedUrl.trim()
            decoded = Base64.decode(decodedUrl, Base64.DEFAULT)
            String(decoded, Charset.forName("UTF-8"))
        } catch (e: Exception) {
            decodedUrl
        }
        // The playable link is the text before the first ';'. Input with no ';' is kept whole.
        val link = out.split(";")[0]
        //region Intent To VideoPlayer
        if ((activity as com.lorleno.tv.ui.activities.MainActivity).isFirstLoad) {
            // The counter climbs by one per launch and resets to 0 once it reaches server_startapp
            // (default 10).
            if (recentPrefs.getInt("clickcount", 0) >= recentPrefs.getInt("server_startapp", 10)) {
                recentPrefs.edit().putInt("clickcount", 0).apply()
            } else {
                recentPrefs.edit().putInt("clickcount",
                    recentPrefs.getInt("clickcount", 0) + 1).apply()
            }
            // Only this first-load path strips '#' characters from the link.
            activity.startActivity(Intent(activity, com.lorleno.tv.ui.activities.VideoPlayerActivity::class.java).putExtra("link", link.replace("#", "")).putExtra("out", out).putExtra("id", id))
        } else {
            activity.startActivity(Intent(activity, com.lorleno.tv.ui.activities.VideoPlayerActivity::class.java).putExtra("link", link).putExtra("out", out).putExtra("id", id))
        }
        //endregion Intent To VideoPlayer
    }
}
