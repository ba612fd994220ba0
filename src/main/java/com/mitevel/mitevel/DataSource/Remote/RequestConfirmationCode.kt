/*
 * Binds a phone number to a suspend call to qaServiceKotlin.requestConfirmationCode.
 */
package com.mitevel.mitevel.DataSource.Remote

class RequestConfirmationCode(
    private val outer: QARemoteDataSource,
    private val phoneNumber: String
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        return outer.qaServiceKotlin.requestConfirmationCode(phoneNumber)
    }
}
