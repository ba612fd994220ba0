/*
 * Serializable route carrying the phone number that the verify composable reads back with toRoute.
 */
package com.mitevel.mitevel.ui.sms

import com.mitevel.mitevel.ui.common.Routes
import kotlinx.serialization.Serializable

@Serializable
internal data class VerifyCodeRoute(val phoneNumber: String) : Routes()
