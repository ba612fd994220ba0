/*
 * Tells the account service that a terms-of-service agreement was accepted or viewed.
 */
package com.mitevel.falcon

import network.ContentType
import network.HttpMethod
import response.EmptyResponse

class AcceptUserAgreementLambda(val userAction: KeyRequest, val modal: Modal) {
    suspend operator fun invoke() {
        // Only Primary yields accepted; every other KeyRequest yields viewed.
        val action = if (userAction == KeyRequest.Primary) "accepted" else "viewed"

        // modal must be a TermsOfServiceModal, or this cast throws.
        val endpoint = "/api/v1/account-service/user-agreement-$action/${(modal as TermsOfServiceModal).agreementId}/"
        API.request(
            HttpMethod.POST, endpoint, ContentType.JSON, EmptyResponse, mutableMapOf(), true
        )
    }
}
