/*
 * Serializable record of modal display events, empty by default.
 */
package com.mitevel.falcon

import kotlinx.serialization.Serializable

@Serializable
internal data class UserModalHistory(
    val displayEvents: List<ModalDisplayEvent> = listOf()
)
