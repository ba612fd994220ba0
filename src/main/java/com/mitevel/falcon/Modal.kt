package com.mitevel.falcon

/**
 * A start-up modal ModalDisplayManager chooses between: modalType names it in the stored history,
 * the highest priority wins, minIntervalDays spaces its displays and showOnce limits it to one.
 */
abstract class Modal(
    val modalType: String,
    val priority: Int,
    val minIntervalDays: Int,
    val showOnce: Boolean
)
