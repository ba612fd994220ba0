package com.mitevel.falcon

/**
 * The platform falcon runs on; this build is the Android one.
 */
object Device {
    val osType: OSType = OSType.Android
}
