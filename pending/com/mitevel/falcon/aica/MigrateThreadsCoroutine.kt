/*
 * Posts a request to move threads to the logged-in user. It then sets the controller's loading
 * flag to whether the response status equals Za.I_2.d, so a null response sets it to false.
 */
package com.mitevel.falcon.aica

import com.mitevel.falcon.API
import com.mitevel.falcon.aica.model.MigrateThreadsRequest

class MigrateThreadsCoroutine(private val owner: AicaChatController) {
    suspend fun run() {
        owner.logger.i { "Migrating all threads from logged-out user to logged-in user" }
        val migrateThreadsRequest = MigrateThreadsRequest()
        val response = API.post(
            path = "/api/v1/ai-assistant/threads/?caller=MOBILE_SEARCH", body = migrateThreadsRequest
        )
        owner.mutableLoading.value = response?.status == Za.I_2.d
    }
}
