// Stand-in for the request-signing SDK's failed token result (see tokenresult.CryptogramResult).
package cryptogram

import tokenresult.CryptogramResult

class CryptogramFailure(val reason: String) : CryptogramResult
