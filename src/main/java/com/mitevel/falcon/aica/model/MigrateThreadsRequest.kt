/*
 * Serializable request body whose only field is a fixed default action string.
 */
package com.mitevel.falcon.aica.model

import kotlinx.serialization.Serializable

@Serializable
data class MigrateThreadsRequest(
    val action: String = "set_logged_out_user_threads_user_id"
)
