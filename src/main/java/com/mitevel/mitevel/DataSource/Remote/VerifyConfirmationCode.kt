/*
 * Passes code and optOut to the QA service's verification call and returns the result as Any?.
 */
package com.mitevel.mitevel.DataSource.Remote

suspend fun VerifyConfirmationCode(code: String, optOut: Boolean, dataSource: QARemoteDataSource): Any? {
	return dataSource.qaServiceKotlin.verifyConfirmationCode(code, optOut)
}
