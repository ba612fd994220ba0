/*
 * A serializable navigation destination used as the home screen's start route.
 */
package com.mitevel.mitevel.ui.home

import com.mitevel.mitevel.ui.common.Routes
import kotlinx.serialization.Serializable

@Serializable
data object HomeRoute : Routes()
