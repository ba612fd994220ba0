/*
 * Builds the app's network, config and auth objects and an AppInitializer, using a coroutine scope
 * whose dispatcher follows the run mode: Main for FIRST, Default for SECOND. In FIRST mode the
 * constructor calls initialize directly. In SECOND mode it hands a StartupLoadTask to the scope
 * instead.
 */
package unnamed

import android.content.Context
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.ui.Components.CompositeAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.pkginfo.IdProvider
import pkginfo.RunMode

class SessionManager(
    application: MyApplication,
    idProvider: MyApplication,
    mode: RunMode
) {
    /**
     * This scope is passed on to AppInitializer in initialize, so work there runs on the
     * dispatcher chosen by the mode.
     */
    private val sseClient = CoroutineScope(
        kotlinx.coroutines.F_2.e() + when (mode) {
            RunMode.FIRST -> Dispatchers.Main
            RunMode.SECOND -> Dispatchers.Default
        }
    )
    private lateinit var retrofit: retrofit2.v_2

    var job: kotlinx.coroutines.r_2? = null
        private set
    private lateinit var settings: AppConfig
    private lateinit var dataSource: AuthSession
    private lateinit var clientComponent: CompositeAdapter
    private var sessionState: AppInitializer? = null

    init {
        when (mode) {
            RunMode.FIRST -> initialize(application, idProvider)
            RunMode.SECOND -> {
                // job is assigned only in SECOND mode and stays null in FIRST.
                job = kotlinx.coroutines.F_2.b()
                kotlinx.coroutines.F_2.A(
                    sseClient,
                    null, null,
                    StartupLoadTask(this@SessionManager, application, idProvider, null),
                    3
                )
            }
        }
    }

    /**
     * Must run before retrofit, settings, dataSource or clientComponent are read, because they are
     * lateinit and reading one first throws UninitializedPropertyAccessException. retrofit is
     * built first because its c field, cast to InstallationIdStore, supplies the service and the
     * id. settings comes before dataSource because it provides authConfig.
     */
    fun initialize(context: Context, idProvider: IdProvider) {

        retrofit = retrofit2.v_2(context, 26)
        settings = AppConfig.factory.getInstance(context)

        val service = retrofit2.v_2(
            retrofit.c as InstallationIdStore)
        clientComponent = CompositeAdapter()
        clientComponent.wrapped = service

        dataSource = AuthSession.getInstance(retrofit, context, settings.authConfig)
        // The wrapped value is cast back to the service built just above.
        sessionState = AppInitializer(
            context,
            clientComponent.wrapped as retrofit2.v_2,
            (retrofit.c as InstallationIdStore).entry.id,
            dataSource,
            settings,
            idProvider,
            sseClient
        )
    }

    companion object {
        var instance: SessionManager? = null

        // XORs data in place with key, byte by byte
        fun decodeBytes(data: ByteArray, key: ByteArray) {
            // key must be at least as long as data, or key[index] throws
            // ArrayIndexOutOfBoundsException. An empty data array is left unchanged. For example,
            // 0x0F xor 0xFF gives 0xF0.
            for (index in data.indices) {
                data[index] = (data[index].toInt() xor key[index].toInt()).toByte()
            }
        }
    }
}
