/*
 * Adapts two-argument change callbacks to AicaChatController and picks the behaviour by kind. Kind
 * 0 expects two User values and, when a user goes from logged out to logged in, launches thread
 * migration in the controller's scope. Every other kind forwards an Int? and a String to
 * postStatus.
 */
package com.mitevel.falcon.aica

import com.mitevel.falcon.User
import kotlinx.coroutines.launch

class AicaLambda(private val owner: AicaChatController, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(oldValue: Any?, newValue: Any?) {
        when (kind) {
            0 -> {
                oldValue as User
                newValue as User
                owner.logger.d { "$oldValue, $newValue" }
                if (!oldValue.isLoggedIn && newValue.isLoggedIn) {
                    owner.scope.launch {
                        MigrateThreadsCoroutine(owner).run()
                    }
                }
            }
            1 -> owner.postStatus(oldValue as Int?, newValue as String)
            2 -> owner.postStatus(oldValue as Int?, newValue as String)
            else -> owner.postStatus(oldValue as Int?, newValue as String)
        }
    }
}
