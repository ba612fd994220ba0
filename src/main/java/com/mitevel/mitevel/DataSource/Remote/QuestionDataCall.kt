/*
 * Fetches one question's data by its ID from the QA service.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Services.QAServiceKotlin

suspend fun questionDataCall(qaService: QAServiceKotlin, questionId : Long) =
    qaService.getQuestionData(questionId)
