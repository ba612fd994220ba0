/*
 * Runs one of two device-integrity checks, chosen by mode, and returns the outcome as a
 * CheckResult. Mode 0 runs a long series of independent probes: build tags, a native call whose
 * masked reply is verified, marker files, PATH entries, writable locations, shell output,
 * installed packages and several RootDetector checks. Their findings are ORed into two flags. Any
 * other mode looks for a flagged package, first from a value cached in store.packageCache and
 * otherwise by querying activities for an intent action, caching the first hit. Findings are
 * recorded on the shared store through addPrimary and addPending as they are found.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import app.common.AppUtils
import com.aheaditec.talsec_security.security.Natives
import random.RandomSource
import util.CounterReporter
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.Arrays
import kotlin.collections.CollectionsKt
import kotlin.text.StringsKt

/**
 * The store supplies cached preferences, expected values and helper checks, and it collects every
 * finding; mode selects which check runs.
 */
class RootCheckTask(val store: RootDetector, val context: Context, val mode: Int) : Task2 {

    override fun run(): CheckResult {
        // Mode 0 runs the full scan. Every other value runs only the flagged-package lookup, whose
        // CheckResult always has its last two flags true.
        return when (mode) {
            0 -> scanForThreats()
            else -> {
                var threatFound = false
                val packageManager = context.packageManager
                if (packageManager != null) {
                    val storage = store.packageCache.storage
                    val savedPackage = storage.getString(cacheString(byteArrayOf(), byteArrayOf()))
                    // A cached package name is reused only while isFlaggedPackage still accepts
                    // it, which skips the activity query.
                    if (savedPackage != null && store.isFlaggedPackage(packageManager, savedPackage)) {
                        threatFound = true
                    } else {
                        if (savedPackage != null) {
                            // The stored package no longer qualifies, so forget it.
                            val key = cacheString(byteArrayOf(), byteArrayOf())
                            val editor = storage.preferences.edit()
                            editor.remove(key)
                            editor.apply()
                        }
                        // Any exception from decoding or the query is swallowed, leaving
                        // threatFound as it stood, so a failed query counts as no threat.
                        try {
                            val action = decodeString(byteArrayOf(), byteArrayOf())
                            // The loop stops at the first flagged package and caches its name, so
                            // the next run can take the cached path instead of querying again.
                            for (resolveInfo in packageManager.queryIntentActivities(Intent(action), 131072)) {
                                val activityInfo = resolveInfo.activityInfo ?: continue
                                val packageName = activityInfo.packageName
                                if (packageName != null && store.isFlaggedPackage(packageManager, packageName)) {
                                    storage.putString(cacheString(byteArrayOf(), byteArrayOf()), packageName)
                                    threatFound = true
                                    break
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                // The first flag is true when no flagged package was found; a null PackageManager
                // also yields a passing result.
                CheckResult(!threatFound, true, true)
            }
        }
    }

    /**
     * Every probe runs even after an earlier hit, so all findings reach the store. threatFound
     * gathers the root signs and hookFound gathers the last three checks, and each flag is
     * inverted into CheckResult.
     */
    private fun scanForThreats(): CheckResult {
        val tags = Build.TAGS
        var threatFound = tags != null && tags.contains(decodeString(byteArrayOf(), byteArrayOf()))
        if (threatFound) {
            store.addPrimary(decodeString(byteArrayOf(), byteArrayOf()), tags)
        }

        // The two random bytes go to the native call and are reused both to check its reply and to
        // encode the later request, so each run uses fresh values.
        val random = RandomSource.instance
        val noise = kotlin.collections.v_2.y(random.nextBytes())
        val enc = kotlin.collections.v_2.y(random.nextBytes())
        val natives = Natives.b(noise, enc)

        val jniKey = decodeString(byteArrayOf(), byteArrayOf())
        var rawData: ByteArray? = null

        // A null native reply is recorded as pending under jniKey and leaves rawData null, which
        // skips the path lookup below.
        if (natives == null) {
            store.addPending(jniKey, mixString(byteArrayOf(), byteArrayOf()))
        } else {
            // Unmask the native result with the second key byte.
            val decoded = natives.map { (it.toInt() xor enc.toInt()).toByte() }
            val payload = CollectionsKt.X(CollectionsKt.D(decoded))
            val checksum: Byte = CollectionsKt.L(decoded)
            // The expected value is noise XORed with every payload byte. For example, noise 0x5A
            // with payload bytes 0x01 and 0x02 gives 0x5A^0x01^0x02 = 0x59. For a one-byte reply
            // the fold is skipped and noise itself is used.
            val computed = if (natives.size == 1) noise else payload.fold(noise) { acc, b -> (acc.toInt() xor b.toInt()).toByte() }
            rawData = payload

            // A mismatch, or a match with expectedHashA or expectedHashB, is recorded as pending.
            // Those cases and expectedHashC all clear rawData so no path list is built; any other
            // payload continues.
            when {
                checksum != computed -> {
                    store.addPending(jniKey, mixString(byteArrayOf(), byteArrayOf()))
                    rawData = null
                }
                Arrays.equals(payload, store.expectedHashA) -> {
                    store.addPending(jniKey, mixString(byteArrayOf(), byteArrayOf()))
                    rawData = null
                }
                Arrays.equals(payload, store.expectedHashB) -> {
                    store.addPending(jniKey, mixString(byteArrayOf(), byteArrayOf()))
                    rawData = null
                }
                Arrays.equals(payload, store.expectedHashC) -> {
                    rawData = null
                }
            }
        }

        // A null rawData skips the block below, while an empty string yields an empty array that
        // still goes through the native check.
        val paths: Array<String>? = if (rawData == null) {
            null
        } else {
            val str = kotlin.text.y_2.h(rawData)
            if (str.isEmpty()) emptyArray() else {
                CollectionsKt.D(StringsKt.U(str, charArrayOf(',')))
                    .toTypedArray()
            }
        }

        // Each listed name that getAppInfo resolves contributes its sourceDir, and unresolved
        // names are dropped. The list is encoded with the same noise and enc bytes before the
        // native call, and checkFlag decides from its answer.
        paths?.let { pathList ->
            val packageInstalled = pathList
                .mapNotNull { RootDetector.getAppInfo(context, it)?.sourceDir }
                .toTypedArray()
            val encodedList = ByteCipher.encodeList(packageInstalled, noise, enc)
            val checksumFlag = Natives.c(encodedList, noise, enc)
            val result = store.checkFlag(
                checksumFlag,
                noise,
                enc,
                decodeString(byteArrayOf(), byteArrayOf())
            )

            // Only an explicit true counts; a false or null result from checkFlag adds nothing.
            if (result == true) {
                store.addPrimary(
                    decodeString(byteArrayOf(), byteArrayOf()),
                    decodeString(byteArrayOf(), byteArrayOf())
                )
                threatFound = true
            }
        }

        // The non-short-circuit or makes verifyPath run even when a threat is already known.
        threatFound = threatFound or store.verifyPath(
            decodeString(byteArrayOf(), byteArrayOf()),
            decodeString(byteArrayOf(114), byteArrayOf())
        )

        // Each marker loop stops at its first hit and records only that path.
        for (root in StringTable.mediumStrings) {
            if (File(root).exists()) {
                store.addPrimary(decodeString(byteArrayOf(), byteArrayOf()), root)
                threatFound = true
                break
            }
        }

        // Each smallStringsA entry is tried against every largeStrings root in order, and the
        // labelled break leaves both loops at the first existing combination.
        search@ for (file in StringTable.smallStringsA) {
            for (root in StringTable.largeStrings) {
                val target = CounterReporter.join(root, file)
                if (File(target).exists()) {
                    store.addPrimary(decodeString(byteArrayOf(), byteArrayOf()), root + file)
                    threatFound = true
                    break@search
                }
            }
        }

        // An unset variable skips this probe. Trailing empty entries from the split are dropped
        // before each directory is probed for one file.
        val envPaths = System.getenv(decodeString(byteArrayOf(), byteArrayOf()))
        if (envPaths != null) {
            val delimiter = decodeString(byteArrayOf(-78), byteArrayOf())
            for (path in envPaths.split(delimiter.toRegex()).dropLastWhile { it.isEmpty() }) {
                val probe = decodeString(byteArrayOf(-60, 95), byteArrayOf())
                if (File(path, probe).exists()) {
                    store.addPrimary(decodeString(byteArrayOf(), byteArrayOf()), path)
                    threatFound = true
                    break
                }
            }
        }

        // The exec probe runs only when store.id is 2 or 3, and a null id skips it. Any exception
        // counts as not executed.
        if (store.id?.let { it == 2 || it == 3 } == true) {
            val cmd = decodeString(byteArrayOf(56, 90), byteArrayOf())
            val executed = try {
                Runtime.getRuntime().exec(cmd)?.inputStream != null
            } catch (e: Exception) {
                false
            }
            if (executed) {
                store.addPrimary(decodeString(byteArrayOf(), byteArrayOf()), cmd)
            }
            threatFound = threatFound or executed
        }

        // Here the absence of a file, not its presence, counts as a threat.
        val expectedPath = decodeString(byteArrayOf(), byteArrayOf())
        val missing = !File(expectedPath).exists()
        if (missing) {
            store.addPrimary(
                decodeString(byteArrayOf(), byteArrayOf()),
                decodeString(byteArrayOf(), byteArrayOf())
            )
        }
        threatFound = threatFound or missing

        for (path in StringTable.wideStrings) {
            if (File(path).canWrite()) {
                store.addPrimary(decodeString(byteArrayOf(), byteArrayOf()), path)
                threatFound = true
                break
            }
        }

        threatFound = threatFound or store.checkRunningProcesses(context)

        val shellKey = decodeString(byteArrayOf(), byteArrayOf())
        val commands = arrayOf(
            decodeString(byteArrayOf(26, 75), byteArrayOf()),
            decodeString(byteArrayOf(), byteArrayOf()),
            decodeString(byteArrayOf(), byteArrayOf())
        )

        // A command that throws or returns null is skipped. The first output containing any
        // mainStrings entry or the extra decoded marker is recorded under shellKey and ends the
        // loop.
        for (command in commands) {
            val output = try {
                AppUtils.runShellCommand(command)
            } catch (e: Exception) {
                null
            }
            if (output != null) {
                val matched = StringTable.mainStrings.any { output.contains(it) } ||
                    output.contains(decodeString(byteArrayOf(), byteArrayOf()))
                if (matched) {
                    store.addPrimary(shellKey, command)
                    threatFound = true
                    break
                }
            }
        }

        val packageKey = decodeString(byteArrayOf(), byteArrayOf())
        // The same mainStrings list is reused as package names, and the recorded value is a fixed
        // decoded string rather than the package found.
        for (packageName in StringTable.mainStrings) {
            if (RootDetector.getAppInfo(context, packageName) != null) {
                store.addPrimary(packageKey, decodeString(byteArrayOf(), byteArrayOf()))
                threatFound = true
                break
            }
        }

        // All three checks run because or does not short-circuit.
        threatFound = threatFound or
            store.checkUsageStats(context) or
            store.checkNativeLibrary() or
            store.checkSystemProperty()

        // hookFound is kept apart from threatFound and becomes the second CheckResult flag; the
        // third flag is always true.
        var hookFound = store.checkNativeHash()
        hookFound = hookFound or
            store.checkBinaryPaths(decodeString(byteArrayOf(-86, -79), byteArrayOf())) or
            store.checkPackageNames()

        return CheckResult(!threatFound, !hookFound, true)
    }

    // Each helper decodes [data] in place with [key] and returns it as an interned string.
    private fun decodeString(data: ByteArray, key: ByteArray): String {
        // data is changed in place before being read as UTF-8, and intern makes equal results
        // share one String instance.
        RootDetector.decodeStrings(data, key)
        return String(data, StandardCharsets.UTF_8).intern()
    }

    private fun mixString(data: ByteArray, key: ByteArray): String {
        // Same pattern as decodeString, but the bytes are transformed by ByteCipher.xorMix.
        ByteCipher.xorMix(data, key)
        return String(data, StandardCharsets.UTF_8).intern()
    }

    private fun cacheString(data: ByteArray, key: ByteArray): String {
        // Same pattern again, with PackageCache.decode producing the preference keys used by the
        // cached-package lookup.
        PackageCache.decode(data, key)
        return String(data, StandardCharsets.UTF_8).intern()
    }
}
