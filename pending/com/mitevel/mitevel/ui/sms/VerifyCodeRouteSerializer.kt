/*
 * Holds a phone number in a route that kotlinx.serialization can encode.
 */
package com.mitevel.mitevel.ui.sms

import kotlinx.serialization.Serializable

@Serializable
data class VerifyCodeRoute(val phoneNumber: String)
