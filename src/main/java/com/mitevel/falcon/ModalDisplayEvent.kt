/*
 * Records that one modal type was displayed on a calendar date, stored as serializable history.
 */
package com.mitevel.falcon

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
internal data class ModalDisplayEvent(
    val modalType: String,
    val date: LocalDate,
)
