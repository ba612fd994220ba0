/*
 * Runs a warm-up sequence for an AppInitializer as one suspend call. It initializes the task
 * runner's enabled services, releases one count of the cache store's latch, initializes the
 * remaining disabled services, then starts a root check through the event sender if none is
 * active. After broadcasting a decoded action through the data source, it runs a
 * PeriodicScheduleTask on the main dispatcher. It then queues a SyncRequest built from the sync
 * manager's parts and calls the optional prefetch task.
 */
package unnamed

import android.content.Context
import java.nio.charset.StandardCharsets
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WarmUpContinuation(
    private val manager: AppInitializer,
    private val context: Context,
    private val timeout: Long
) {
    suspend fun run() {
        initializeEssentialServices()
        (manager.cacheStore.latch as CountDownLatch).countDown()
        initializeRemainingServices()
        initializeBackgroundDetectors()
        val actionBytes = byteArrayOf()
        // Decoding changes the bytes in place, so it must run before they are read as UTF-8 on the
        // next line.
        DataSource.decode(actionBytes, byteArrayOf())
        manager.dataSource.broadcastAction(String(actionBytes, StandardCharsets.UTF_8).intern())
        // Switches to the main dispatcher, and run suspends here until the periodic task's run
        // returns.
        withContext(Dispatchers.Main) {
            PeriodicScheduleTask(manager, context, timeout).run()
        }
        manager.syncManager.apply {
            val state = (config as AppConfig).state
            if ((state.payload != null) && (state.decoder != null) && (state.error != null)) {
                val head = byteArrayOf(37)
                ConfigState.decode(head, byteArrayOf())
                String(head, StandardCharsets.UTF_8).intern()
                val tail = byteArrayOf(77)
                ConfigState.decode(tail, byteArrayOf())
                String(tail, StandardCharsets.UTF_8).intern()
            }
            // These casts throw ClassCastException if the sync manager's members are not these
            // concrete types.
            val authSession = session as AuthSession
            val backoff = authSession.backoff as com.bumptech.glide.f_2
            val label = (config as AppConfig).label()
            val syncClient = client as com.mitevel.falcon.m_2
            val syncRequest = SyncRequest(authSession, syncClient, backoff, label, enabled)
            (syncQueue as SyncQueue).queue.add(syncRequest)
        }
        // Skipped when no prefetch task is set.
        manager.prefetchTask?.i()
    }

    // Initializes the enabled services that are not yet initialized
    private fun initializeEssentialServices() {
        // Null entries are skipped, and the isInitialized check keeps already started services
        // from being initialized twice.
        manager.taskRunner.getAllServices().forEach {
            if (it != null && !it.isInitialized() && it.isEnabled()) {
                it.initialize(manager.context)
            }
        }
    }

    // Initializes the disabled services that are not yet initialized
    private fun initializeRemainingServices() {
        manager.taskRunner.getAllServices().forEach {
            if (it != null && !it.isInitialized() && !it.isEnabled()) {
                it.initialize(manager.context)
            }
        }
    }

    private fun initializeBackgroundDetectors() {
        manager.taskRunner.eventSender.apply {
            // A null result counts as inactive, so a check starts when none has run yet or the
            // last one is no longer active.
            if (result?.isActive() != true) {
                val task = BatchedReporter.timedRun(
                    RootCheckTask(this, manager.context, 1)
                )
                report(task)
            }
        }
    }
}
