/*
 * Fetches an automatic answer for the question whose ID is given.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Services.QAServiceKotlin

suspend fun autoAnswerCall(qaService: QAServiceKotlin, questionId : Long) =
    qaService.getAutoAnswerForAPQQuestion(questionId)
