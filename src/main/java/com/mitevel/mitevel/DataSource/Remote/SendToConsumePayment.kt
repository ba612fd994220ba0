/*
 * Binds a question id to a suspend call to qaServiceKotlin.sendToConsumePayment.
 */
package com.mitevel.mitevel.DataSource.Remote

class SendToConsumePayment(
    private val outer: QARemoteDataSource,
    private val questionId: Long,
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        return outer.qaServiceKotlin.sendToConsumePayment(questionId)
    }
}
