// Stand-in for the request-signing SDK's token result (an unknown vendor SDK, on no registry; the
// tree names only the pieces R.AppHelpers.computeRequestSignature calls): CryptogramSuccess with the
// cryptogram for the Security-Token header, or CryptogramFailure with its reason.
package tokenresult

interface CryptogramResult
