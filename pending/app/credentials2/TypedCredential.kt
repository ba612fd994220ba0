package app.credentials2

import android.os.Bundle
import app.net.AbstractHeaderValue

/**
 * Base class for all common Credentials.
 * The specific credential types are described by the type string.
 *
 * @property type the credential type
 * @property data the credential data
 *
 * @throws IllegalArgumentException If [type] is empty.
 *
 */
open class TypedCredential(type: String, data: Bundle) : AbstractHeaderValue(type, data) {

    /**
     * This check runs only after the superclass constructor has already received type and data.
     */
    init {
        require(type.isNotEmpty()) { "type should not be empty" }

    }
}
