/*
 * Builds one object of each check type from a shared config, a retrofit client and the dispatcher,
 * and hands them back as a list. The init block runs once: it looks up the KeyguardManager,
 * constructs every check field, registers context providers and stamps start times on the time
 * check. Some checks also take the context, parts of clientInfo or questionState. The keyguard
 * check is the one member that can be missing, and getAllServices then returns it as null, so
 * callers of the list must allow null entries.
 */
package unnamed

import android.app.KeyguardManager
import android.content.Context
import android.os.SystemClock
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet
import app.device.CheckConfig
import request.RequestData
import retrofit2.v_2
import com.mitevel.falcon.PayloadWrapper

class ServiceContainer(
    context: Context,
    retrofit: v_2,
    val config: CheckConfig,
    clientInfo: ClientInfo,
    questionState: QuestionState,
    val dispatcher: IntentCarrier
) {
    /**
     * Starts as null and nothing in this class assigns it.
     */
    var listener: CheckListener? = null
    val eventSender: RootDetector
    val sessionTracker: ActionExtrasFactory
    val networkTracker: TokenRefresher
    val performanceTracker: SignatureVerifier
    val userActivityTracker: LoadingState
    val analyticsRecorder: ConsentManager
    val diagnosticsCollector: KeyPairStore
    val memoryMonitor: CacheInitializer
    val screenTracker: DeviceIntegrityCheck
    val crashReporter: ProcessMapScanner
    /**
     * Stays null when the system has no KeyguardManager, since init builds it only from a non-null
     * wrapper.
     */
    var keyguardTracker: KeyguardSecurityCheck? = null

    val appLifecycleTracker: ContextStoreTask
    val sessionCollector: WifiConnectionHelper
    val storageMonitor: NoOpStartup
    val eventBuffer: PrefsInitializer
    val timerTracker: ConfigLoader
    val startupTracker: ProfileInitializer
    val deviceInfo: DisabledProvider
    val networkMonitor: DeviceLocationInfo
    val batteryTracker: TimeCheckState

    /**
     * Lists all twenty check fields in a fixed order that differs from construction order;
     * listener is not included.
     */
    fun getAllServices(): ArrayList<BaseCheck?> {
        val list: List<BaseCheck?> = Arrays.asList<BaseCheck?>(
            this.performanceTracker,
            this.sessionTracker,
            this.networkTracker,
            this.screenTracker,
            this.eventSender,
            this.crashReporter,
            this.eventBuffer,
            this.analyticsRecorder,
            this.keyguardTracker,
            this.diagnosticsCollector,
            this.deviceInfo,
            this.userActivityTracker,
            this.memoryMonitor,
            this.appLifecycleTracker,
            this.storageMonitor,
            this.timerTracker,
            this.startupTracker,
            this.batteryTracker,
            this.networkMonitor,
            this.sessionCollector
        )
        // Copies into a new ArrayList because Arrays.asList is fixed-size, so callers get a list
        // they can add to or remove from without touching the fields.
        return ArrayList(list)
    }

    init {
        // getSystemService returns null when the service is unavailable, which is why the wrapper
        // below is built conditionally.
        val keyguardManager = context.getSystemService<KeyguardManager?>(KeyguardManager::class.java)

        val keyguardWrapper: PayloadWrapper?
        if (keyguardManager != null) {
            keyguardWrapper = PayloadWrapper(keyguardManager)
        } else {
            keyguardWrapper = null
        }

        this.eventSender = RootDetector(this.config, retrofit, dispatcher, StiStoreFactory(context))
        this.sessionTracker = ActionExtrasFactory(
            this.config,
            retrofit,
            dispatcher
        )
        this.screenTracker = DeviceIntegrityCheck(
            this.config,
            retrofit,
            dispatcher
        )
        this.crashReporter = ProcessMapScanner(
            this.config,
            retrofit,
            dispatcher
        )
        // The as RequestData? cast lets a null requestData through but throws ClassCastException
        // for any other type; the same holds at the next constructor.
        this.performanceTracker = SignatureVerifier(
            this.config,
            retrofit,
            dispatcher,
            clientInfo.requestData as RequestData?,
            questionState
        )
        this.networkTracker = TokenRefresher(
            this.config,
            retrofit,
            dispatcher,
            clientInfo.requestData as RequestData?
        )
        this.deviceInfo = DisabledProvider(this.config)

        HashSet<Any>()
        ArrayList<Any>()
        // Both casts throw ClassCastException if config.questionState is not a QuestionState that
        // also implements Interface, which would abort construction.
        val checkState = ((this.config.questionState as QuestionState) as Interface).state
        if (checkState.primary != null && checkState.secondary != null && checkState.tertiary != null) {
            val bytes = byteArrayOf(37)
            CheckState.unscramble(bytes, byteArrayOf())
            String(bytes, StandardCharsets.UTF_8).intern()
            val bytes1 = byteArrayOf(77)
            CheckState.unscramble(bytes1, byteArrayOf())
            String(bytes1, StandardCharsets.UTF_8).intern()
        }

        this.diagnosticsCollector = KeyPairStore(
            this.config,
            dispatcher,
            context,
            clientInfo.keyMaterial as KeyMaterial?
        )
        this.analyticsRecorder = ConsentManager(context, retrofit, dispatcher)
        this.eventBuffer = PrefsInitializer(
            this.config,
            dispatcher
        )
        if (keyguardWrapper != null) {
            this.keyguardTracker = KeyguardSecurityCheck(
                keyguardWrapper,
                retrofit,
                dispatcher
            )
        }
        this.userActivityTracker = LoadingState(
            this.config,
            dispatcher
        )
        this.memoryMonitor = CacheInitializer(
            this.config, dispatcher
        )
        this.appLifecycleTracker = ContextStoreTask(
            this.config, dispatcher
        )

        // A fresh ContextProvider over the same context is registered here and again before
        // ConfigLoader, so the registry receives two separate provider objects.
        ProviderRegistry.register(ContextProvider(context))
        this.storageMonitor = NoOpStartup(
            this.config
        )
        ProviderRegistry.register(ContextProvider(context))
        this.timerTracker = ConfigLoader(
            this.config
        )
        this.startupTracker = ProfileInitializer(
            this.config,
            dispatcher
        )

        this.batteryTracker = TimeCheckState(
            this.config,
            dispatcher
        )
        // Wall-clock and elapsed-since-boot times are taken together right after construction;
        // elapsedRealtime is unaffected by changes to the system clock.
        this.batteryTracker.startTimeMillis = System.currentTimeMillis()
        this.batteryTracker.startElapsedRealtime = SystemClock.elapsedRealtime()

        this.networkMonitor = DeviceLocationInfo(
            this.config, dispatcher, context
        )

        this.sessionCollector = WifiConnectionHelper(
            this.config, dispatcher
        )
    }
}
