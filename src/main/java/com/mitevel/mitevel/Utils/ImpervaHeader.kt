package com.mitevel.mitevel.Utils

import com.welrorel.protection.android.Protection
import okhttp3.Request

/**
 * Puts the device-protection token of the protected host on the request, in the header the
 * protection vendor (Imperva, formerly Distil) checks.
 */
fun Request.Builder.addImpervaHeader(protection: Protection): Request.Builder =
    header("X-D-Token", protection.token)
