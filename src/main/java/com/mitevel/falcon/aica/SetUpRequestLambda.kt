/*
 * Sets up an AICA thread through owner.setUpAICAThread, passing onSuccess and onError through
 * unchanged.
 */
package com.mitevel.falcon.aica

import com.mitevel.falcon.aica.model.Metadata
import com.mitevel.falcon.aica.model.QA
import com.mitevel.falcon.aica.model.SetUpAPIRequestBody

class SetUpRequestLambda(
    val owner: AICAService,
    val question: String?,
    val answer: String?,
    val searchId: Long?,
    val onSuccess: (Long) -> Unit,
    val onError: (Int?, String?) -> Unit
) {
    suspend operator fun invoke() {
        // The full body is sent only when question, answer and searchId are all non-null; if any
        // of them is null, the default SetUpAPIRequestBody is used instead.
        return owner.setUpAICAThread(
            if (question != null && answer != null && searchId != null)
                SetUpAPIRequestBody(
                    5,
                    searchId.toString(),
                    true,
                    Metadata(Metadata.Ids(searchId), Metadata.Data(QA(question, answer))),
                )
            else SetUpAPIRequestBody(),
            onSuccess,
            onError,
        )
    }
}
