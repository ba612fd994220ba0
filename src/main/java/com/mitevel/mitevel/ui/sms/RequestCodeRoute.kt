/*
 * Serializable route with no arguments, registered for the first SMS composable.
 */
package com.mitevel.mitevel.ui.sms

import com.mitevel.mitevel.ui.common.Routes
import kotlinx.serialization.Serializable

@Serializable
internal data object RequestCodeRoute : Routes()
