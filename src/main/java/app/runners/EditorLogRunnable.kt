package app.runners

import com.mitevel.mitevel.Application.MyApplication

/**
 * Posted by CKEditorJsBridge to log what the editor page reports: kind 23 the WebView's user
 * agent (with the page's message), kind 24 a window error (second holds the event properties).
 */
class EditorLogRunnable(val kind: Int, val first: String, val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            23 -> {
                val map = HashMap<String, Any?>()
                map["WebView User Agent"] = first
                map["Message"] = second
                MyApplication.analyticsManager!!.logEvent("CKEditor User Agent", map)
            }
            24 -> {
                @Suppress("UNCHECKED_CAST")
                val map = second as HashMap<String, Any?>
                map["Error msg"] = first
                MyApplication.analyticsManager!!.logEvent("CKEditor Window Error", map)
            }
        }
    }
}
