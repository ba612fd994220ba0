/*
 * An empty, open base class annotated for kotlinx.serialization.
 */
package com.mitevel.mitevel.ui.common

import kotlinx.serialization.Serializable

@Serializable
open class Routes
