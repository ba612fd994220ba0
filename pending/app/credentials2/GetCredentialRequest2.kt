package app.credentials2

import app.auth.CredentialOption

/**
 * A request to get the user's credentials from the credential manager. Contains a list of
 * credential options that the credential manager should use to retrieve credentials.
 *
 * @property credentialOptions The list of credential options
 *
 * @throws IllegalArgumentException If [credentialOptions] is empty.
 *
 */
class GetCredentialRequest2(
    /**
     * The list of credential options to use to retrieve credentials.
     */
    val credentialOptions: List<CredentialOption>
) {
    init {
        // The list is stored as passed, not copied, so the non-empty rule is checked only at
        // construction.
        require(credentialOptions.isNotEmpty()) { "credentialOptions should not be empty" }
        if (credentialOptions.size > 1) {
            for (option in credentialOptions) {
            }
            for (option in credentialOptions) {
            }
        }
    }
}
