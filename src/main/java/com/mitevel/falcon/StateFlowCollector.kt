/*
 * Calls block with each successive pair of Falcon.user values, starting from the value current
 * when run begins. run suspends while it collects.
 */
package com.mitevel.falcon

class StateFlowCollector(private val block: (oldValue: User, newValue: User) -> Unit) {
    suspend fun run() {
        var oldValue: User = Falcon.user.value
        Falcon.user.collect { newValue ->
            block(oldValue, newValue)
            oldValue = newValue
        }
    }
}
