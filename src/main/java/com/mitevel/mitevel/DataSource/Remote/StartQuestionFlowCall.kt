/*
 * Starts the question flow for questionId through the QA service and returns the result as Any?.
 */
package com.mitevel.mitevel.DataSource.Remote

suspend fun StartQuestionFlowCall(questionId: Long, dataSource: QARemoteDataSource): Any? {
	return dataSource.qaServiceKotlin.startQuestionFlow(questionId)
}
