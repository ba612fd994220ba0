/*
 * A serializable navigation route with no arguments, declared as a single object extending Routes.
 */
package com.mitevel.mitevel.ui.home

import com.mitevel.mitevel.ui.common.Routes
import kotlinx.serialization.Serializable

@Serializable
data object TagQuestionRoute : Routes()
