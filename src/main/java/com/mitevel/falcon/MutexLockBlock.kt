/*
 * Runs a suspending block while holding a mutex and releases the lock in finally, so a block that
 * fails or is cancelled still unlocks it.
 */
package com.mitevel.falcon

import kotlinx.coroutines.sync.Mutex

class MutexLockBlock(
    private val mutex: Mutex,
    private val block: suspend () -> Unit,
) {
    suspend fun run() {
        mutex.lock()
        try {
            block()
        } finally {
            mutex.unlock()
        }
    }
}
