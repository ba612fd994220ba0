/*
 * Holds the Context that CredentialProvider.clearCredential reads by casting itself to this class.
 */
package app.credentials2

import android.content.Context

class ContextCredentialProvider(val context: Context) : CredentialProvider
