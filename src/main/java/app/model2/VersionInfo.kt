package app.model2

/**
 * The remote app config (assets/android/config.json): its version and its data, as
 * AppConfigRemoteSource reads them.
 */
data class VersionInfo(val version: String, val data: String)
