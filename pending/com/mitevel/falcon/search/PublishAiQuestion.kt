package com.mitevel.falcon.search

import com.mitevel.falcon.API
import com.mitevel.falcon.Device
import com.mitevel.falcon.Falcon
import com.mitevel.falcon.OSType

suspend fun SearchService.publishAIQuestion(searchId: Long, searchKey: String, query: String) {
    val miteVelAppUrl = "courseheroapp://search/results/%s/%s/".format(searchId, searchKey)

    val payload = PublishQuestionRequestParams(
        question = PublishQuestionRequestParams.Question(question = query),
        user_metadata = PublishQuestionRequestParams.UserMetadata(
            user_id = Falcon.user.value.userId, transaction_id = API.rootSessionId()
        ),
        question_metadata = PublishQuestionRequestParams.QuestionMetadata(
            question_url = miteVelAppUrl,
            platform = (if (Device.osType == OSType.IOS) "iOS" else "Android")
        )
    )
    API.post("/api/v1/user-question/", payload)
    log.i { "Publish-question request made." }
}
