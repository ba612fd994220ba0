package com.mitevel.falcon.search

import com.mitevel.falcon.API
import com.mitevel.falcon.Falcon

/**
 * Posts the query as a user question. The response is not read, so the log line runs whatever
 * post returns.
 */
suspend fun AiAnswerState.PublishQuestionTask(
    searchKey: String,
    query: String,
    searchId: Long
) {
    val nav = "courseheroapp://search/results/$searchId/$searchKey/"

    val params = PublishQuestionRequestParams(
        question = PublishQuestionRequestParams.Question(
            queryText = query,
        ),
        userMetadata = PublishQuestionRequestParams.UserMetadata(
            userId = Falcon.user.value.userId,
            sessionId = API.getSessionId(),
        ),
        questionMetadata = PublishQuestionRequestParams.QuestionMetadata(
            platform = "Android",
            navigation = nav,
        )
    )

    API.post(
        path = "/api/v1/user-question/",
        body = params,
    )

    logger.i { "Publish-question request made." }
}
