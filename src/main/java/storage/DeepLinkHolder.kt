package storage

/** Holds the deep link that arrived before the app could open it (AppsFlyer's deferred link), until the shell runs it. */
class DeepLinkHolder {
    var target: Any? = null

    companion object {
        @JvmField
        var instance: DeepLinkHolder? = null
    }
}
