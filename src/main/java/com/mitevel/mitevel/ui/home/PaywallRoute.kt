/*
 * Serializable singleton route with no arguments, so every navigation to it is equal.
 */
package com.mitevel.mitevel.ui.home

import com.mitevel.mitevel.ui.common.Routes
import kotlinx.serialization.Serializable

@Serializable
data object PaywallRoute : Routes()
