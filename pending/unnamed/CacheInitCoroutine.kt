/*
 * Sets up the session provider and session state at startup. It first prepares the encrypted
 * config stores. It then gets the shared SessionProvider, or creates it from the stored config if
 * none exists. When the registrar holds a long or string value, it submits a PrefetchTask to an
 * executor and keeps the handle on the initializer. Last, it builds the initializer's session
 * state if there is none and initializes it with the context.
 */
package unnamed

import android.content.Context
import com.mitevel.mitevel.Repositories.ContentHolder
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineScope
import prefetch.PrefetchTask

suspend fun CoroutineScope.cacheInitCoroutine(
    applicationContext: Context,
    deviceRegistrar: Repository?,
    sessionManager: AppInitializer
) {
    EncryptedConfigStore.lock.initStores(applicationContext)
    val companion = SessionProvider.sessionFactory
    EncryptedConfigStore.encryptBytes(ByteArray(0), ByteArray(0))
    // Shared SessionProvider, created once under the companion's lock
    val instance: SessionProvider? = try {
        // The second null check inside synchronized stops a caller that waited on the lock from
        // replacing a provider that another caller just stored.
        SessionProvider.instance ?: synchronized(companion) {
            SessionProvider.instance ?: run {
                val cfg = EncryptedConfigStore.readConfig(applicationContext)
                SessionProvider().also { it.session = cfg; SessionProvider.instance = it }
            }
        }
    } catch (e: Exception) {
        EncryptedConfigStore.encryptBytes(ByteArray(0), ByteArray(0))
        EncryptedConfigStore.encryptBytes(ByteArray(0), ByteArray(0))
        e.toString()
        // Any exception while reading the config or building the provider gives null, and the
        // function then returns early below.
        null
    }

    // Both values are read only when a registrar exists. The cast expects a ContentHolder and
    // throws ClassCastException otherwise.
    val checkedNotNull: Long? = if (deviceRegistrar != null) (deviceRegistrar as ContentHolder).getLongValue() else null
    val weakReference: String? = if (deviceRegistrar != null) (deviceRegistrar as ContentHolder).getStringValue() else null

    if (instance == null) {
        // No session provider available, nothing to set up
        return
    }

    if (deviceRegistrar != null) {
        // A prefetch starts only if at least one value is non-null. With neither, pendingPrefetch
        // keeps its earlier value.
        if (checkedNotNull != null || weakReference != null) {
            val request = RepositoryPayload(deviceRegistrar)
            val future = androidx.compose.foundation.pager.M_2(request, instance, applicationContext)
            val worker = PrefetchTask(future, 2)
            future.d = (future.e as ExecutorService).submit(worker)
            sessionManager.pendingPrefetch = future
        }
    }

    // Session state is built only once and takes whatever pendingPrefetch held at that moment.
    if (sessionManager.taskRunner.sessionState == null) {
        sessionManager.taskRunner.sessionState =
            PermissionCollector(sessionManager.taskRunner.config, sessionManager.taskRunner.dispatcher, instance, sessionManager.pendingPrefetch)
    }
    // initialize runs on every call, even when the state already existed.
    sessionManager.taskRunner.sessionState?.initialize(applicationContext)
}
