// Stand-in for the sign-in/account SDK behind the `session` package (an unknown vendor SDK, on no
// registry; the tree names only what AuthScreensKt.showAlertDialog reads): one manager per process
// whose state holds the signed-in account. Nothing signs in here, so the account stays null until
// something sets it.
package session

class SessionManager {
    private val state = State()

    fun state(): State = state

    class State {
        @Volatile
        var account: AccountInfo? = null
    }

    companion object {
        @JvmStatic
        val instance: SessionManager = SessionManager()
    }
}
