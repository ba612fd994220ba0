/*
 * Binds a question id to a suspend call to qaServiceKotlin.payForQAWithTutorQuestion.
 */
package com.mitevel.mitevel.DataSource.Remote

class PayForQuestionAction(
    private val outer: QARemoteDataSource,
    private val questionId: Long
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        return outer.qaServiceKotlin.payForQAWithTutorQuestion(questionId)
    }
}
