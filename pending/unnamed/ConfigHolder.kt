/*
 * Holds the active remote configuration for a DisclaimerSpec and replaces it from an encoded
 * payload. applyConfig decodes the payload with NativeKeyUtils, parses it with the companion's
 * shared store, checks the app name, then sets config and saves the payload as a preference. The
 * companion also provides an in-place byte decoder, used at class load and inside applyConfig.
 */
package unnamed

import android.content.Context
import client.ClientCallback
import com.mitevel.mitevel.Repositories.ContentHolder
import com.google.android.gms.internal.fido.b_2
import com.google.firebase.sessions.l_2

class ConfigHolder(initial: RemoteConfig?) : DisclaimerSpec {

    /**
     * Null until a config is given at construction or accepted by applyConfig.
     */
    var config: RemoteConfig? = initial

    val clientCallback = ClientCallback(this)
    val dismissCallback = b_2(this)
    val sessionCollector = l_2(this)
    val contentHolder = ContentHolder(this, 18)

    companion object {
        init {
            String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, Charsets.UTF_8).intern()
            String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, Charsets.UTF_8).intern()
            String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, Charsets.UTF_8).intern()
            String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, Charsets.UTF_8).intern()
        }

        @JvmField
        val store = EncryptedConfigStore()

        @JvmField
        var current: ConfigHolder? = null

        // Decrypts in place: 4-byte blocks with a TEA-style cipher over 16-bit words,
        // trailing bytes XORed with the key.
        @JvmStatic
        fun decryptBytes(data: ByteArray, key: ByteArray) {
            val k = ShortArray(4)
            var i = 0
            while (i < 4) {
                k[i] = ((key[2 * i].toInt() and 0xFF) or ((key[2 * i + 1].toInt() and 0xFF) shl 8)).toShort()
                i++
            }
            // Only whole 4-byte blocks go through the rounds. For a 10-byte array, blockEnd is 8,
            // which leaves two bytes for the XOR tail.
            val blockEnd = data.size - data.size % 4
            i = 0
            while (i < blockEnd) {
                var v0 = ((data[i].toInt() and 0xFF) or ((data[i + 1].toInt() and 0xFF) shl 8)).toShort().toInt()
                var v1 = ((data[i + 2].toInt() and 0xFF) or ((data[i + 3].toInt() and 0xFF) shl 8)).toShort().toInt()
                var sum = 0xC6E0.toShort().toInt()
                repeat(32) {
                    // Every step is cut back to 16 bits, so the arithmetic stays within 16-bit
                    // words.
                    v1 = (v1 - (((v0 shl 4) + k[2]).toShort().toInt() xor (v0 + sum) xor ((v0 ushr 5) + k[3])))
                        .toShort().toInt()
                    v0 = (v0 - (((v1 shl 4) + k[0]).toShort().toInt() xor (v1 + sum) xor ((v1 ushr 5) + k[1])))
                        .toShort().toInt()
                    sum = (sum - 0x9E37).toShort().toInt()
                }
                // Writes each word back in little-endian order, the same order used to read it.
                data[i] = (v0 and 0xFF).toByte()
                data[i + 1] = ((v0 shr 8) and 0xFF).toByte()
                data[i + 2] = (v1 and 0xFF).toByte()
                data[i + 3] = ((v1 shr 8) and 0xFF).toByte()
                i += 4
            }
            // For 10 bytes, i runs 2 then 1, so data[8] is XORed with key[2] and data[9] with
            // key[1].
            i = data.size % 4
            while (i > 0) {
                data[data.size - i] = (data[data.size - i].toInt() xor key[i % 8].toInt()).toByte()
                i--
            }
        }
    }

    @Throws(ConfigException::class)
    override fun applyConfig(context: Context, payload: String, appName: String) {
        val decoded = NativeKeyUtils.decryptPayload(payload)
        val parsed = store.parseLegacy(decoded)

        // A payload for another app is rejected before config changes, so the previous config is
        // kept.
        if (parsed.appName != appName) {
            val message = byteArrayOf()
            EncryptedConfigStore.decryptBytes(message, byteArrayOf())
            throw ConfigException(String(message, Charsets.UTF_8).intern(), null)
        }
        config = parsed

        String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, Charsets.UTF_8).intern()
        String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, Charsets.UTF_8).intern()
        // Saves the original encoded payload, not the decoded text, and only after the app-name
        // check has passed.
        NativeKeyUtils.writePreference(
            context,
            payload,
            String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, Charsets.UTF_8).intern()
        )
        String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, Charsets.UTF_8).intern()
        String(byteArrayOf().also { decryptBytes(it, byteArrayOf()) }, Charsets.UTF_8).intern()
    }

    override fun currentAppName(): String? = config?.appName
}
