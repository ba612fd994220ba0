/*
 * Loads and caches the app configuration and a device fingerprint, sets up hashed preference
 * stores, and holds in-place byte transforms whose output, read as UTF-8, supplies the keys, names
 * and messages used throughout. getStore goes through loadLegacyConfig, and loadStoredConfig
 * through parseVerified. Each reconciles a copy saved in preferences with a copy read from an
 * asset, then decrypts it, splits it into a text part and two 4-byte trailers, passes those to
 * verifyChecksum and parses the text as JSON. When building the config fails, getStore calls
 * exitApp, which closes the app's tasks and ends the process. Shared state lives in statics,
 * namely AppConfig.instance, DeviceFingerprint.fallbackInstance and the companion's stores and
 * flag, and initStores must run before flushFallback or flushPrimary touch the lateinit stores.
 */
package unnamed

import adding.MaskedAdd
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import blending.Blend
import json.JsonCodec
import com.google.android.gms.internal.measurement.p2_2
import folding.OrFold
import indexing.IndexMix
import masking.BitMask
import products.ScaledProduct
import reflection.ClassNameBits
import remainders.BlockRemainder
import scaling.ScaledDifference
import shorts.ShortMix
import summing.QuadSum
import java.nio.charset.StandardCharsets
import java.util.concurrent.ScheduledFuture
import kotlin.system.exitProcess
import kotlin.text.Charsets
import kotlin.text.StringsKt
import org.json.JSONException
import org.json.JSONObject

/**
 * Instance methods fill static fields, so every instance, including the two held by the companion,
 * reads and writes the same cached objects.
 */
class EncryptedConfigStore {

    @Synchronized
    fun getStore(context: Context): AppConfig {
        // Once instance is set, later calls skip loading entirely and loadLegacyConfig is not
        // called again.
        if (AppConfig.instance == null) {
            try {
                // Any Exception from reading, decrypting, verifying or parsing inside
                // loadLegacyConfig or the AppConfig constructor lands in the catch below.
                val legacy = loadLegacyConfig(context)
                AppConfig.instance = AppConfig(legacy)
            } catch (e: Exception) {
                // If exitApp ever returns, instance is still null and the throw below runs.
                exitApp(context)
            }
        }
        // The exception message is produced by decryptBytes writing into a new byte array that is
        // then read as UTF-8 and interned.
        return AppConfig.instance
            ?: throw UninitializedPropertyAccessException(String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern())
    }

    /**
     * Creates one DeviceFingerprint from the context given on the first call and returns that same
     * object afterwards, whatever context later callers pass.
     */
    @Synchronized
    fun getSession(context: Context): DeviceFingerprint {
        val charset = StandardCharsets.UTF_8
        if (DeviceFingerprint.fallbackInstance == null) {
            DeviceFingerprint.fallbackInstance = DeviceFingerprint(context)
        }
        // The message for this throw is produced by decryptChunks rather than decryptBytes.
        return DeviceFingerprint.fallbackInstance
            ?: throw UninitializedPropertyAccessException(String(byteArrayOf().also { decryptChunks(it, byteArrayOf()) }, charset).intern())
    }

    /**
     * Builds the preference stores at most once per process. The early return on isInitialized
     * makes repeated calls cheap.
     */
    @Synchronized
    fun initStores(context: Context) {
        val charset = StandardCharsets.UTF_8
        // isInitialized is set only after every constructor has returned, so if one of them
        // throws, the next call starts over from the first store.
        if (isInitialized) return

        // Each store receives a name and an array of 32 strings. Each string is decoded by
        // decipherBlocks into its own new array, so building one store runs the decoding 33 times.
        primaryStore = HashedPreferenceStore(
            String(byteArrayOf().also { decipherBlocks(it, byteArrayOf()) }, charset).intern(),
            Array(32) { String(byteArrayOf().also { decipherBlocks(it, byteArrayOf()) }, charset).intern() }, context
        )
        // fallbackStore is the store that flushFallback clears, and primaryStore above is the one
        // flushPrimary clears.
        fallbackStore = HashedPreferenceStore(
            String(byteArrayOf().also { decipherBlocks(it, byteArrayOf()) }, charset).intern(),
            Array(32) { String(byteArrayOf().also { decipherBlocks(it, byteArrayOf()) }, charset).intern() }, context
        )
        HashedPreferenceStore(
            String(byteArrayOf().also { decipherBlocks(it, byteArrayOf()) }, charset).intern(),
            Array(32) { String(byteArrayOf().also { decipherBlocks(it, byteArrayOf()) }, charset).intern() }, context
        )

        isInitialized = true
    }

    /**
     * Statics shared by all instances, plus the loading, parsing and byte-transform helpers.
     */
    companion object {
        @JvmField
        var scheduledTask: ScheduledFuture<*>? = null

        /**
         * lateinit: reading either property before initStores has assigned it throws
         * UninitializedPropertyAccessException. That is what flushFallback and flushPrimary raise
         * if called too early.
         */
        lateinit var primaryStore: HashedPreferenceStore
        lateinit var fallbackStore: HashedPreferenceStore

        /**
         * In this file it is read and written only inside the synchronized initStores.
         */
        @JvmField
        var isInitialized = false

        /**
         * Two separate objects. Because the instance methods synchronize on this, each one has its
         * own lock, while the data they cache is static and shared.
         */
        @JvmField
        val instance = EncryptedConfigStore()

        @JvmField
        val otherInstance = EncryptedConfigStore()

        /**
         * Chooses between the config saved in preferences and the one in the asset, and returns
         * the chosen payload verified by parseVerified. The stored copy wins when it is non-empty,
         * differs from the asset and isVersionGreater(asset version, stored version) returns
         * false. Otherwise both hashed stores are cleared, the asset text replaces the preference
         * and the asset config is parsed.
         */
        @JvmStatic
        @Throws(ConfigException::class)
        fun loadStoredConfig(context: Context): VerifiedConfig {
            val charset = StandardCharsets.UTF_8
            // A null or empty preference value skips reconciliation, and the asset copy is parsed
            // directly.
            val primaryValue = NativeKeyUtils.readPreference(context, String(byteArrayOf().also { encipherBlocks(it, byteArrayOf()) }, charset).intern())

            val configKey = String(byteArrayOf().also { encipherBlocks(it, byteArrayOf()) }, charset).intern()
            // The asset is located through NativeKeyUtils.readAsset with a name and a second
            // argument, both decoded by encipherBlocks.
            val fallbackValue = NativeKeyUtils.readAsset(context, configKey, String(byteArrayOf().also { encipherBlocks(it, byteArrayOf()) }, charset).intern())

            // The asset copy is decoded as StoredConfig before the stored one is examined, so a
            // malformed asset fails here even when a stored copy exists.
            val fallbackConfig = JsonCodec.decodeFromString(StoredConfig.serializer(), fallbackValue)

            // attempt primary read-back and sync if fallback is newer
            if (primaryValue != null && primaryValue.isNotEmpty() && fallbackValue != primaryValue) {
                try {
                    String(byteArrayOf().also { encipherBlocks(it, byteArrayOf()) }, charset).intern()
                    String(byteArrayOf().also { encipherBlocks(it, byteArrayOf()) }, charset).intern()
                    // The stored text must also decode as StoredConfig. Only its rawVersion and
                    // rawData are used below.
                    val primaryConfig = JsonCodec.decodeFromString(StoredConfig.serializer(), primaryValue)

                    val primaryVersion = primaryConfig.rawVersion
                    val fallbackVersion = fallbackConfig.rawVersion

                    // Whenever isVersionGreater(asset, stored) is false, the stored payload is
                    // verified and returned. A ConfigException from that parseVerified call jumps
                    // to the catch, so a stored copy that fails verification is replaced by the
                    // asset.
                    if (!NativeKeyUtils.isVersionGreater(fallbackVersion, primaryVersion)) {
                        return parseVerified(primaryConfig.rawData, primaryConfig.rawVersion)
                    }
                    String(byteArrayOf().also { encipherBlocks(it, byteArrayOf()) }, charset).intern()
                    String(byteArrayOf().also { encipherBlocks(it, byteArrayOf()) }, charset).intern()

                    // Reached when the asset version wins. Both stores are emptied before the
                    // preference is overwritten below.
                    flushFallback()
                    flushPrimary()
                } catch (e: ConfigException) {
                    // A ConfigException from the stored copy is handled like an outdated version:
                    // the stores are cleared and the asset text is written over the preference.
                    flushFallback()
                    flushPrimary()
                    String(byteArrayOf().also { encipherBlocks(it, byteArrayOf()) }, charset).intern()
                    String(byteArrayOf().also { encipherBlocks(it, byteArrayOf()) }, charset).intern()
                }

                // Runs after either outcome above that did not return. The preference now receives
                // the asset text under a key decoded by encipherBlocks.
                NativeKeyUtils.writePreference(context, fallbackValue, String(byteArrayOf().also { encipherBlocks(it, byteArrayOf()) }, charset).intern())
            }

            // parse & return fallback config
            return parseVerified(fallbackConfig.rawData, fallbackConfig.rawVersion)
        }

        /**
         * Legacy counterpart of loadStoredConfig, with three differences. Both copies go through
         * NativeKeyUtils.decryptPayload and parseLegacy, the comparison is made on appName with
         * the stored copy first, and no store is cleared.
         */
        @JvmStatic
        fun loadLegacyConfig(context: Context): RemoteConfig {
            val charset = StandardCharsets.UTF_8
            // primaryKey holds the preference text, not a key. Null or empty skips to returning
            // the asset config.
            val primaryKey = NativeKeyUtils.readPreference(context, String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, charset).intern())
            val fallbackKey = String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, charset).intern()
            // configKey is the asset text itself. It is the value written back to the preference
            // when the stored copy loses.
            val configKey = NativeKeyUtils.readAsset(context, fallbackKey, String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, charset).intern())

            // A bad asset throws straight out of this method, and getStore turns that into
            // exitApp.
            val currentConfig = parseLegacy(NativeKeyUtils.decryptPayload(configKey))

            if (primaryKey != null && primaryKey.isNotEmpty() && primaryKey != configKey) {
                try {
                    String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, charset).intern()
                    String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, charset).intern()
                    // Only ConfigException is caught below. Any other exception from decrypting or
                    // parsing the stored copy propagates to the caller.
                    val primaryConfig = parseLegacy(NativeKeyUtils.decryptPayload(primaryKey))

                    // The argument order is the reverse of loadStoredConfig: the stored copy is
                    // returned only when isVersionGreater(stored appName, asset appName) is true.
                    // Otherwise the asset wins.
                    if (NativeKeyUtils.isVersionGreater(primaryConfig.appName, currentConfig.appName)) {
                        return primaryConfig
                    }
                    String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, charset).intern()
                    String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, charset).intern()
                } catch (e: ConfigException) {
                    String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, charset).intern()
                    String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, charset).intern()
                }

                // Reached when the stored copy lost the comparison or threw ConfigException. The
                // asset text then overwrites it in preferences.
                NativeKeyUtils.writePreference(context, configKey, String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, charset).intern())
            }

            String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, charset).intern()
            String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, charset).intern()
            return currentConfig
        }

        /**
         * Clears fallbackStore. It throws UninitializedPropertyAccessException if initStores has
         * not yet assigned the lateinit property.
         */
        @JvmStatic
        fun flushFallback() {
            fallbackStore.clear()
        }

        /**
         * Ends the app in stages. It finishes the activity's affinity stack, removes every task
         * that ActivityManager.appTasks reports, calls exitProcess and, in finally, kills the
         * current pid.
         */
        @JvmStatic
        fun exitApp(context: Context) {
            val charset = StandardCharsets.UTF_8
            String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, charset).intern()
            String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, charset).intern()
            // Only an Activity can finish its affinity. Other contexts skip straight to task
            // removal.
            if (context is Activity) context.finishAffinity()

            // The service name is decoded by decryptBytes. The as? cast leaves am null when the
            // service is not an ActivityManager, and the forEach is then skipped.
            val am = context.getSystemService(String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, charset).intern())
                    as? ActivityManager
            am?.appTasks?.forEach { task -> task.finishAndRemoveTask() }

            // exitProcess does not return normally. If it throws, the finally block runs
            // killProcess on this pid before the catch's return completes.
            try {
                exitProcess(0)
            } catch (e: Exception) {
                return
            } finally {
                android.os.Process.killProcess(android.os.Process.myPid())
            }
        }

        /**
         * Decrypts encodedConfig, splits it into text and two 4-byte trailers, and checks the
         * trailers with verifyChecksum. It then decodes the text as VerifiedConfig and requires
         * the decoded version to equal the version argument.
         */
        @JvmStatic
        @Throws(ConfigException::class)
        fun parseVerified(encodedConfig: String, version: String): VerifiedConfig {
            val charset = StandardCharsets.UTF_8
            val decodedBytes = NativeKeyUtils.decryptPayload(encodedConfig)

            // The last eight bytes hold the two trailers. The three u_2.k calls get bounds 0 to
            // size-8, size-8 to size-4, and size-4 to size; for a 40-byte payload that is 0..32,
            // 32..36 and 36..40.
            val obfuscatedLength = 8
            val obfuscatedRegion = kotlin.collections.u_2.k(0, decodedBytes, decodedBytes.size - obfuscatedLength)
            // Only the part before the trailers is read as UTF-8 text.
            val payloadString = String(obfuscatedRegion, Charsets.UTF_8)

            // When q returns true for the text and the first decoded string, a ConfigException is
            // always thrown. The nested StringsKt.C test only chooses which decoded message it
            // carries.
            if (kotlin.text.y_2.q(payloadString, String(byteArrayOf().also { encipherBlocks(it, byteArrayOf()) }, charset).intern(), false)) {
                if (StringsKt.C(payloadString, String(byteArrayOf().also { encipherBlocks(it, byteArrayOf()) }, charset).intern(), false)) {
                    throw ConfigException(String(byteArrayOf().also { encipherBlocks(it, byteArrayOf()) }, charset).intern(), null)
                }
                throw ConfigException(String(byteArrayOf().also { encipherBlocks(it, byteArrayOf()) }, charset).intern(), null)
            }

            val expectedVersion = kotlin.collections.u_2.k(decodedBytes.size - obfuscatedLength, decodedBytes, decodedBytes.size - 4)
            val checksum = kotlin.collections.u_2.k(decodedBytes.size - 4, decodedBytes, decodedBytes.size)

            // Runs before the JSON is decoded, on the same text and both trailers.
            NativeKeyUtils.verifyChecksum(payloadString, expectedVersion, checksum)

            val config = JsonCodec.decodeFromString(VerifiedConfig.serializer(), payloadString)
            // A payload is accepted only under the exact version the caller read from its wrapper.
            // A mismatch throws ConfigException after all other checks have passed.
            if (config.version != version) {
                throw ConfigException(String(byteArrayOf().also { encipherBlocks(it, byteArrayOf()) }, charset).intern(), null)
            }

            return config
        }

        /**
         * Splits an already decrypted legacy payload at the same bounds as parseVerified. It
         * parses the text as a JSONObject wrapped in RemoteConfig and runs verifyChecksum before
         * returning it.
         */
        @JvmStatic
        fun parseLegacy(staticPayload: ByteArray): RemoteConfig {
            try {
                // Bounds 0 to size-8 give the text, and the two ranges that follow give the
                // trailers passed to verifyChecksum.
                val dataWithMarker = kotlin.collections.u_2.k(0, staticPayload, staticPayload.size - 8)
                val dataString = String(dataWithMarker, Charsets.UTF_8)
                val charset = StandardCharsets.UTF_8

                // As in parseVerified, a true result from q always ends in ConfigException, and C
                // only picks the message.
                if (kotlin.text.y_2.q(dataString, String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, charset).intern(), false)) {
                    if (StringsKt.C(dataString, String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, charset).intern(), false)) {
                        throw ConfigException(String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, charset).intern(), null)
                    }
                    throw ConfigException(String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, charset).intern(), null)
                }

                val checksum = kotlin.collections.u_2.k(staticPayload.size - 8, staticPayload, staticPayload.size - 4)
                val signature = kotlin.collections.u_2.k(staticPayload.size - 4, staticPayload, staticPayload.size)

                // JSONObject throws JSONException for text that is not a JSON object, and the
                // catch turns that into ConfigException.
                val jsonObject = JSONObject(dataString)
                String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, charset).intern()
                String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, charset).intern()
                jsonObject.toString()

                // verifyChecksum runs inside also, after RemoteConfig is built from the JSON but
                // before the object is returned. If it throws, the new object is never handed out.
                return RemoteConfig(jsonObject).also {
                    NativeKeyUtils.verifyChecksum(dataString, checksum, signature)
                }
            } catch (e: JSONException) {
                // Only JSONException is converted here. Any other exception leaves the method
                // unchanged.
                throw ConfigException(String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern(), null)
            }
        }

        /**
         * Counterpart of flushFallback for primaryStore, with the same requirement that initStores
         * has run first.
         */
        @JvmStatic
        fun flushPrimary() {
            primaryStore.clear()
        }

        // Transforms [data] in place using 16-bit words taken from [key].
        @JvmStatic
        fun decodeShortBlocks(data: ByteArray, key: ByteArray) {
            // Every start value, mask, offset and state number below comes from owner.name.length,
            // the length of the fully qualified class name, or from p2_2.c and
            // ClassNameBits.xorLength applied to owner. Renaming or moving the class therefore
            // changes all of them and the path the loop takes.
            val owner = EncryptedConfigStore::class.java
            val notLen = owner.name.length.inv()
            // pos indexes keyWords while the key is being loaded, then data during the block and
            // tail phases. Several branches reset it.
            var pos = ((((owner.name.length or 0x42fdd19 or notLen) - (notLen or (owner.name.length and 0xfbd022e6.toInt()))).inv() and 0x8a042208.toInt()) +
                    ((owner.name.length and 0x400c0008) or 0x41280820)) xor 0xcb2c2a28.toInt()
            val ownerBits = p2_2.c(owner, -1)
            // limit is the end of the 4-byte block phase. A later branch recomputes it from
            // data.size.
            var limit = (((ownerBits or 0x954fecc5.toInt()) - ((0x14decc5 or ownerBits) xor 0x9402a001.toInt())) +
                    (((owner.name.length or 0x6bfdfffd) - 1811808253) or 0x20081002)) xor 0xb40ab003.toInt()
            // word0 and word1 hold the two 16-bit halves of the current block. Every update
            // narrows through toShort().toInt(), so both stay sign-extended 16-bit values.
            var word0 = (((owner.name.length.inv() or 0xdda24923.toInt()) and 0x10824042) +
                    ((owner.name.length and 0x9040) or 0x40019001)) xor 0x5083d043
            var word1 = (((owner.name.length.inv() or 0xbafdfd77.toInt()) and 0x68a830cc) +
                    ((owner.name.length and 0x4003889a) or 0x80138c12.toInt())) xor 0xe8bbbcde.toInt()
            val lowMask = (owner.name.length.inv() or 0xe06fe760.toInt()) and 0x1b3d9201
            val nameLen = owner.name.length
            // delta and round are reset whenever a block is loaded and advanced once per round.
            var delta = 0x9b7d9791.toInt() xor (((0x1b101411 and nameLen) xor 0x80400590.toInt()) + (nameLen and 0x410) + lowMask)
            var round = ((owner.name.length.inv() or 0xffefbfff.toInt()) + 689325073 +
                    ((owner.name.length and 0x82104800.toInt()) or 0x824008a8.toInt())) xor 0xab564cb8.toInt()
            val highMask = (owner.name.length.inv() or 0x5776618) and 0xc02c8254.toInt()
            val currentLength = owner.name.length
            // state selects the branch. A branch either assigns state and continues, or sets next
            // and salt, and the line after the when then makes state = next xor salt.
            var state = (highMask + (0x905020 or ((currentLength or 0xc088c064.toInt()) - (currentLength xor 0xc088c064.toInt())))) xor 0x58fd1772
            // keyWords is allocated in one branch and read with !! in others. A round or fill
            // branch running before the allocation would throw NullPointerException.
            var keyWords: ShortArray? = null
            while (true) {
                val next: Int
                val salt: Int
                when (state) {
                    -2143294076 -> {
                        val inv = owner.name.length.inv()
                        // Block loop test: while pos is below limit another 4-byte block remains,
                        // and the following state is computed here directly.
                        if (pos < limit) {
                            val orBits = (owner.name.length and 0x10001102) or 0x11001200
                            val neg = -((inv or 0xa365f19a.toInt()) - ((0xa365f098.toInt() or inv) xor 0x20004192))
                            state = 0xa529586b.toInt() xor ((neg.inv() and orBits) * 2 - (neg xor orBits))
                            continue
                        }
                        next = ((inv or 0xd3761f18.toInt()) and 0x91010410.toInt()) + ((owner.name.length and 0x40010002) or 0x42900022)
                        salt = -375509041
                    }
                    -2038999444 -> {
                        val inv = owner.name.length.inv()
                        // One round. word1 is first updated from word0, delta and two keyWords
                        // entries, then word0 from the new word1, delta and two more entries, then
                        // delta through ShortMix.mix. round counts up at the end.
                        val shiftBase = (0x9a04001 and ((owner.name.length and inv.inv() and 0x2f85c3d8) + 797295576 + inv -
                                ((owner.name.length or inv) and 0x2f85c3d8))) + ((owner.name.length and 0x80200029.toInt()) or 0x800000ac.toInt())
                        val mixed = (((word0 shl OrFold.fold(shiftBase or 0x89a040a9.toInt(), -1985986391, shiftBase)) +
                                keyWords!![(((owner.name.length.inv() or 0xbf452a29.toInt()) and 0x4045f890) +
                                ((owner.name.length and 0x6020d290) or 0x28300240)) xor 0x6875fad2].toInt()).toShort().toInt()) xor (word0 + delta)
                        val inv2 = owner.name.length.inv()
                        val upper = word0 ushr (((((owner.name.length or 0x255d135a or inv2) -
                                ((owner.name.length and 0xdaa2eca5.toInt()) or inv2)).inv() and 0x3910d911) +
                                ((owner.name.length and 0x23183110) or 0x2282480)) xor 0x3b38fd94)
                        val tailWord = keyWords!![(((owner.name.length.inv() or 0x4a6dd9e9) and 0x31422178) +
                                ((owner.name.length and 0x31032210) or 0x80894200.toInt())) xor 0xb1cb637b.toInt()]
                        val negUpper = -upper
                        val orUpper = negUpper or tailWord.toInt()
                        // diff equals upper + tailWord: with n = -upper, (n or t) + (n and t) = n
                        // + t, and subtracting 2n leaves t - n.
                        val diff = orUpper - negUpper * 2 + (negUpper xor tailWord.toInt() xor orUpper)
                        val blend = -Blend.blend(diff or mixed.inv(), diff - mixed)
                        word1 = ScaledDifference.difference(word1, 3, -(BitMask.clear(word1, blend) or (blend and 2)), 1).toShort().toInt()
                        val addend = (owner.name.length.inv() or 0xdf39fdfe.toInt()) + 1624126210
                        val orAddend = (owner.name.length and 0x20c60649) or 0x401044a
                        val shortPart = ((word1 shl (0x64cf374f xor ((orAddend and addend) + (addend or orAddend)))) +
                                keyWords!![(((owner.name.length.inv() or 0xc40a2f76.toInt()) and 0x9220045) +
                                ((owner.name.length and 0xd200031) or 0x14000030)) xor 0x1d220075].toInt()).toShort().toInt()
                        // middle works out to delta + word1 whatever the name length is, because
                        // ((L or a) and d) splits into (a and d) plus (L and not a and d), and the
                        // second part cancels.
                        val middle = (delta or word1) - (owner.name.length and word1.inv() and delta) + ((owner.name.length or word1) and delta)
                        val lowPart = (word1 ushr ((((owner.name.length.inv() or 0xfe323fd5.toInt()) and 0xa4910442.toInt()) +
                                ((owner.name.length and 0x836016) or 0x22e014)) xor 0xa4b3e453.toInt())) +
                                keyWords!![(((owner.name.length.inv() or 0xfe9977dc.toInt()) and 0x314c5004) +
                                ((owner.name.length and 0x81c52010.toInt()) or 0x808120d0.toInt())) xor 0xb1cd70d5.toInt()].toInt()
                        word0 = (word0 - (shortPart xor middle xor lowPart)).toShort().toInt()
                        val lowBits = (owner.name.length.inv() or 0xe76c8087.toInt()) and 0x8b301688.toInt()
                        val highBits = (owner.name.length and 0x1812164e) or 0x10024046
                        val negLow = -lowBits
                        // offset equals highBits + lowBits, since 2(not x and y) - (x xor y) = y -
                        // x with x = -lowBits.
                        val offset = (negLow.inv() and highBits) * 2 - (negLow xor highBits)
                        delta = ShortMix.mix(0x64cd3706 and offset, -1691170567 - offset, delta).toShort().toInt()
                        round++
                        next = ((owner.name.length.inv() or 0xc6ae4e15.toInt()) and 0x18048cc) + ((owner.name.length and 0x90000c9) or 0x8640001)
                        salt = 1965034008
                    }
                    -1809249287 -> {
                        // Block load: four data bytes at pos plus computed offsets become word0
                        // and word1, each narrowed to a short. Then delta and round are reset for
                        // the new block.
                        val first = data[((((owner.name.length.inv() or 0x49851a55) and 0x7816f4a) +
                                ((owner.name.length and 0x2e24650a) or 0x28340001)) xor 0x2fb56f4b) + pos]
                        val mask = (((owner.name.length.inv() or 0xff938bda.toInt()) and 0x18044242) +
                                ((owner.name.length and 0x20944030) or 0x20908030)) xor 0x3894c28d
                        val hashed = ClassNameBits.xorLength(owner, first.toInt()) + (owner.name.length and mask)
                        val low = (owner.name.length or mask) - (first.toInt() or mask) + hashed
                        val step = (((owner.name.length.inv() or 0xfb29d7b9.toInt()) and 0x1a244080) +
                                ((owner.name.length and 0xc0003) or 0x882203)) xor 0x1aac6282
                        val second = data[(step and pos) * 2 + (step xor pos)]
                        val inv = owner.name.length.inv()
                        val hashedMask = ClassNameBits.xorLength(owner, 0x21e66ae5 or inv) + (owner.name.length and 0x82840061.toInt())
                        word0 = (((second.toInt() and (0x8b85418e.toInt() xor ((owner.name.length or 0x82840061.toInt()) -
                                (inv or 0xa3e66ae5.toInt()) + hashedMask + ((owner.name.length and 0x83004100.toInt()) or 0x9014110)))) shl
                                ((((owner.name.length.inv() or 0xa11abde7.toInt()) and 0x8626115) +
                                ((owner.name.length and 0x8785410) or 0x189c00)) xor 0x87afd1d)) or low).toShort().toInt()
                        val inv3 = owner.name.length.inv()
                        val thirdOffset = 0x8ea7bb41.toInt() xor ((((inv3.inv() and 0xde072d27.toInt()) + inv3) or 0x797d4fbc) - 2038255548 +
                                ((owner.name.length and 0x8a19240) or 0x8250b00))
                        val negPos = -pos
                        val orPos = negPos or thirdOffset
                        // The index works out to pos + thirdOffset: (n or c) + (n and c) - 2n = c
                        // - n with n = -pos.
                        val third = data[orPos - negPos * 2 + (thirdOffset xor negPos xor orPos)]
                        val inv4 = owner.name.length.inv()
                        val maskA = (0xf41909d4.toInt() or inv4) - 1591672428 - (inv4 or 0xf53909d4.toInt())
                        val maskB = (owner.name.length and 0x1601008) or 0x10401868
                        val lowHalf = third.toInt() and (0xb1611903.toInt() xor ((maskB or maskA) -
                                (owner.name.length and maskA.inv() and maskB) + (maskB and (maskA or owner.name.length))))
                        val maskC = (owner.name.length.inv() or 0xc3db662f.toInt()) and 0x20844001
                        val maskD = (owner.name.length and 0x20042840) or 0x2940
                        val highHalf = data[(0x20846942 xor ((maskD and maskC) + (maskC or maskD))) + pos].toInt() and
                                ((((owner.name.length.inv() or 0x47df7d9) and 0x4a0c04a9) +
                                ((owner.name.length and 0x4a801160) or 0xa0801940.toInt())) xor 0xea8c1d16.toInt())
                        val curLen = owner.name.length
                        word1 = (lowHalf or (highHalf shl ((((0x6a0f8294 or (curLen.inv() - curLen + curLen)) and 0x1ab35a6e) +
                                ((owner.name.length and 0xb1b458fa.toInt()) or 0xe1040090.toInt())) xor 0xfbb75af6.toInt()))).toShort().toInt()
                        val inv5 = owner.name.length.inv()
                        delta = 0x2d2fd8ad xor ((0xafe615e4.toInt() or inv5) + 311432716 - (inv5 or 0xbff617ec.toInt()) +
                                ((owner.name.length and 0x10500249) or 0xc0400841.toInt()))
                        val inv6 = owner.name.length.inv()
                        val roundBase = 0x540a0512 and ((owner.name.length and inv6.inv() and 0x56e9daf) + 91135407 + inv6 -
                                ((inv6 or owner.name.length) and 0x56e9daf))
                        val roundMask = (owner.name.length and 0xd0100010.toInt()) or 0x833000a0.toInt()
                        val negRound = -roundBase
                        round = 0xd73a05b2.toInt() xor ((negRound.inv() and roundMask) - (negRound and roundMask.inv()))
                        val base = (owner.name.length.inv() or 0xdfefffff.toInt()) - -806798471 + ((owner.name.length and 0x28382801) or 0x9282829)
                        val rest = 1174056570 - base
                        val bias = -1174056571
                        // bias is the bitwise complement of 1174056570, so this expression equals
                        // base xor 1174056570.
                        state = (base and bias) * 2 + rest
                        continue
                    }
                    -1740520186 -> {
                        // Setup: allocates keyWords with a size derived from the name length and
                        // resets pos so the fill loop starts at entry 0.
                        keyWords = ShortArray((((owner.name.length.inv() or 0xe92fc1c9.toInt()) and 0x61c8445) +
                                ((owner.name.length and 0x6500624) or 0x401230)) xor 0x65c9671)
                        pos = (((owner.name.length.inv() or 0xffa3e21f.toInt()) and 0x49804ea1) +
                                ((owner.name.length and 0x30401ca0) or 0x30419100)) xor 0x79c1dfa1
                        val maskA = (owner.name.length.inv() or 0x649dba54) and 0x34011001
                        val maskB = owner.name.length and 0x10006009
                        val value = (owner.name.length and maskB.inv() and 0x406008) + 4218888 + maskB -
                                ((maskB or owner.name.length) and 0x406008) + maskA
                        val seed = 434661073
                        state = seed xor value
                        continue
                    }
                    -1489518479 -> {
                        val curLen = owner.name.length
                        val idxMask = ((0x85a08468.toInt() and (516782023 - curLen + ((-(-1 - curLen) - 1) or 0xe1328838.toInt()))) +
                                ((owner.name.length and 0xc121c028.toInt()) or 0x40014001)) xor 0xc5a1c46b.toInt()
                        // The key index is pos times idxMask, by the product identity (x and y)(x
                        // or y) + (x and not y)(not x and y) = x times y.
                        val lowByte = key[(pos.inv() and idxMask) * (idxMask.inv() and pos) + (idxMask and pos) * (idxMask or pos)].toInt() and
                                ((((owner.name.length.inv() or 0x8fb561ca.toInt()) and 0xd4011a85.toInt()) +
                                ((owner.name.length and 0x50101a05) or 0x20900108)) xor 0xf4911b72.toInt())
                        val inv = owner.name.length.inv()
                        val orBits = (owner.name.length and 0x2203110) or 0x200d300
                        val neg = -(0x4622098 and ((inv.inv() and 0x965780aa.toInt()) + inv))
                        val highByte = key[(0x662f39a xor ((neg.inv() and orBits) * 2 - (neg xor orBits))) * pos +
                                ((((ClassNameBits.xorLength(owner, -1) or 0xfff7dfff.toInt()) - -67641369) +
                                ((owner.name.length and 0x82042) or 0x642)) xor 0x408265b)]
                        val inv2 = owner.name.length.inv()
                        val shifted = (highByte.toInt() and (((0x279022c0 and (inv2 + 1314070430 - (inv2 and 0x4e531f9e))) +
                                ((owner.name.length and 0x31c02044) or 0x1040040c)) xor 0x37d02633)) shl
                                ((((ClassNameBits.xorLength(owner, -1) or 0xfdfffffe.toInt()) - -1107366402) +
                                ((owner.name.length and 0x82000041.toInt()) or 0x80002140.toInt())) xor 0xc2013349.toInt())
                        // (a xor b) + (a and b) equals a or b, so each key word is the shifted
                        // high byte ORed with the masked low byte. pos then moves to the next
                        // word.
                        keyWords!![pos] = ((shifted xor lowByte) + (lowByte and shifted)).toShort()
                        pos++
                        next = ((ClassNameBits.xorLength(owner, -1) or 0xf60b90ce.toInt()) and 0x4505ac40) +
                                ((owner.name.length and 0x9843d10) or 0x88801110.toInt())
                        salt = -533943416
                    }
                    -473033593 -> {
                        // Tail step: XORs the byte at data.size - pos with key[pos % m] in place
                        // and counts pos down. For a 10-byte array with pos 2, index 8 is handled,
                        // then index 9 with pos 1.
                        val dataLength = data.size
                        val negPos = -pos
                        val negLength = -dataLength
                        val orNeg = negLength or negPos
                        val current = data[data.size - pos]
                        val curLen = owner.name.length
                        // The write index reduces to data.size - pos, the same byte just read:
                        // with n = -size and p = -pos, (n or p) + (n and p) - 2n = p - n.
                        data[orNeg - negLength * 2 + (negLength xor negPos xor orNeg)] = (current.toInt() xor
                                key[pos % ((((0xcb9e47bd.toInt() or (curLen - 1 - curLen * 2)) and 0x58d38068) +
                                ((owner.name.length and 0x10618843) or 0x21242803)) xor 0x79f7a863)].toInt()).toByte()
                        pos--
                        val maskA = (ClassNameBits.xorLength(owner, -1) or 0x6d1bd13) and 0x468d5000
                        val maskB = owner.name.length and 0x400c4082
                        next = QuadSum.sum(maskB, 0xeffdfb7c.toInt() or (-maskB - 1), 268567684, maskA)
                        salt = 836032333
                    }
                    // Fill loop test: while pos is below the computed bound, more key words are
                    // read. Otherwise the next setup step follows.
                    766056152 -> {
                        val maskA = (owner.name.length.inv() or 0xcaf5a54f.toInt()) and 0x4989824b
                        val curLen = owner.name.length
                        val maskB = curLen + 84675108 - (curLen or 0x50c0a24)
                        if (pos < (0x6dcd8f6b xor ((maskB.inv() and 0x24440d24) + maskB + maskA))) {
                            val lowBits = (owner.name.length.inv() or 0x6ffb14d6) and 0x72014033
                            val highBits = (owner.name.length and 0x10025821) or 0xa1888
                            next = ScaledProduct.combine(lowBits or highBits, 2, lowBits.inv() xor highBits)
                            salt = -717449014
                        } else {
                            next = ((owner.name.length.inv() or 0xa7e82fde.toInt()) and 0xa0612419.toInt()) +
                                    ((owner.name.length and 0x40094861) or 0x50084862)
                            salt = -887872332
                        }
                    }
                    // pos becomes data.size modulo a computed divisor. The tail steps then lower
                    // it one by one to zero.
                    974072829 -> {
                        val dataLength = data.size
                        val maskA = (owner.name.length.inv() or 0x65fe9ca7) and 0xa2648f6
                        val maskB = (owner.name.length and 0xf006550) or 0x65003700
                        val negA = -maskA
                        pos = dataLength % (0x6f267ff2 xor ((negA.inv() and maskB) - (negA and maskB.inv())))
                        next = ((owner.name.length.inv() or 0x3b134ac3) and 0x820c1403.toInt()) +
                                ((owner.name.length and 0x900c5408.toInt()) or 0x11004008)
                        salt = -195569723
                    }
                    // pos restarts, and limit becomes data.size rounded down to a multiple of the
                    // divisor's absolute value, because % keeps the sign of the non-negative size.
                    // For example, size 21 and divisor 8 give 21 - 5 = 16.
                    998066383 -> {
                        pos = (((ClassNameBits.xorLength(owner, -1) or 0x12b95885) and 0x16208a48) +
                                (((owner.name.length or 0xfbff7da7.toInt()) + 67142233) or 0x89000110.toInt())) xor 0x9f208b58.toInt()
                        limit = data.size - data.size % ((((owner.name.length.inv() or 0x15dacef5) and 0x501e1a02) +
                                ((owner.name.length and 0xc4049063.toInt()) or 0x84008061.toInt())) xor 0xd41e9a67.toInt())
                        next = ((owner.name.length.inv() or 0xaef59c61.toInt()) and 0x2ec1453) +
                                ((owner.name.length and 0x91180012.toInt()) or 0xb9102a00.toInt())
                        salt = 1002689495
                    }
                    // The loop's only exit.
                    1314339506 -> return
                    1734050766 -> {
                        val inv = owner.name.length.inv()
                        // Tail loop test: more tail bytes remain while pos is above 0. At 0 the
                        // next state is assigned directly.
                        if (pos > 0) {
                            val curLen = owner.name.length
                            next = ((inv or 0xeffadc8e.toInt()) and 0x10d1006a) +
                                    (0xa086800 or (curLen + 402735200 - (curLen or 0x18014060)))
                            salt = -115901203
                        } else {
                            val orBits = (owner.name.length and 0x1120000) or 0x21004004
                            val neg = -((inv or 0x5a0ddfdd) and 0x18120300)
                            val value = (neg.inv() and orBits) - (neg and orBits.inv())
                            val seed = 2001041846
                            state = seed xor value
                            continue
                        }
                    }
                    // Writes word0 and word1 back as four bytes at pos plus computed offsets, each
                    // cut to a byte, then advances pos by 4 to the next block.
                    1771480224 -> {
                        data[((((owner.name.length.inv() or 0x422fd499) and 0x4a01800a) +
                                ((owner.name.length and 0x9000502) or 0x5082500)) xor 0x4f09a50a) + pos] =
                            (((((owner.name.length.inv() or 0x5f9a85fe) and 0x1808350) +
                                    (((owner.name.length or 0xffebfdfd.toInt()) + 1311235) or 0x801400a2.toInt())) xor 0x8194830d.toInt()) and word0).toByte()
                        val secondIndex = ((((owner.name.length.inv() or 0xad39fb88.toInt()) and 0x2a212880) +
                                ((owner.name.length and 0x43020008) or 0x51428008)) xor 0x7b63a889) + pos
                        val shiftBase = (owner.name.length.inv() or 0x15e46274) and 0x20b53110
                        val curLen = owner.name.length
                        data[secondIndex] = ((word0 shr ((shiftBase + (0x1428004 or (curLen + 558960896 - (curLen or 0x21511100)))) xor 0x21f7b11c)) and
                                ((((owner.name.length.inv() or 0x7df43de4) and 0x3d300832) +
                                ((owner.name.length and 0x80101a) or 0x82174d)) xor 0x3db21f80)).toByte()
                        val addend = ((owner.name.length.inv() or 0x2aa0b538) and 0x8230514) +
                                ((owner.name.length and 0x30024) or 0x801010e0.toInt())
                        val thirdIndex = org.slf4j.helpers.n_2.z(addend.inv() or 0x883315f6.toInt(), -2009917962 - addend, pos)
                        val maskA = (owner.name.length.inv() or 0xc3c2f477.toInt()) and 0x2878811c
                        val curLen2 = owner.name.length
                        val maskB = ((0x38b80309 and curLen2) + 276825601 - (curLen2 and 0x10800201)).inv()
                        val negA = -maskA
                        data[thirdIndex] = ((com.google.android.gms.internal.measurement.f1_2.z0(negA.inv(), maskB, maskB + negA + 1) xor
                                0x38f887e2) and word1).toByte()
                        val fourthIndex = ((((owner.name.length.inv() or 0xbf552bf4.toInt()) and 0x1a230910) +
                                ((owner.name.length and 0x4228004) or 0x84048405.toInt())) xor 0x9e278d16.toInt()) + pos
                        val inv = owner.name.length.inv()
                        val hashed = ClassNameBits.xorLength(owner, 0x4763fdfc or inv) + (owner.name.length and 0x2831c0e0)
                        val shifted = word1 shr (0x7cbdc0fa xor ((owner.name.length or 0x2831c0e0) - (inv or 0x6f73fdfc) + hashed +
                                ((owner.name.length and 0x68940010) or 0x548c0012)))
                        val maskC = (owner.name.length.inv() or 0x5f73b59c) and 0x55c844a4
                        val maskD = (owner.name.length and 0x20884062) or 0xaa028042.toInt()
                        val negC = -maskC
                        data[fourthIndex] = (shifted and (0xffcac419.toInt() xor ((negC.inv() and maskD) - (negC and maskD.inv())))).toByte()
                        pos += 4
                        next = ((owner.name.length.inv() or 0xf5bfd72f.toInt()) and 0x13002210) +
                                ((owner.name.length and 0x2002010) or 0x21402)
                        salt = -1824662634
                    }
                    2093236949 -> {
                        // Round loop test: while round is below the computed count, the next state
                        // is set directly. After the last round, next and salt apply.
                        if (round < ((((owner.name.length.inv() or 0xdb3ab245.toInt()) and 0x4db02e10) +
                                    ((owner.name.length and 0x4800d19) or 0x2005010d)) xor 0x6db52f3d)) {
                            val base = ((owner.name.length.inv() or 0x4d5991b8) and 0x21320709) +
                                    ((owner.name.length and 0x34222601) or 0x14002004)
                            val rest = -1287294623 - base
                            val bias = 1287294622
                            // bias is the complement of -1287294623, so the state becomes base xor
                            // -1287294623 by the same identity as in the load branch.
                            state = (base and bias) * 2 + rest
                            continue
                        }
                        val inv = owner.name.length.inv()
                        next = (0x4411012e and (-1207265904 + inv + ((-inv - 1) or 0x47f56a70))) +
                                ((owner.name.length and 0x4d110460) or 0x9000440)
                        salt = 612868558
                    }
                    else -> {
                        // Any state without its own branch computes next through ScaledDifference
                        // and BitMask and moves on through next xor salt.
                        val inv = owner.name.length.inv()
                        val base = (0xed53ecfc.toInt() or inv) + 45165696 - (inv or 0xeff3ecfc.toInt())
                        next = ScaledDifference.difference(base, 3,
                                -BitMask.clear(base, (owner.name.length and 0x2a00020) or 0x94020220.toInt()), 1)
                        salt = -361272203
                    }
                }
                // Every branch that did not continue arrives here. Each carries its own salt, so
                // the next, salt pair fixes the following state.
                state = next xor salt
            }
        }

        // Transforms [data] in place using [key].
        @JvmStatic
        fun decryptSegments(data: ByteArray, key: ByteArray) {
            // input keeps the caller's array. activeData and activeKey are assigned only in the
            // setup branch, and the other branches dereference them with !!.
            val input = data
            var activeKey: ByteArray? = null
            var tailPos = 0
            var offset = 0
            var tail = 0
            // decryptChunks uses this same starting state and the same constants and arithmetic,
            // so the two give identical results for the same arrays.
            var state = -894652659
            var activeData: ByteArray? = null
            while (true) {
                // top equals state shl 24. If bit 24 is set, the first product is state times 2^24
                // and the second is 0; otherwise the reverse. With state ushr 8 the bit ranges do
                // not overlap, so merged is state rotated right by 8 bits.
                val top = (state and 0x1000000) * (state or 0x1000000) + (state and 0xfeffffff.toInt()) * (state.inv() and 0x1000000)
                val shifted = state ushr 8
                val merged = shifted + top - (shifted and top)
                // biased is merged + 0x56e7650f, since (a xor c) + 2(a and c) = a + c. The when
                // key is biased xor 0x557ee643, because 1434379843 is that same constant and b - c
                // + 2(not b and c) = b xor c.
                val biased = (merged xor 0x56e7650f) + (merged and 0x56e7650f) * 2
                // proceed and fallback restart each pass, and state is preset here. A branch that
                // continues without assigning state goes to this value; one that leaves the when
                // gets the value assigned after it.
                var proceed = 1
                var fallback = 145880015
                state = 1298988808
                when (biased - 1434379843 + (biased.inv() and 0x557ee643) * 2) {
                    -1970406716 -> {
                        // Both key reads resolve to data.size - tailPos, and the stored value is
                        // 2(x and not y) - (x xor y) = x - y with y = -b. That key byte is
                        // therefore doubled modulo 256, changing the caller's key array.
                        val length = activeData!!.size
                        val negTail = 0 - tailPos
                        val notNeg = negTail.inv()
                        val index = (length or negTail) - (0x23ed3929 and notNeg and length) + ((negTail or 0x23ed3929) and length)
                        val b = activeKey!![index]
                        val dataLength = activeData!!.size
                        val b1 = activeKey!![(dataLength xor notNeg) + (negTail or dataLength) * 2 + 1]
                        val negB = 0 - b
                        activeKey!![index] = ((2 * (b1.toInt() and negB.inv()).toByte()).toByte() - (b1.toInt() xor negB).toByte()).toByte()
                        state = -34715366
                        continue
                    }
                    -1882653318 -> {
                        val keyBytes = activeKey!!
                        val buffer = activeData!!
                        // byte3Index is offset + 3 - (offset and 3), and byte2Index is offset + 2
                        // - (offset and 2). For offsets that are multiples of 4 these are offset +
                        // 3 and offset + 2.
                        val byte3Index = offset - 1 - (offset or 0xfffffffc.toInt())
                        val keyTop = keyBytes[byte3Index].toInt()
                        // keyHigh is keyTop shl 24 by the same product identity as top, so the
                        // sign extension of the byte is shifted out.
                        val keyHigh = (keyTop and 0x1000000) * (keyTop or 0x1000000) + (keyTop and 0xfeffffff.toInt()) * (keyTop.inv() and 0x1000000)
                        val byte2Index = offset + 3 + ((-1 - offset) or 0xfffffffd.toInt())
                        val keyByte2 = keyBytes[byte2Index].toInt() and 0xff
                        // keyMid is keyByte2 shl 16: a value in 0..255 has bit 16 clear, so its
                        // inverse masked with 0x10000 is 0x10000.
                        val keyMid = keyByte2 * (keyByte2.inv() and 0x10000)
                        // keyUpper is keyMid or keyHigh. The subtracted term is a subset of the
                        // first, so the difference is their and-not, which is the complement of
                        // keyMid or keyHigh.
                        val keyUpper = ((0x45bca602 or keyMid.inv() or keyHigh) - ((keyMid and 0x45bca602) or keyHigh)).inv()
                        val byte1Index = MaskedAdd.add(0x29123d34 and offset, offset, 1, 0x29123d35 and offset)
                        val keyByte1 = keyBytes[byte1Index].toInt() and 0xff
                        // keyPartial is keyUpper or (keyByte1 shl 8), and keyWord then adds byte 0
                        // through P - 1 - (not b or P) = P + (b and not P) = P or b.
                        val keyPartial = (keyUpper.inv() and (keyByte1 * (keyByte1.inv() and 0x100))) + keyUpper
                        val keyWord = keyPartial - 1 - ((keyBytes[offset].toInt() and 0xff).inv() or keyPartial)
                        val dataTop = buffer[byte3Index].toInt()
                        val dataHigh = (dataTop and 0x1000000) * (dataTop or 0x1000000) + (0xfeffffff.toInt() and dataTop) * (dataTop.inv() and 0x1000000)
                        val dataByte2 = buffer[byte2Index].toInt() and 0xff
                        val dataMid = dataByte2 * (dataByte2.inv() and 0x10000)
                        val dataUpper = ((dataHigh or (dataMid.inv() or 0xe56f6087.toInt())) - ((dataMid and 0xe56f6087.toInt()) or dataHigh)).inv()
                        val dataByte1 = buffer[byte1Index].toInt() and 0xff
                        val dataByte1Shifted = dataByte1 * (dataByte1.inv() and 0x100)
                        val dataByte0 = buffer[offset].toInt() and 0xff
                        // dataWord is built from the data bytes in the same way, a 32-bit word
                        // whose lowest byte is buffer[offset].
                        val dataWord = ((dataByte1Shifted + dataUpper - (dataByte1Shifted and dataUpper)) and dataByte0.inv()) + dataByte0
                        val d = keyWord.toDouble()
                        // Every comparison with NaN is false, so the if yields 1, 1 ushr 31 is 0,
                        // and keyShifted equals keyWord.
                        val keyShifted = keyWord shl ((if (d < Double.NaN) -1 else if (d == Double.NaN) 0 else 1) ushr 31)
                        // xored is keyWord xor dataWord, since a + b - 2(a and b) = a xor b.
                        val xored = keyShifted + dataWord - (keyShifted and dataWord) * 2
                        val result = 659933421 - ((xored and 2) or (-1983400303 - xored))
                        // The four result bytes go back to the positions they were read from,
                        // lowest byte at offset.
                        buffer[offset] = result.toByte()
                        buffer[byte1Index] = (result ushr 8).toByte()
                        buffer[byte2Index] = (result ushr 16).toByte()
                        buffer[byte3Index] = (result ushr 24).toByte()
                        // (x xor 4) + 2(x and 4) = x + 4, so offset moves to the next block.
                        offset = (offset xor 4) + (offset and 4) * 2
                        val length = buffer.size
                        val negRem = 0 - buffer.size % 4
                        val current = offset.toLong()
                        // end is buffer.size - buffer.size % 4. A 10-byte array processes blocks
                        // at 0 and 4 and leaves 2 bytes for the tail steps.
                        val end = ((length xor negRem) + (length and negRem) * 2).toLong()
                        val before = 1 and ((if (current < end) -1 else if (current == end) 0 else 1) ushr 31)
                        // The second assignment overrides the first when before is set. The next
                        // state is -826922365 while blocks remain and 145880015 once offset
                        // reaches end.
                        if (before != 0) state = 196573321 else state = 145880015
                        if (before != 0) state = -826922365
                        continue
                    }
                    -625567707 -> return
                    172635213 -> {
                        val length = activeData!!.size
                        val negTail = 0 - tail
                        // Reads key[data.size - tail]. The NaN comparison is always false, so the
                        // state always becomes -34715366, and tailPos takes the value of tail.
                        val d = activeKey!![(length xor negTail) + (length and negTail) * 2].toDouble()
                        if ((if (d < Double.NaN) -1 else if (d == Double.NaN) 0 else 1) <= -1) state = 196573321 else state = -34715366
                        tailPos = tail
                        continue
                    }
                    614184219 -> {
                        val length = activeData!!.size
                        val negTail = 0 - tailPos
                        val cleared = BitMask.clear(negTail, length)
                        val dataLength = activeData!!.size
                        // Data and key are both read at data.size - tailPos, and b1 xor b (from (a
                        // + b) - 2(a and b)) is stored at the index given by IndexMix.combine.
                        val b = activeData!![(dataLength xor negTail) + (dataLength and negTail) * 2]
                        val currentSize = activeData!!.size
                        val posTail = 0 - negTail
                        val b1 = activeKey!![(posTail.inv() and currentSize) * 2 - (currentSize xor posTail)]
                        activeData!![IndexMix.combine((length and 2) or cleared, negTail * 3)] =
                            ((b1 + b).toByte() - (2 * (b1.toInt() and b.toInt()).toByte()).toByte()).toByte()
                        // 0xebda5001 and 0x1425affe are bitwise complements, so (c or t) + (not c
                        // or t) = t - 1, and tail becomes tailPos - 1.
                        tail = (0xebda5001.toInt() or tailPos) + (0x1425affe or tailPos)
                        val current = tailPos.toLong()
                        val limit = 2L
                        // When tailPos is below 2 the branch leaves the when, and the assignment
                        // after it decides the next state. Otherwise the preset from the top of
                        // the pass applies.
                        val below = ((if (current < limit) -1 else if (current == limit) 0 else 1) ushr 31) and 1
                        if (below != 0) state = 196573321
                        if (below == 0) continue
                    }
                    835516413 -> {
                        val length = data.size
                        // rem is data.size % 4, and (a xor b) - 2(not a and b) = a - b. proceed
                        // therefore drops to 0 only when data is shorter than four bytes and has
                        // no whole block.
                        val rem = 0 - (0 - data.size % 4)
                        if ((length xor rem) - (length.inv() and rem) * 2 <= 0) proceed = 0
                        if (proceed != 0) fallback = 196573321
                        // With a whole block the next state is -826922365. Otherwise it is
                        // fallback, still 145880015.
                        if (proceed != 0) state = -826922365 else state = fallback
                        // The caller's arrays are used directly, so both data and key are modified
                        // in place.
                        activeKey = key
                        activeData = input
                        offset = 0
                        continue
                    }
                    1888416065 -> {
                        // tail is the number of bytes after the last whole 4-byte block, 0 to 3.
                        tail = activeData!!.size % 4
                        val current = tail.toLong()
                        val limit = 1L
                        val below = ((if (current < limit) -1 else if (current == limit) 0 else 1) ushr 31) and 1
                        if (below != 0) state = 196573321
                        if (below == 0) continue
                    }
                    else -> {
                        // Any key without its own branch sets 196573321 and continues.
                        state = 196573321
                        continue
                    }
                }
                // Reached only by branches that leave the when. This value replaces any state they
                // assigned.
                state = -518432968
            }
        }

        // Transforms [data] in place using [key].
        @JvmStatic
        fun decipherBlocks(data: ByteArray, key: ByteArray) {
            // Follows the same phases as decryptSegments (setup, 4-byte XOR blocks, then tail
            // bytes), with its own state numbers and some steps routed through OrFold, QuadSum,
            // MaskedAdd and BlockRemainder.
            val input = data
            var activeData: ByteArray? = null
            var state = -585497720
            var tailPos = 0
            var offset = 0
            var tail = 0
            var activeKey: ByteArray? = null
            while (true) {
                // top is state shl 24 as in decryptSegments, but the rest of the dispatch value is
                // derived through OrFold.fold.
                val top = (state and 0x1000000) * (state or 0x1000000) + (state and 0xfeffffff.toInt()) * (state.inv() and 0x1000000)
                val shifted = state ushr 8
                val merged = ((shifted.inv() or 0xf1cb17fb.toInt() or top) - ((shifted and 0xf1cb17fb.toInt()) or top)).inv()
                val biased = -1081514022 - ((merged and 2) or (-10362931 - merged))
                val selector = OrFold.fold(biased or 0xe67a7917.toInt(), biased, -428181225)
                var proceed = 1
                state = 2100390411
                when (selector) {
                    -1819084085 -> {
                        val length = activeData!!.size
                        val negTail = 0 - tailPos
                        val dataLength = activeData!!.size
                        val posTail = 0 - negTail
                        // Tail step: reads data at data.size - tailPos, since (L and not t) - (not
                        // L and t) = L - t, and reads the key at the same index. It writes 2(b1 or
                        // b) - b1 - b, which equals b1 xor b, back to that data byte.
                        val b = activeData!![(dataLength and posTail.inv()) - (dataLength.inv() and posTail)]
                        val currentSize = activeData!!.size
                        val b1 = activeKey!![(currentSize or negTail) - (0x9bfb9859.toInt() and negTail.inv() and currentSize) +
                                ((negTail or 0x9bfb9859.toInt()) and currentSize)]
                        activeData!![(length or negTail) * 2 - (length xor negTail)] =
                            (((2 * (b1.toInt() or b.toInt()).toByte()).toByte() - b1).toByte() - b).toByte()
                        // For tailPos 3, 2 and 1 this gives 2, 1 and 0. For example, 3 yields 4 -
                        // (2 or 2) = 2, so over the possible tail sizes it is tailPos - 1.
                        tail = 4 - ((5 - tailPos) or (tailPos and 2))
                        val current = tailPos.toLong()
                        val limit = 2L
                        val below = ((if (current < limit) -1 else if (current == limit) 0 else 1) ushr 31) and 1
                        // Here a tailPos of 2 or more assigns a state and leaves the when, where
                        // it is replaced. A smaller one continues from the value preset at the
                        // top.
                        if (below == 0) state = -897645243
                        if (below != 0) continue
                    }
                    -1350640889 -> {
                        val length = data.size
                        val negRem = 0 - data.size % 4
                        // The expression reduces to data.size - data.size % 4, so proceed is 0
                        // only when no whole block exists.
                        if ((length or negRem) - (0x3831aa16 and negRem.inv() and length) + ((negRem or 0x3831aa16) and length) <= 0) proceed = 0
                        activeKey = key
                        activeData = input
                        offset = 0
                        // The middle test repeats the first, so the state is -1469476344 with a
                        // whole block and 1251644638 without one.
                        state = if (proceed != 0) -1469476344 else if (proceed != 0) -897645243 else 1251644638
                        continue
                    }
                    -477594107 -> {
                        val length = activeData!!.size
                        val negTail = 0 - tailPos
                        // Both key reads resolve to data.size - tailPos. The new byte is (n or b1)
                        // - 2n + (n and b1) with n = -b, which is b1 - n = 2b modulo 256, so the
                        // caller's key changes here.
                        val index = (length or negTail) - (0xe14783f0.toInt() and negTail.inv() and length) +
                                ((negTail or 0xe14783f0.toInt()) and length)
                        val b = activeKey!![index]
                        val dataLength = activeData!!.size
                        val b1 = activeKey!![(negTail or dataLength) * 2 - (dataLength xor negTail)]
                        val negB = 0 - b
                        val orB = negB or b1.toInt()
                        activeKey!![index] = ((orB.toByte() - (2 * negB.toByte()).toByte()).toByte() + (b1.toInt() xor negB xor orB).toByte()).toByte()
                        state = -1057239115
                        continue
                    }
                    769572960 -> return
                    783648904 -> {
                        val keyBytes = activeKey!!
                        val buffer = activeData!!
                        // The three indices are offset + 3 - (offset and 3), offset + 2 - (offset
                        // and 2) and offset + 1 - (offset and 1), which are offset + 3, + 2 and +
                        // 1 for aligned offsets.
                        val byte3Index = offset + 4 + ((-1 - offset) or 0xfffffffc.toInt())
                        val keyTop = keyBytes[byte3Index].toInt()
                        val keyHigh = (keyTop and 0x1000000) * (keyTop or 0x1000000) + (keyTop and 0xfeffffff.toInt()) * (keyTop.inv() and 0x1000000)
                        val evenBit = offset and 2
                        val byte2Index = offset + 2 - evenBit
                        val keyByte2 = keyBytes[byte2Index].toInt() and 0xff
                        val keyMid = keyByte2 * (keyByte2.inv() and 0x10000)
                        val keyUpper = ((0x1bdaa809 or keyMid.inv() or keyHigh) - ((keyMid and 0x1bdaa809) or keyHigh)).inv()
                        val byte1Index = offset + 1 - (offset and 1)
                        val keyByte1 = keyBytes[byte1Index].toInt() and 0xff
                        val keyByte1Shifted = keyByte1 * (keyByte1.inv() and 0x100)
                        // keyPartial is keyUpper or (keyByte1 shl 8) by the same complement
                        // identity. QuadSum.sum then combines it with byte 0.
                        val keyPartial = ((keyUpper or (keyByte1Shifted.inv() or 0x4f34c9ef)) - ((keyByte1Shifted and 0x4f34c9ef) or keyUpper)).inv()
                        val keyByte0 = keyBytes[offset].toInt() and 0xff
                        val keyWord = QuadSum.sum(keyPartial, keyByte0, 1, (-1 - keyPartial) or (-1 - keyByte0))
                        val dataTop = buffer[byte3Index].toInt()
                        val dataHigh = (dataTop and 0x1000000) * (dataTop or 0x1000000) + (0xfeffffff.toInt() and dataTop) * (dataTop.inv() and 0x1000000)
                        val dataByte2 = buffer[byte2Index].toInt() and 0xff
                        val dataMid = dataByte2 * (dataByte2.inv() and 0x10000)
                        val dataUpper = MaskedAdd.add(0x622bed86 and dataHigh.inv() and dataMid, dataMid, dataHigh, (dataHigh or 0x622bed86) and dataMid)
                        val dataByte1 = buffer[byte1Index].toInt() and 0xff
                        val dataByte1Shifted = dataByte1 * (dataByte1.inv() and 0x100)
                        val dataPartial = ((dataUpper or (dataByte1Shifted.inv() or 0x853f6546.toInt())) -
                                ((dataByte1Shifted and 0x853f6546.toInt()) or dataUpper)).inv()
                        val dataByte0 = buffer[offset].toInt() and 0xff
                        val dataWord = QuadSum.sum(dataPartial, dataByte0, 1, (-1 - dataPartial) or (-1 - dataByte0))
                        val d = keyWord.toDouble()
                        val keyShifted = keyWord shl ((if (d < Double.NaN) -1 else if (d == Double.NaN) 0 else 1) ushr 31)
                        // result is keyShifted xor dataWord, and keyShifted equals keyWord because
                        // the NaN comparisons are all false.
                        val result = keyShifted + dataWord - (keyShifted and dataWord) * 2
                        buffer[offset] = result.toByte()
                        buffer[byte1Index] = (result ushr 8).toByte()
                        buffer[byte2Index] = (result ushr 16).toByte()
                        buffer[byte3Index] = (result ushr 24).toByte()
                        // evenBit is 0 for offsets that are multiples of 4, so offset becomes -11
                        // - (-15 - offset) = offset + 4.
                        offset = -11 - ((-15 - offset) or evenBit)
                        val length = buffer.size
                        val rem = BlockRemainder.of(buffer.size)
                        val current = offset.toLong()
                        // 2(L and not r) - (L xor r) = L - r, so end is buffer.size minus
                        // BlockRemainder.of(buffer.size).
                        val end = ((length and rem.inv()) * 2 - (length xor rem)).toLong()
                        val before = ((if (current < end) -1 else if (current == end) 0 else 1) ushr 31) and 1
                        // The later assignment wins: -1469476344 while offset is below end,
                        // 1251644638 afterwards.
                        if (before != 0) state = -897645243 else state = 1251644638
                        if (before != 0) state = -1469476344
                        continue
                    }
                    1758587480 -> {
                        val length = activeData!!.size
                        val negTail = 0 - tail
                        val d = activeKey!![(length or negTail) - (0x310b7971 and negTail.inv() and length) +
                                ((negTail or 0x310b7971) and length)].toDouble()
                        // The NaN comparison is false, so the state always becomes -1057239115.
                        // The key byte read here has no effect on the path.
                        if ((if (d < Double.NaN) -1 else if (d == Double.NaN) 0 else 1) <= -1) state = -897645243 else state = -1057239115
                        tailPos = tail
                        continue
                    }
                    2013813686 -> {
                        // tail is data.size % 4, the number of bytes the tail steps still have to
                        // handle.
                        tail = activeData!!.size % 4
                        val current = tail.toLong()
                        val limit = 1L
                        val below = ((if (current < limit) -1 else if (current == limit) 0 else 1) ushr 31) and 1
                        if (below == 0) state = -897645243
                        if (below != 0) continue
                    }
                    else -> {
                        state = -897645243
                        continue
                    }
                }
                state = -2079636786
            }
        }

        // Transforms [data] in place using [key].
        @JvmStatic
        fun decryptBytes(data: ByteArray, key: ByteArray) {
            // Same three phases as decryptSegments, but each block result is (keyWord +
            // 0xe715d017) xor dataWord, and one tail step adds two key bytes. encipherBlocks runs
            // the same states and arithmetic.
            val input = data
            var activeKey: ByteArray? = null
            var tail = 0
            var offset = 0
            var tailPos = 0
            var state = 1180709023
            var activeData: ByteArray? = null
            while (true) {
                val top = (state and 0x1000000) * (state or 0x1000000) + (state and 0xfeffffff.toInt()) * (state.inv() and 0x1000000)
                val shifted = state ushr 8
                var proceed = 1
                val merged = QuadSum.sum(shifted, top, 1, (-1 - shifted) or (-1 - top))
                // biased is merged + 0xf3f8baed. 0xcf769afa read as Int is -814310662, so the when
                // key is biased xor 0xcf769afa by the same identity as in decryptSegments.
                val biased = (merged xor 0xf3f8baed.toInt()) + (merged and 0xf3f8baed.toInt()) * 2
                var fallback = 1565752577
                state = 1621215041
                when (biased - 814310662 - (biased and 0xcf769afa.toInt()) * 2) {
                    -2000520841 -> {
                        val length = activeData!!.size
                        // index is just tail. The key byte at data.size - tail only feeds a NaN
                        // comparison, so proceed stays 1 and the state becomes fallback,
                        // 1565752577.
                        val index = 0 - (0 - tail)
                        val d = activeKey!![(length and index.inv()) * 2 - (length xor index)].toDouble()
                        if ((if (d < Double.NaN) -1 else if (d == Double.NaN) 0 else 1) <= -1) proceed = 0
                        if (proceed == 0) fallback = 1621215041
                        if (proceed != 0) state = fallback else state = -1164716566
                        tailPos = tail
                        continue
                    }
                    -870579640 -> {
                        val keyBytes = activeKey!!
                        val buffer = activeData!!
                        val byte3Index = offset - 1 - (offset or 0xfffffffc.toInt())
                        val keyTop = keyBytes[byte3Index].toInt()
                        val keyHigh = (keyTop and 0x1000000) * (keyTop or 0x1000000) + (keyTop and 0xfeffffff.toInt()) * (keyTop.inv() and 0x1000000)
                        val byte2Index = offset + 3 + ((-1 - offset) or 0xfffffffd.toInt())
                        val keyByte2 = keyBytes[byte2Index].toInt() and 0xff
                        val keyMid = keyByte2 * (keyByte2.inv() and 0x10000)
                        val keyUpper = ((0xb46b5cf6.toInt() or keyMid.inv() or keyHigh) - ((keyMid and 0xb46b5cf6.toInt()) or keyHigh)).inv()
                        val byte1Index = MaskedAdd.add(0xf821c5cc.toInt() and offset, offset, 1, 0xf821c5cd.toInt() and offset)
                        val keyByte1 = keyBytes[byte1Index].toInt() and 0xff
                        val keyByte1Shifted = keyByte1 * (keyByte1.inv() and 0x100)
                        val keyByte0 = keyBytes[offset].toInt() and 0xff
                        // keyWord is (keyByte1 shl 8) or keyUpper or keyByte0, since (P and not b)
                        // + b = P or b.
                        val keyWord = ((keyByte1Shifted + keyUpper - (keyByte1Shifted and keyUpper)) and keyByte0.inv()) + keyByte0
                        val dataTop = buffer[byte3Index].toInt()
                        val dataHigh = (dataTop and 0x1000000) * (dataTop or 0x1000000) + (0xfeffffff.toInt() and dataTop) * (dataTop.inv() and 0x1000000)
                        val dataByte2 = buffer[byte2Index].toInt() and 0xff
                        val dataMid = dataByte2 * (dataByte2.inv() and 0x10000)
                        val dataUpper = ((dataHigh or (dataMid.inv() or 0xaf2f3113.toInt())) - ((dataMid and 0xaf2f3113.toInt()) or dataHigh)).inv()
                        val dataByte1 = buffer[byte1Index].toInt() and 0xff
                        val dataByte1Shifted = dataByte1 * (dataByte1.inv() and 0x100)
                        val dataPartial = QuadSum.sum(dataByte1Shifted, dataUpper, 1, (-1 - dataByte1Shifted) or (-1 - dataUpper))
                        // dataWord is dataPartial or byte 0, because P - 1 - (not b or P) = P or
                        // b.
                        val dataWord = dataPartial - 1 - ((buffer[offset].toInt() and 0xff).inv() or dataPartial)
                        val d = keyWord.toDouble()
                        val keyShifted = keyWord shl ((if (d < Double.NaN) -1 else if (d == Double.NaN) 0 else 1) ushr 31)
                        // keyMixed is keyShifted + 0xe715d017, by (a xor c) + 2(a and c) = a + c,
                        // and result below is keyMixed xor dataWord.
                        val keyMixed = (keyShifted xor 0xe715d017.toInt()) + (keyShifted and 0xe715d017.toInt()) * 2
                        val result = keyMixed + dataWord - (keyMixed and dataWord) * 2
                        buffer[offset] = result.toByte()
                        buffer[byte1Index] = (result ushr 8).toByte()
                        buffer[byte2Index] = (result ushr 16).toByte()
                        buffer[byte3Index] = (result ushr 24).toByte()
                        // offset grows by 4, and end is buffer.size minus
                        // BlockRemainder.of(buffer.size), by 2(L and not r) - (L xor r) = L - r.
                        offset = (offset xor 4) + (offset and 4) * 2
                        val length = buffer.size
                        val rem = BlockRemainder.of(buffer.size)
                        val current = offset.toLong()
                        val end = ((length and rem.inv()) * 2 - (length xor rem)).toLong()
                        // The next state is 1910359311 while offset is below end, and 1621215041
                        // afterwards.
                        if ((((if (current < end) -1 else if (current == end) 0 else 1) ushr 31) and 1) != 0) {
                            state = 1910359311
                            continue
                        }
                        state = 1621215041
                        continue
                    }
                    -97532338 -> {
                        // With no tail bytes the state becomes 986083301 and the loop continues.
                        // Otherwise the branch leaves the when.
                        tail = activeData!!.size % 4
                        val current = tail.toLong()
                        val limit = 1L
                        val below = ((if (current < limit) -1 else if (current == limit) 0 else 1) ushr 31) and 1
                        if (below != 0) state = 986083301
                        if (below != 0) continue
                    }
                    298177592 -> {
                        val length = activeData!!.size
                        val negTail = 0 - tailPos
                        // Adds one key byte to another modulo 256, since (a xor b) + 2(a and b) =
                        // a + b. Both indices come from IndexMix.combine and
                        // ScaledDifference.difference, and the caller's key array is modified.
                        val index = IndexMix.combine((length and 2) or BitMask.clear(negTail, length), negTail * 3)
                        val b = activeKey!![index]
                        val dataLength = activeData!!.size
                        val posTail = 0 - negTail
                        val orTail = posTail or dataLength
                        val b1 = activeKey!![ScaledDifference.difference(posTail, 2, orTail, dataLength xor posTail xor orTail)]
                        activeKey!![index] = ((b1.toInt() xor b.toInt()).toByte() + (2 * (b1.toInt() and b.toInt()).toByte()).toByte()).toByte()
                        state = 1565752577
                        continue
                    }
                    373627814 -> return
                    975213712 -> {
                        val length = activeData!!.size
                        val negTail = 0 - tailPos
                        val dataLength = activeData!!.size
                        val notNeg = negTail.inv()
                        // Data and key are both read at data.size - tailPos, and (b1 - b) + 2(not
                        // b1 and b) = b1 xor b is written back to that data byte.
                        val b = activeData!![(dataLength or negTail) - (0xd8e528c6.toInt() and notNeg and dataLength) +
                                ((negTail or 0xd8e528c6.toInt()) and dataLength)]
                        val currentSize = activeData!!.size
                        val b1 = activeKey!![(currentSize xor notNeg) + (currentSize or negTail) * 2 + 1]
                        activeData!![(length or negTail) * 2 - (length xor negTail)] =
                            ((b1 - b).toByte() + (2 * (b1.toInt().inv() and b.toInt()).toByte()).toByte()).toByte()
                        // not t + 2t = t - 1, so tail is one less than tailPos.
                        tail = tailPos.inv() + tailPos * 2
                        val current = tailPos.toLong()
                        val limit = 2L
                        val below = ((if (current < limit) -1 else if (current == limit) 0 else 1) ushr 31) and 1
                        if (below != 0) state = 986083301
                        if (below != 0) continue
                    }
                    1548321255 -> {
                        // size - size % 4 <= 0 means there is no whole block, giving state
                        // 1621215041. Otherwise the state is 1910359311. Both arrays are then used
                        // by reference.
                        val length = data.size
                        val rem = 0 - (0 - data.size % 4)
                        if ((length and rem.inv()) - (length.inv() and rem) <= 0) state = 1621215041 else state = 1910359311
                        activeKey = key
                        activeData = input
                        offset = 0
                        continue
                    }
                    else -> continue
                }
                state = -1138188205
            }
        }

        // Transforms [data] in place using [key].
        @JvmStatic
        fun decryptChunks(data: ByteArray, key: ByteArray) {
            // Same states, constants and arithmetic as decryptSegments, step for step. It
            // therefore gives the same output and the same in-place key changes for the same
            // arrays.
            val input = data
            var activeKey: ByteArray? = null
            var tailPos = 0
            var offset = 0
            var tail = 0
            var state = -894652659
            var activeData: ByteArray? = null
            while (true) {
                // The dispatch value is state rotated right by 8 bits, plus 0x56e7650f, XORed with
                // 0x557ee643.
                val top = (state and 0x1000000) * (state or 0x1000000) + (state and 0xfeffffff.toInt()) * (state.inv() and 0x1000000)
                val shifted = state ushr 8
                val merged = shifted + top - (shifted and top)
                val biased = (merged xor 0x56e7650f) + (merged and 0x56e7650f) * 2
                var proceed = 1
                var fallback = 145880015
                state = 1298988808
                when (biased - 1434379843 + (biased.inv() and 0x557ee643) * 2) {
                    -1970406716 -> {
                        val length = activeData!!.size
                        val negTail = 0 - tailPos
                        val notNeg = negTail.inv()
                        // Doubles key[data.size - tailPos] modulo 256, so a key array passed again
                        // later may already have been altered by an earlier call.
                        val index = (length or negTail) - (0x23ed3929 and notNeg and length) + ((negTail or 0x23ed3929) and length)
                        val b = activeKey!![index]
                        val dataLength = activeData!!.size
                        val b1 = activeKey!![(dataLength xor notNeg) + (negTail or dataLength) * 2 + 1]
                        val negB = 0 - b
                        activeKey!![index] = ((2 * (b1.toInt() and negB.inv()).toByte()).toByte() - (b1.toInt() xor negB).toByte()).toByte()
                        state = -34715366
                        continue
                    }
                    -1882653318 -> {
                        val keyBytes = activeKey!!
                        val buffer = activeData!!
                        val byte3Index = offset - 1 - (offset or 0xfffffffc.toInt())
                        val keyTop = keyBytes[byte3Index].toInt()
                        val keyHigh = (keyTop and 0x1000000) * (keyTop or 0x1000000) + (keyTop and 0xfeffffff.toInt()) * (keyTop.inv() and 0x1000000)
                        val byte2Index = offset + 3 + ((-1 - offset) or 0xfffffffd.toInt())
                        val keyByte2 = keyBytes[byte2Index].toInt() and 0xff
                        val keyMid = keyByte2 * (keyByte2.inv() and 0x10000)
                        val keyUpper = ((0x45bca602 or keyMid.inv() or keyHigh) - ((keyMid and 0x45bca602) or keyHigh)).inv()
                        val byte1Index = MaskedAdd.add(0x29123d34 and offset, offset, 1, 0x29123d35 and offset)
                        val keyByte1 = keyBytes[byte1Index].toInt() and 0xff
                        val keyPartial = (keyUpper.inv() and (keyByte1 * (keyByte1.inv() and 0x100))) + keyUpper
                        val keyWord = keyPartial - 1 - ((keyBytes[offset].toInt() and 0xff).inv() or keyPartial)
                        val dataTop = buffer[byte3Index].toInt()
                        val dataHigh = (dataTop and 0x1000000) * (dataTop or 0x1000000) + (0xfeffffff.toInt() and dataTop) * (dataTop.inv() and 0x1000000)
                        val dataByte2 = buffer[byte2Index].toInt() and 0xff
                        val dataMid = dataByte2 * (dataByte2.inv() and 0x10000)
                        val dataUpper = ((dataHigh or (dataMid.inv() or 0xe56f6087.toInt())) - ((dataMid and 0xe56f6087.toInt()) or dataHigh)).inv()
                        val dataByte1 = buffer[byte1Index].toInt() and 0xff
                        val dataByte1Shifted = dataByte1 * (dataByte1.inv() and 0x100)
                        val dataByte0 = buffer[offset].toInt() and 0xff
                        val dataWord = ((dataByte1Shifted + dataUpper - (dataByte1Shifted and dataUpper)) and dataByte0.inv()) + dataByte0
                        val d = keyWord.toDouble()
                        val keyShifted = keyWord shl ((if (d < Double.NaN) -1 else if (d == Double.NaN) 0 else 1) ushr 31)
                        val xored = keyShifted + dataWord - (keyShifted and dataWord) * 2
                        val result = 659933421 - ((xored and 2) or (-1983400303 - xored))
                        buffer[offset] = result.toByte()
                        buffer[byte1Index] = (result ushr 8).toByte()
                        buffer[byte2Index] = (result ushr 16).toByte()
                        buffer[byte3Index] = (result ushr 24).toByte()
                        // Blocks cover offsets from 0 up to data.size - data.size % 4. With 7
                        // bytes only offset 0 is processed, and 3 bytes go to the tail steps.
                        offset = (offset xor 4) + (offset and 4) * 2
                        val length = buffer.size
                        val negRem = 0 - buffer.size % 4
                        val current = offset.toLong()
                        val end = ((length xor negRem) + (length and negRem) * 2).toLong()
                        val before = 1 and ((if (current < end) -1 else if (current == end) 0 else 1) ushr 31)
                        if (before != 0) state = 196573321 else state = 145880015
                        if (before != 0) state = -826922365
                        continue
                    }
                    -625567707 -> return
                    172635213 -> {
                        val length = activeData!!.size
                        val negTail = 0 - tail
                        // Only tailPos is set here. The key byte read cannot change which state
                        // follows, because comparisons with NaN are false.
                        val d = activeKey!![(length xor negTail) + (length and negTail) * 2].toDouble()
                        if ((if (d < Double.NaN) -1 else if (d == Double.NaN) 0 else 1) <= -1) state = 196573321 else state = -34715366
                        tailPos = tail
                        continue
                    }
                    614184219 -> {
                        val length = activeData!!.size
                        val negTail = 0 - tailPos
                        val cleared = BitMask.clear(negTail, length)
                        val dataLength = activeData!!.size
                        val b = activeData!![(dataLength xor negTail) + (dataLength and negTail) * 2]
                        val currentSize = activeData!!.size
                        val posTail = 0 - negTail
                        // Each tail step XORs the key byte and the data byte found at data.size -
                        // tailPos.
                        val b1 = activeKey!![(posTail.inv() and currentSize) * 2 - (currentSize xor posTail)]
                        activeData!![IndexMix.combine((length and 2) or cleared, negTail * 3)] =
                            ((b1 + b).toByte() - (2 * (b1.toInt() and b.toInt()).toByte()).toByte()).toByte()
                        // Sets tail to tailPos - 1, so each later step moves one byte further
                        // toward the end of the array.
                        tail = (0xebda5001.toInt() or tailPos) + (0x1425affe or tailPos)
                        val current = tailPos.toLong()
                        val limit = 2L
                        val below = ((if (current < limit) -1 else if (current == limit) 0 else 1) ushr 31) and 1
                        if (below != 0) state = 196573321
                        if (below == 0) continue
                    }
                    835516413 -> {
                        val length = data.size
                        val rem = 0 - (0 - data.size % 4)
                        if ((length xor rem) - (length.inv() and rem) * 2 <= 0) proceed = 0
                        if (proceed != 0) fallback = 196573321
                        if (proceed != 0) state = -826922365 else state = fallback
                        // The caller's arrays are kept, not copies, so the transform changes them
                        // in place.
                        activeKey = key
                        activeData = input
                        offset = 0
                        continue
                    }
                    1888416065 -> {
                        // 0 when data.size is a multiple of 4, in which case no tail step changes
                        // data.
                        tail = activeData!!.size % 4
                        val current = tail.toLong()
                        val limit = 1L
                        val below = ((if (current < limit) -1 else if (current == limit) 0 else 1) ushr 31) and 1
                        if (below != 0) state = 196573321
                        if (below == 0) continue
                    }
                    else -> {
                        state = 196573321
                        continue
                    }
                }
                state = -518432968
            }
        }

        // Transforms [data] in place using [key].
        @JvmStatic
        fun encipherBlocks(data: ByteArray, key: ByteArray) {
            // Same states, constants and arithmetic as decryptBytes, step for step, so both
            // produce the same output for the same arrays.
            val input = data
            var activeKey: ByteArray? = null
            var tail = 0
            var offset = 0
            var tailPos = 0
            var state = 1180709023
            var activeData: ByteArray? = null
            while (true) {
                val top = (state and 0x1000000) * (state or 0x1000000) + (state and 0xfeffffff.toInt()) * (state.inv() and 0x1000000)
                val shifted = state ushr 8
                var proceed = 1
                val merged = QuadSum.sum(shifted, top, 1, (-1 - shifted) or (-1 - top))
                val biased = (merged xor 0xf3f8baed.toInt()) + (merged and 0xf3f8baed.toInt()) * 2
                var fallback = 1565752577
                state = 1621215041
                // The dispatch value is the state rotated right by 8, plus 0xf3f8baed, XORed with
                // 0xcf769afa.
                when (biased - 814310662 - (biased and 0xcf769afa.toInt()) * 2) {
                    -2000520841 -> {
                        val length = activeData!!.size
                        val index = 0 - (0 - tail)
                        val d = activeKey!![(length and index.inv()) * 2 - (length xor index)].toDouble()
                        if ((if (d < Double.NaN) -1 else if (d == Double.NaN) 0 else 1) <= -1) proceed = 0
                        if (proceed == 0) fallback = 1621215041
                        if (proceed != 0) state = fallback else state = -1164716566
                        tailPos = tail
                        continue
                    }
                    -870579640 -> {
                        val keyBytes = activeKey!!
                        val buffer = activeData!!
                        val byte3Index = offset - 1 - (offset or 0xfffffffc.toInt())
                        val keyTop = keyBytes[byte3Index].toInt()
                        val keyHigh = (keyTop and 0x1000000) * (keyTop or 0x1000000) + (keyTop and 0xfeffffff.toInt()) * (keyTop.inv() and 0x1000000)
                        val byte2Index = offset + 3 + ((-1 - offset) or 0xfffffffd.toInt())
                        val keyByte2 = keyBytes[byte2Index].toInt() and 0xff
                        val keyMid = keyByte2 * (keyByte2.inv() and 0x10000)
                        val keyUpper = ((0xb46b5cf6.toInt() or keyMid.inv() or keyHigh) - ((keyMid and 0xb46b5cf6.toInt()) or keyHigh)).inv()
                        val byte1Index = MaskedAdd.add(0xf821c5cc.toInt() and offset, offset, 1, 0xf821c5cd.toInt() and offset)
                        val keyByte1 = keyBytes[byte1Index].toInt() and 0xff
                        val keyByte1Shifted = keyByte1 * (keyByte1.inv() and 0x100)
                        val keyByte0 = keyBytes[offset].toInt() and 0xff
                        // Assembles the key word with key[offset] as its lowest byte, as in
                        // decryptBytes.
                        val keyWord = ((keyByte1Shifted + keyUpper - (keyByte1Shifted and keyUpper)) and keyByte0.inv()) + keyByte0
                        val dataTop = buffer[byte3Index].toInt()
                        val dataHigh = (dataTop and 0x1000000) * (dataTop or 0x1000000) + (0xfeffffff.toInt() and dataTop) * (dataTop.inv() and 0x1000000)
                        val dataByte2 = buffer[byte2Index].toInt() and 0xff
                        val dataMid = dataByte2 * (dataByte2.inv() and 0x10000)
                        val dataUpper = ((dataHigh or (dataMid.inv() or 0xaf2f3113.toInt())) - ((dataMid and 0xaf2f3113.toInt()) or dataHigh)).inv()
                        val dataByte1 = buffer[byte1Index].toInt() and 0xff
                        val dataByte1Shifted = dataByte1 * (dataByte1.inv() and 0x100)
                        val dataPartial = QuadSum.sum(dataByte1Shifted, dataUpper, 1, (-1 - dataByte1Shifted) or (-1 - dataUpper))
                        val dataWord = dataPartial - 1 - ((buffer[offset].toInt() and 0xff).inv() or dataPartial)
                        val d = keyWord.toDouble()
                        val keyShifted = keyWord shl ((if (d < Double.NaN) -1 else if (d == Double.NaN) 0 else 1) ushr 31)
                        val keyMixed = (keyShifted xor 0xe715d017.toInt()) + (keyShifted and 0xe715d017.toInt()) * 2
                        // result is (keyWord + 0xe715d017) xor dataWord, cut to four bytes below.
                        val result = keyMixed + dataWord - (keyMixed and dataWord) * 2
                        buffer[offset] = result.toByte()
                        buffer[byte1Index] = (result ushr 8).toByte()
                        buffer[byte2Index] = (result ushr 16).toByte()
                        buffer[byte3Index] = (result ushr 24).toByte()
                        offset = (offset xor 4) + (offset and 4) * 2
                        val length = buffer.size
                        val rem = BlockRemainder.of(buffer.size)
                        val current = offset.toLong()
                        val end = ((length and rem.inv()) * 2 - (length xor rem)).toLong()
                        if ((((if (current < end) -1 else if (current == end) 0 else 1) ushr 31) and 1) != 0) {
                            state = 1910359311
                            continue
                        }
                        state = 1621215041
                        continue
                    }
                    -97532338 -> {
                        tail = activeData!!.size % 4
                        val current = tail.toLong()
                        val limit = 1L
                        val below = ((if (current < limit) -1 else if (current == limit) 0 else 1) ushr 31) and 1
                        if (below != 0) state = 986083301
                        if (below != 0) continue
                    }
                    298177592 -> {
                        val length = activeData!!.size
                        val negTail = 0 - tailPos
                        val index = IndexMix.combine((length and 2) or BitMask.clear(negTail, length), negTail * 3)
                        val b = activeKey!![index]
                        val dataLength = activeData!!.size
                        val posTail = 0 - negTail
                        val orTail = posTail or dataLength
                        val b1 = activeKey!![ScaledDifference.difference(posTail, 2, orTail, dataLength xor posTail xor orTail)]
                        // The key byte at index becomes the sum of the two key bytes modulo 256,
                        // which changes the caller's key.
                        activeKey!![index] = ((b1.toInt() xor b.toInt()).toByte() + (2 * (b1.toInt() and b.toInt()).toByte()).toByte()).toByte()
                        state = 1565752577
                        continue
                    }
                    373627814 -> return
                    975213712 -> {
                        val length = activeData!!.size
                        val negTail = 0 - tailPos
                        val dataLength = activeData!!.size
                        val notNeg = negTail.inv()
                        val b = activeData!![(dataLength or negTail) - (0xd8e528c6.toInt() and notNeg and dataLength) +
                                ((negTail or 0xd8e528c6.toInt()) and dataLength)]
                        val currentSize = activeData!!.size
                        val b1 = activeKey!![(currentSize xor notNeg) + (currentSize or negTail) * 2 + 1]
                        activeData!![(length or negTail) * 2 - (length xor negTail)] =
                            ((b1 - b).toByte() + (2 * (b1.toInt().inv() and b.toInt()).toByte()).toByte()).toByte()
                        tail = tailPos.inv() + tailPos * 2
                        val current = tailPos.toLong()
                        val limit = 2L
                        val below = ((if (current < limit) -1 else if (current == limit) 0 else 1) ushr 31) and 1
                        if (below != 0) state = 986083301
                        if (below != 0) continue
                    }
                    1548321255 -> {
                        val length = data.size
                        val rem = 0 - (0 - data.size % 4)
                        // Arrays shorter than four bytes skip the block phase and go straight to
                        // the tail handling.
                        if ((length and rem.inv()) - (length.inv() and rem) <= 0) state = 1621215041 else state = 1910359311
                        activeKey = key
                        activeData = input
                        offset = 0
                        continue
                    }
                    else -> continue
                }
                state = -1138188205
            }
        }
    }
}
