// Stand-in for the request-signing SDK's successful token result (see tokenresult.CryptogramResult).
package cryptogram

import tokenresult.CryptogramResult

class CryptogramSuccess(val cryptogram: String) : CryptogramResult
