package app.notifications2

/**
 * Holds the optional URL carried by a notification's action.
 */
data class ActionData(
    val url: String?
)
