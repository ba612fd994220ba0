/*
 * Decides which modal, if any, to display, and keeps a display history that is saved to settings
 * under "modal_history" as JSON. selectModalToShow checks session, weekly and per-modal limits,
 * chooses by priority and then by how long ago each modal was last shown, and then records the
 * choice both in memory and in settings. canShowModal passes a single modal through that same
 * selection with today's date. fetchTermsOfService builds the terms modal from a network call each
 * time it is asked for.
 */
package com.mitevel.falcon

import co.touchlab.kermit.Logger
import kotlinx.datetime.Clock
import kotlinx.datetime.todayIn
import io.ktor.client.call.body
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.serialization.json.Json

object ModalDisplayManager {
    private var lastDisplayDate: LocalDate? = null

    // Prevents modals being shown in the same session.
    private val shownModals = mutableListOf<Modal>()

    private val logger = Logger.withTag(ModalDisplayManager::class.simpleName!!)

    /**
     * Read once when the object is first used; a missing or undecodable saved string falls back to
     * UserModalHistory(), so corrupt data resets the history instead of throwing.
     */
    private var modalHistory: UserModalHistory = (settings.getStringOrNull("modal_history").let { savedState ->
        if (savedState != null) {
            try {
                Json.decodeFromString(
                    UserModalHistory.serializer(), savedState
                )
            } catch (e: Exception) {
                UserModalHistory()
            }
        } else {
            UserModalHistory()
        }
    })

    /**
     * Returns the latest date among events with the same modalType, or null if that type has no
     * events.
     */
    fun lastDisplayDate(modal: Modal): LocalDate? {
        return modalHistory.displayEvents
            .filter {
                it.modalType == modal.modalType
            }
            .maxByOrNull {
                it.date
            }?.date
    }

    /**
     * Today is taken in the system default time zone, so the result depends on the device's zone.
     */
    suspend fun canShowModal(modal: Modal): Boolean {
        return isModalEligible(
            modal,
            Clock.System.todayIn(TimeZone.currentSystemDefault())
        )
    }

    /**
     * Returns NoneType.INSTANCE whenever nothing may be shown; a real result has already been
     * recorded as shown before it is returned.
     */
    suspend fun selectModalToShow(modals: List<Modal>, currentDate: LocalDate): Modal {
        // Prevents modals being shown in the same session.
        if (shownModals.size >= 1) {
            return NoneType.INSTANCE
        }

        // Prevents modals being shown frequently: at most three within the last week
        val weekAgo = currentDate.minus(1, DateTimeUnit.Companion.WEEK)
        // The comparison is inclusive: on day D, events dated D-7 through D all count toward the
        // limit of three.
        if (modalHistory.displayEvents.count { it.date >= weekAgo } >= 3) {
            return NoneType.INSTANCE
        }

        // The terms modal is replaced by a freshly fetched one, so it skips the showOnce and
        // interval checks applied in the else branch.
        val eligibleModals = modals.map { modal ->
            when (modal) {
                is TermsOfServiceModal -> fetchTermsOfService()
                else -> {
                    // Prevents showing already shown limited modals
                    if (modal.showOnce && modalHistory.displayEvents.any { modal.modalType == it.modalType }) {
                        return@map NoneType.INSTANCE
                    }

                    // Prevents modals being shown frequently
                    val lastDisplay = lastDisplayDate(modal)
                    // A minIntervalDays of zero turns this check off; with an interval of 3 and a
                    // last display on day D, the modal is blocked on D+1 and D+2 and allowed again
                    // on D+3.
                    if (lastDisplay != null && modal.minIntervalDays > 0
                        && currentDate < lastDisplay.plus(modal.minIntervalDays, DateTimeUnit.DAY)
                    ) {
                        return@map NoneType.INSTANCE
                    }

                    // Re-engagement paywalls need the flag and a last display date at least a week old
                    if (modal is ReEngagementPaywallType) {
                        val oneWeekAgo = currentDate.minus(1, DateTimeUnit.Companion.WEEK)
                        if (!AbTestRepository.stateFlow().value.reEngagementPaywallEnabled || (lastDisplayDate == null || lastDisplayDate!! > oneWeekAgo)) {
                            return@map NoneType.INSTANCE
                        }
                    }

                    modal
                }
            }
        }.filter { it !is NoneType }
            .toSet()

        // For a non-empty set, only the highest-priority group is kept (priorities 2, 5, 5 keep
        // both 5s); within it, a never-shown modal maps to the earliest possible date and so wins
        // over any modal that has been shown.
        if (eligibleModals.isEmpty()) {
            return NoneType.INSTANCE
        }

        // Modal is selected based on priority first
        // and then display time second
        val selectedModal = eligibleModals
            .groupBy { modal ->
                modal.priority
            }
            .maxByOrNull { entry ->
                entry.key
            }?.value?.minByOrNull { modal ->
                lastDisplayDate(modal) ?: LocalDate.fromEpochDays(Int.MIN_VALUE)
            } ?: return NoneType.INSTANCE

        // The session list and the saved history are both updated here, so later calls in this
        // session, and later sessions through the weekly and interval checks, take this display
        // into account.
        shownModals.add(selectedModal)
        modalHistory = modalHistory.copy(
            displayEvents = modalHistory.displayEvents + ModalDisplayEvent(
                modalType = selectedModal.modalType,
                date = currentDate
            )
        )
        settings.putString("modal_history", Json.encodeToString(UserModalHistory.serializer(), modalHistory))
        return selectedModal
    }

    private suspend fun isModalEligible(modal: Modal, currentDate: LocalDate): Boolean {
        // Any result that is not NoneType has already been added to shownModals and the history by
        // selectModalToShow.
        return selectModalToShow(listOf(modal), currentDate) !is NoneType
    }

    @Suppress("SwallowedException")
    private suspend fun fetchTermsOfService(): Modal {
        // When the flag is off, no network call is made.
        if (!AbTestRepository.stateFlow().value.termsOfServiceEnabled) return NoneType.INSTANCE

        // A null response, or a body that fails to decode (logged, then null), leaves modal null
        // and yields NoneType.
        val modal = API.get("/api/v1/account-service/user-agreement-status/")?.let { response ->
            val status = try {
                response.body<TermsOfServiceStatus>()
            } catch (e: Throwable) {
                Logger.e(e) { "$response cannot be decoded to ${TermsOfServiceStatus::class.simpleName}" }
                null
            }
            status?.let {
                TermsOfServiceModal(
                    title = if (it.shouldEnforce) {
                        it.titleEnforce
                    } else {
                        it.titleNotice
                    },
                    text = if (it.shouldEnforce) {
                        it.textEnforce
                    } else {
                        it.textNotice
                    },
                    shouldEnforce = it.shouldEnforce,
                    agreementId = it.agreementId,
                )
            }
        }
        logger.i { "showTermsOfService: $modal" }
        return modal ?: NoneType.INSTANCE
    }
}
