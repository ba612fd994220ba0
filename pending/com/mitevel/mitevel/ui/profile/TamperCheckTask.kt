/*
 * Runs one action picked by kind, casting target and context to the types that action needs, so a
 * mismatched pair throws ClassCastException. Kinds 0 to 7 refresh view models, test or bump a
 * counter state, open a share chooser, resend a code, open a writer channel or build a
 * name-to-index map. Kinds 8, 9 and 10, and any value outside 0 to 10, run root, location, clock
 * and Wi-Fi checks. These report findings through their target and return a CheckResult whose
 * first argument is true only when nothing was flagged, and timing and location state on the
 * target carries between runs.
 */
package com.mitevel.mitevel.ui.profile

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.aheaditec.talsec_security.security.Natives
import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsViewModel
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import com.mitevel.mitevel.ui.search.RefreshUserOnSuccess
import com.mitevel.mitevel.ui.search.SearchViewModel
import com.mitevel.mitevel.ui.sms.VerificationRequestType
import com.mitevel.mitevel.ui.sms.VerifyCodeViewModel
import com.mitevel.falcon.search.ContentType
import app.encoding.AbstractEncoder
import io.ktor.utils.io.writer
import java.io.BufferedReader
import java.io.FileReader
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.internal.r_2
import unnamed.CheckResult
import unnamed.DeviceLocationInfo
import unnamed.LocationSpeedState
import unnamed.ProfileInitializer
import unnamed.TimeCheckState
import unnamed.WifiConnectionHelper

/**
 * Shared function object; [kind] selects the action that runs on [target] and [context].
 */
class TamperCheckTask(
    val kind: Int,
    val target: Any?,
    val context: Any?,
) : () -> Any? {

    /**
     * Runs three root checks in order, each only when the earlier ones found nothing. First the
     * app's lowercased files path is matched against ProfileInitializer.suspiciousMarkers, then
     * each line of a file opened through a decoded path, then a native query. The result has first
     * argument false as soon as any stage flags root.
     */
    private fun checkRootAccess(): Any {
        val checker = target as ProfileInitializer
        val appContext = context as Context
        val filesPath = appContext.filesDir.absolutePath.lowercase()
        val markers = ProfileInitializer.suspiciousMarkers
        // App data placed under a suspicious location
        val inSuspiciousPath = markers.any { filesPath.contains(it) }
        // A hit is reported with the full files path as detail and also skips the two later
        // stages.
        if (inSuspiciousPath) {
            checker.reportThreat(
                String(byteArrayOf().also { ProfileInitializer.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern(),
                filesPath
            )
        }
        var rooted = inSuspiciousPath

        if (!rooted) {
            // Reading stops at the first line containing any marker, whose position in the marker
            // list is reported as a string; a missing or unreadable file ends in the catch and
            // counts as not rooted.
            rooted = try {
                BufferedReader(
                    FileReader(
                        String(byteArrayOf().also { ProfileInitializer.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
                    )
                ).use { reader ->
                    val match = reader.lineSequence()
                        .mapNotNull { line -> markers.firstOrNull { line.contains(it) } }
                        .firstOrNull()
                    if (match != null) {
                        checker.reportThreat(
                            String(byteArrayOf().also { ProfileInitializer.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern(),
                            markers.indexOf(match).toString()
                        )
                    }
                    match != null
                }
            } catch (e: Exception) {
                // The failure message is built but not reported
                String(byteArrayOf().also { ProfileInitializer.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
                e.toString()
                false
            }
        }

        if (!rooted) {
            // Two fresh random bytes per call: checksumSeed starts the XOR checksum and maskKey is
            // XORed over every byte sent, so the request bytes depend on a new key each time.
            val checksumSeed = Random.nextBytes(1).first()
            val maskKey = Random.nextBytes(1).first()
            val fallback = checker.fallbackPayload
            val packageName: String? = appContext.packageName
            // packageName is declared nullable; when it is null checker.fallbackPayload is sent
            // instead, and an answer equal to that payload is later dropped without a verdict.
            val payload = if (packageName == null) fallback else packageName.encodeToByteArray()
            // Payload plus an XOR checksum, masked with a random key for the native call
            var checksum = checksumSeed
            // Example: seed 0x10 and payload bytes 0x41, 0x42 give checksum 0x10 xor 0x41 xor 0x42
            // = 0x13; with maskKey 0x05 the request becomes 0x44, 0x47, 0x16.
            for (value in payload) {
                checksum = (checksum.toInt() xor value.toInt()).toByte()
            }
            val request = (payload + checksum).map { (it.toInt() xor maskKey.toInt()).toByte() }
            // Natives.p gets the masked request plus both random bytes, and its answer is read
            // back in the same form: unmasked with maskKey, with the last byte taken as a checksum
            // over the rest starting from checksumSeed.
            val response = Natives.p(request.toByteArray(), checksumSeed, maskKey)
            val failureTag = String(byteArrayOf().also { ProfileInitializer.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
            var result: ByteArray?
            if (response == null) {
                checker.reportFailure(
                    failureTag,
                    String(byteArrayOf().also { ProfileInitializer.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
                )
                result = null
            } else {
                val unmasked = response.map { (it.toInt() xor maskKey.toInt()).toByte() }
                val data = unmasked.dropLast(1).toByteArray()
                result = data
                val receivedChecksum = unmasked.last()
                var expectedChecksum = checksumSeed
                // With a one-byte response data is empty, so the expected checksum stays
                // checksumSeed, the same value the loop would give.
                if (response.size != 1) {
                    for (value in data) {
                        expectedChecksum = (expectedChecksum.toInt() xor value.toInt()).toByte()
                    }
                }
                // A checksum mismatch, or data equal to checker.errorResponse or
                // checker.invalidResponse, is reported as a failure and leaves result null; data
                // equal to the fallback is dropped silently. A null result gives no native
                // verdict, so rooted stays false.
                if (receivedChecksum != expectedChecksum) {
                    checker.reportFailure(
                        failureTag,
                        String(byteArrayOf().also { ProfileInitializer.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
                    )
                    result = null
                } else if (Arrays.equals(data, checker.errorResponse)) {
                    checker.reportFailure(
                        failureTag,
                        String(byteArrayOf().also { ProfileInitializer.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
                    )
                    result = null
                } else if (Arrays.equals(data, checker.invalidResponse)) {
                    checker.reportFailure(
                        failureTag,
                        String(byteArrayOf().also { ProfileInitializer.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
                    )
                    result = null
                } else if (Arrays.equals(data, fallback)) {
                    result = null
                }
            }

            // Stays null when the native stage produced no usable answer, which keeps the threat
            // report below from firing.
            var rootedByNative: Boolean? = null
            if (result != null) {
                // A valid verdict is exactly one byte, 0 or 1; anything else is reported, yet the
                // first byte is still read, so only a leading 1 counts as rooted and an empty
                // array gives false.
                if (!(result.size == 1 && (result[0] == 0.toByte() || result[0] == 1.toByte()))) {
                    checker.reportFailure(
                        failureTag,
                        String(byteArrayOf().also { ProfileInitializer.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
                    )
                }
                rootedByNative = result.getOrNull(0) == 1.toByte()
            }
            // Only a native verdict of true is reported as a threat and flips rooted.
            if (rootedByNative == true) {
                checker.reportThreat(
                    String(byteArrayOf().also { ProfileInitializer.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern(),
                    String(byteArrayOf().also { ProfileInitializer.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
                )
                rooted = true
            }
        }

        // First argument is true only when none of the three stages flagged root; the other two
        // arguments are always true here.
        return CheckResult(!rooted, true, true)
    }

    /**
     * Flags clock tampering from three signals: wall time and uptime drifting apart since the
     * stored values, build or package times after the last check time, and network time more than
     * a minute off. It updates the stored times on timeState and, when network time is not ready,
     * sleeps four seconds unless running on the main thread.
     */
    private fun checkClockTampering(): Any {
        val timeState = target as TimeCheckState
        val appContext = context as Context
        val wallElapsed = System.currentTimeMillis() - timeState.lastCheckTime
        val uptimeElapsed = SystemClock.elapsedRealtime() - timeState.lastUptime
        var ntpDrift = false
        val clockJumped: Boolean
        // A negative difference means a clock went back past its stored value and counts as a
        // jump. Example: 120000 ms of wall time against 30000 ms of uptime differ by 90000, above
        // the 60000 limit, so it is reported.
        if (wallElapsed >= 0L && uptimeElapsed >= 0L) {
            // Wall clock and uptime should advance together
            clockJumped = Math.abs(wallElapsed - uptimeElapsed) > 60000L
            if (clockJumped) {
                timeState.reportThreat(
                    String(byteArrayOf().also { TimeCheckState.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern(),
                    String(byteArrayOf().also { TimeCheckState.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
                )
            }
            // Stored times are refreshed only on this branch, so after a negative difference the
            // next run compares against the same old baseline again.
            timeState.lastCheckTime = System.currentTimeMillis()
            timeState.lastUptime = SystemClock.elapsedRealtime()
        } else {
            timeState.reportThreat(
                String(byteArrayOf().also { TimeCheckState.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern(),
                String(byteArrayOf().also { TimeCheckState.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
            )
            clockJumped = true
        }

        // Build, install and update times must not lie after the current clock
        val futureTimestamp = try {
            val packageManager = appContext.packageManager
            val packageInfo = packageManager?.getPackageInfo(appContext.packageName, 0)
            if (packageInfo != null) {
                val firstInstallTime = packageInfo.firstInstallTime
                val lastUpdateTime = packageInfo.lastUpdateTime
                val lastCheck = timeState.lastCheckTime
                // lastCheck is the time just stored, or the old one after a negative difference;
                // any of Build.TIME, firstInstallTime or lastUpdateTime greater than it is
                // reported.
                val inFuture = !(Build.TIME <= lastCheck && firstInstallTime <= lastCheck && lastUpdateTime <= lastCheck)
                if (inFuture) {
                    timeState.reportThreat(
                        String(byteArrayOf().also { TimeCheckState.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern(),
                        String(byteArrayOf().also { TimeCheckState.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
                    )
                }
                inFuture
            } else {
                false
            }
        } catch (e: Exception) {
            // A failed package lookup counts as no finding rather than tampering, and so does a
            // null package manager or package info.
            false
        }

        val tampered = clockJumped or futureTimestamp

        // Compare against network time once it is available
        var synced = (timeState.notificationTimeService.d.c as AtomicReference<*>).get() != null
        // Readiness is a non-null value in the AtomicReference at notificationTimeService.d.c; on
        // the main thread there is no wait, so a missing value just skips the network comparison.
        if (!synced) {
            try {
                val mainThread = Looper.getMainLooper().thread
                val looper = Looper.myLooper()
                // A thread without a Looper also sleeps, since a null thread never equals the main
                // thread; an interrupted sleep is swallowed and the readiness test runs again.
                if (mainThread != looper?.thread) {
                    Thread.sleep(4000L)
                }
            } catch (e: Exception) {
            }
            synced = (timeState.notificationTimeService.d.c as AtomicReference<*>).get() != null
        }
        if (synced) {
            try {
                // drift is the absolute gap to b().time and is reported with the drift as detail
                // when above 60000 ms; an IllegalStateException from b() is ignored and leaves
                // ntpDrift false.
                val time = timeState.notificationTimeService.b().time
                val drift = Math.abs(System.currentTimeMillis() - time)
                if (drift > 60000L) {
                    timeState.reportThreat(
                        String(byteArrayOf().also { TimeCheckState.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern(),
                        drift.toString()
                    )
                    ntpDrift = true
                }
            } catch (e: IllegalStateException) {
            }
        }

        // First argument is true only when none of the jump, future-time or network drift checks
        // fired.
        return CheckResult(!(tampered or ntpDrift), true, true)
    }

    /**
     * Kinds 0, 1, 3, 4 and 5 return Unit, kind 2 a Boolean, kind 6 a channel, kind 7 a map, and
     * every other kind a CheckResult.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Calls refreshUserInfo, also launches RefreshUserOnSuccess in viewModelScope,
                // then clears the search query, resets the type to ContentType.All and refreshes
                // notifications.
                val viewModel = target as SearchViewModel
                viewModel.refreshUserInfo()
                viewModel.viewModelScope.launch(block = RefreshUserOnSuccess(viewModel, null))
                viewModel.searchQueryState.value = ""
                viewModel.searchTypeState.value = ContentType.All
                (context as NotificationsViewModel).refresh()
                Unit
            }
            1 -> {
                (target as ProfileViewModel).getUserInformation(false)
                (context as NotificationsViewModel).refresh()
                Unit
            }
            // True only while target's value is true and the counter is still 0; example: true
            // with counter 0, false as soon as a kind 3 run on the same counter makes it 1.
            2 -> (target as State<Boolean>).value && (context as MutableIntState).intValue == 0
            // Invokes target when it is non-null, then adds one to the counter, so a null target
            // still bumps it.
            3 -> {
                (target as (() -> Any?)?)?.invoke()
                val counter = context as MutableIntState
                counter.intValue = counter.intValue + 1
                Unit
            }
            4 -> {
                // Calls sendFeedbackEvent first, then opens a chooser for a VIEW intent whose data
                // URI and text come from string resources and whose title comes from a third
                // resource.
                val viewModel = target as ProfileViewModel
                viewModel.sendFeedbackEvent()
                val appContext = context as Context
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse(appContext.getString(2131952084))
                val message = appContext.getString(2131952082)
                intent.putExtra("android.intent.extra.TEXT", String.format(message, null, null))
                appContext.startActivity(Intent.createChooser(intent, appContext.getString(2131952756)))
                Unit
            }
            5 -> {
                (target as VerifyCodeViewModel).requestVerificationCode(context as String, VerificationRequestType.RESEND)
                Unit
            }
            // Starts the writer in GlobalScope with target as its coroutine context and returns
            // its channel rather than the job.
            6 -> GlobalScope.writer(
                target as CoroutineContext,
                block = io.ktor.client.engine.okhttp.h_2(context as bb.f_2, null)
            ).channel
            7 -> {
                // For each index below descriptor.g(), names from a single Kc.u_2 entry of
                // descriptor.j(i) are passed with i and the map to r_2.g; when json.a.m holds and
                // descriptor.e() equals Hc.l_2.d, those names are lowercased and descriptor.h(i)
                // lowercased is passed too.
                val map = LinkedHashMap<String, Int>()
                val json = context as Kc.d_2
                val descriptor = target as Hc.g_2
                val lowercaseNames = json.a.m && descriptor.e() == Hc.l_2.d
                r_2.q(descriptor, json)
                for (i in 0 until descriptor.g()) {
                    val aliases = descriptor.j(i).filterIsInstance<Kc.u_2>().singleOrNull()
                    aliases?.names()?.forEach { name ->
                        val transformedName = if (lowercaseNames) name.lowercase() else name
                        r_2.g(map, descriptor, transformedName, i)
                    }
                    val originalName = if (lowercaseNames) descriptor.h(i).lowercase() else null
                    if (originalName != null) {
                        r_2.g(map, descriptor, originalName, i)
                    }
                }
                // An empty result is returned as emptyMap() instead of the new LinkedHashMap.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            8 -> checkRootAccess()
            9 -> {
                // Spoofing check in three parts: a mock flag on the last known location, a
                // non-system app listed in knownMockApps or requesting a decoded permission, and a
                // travel speed above 1000 km/h since the cached location.
                val locationInfo = target as DeviceLocationInfo
                val appContext = context as Context

                val fromMockProvider: Boolean
                if (AbstractEncoder.hasPermission(
                        appContext,
                        String(byteArrayOf().also { DeviceLocationInfo.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
                    )
                ) {
                    val lastKnownLocation = locationInfo.locationManager?.getLastKnownLocation(
                        String(byteArrayOf().also { DeviceLocationInfo.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
                    )
                    if (lastKnownLocation != null) {
                        // Before Android 12 (S) the deprecated isFromMockProvider is read; from S
                        // on isMock is used.
                        fromMockProvider = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                            @Suppress("DEPRECATION")
                            lastKnownLocation.isFromMockProvider
                        } else {
                            lastKnownLocation.isMock
                        }
                        if (fromMockProvider) {
                            locationInfo.reportThreat(
                                String(byteArrayOf().also { DeviceLocationInfo.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern(),
                                String(byteArrayOf().also { DeviceLocationInfo.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
                            )
                        }
                    } else {
                        fromMockProvider = false
                    }
                } else {
                    // Without the permission, or when no last known location exists, the mock flag
                    // counts as false.
                    fromMockProvider = false
                }

                // Non-system apps that are known mock apps or request the mock location permission
                val installedPackages = locationInfo.installedPackages
                // Apps are scanned unless they are system apps that were never updated, so updated
                // system apps and all user apps count; a null installedPackages list means no
                // finding.
                val mockAppInstalled = installedPackages != null && installedPackages
                    .filter { packageInfo ->
                        val appInfo = packageInfo.applicationInfo
                        appInfo != null && !((appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0 &&
                            (appInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0)
                    }
                    .any { packageInfo ->
                        packageInfo.packageName in DeviceLocationInfo.knownMockApps ||
                            packageInfo.requestedPermissions?.contains(
                                String(byteArrayOf().also { DeviceLocationInfo.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
                            ) == true
                    }
                if (mockAppInstalled) {
                    locationInfo.reportThreat(
                        String(byteArrayOf().also { DeviceLocationInfo.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern(),
                        String(byteArrayOf().also { DeviceLocationInfo.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
                    )
                }
                val spoofed = fromMockProvider or mockAppInstalled

                // Implausible travel speed since the previous location
                val locationCache = locationInfo.locationCache
                val tooFast: Boolean
                if (locationCache.lastLocation != null) {
                    val permission = String(byteArrayOf().also { LocationSpeedState.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
                    var speedKmh = 0.0
                    if (AbstractEncoder.hasPermission(locationCache.context, permission)) {
                        val previous = locationCache.lastLocation
                        if (previous != null) {
                            val since = locationCache.lastTimestamp
                            val manager = locationCache.locationManager
                            if (manager != null) {
                                val current = manager.getLastKnownLocation(
                                    String(byteArrayOf().also { LocationSpeedState.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
                                )
                                if (current != null) {
                                    val now = System.currentTimeMillis()
                                    // Example: 5000 m in 10 s is 500 m/s, times 3.6 gives 1800
                                    // km/h, above the 1000 limit; a zero or negative elapsed time
                                    // leaves the speed at 0.
                                    val distance = previous.distanceTo(current)
                                    val seconds = (now - since) / 1000.0
                                    // The cache moves to the new fix before the limit test, so
                                    // each run measures only the leg since the previous run.
                                    locationCache.lastLocation = current
                                    locationCache.lastTimestamp = System.currentTimeMillis()
                                    if (!(seconds <= 0.0)) {
                                        speedKmh = 3.6 * (distance / seconds)
                                    }
                                }
                            }
                        }
                    }
                    tooFast = speedKmh > 1000.0
                    if (tooFast) {
                        locationInfo.reportThreat(
                            String(byteArrayOf().also { DeviceLocationInfo.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern(),
                            String(byteArrayOf().also { DeviceLocationInfo.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
                        )
                    }
                } else {
                    tooFast = false
                }

                CheckResult(!(spoofed or tooFast), true, true)
            }
            10 -> checkClockTampering()
            else -> {
                // Flags an insecure Wi-Fi connection; when not on Wi-Fi, or when the connectivity
                // service or active network is missing, the check passes.
                val wifiHelper = target as WifiConnectionHelper
                val appContext = context as Context
                val connectivityManager = appContext.getSystemService(
                    String(byteArrayOf().also { WifiConnectionHelper.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
                ) as ConnectivityManager?
                var onWifi = false
                if (connectivityManager != null) {
                    val activeNetwork = connectivityManager.activeNetwork
                    if (activeNetwork != null) {
                        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                        if (networkCapabilities != null) {
                            onWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        }
                    }
                }

                val passed: Boolean
                if (onWifi) {
                    // checkSelfPermission returns 0 for a granted permission; both decoded
                    // permissions must be granted before connectionInfo is read, otherwise
                    // insecure stays false and the check passes.
                    val firstGranted = ContextCompat.checkSelfPermission(
                        appContext,
                        String(byteArrayOf().also { WifiConnectionHelper.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
                    ) == 0
                    val secondGranted = ContextCompat.checkSelfPermission(
                        appContext,
                        String(byteArrayOf().also { WifiConnectionHelper.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
                    ) == 0
                    var insecure = false
                    if (firstGranted && secondGranted) {
                        val wifiManager = appContext.applicationContext.getSystemService(
                            String(byteArrayOf().also { WifiConnectionHelper.decode(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
                        ) as WifiManager?
                        if (wifiManager != null) {
                            @Suppress("DEPRECATION")
                            val connectionInfo = wifiManager.connectionInfo
                            if (connectionInfo != null) {
                                insecure = try {
                                    // From Android 12 (S) isInsecureNetwork gets the connection
                                    // info, before S isInsecureNetworkLegacy also gets
                                    // wifiManager; any exception from either is treated as not
                                    // insecure.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                        wifiHelper.isInsecureNetwork(connectionInfo)
                                    } else {
                                        wifiHelper.isInsecureNetworkLegacy(connectionInfo, wifiManager)
                                    }
                                } catch (e: Exception) {
                                    false
                                }
                            }
                        }
                    }
                    passed = !insecure
                } else {
                    passed = true
                }
                CheckResult(passed, true, true)
            }
        }
    }
}
