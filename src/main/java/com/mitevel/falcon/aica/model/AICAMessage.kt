/*
 * Holds one message in a thread. Answer and explanation are MutableStateFlow values that
 * collectors watch as they update, while equality and copy() use only the three constructor ids.
 */
package com.mitevel.falcon.aica.model

import kotlinx.coroutines.flow.MutableStateFlow

data class AICAMessage(
    var parentThreadId: Long,
    var messageId: Long,
    val inputMessageId: Long?
) {
    var imageBase64: String? = null

    var responseType: AICAResponseType? = null

    var answerSource: AICASourceType? = null
    var explanationSource: AICASourceType? = null

    var title: String = ""
    var questionText: String = ""

    var answer = MutableStateFlow("")
    var explanation = MutableStateFlow("")
}
