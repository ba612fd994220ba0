// Stand-in for the request-signing SDK's client (an unknown vendor SDK, on no registry; the tree
// names only what R.AppHelpers.computeRequestSignature calls): one client per process, started
// before use, whose service's generator turns a request digest into a cryptogram. No device
// attestation is possible here, so the cryptogram is a local one naming the digest; the backend
// stand-in accepts any.
package unnamed

import cryptogram.CryptogramSuccess
import java.util.concurrent.CountDownLatch
import tokenresult.CryptogramResult

class TokenClient {
    var service: Service? = null
        private set

    /** Creates the service on first call; its generator is ready at once. */
    suspend fun start() {
        if (service == null) service = Service(CryptogramGenerator())
    }

    class Service(val generator: CryptogramGenerator)

    companion object {
        @JvmStatic
        val instance: TokenClient? = TokenClient()
    }
}

class CryptogramGenerator {
    val readyLatch = CountDownLatch(1).apply { countDown() }

    fun generate(digest: String): CryptogramResult = CryptogramSuccess("standin-$digest")
}
