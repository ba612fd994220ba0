/*
 * An exception that pairs its message with a nullable, mutable billing response code.
 */
package com.mitevel.mitevel.Utils.BillingV2

class BillingException(
    var responseCode: Int?,
    message: String?
) : Exception(message)
