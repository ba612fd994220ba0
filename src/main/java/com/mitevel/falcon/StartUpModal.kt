/*
 * Picks the one start-up modal to show and records the user's response to it. modalToShow asks the
 * server for terms-of-service status first, then falls back to the AI answers notice, then None.
 * userActionPerformed reports terms acceptance or viewing to the server in a background coroutine,
 * and stores a settings flag for the AI notice so that later modalToShow calls skip it.
 */
package com.mitevel.falcon

import co.touchlab.kermit.Logger

import com.russhwolf.settings.boolean

import io.ktor.client.call.body
import io.ktor.client.utils.EmptyContent

import kotlinx.coroutines.launch

sealed class StartUpModal {
  enum class UserAction {
    Primary,
    Secondary,
    Close,
  }

  data object None : StartUpModal()

  data object AIAnswersInSearch : StartUpModal()

  data class TermsOfService(
      val title: String,
      val text: String,
      val agreementId: Long,
      val shouldEnforce: Boolean = false,
  ) : StartUpModal()

  companion object {
    private val log = Logger.withTag(this::class.simpleName!!)
    private val coroutineScope = newCoroutineScope()
    /**
     * Kept in settings, so it lasts across launches; this file only ever sets it to true.
     */
    private var aiAnswersInSearchShown by settings.boolean(defaultValue = false)

    private suspend fun showTermsOfService(): TermsOfService? {
      // Logged-out users make no request and get no terms modal.
      if (!Falcon.user.value.isLoggedIn) {
        return null
      }
      return API.get("/api/v1/account-service/user-agreement-status/")
          ?.let { response ->
            // A response that fails to decode is logged and treated as no status
            try {
              response.body<TermsOfServiceStatus>()
            } catch (e: Throwable) {
              Logger.e(e) {
                "$response cannot be decoded to ${TermsOfServiceStatus::class.qualifiedName}"
              }
              null
            }
          }
          ?.let {
            // shouldEnforce picks the wording: true uses titleEnforce and textEnforce, false uses
            // the notice fields.
            TermsOfService(
                title = if (it.shouldEnforce) it.titleEnforce else it.titleNotice,
                text = if (it.shouldEnforce) it.textEnforce else it.textNotice,
                agreementId = it.agreementId,
                shouldEnforce = it.shouldEnforce,
            )
          }
          .also { log.i { "showTermsOfService: $it" } }
    }

    private fun showAIAnswersInSearch(): AIAnswersInSearch? {
      // Offered only to premier users who have not yet acted on it.
      return if (!aiAnswersInSearchShown && Falcon.user.value.isPremier) {
        AIAnswersInSearch
      } else {
        null
      }
    }

    fun userActionPerformed(modal: StartUpModal, userAction: UserAction = UserAction.Close) {
      log.i { "startUpModalShown: $modal, userAction: $userAction" }
      when (modal) {
        is TermsOfService -> {
          coroutineScope.launch {
            // Only Primary counts as acceptance; Secondary and Close both report "viewed".
            val action =
                when (userAction) {
                  UserAction.Primary -> "accepted"
                  else -> "viewed"
                }
            API.put(
                "/api/v1/account-service/user-agreement-$action/${modal.agreementId}/",
                EmptyContent,
            )
          }
        }
        AIAnswersInSearch -> aiAnswersInSearchShown = true
        None -> {}
      }
    }

    suspend fun modalToShow(): StartUpModal {
      // Terms of service win; the AI notice is checked only when no terms modal applies.
      return (showTermsOfService() ?: showAIAnswersInSearch() ?: None).also {
        log.i { "startUpModalToShow: $it" }
      }
    }
  }
}
