package app.credentials2

import app.net.AbstractHeaderValue

/**
 * A response containing the credential retrieved by the user.
 *
 * @property credential The retrieved credential
 *
 */
class CredentialResponse(
    /**
     * The retrieved credential
     */
    val credential: AbstractHeaderValue
)
