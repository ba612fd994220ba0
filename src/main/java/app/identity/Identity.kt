package app.identity

/**
 * Identity of a user and a device.
 */
data class Identity(
    /**
     * Id of the user.
     */
    val userId: String?,
    /**
     * Id of the device.
     */
    val deviceId: String?,
)
