/*
 * Holds static helpers for loading protected configuration: it reads asset text and private
 * preference strings, checks a CRC32 checksum, compares three-part version strings, and unpacks a
 * base64 JSON envelope whose decoded parts go through FullNatives.a.y before getApps XORs the
 * result with xorKey. Message strings and the native library name are rebuilt at run time by
 * databaseVersion, which XORs byte arrays in place. The object initializer loads the native
 * library and sets xorKey before any member can run. Failures are reported as ConfigException.
 */
package unnamed

import android.content.Context
import android.util.Base64
import com.aheaditec.talsec_security.security.FullNatives
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets
import java.util.zip.CRC32
import org.json.JSONException
import org.json.JSONObject

object NativeKeyUtils {
    /**
     * Key that getApps applies cyclically, so it is shared by every decryptData call.
     */
    @JvmField
    val xorKey: ByteArray

    init {
        // Kotlin runs this initializer once, on first access to the object, so every helper call
        // happens after the library load.
        System.loadLibrary(String(byteArrayOf().also { databaseVersion(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern())
        xorKey = listOf<Int>().map { it.toByte() }.toByteArray()
    }

    @JvmStatic
    fun getPreferenceString(context: Context, set: String): String? {
        // Mode 0 is MODE_PRIVATE; the file and the entry both use the name in set, and an absent
        // entry yields the empty default.
        val sharedPreferences = context.getSharedPreferences(set, 0)
        return sharedPreferences.getString(set, "")
    }

    @JvmStatic
    fun setPreferenceString(context: Context, setKey: String, setValue: String) {
        // The file and the key are both named by setValue and the stored text is setKey, so
        // getPreferenceString(context, n) returns v after setPreferenceString(context, v, n).
        val editor = context.getSharedPreferences(setValue, 0).edit()
        editor.putString(setValue, setKey)
        // apply commits asynchronously, so a read right after this sees the in-memory value, but
        // the disk write may still be pending.
        editor.apply()
    }

    @JvmStatic
    fun decodeBase64(input: String): ByteArray {
        // NO_WRAP expects no line breaks; Base64.decode throws IllegalArgumentException on bad
        // input, which decryptData wraps.
        val decoded = Base64.decode(input, Base64.NO_WRAP)
        return decoded
    }

    @JvmStatic
    fun readFileContent(context: Context, set: String, str: String): String {
        val charset = StandardCharsets.UTF_8
        val internCharset = String(byteArrayOf().also { databaseVersion(it, byteArrayOf()) }, charset).intern()
        val matches = internCharset.equals(
            String(byteArrayOf().also { databaseVersion(it, byteArrayOf()) }, charset).intern(),
            ignoreCase = true
        )
        // The asset name is set when the two decoded strings match ignoring case, otherwise str.
        val str2 = if (!matches) str else set
        try {
            // use closes the asset stream even when readText throws.
            return context.assets.open(str2).use { open ->
                BufferedReader(InputStreamReader(open, charset)).readText()
            }
        } catch (ife: Exception) {
            // Any open or read failure, such as a missing asset, is rethrown as ConfigException
            // keeping the original cause.
            val internCharset2 = String(byteArrayOf().also { databaseVersion(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
            throw ConfigException(internCharset2, ife)
        }
    }

    @JvmStatic
    @Throws(ConfigException::class)
    fun verifyIntegrity(set: String, bArr: ByteArray, bArr2: ByteArray?) {
        val charset = StandardCharsets.UTF_8
        if (bArr2 == null) {
            val internCharset = String(byteArrayOf().also { databaseVersion(it, byteArrayOf()) }, charset).intern()
            throw ConfigException(internCharset, null)
        }
        try {
            // The checksum covers the UTF-8 bytes of set followed by bArr, in that order.
            val crc32 = CRC32()
            crc32.update(set.toByteArray(charset))
            crc32.update(bArr)
            val value = crc32.value
            // The stored checksum is the first four bytes, read as a little-endian long
            val bArr3 = ByteArray(8)
            // Only bytes 0..3 are copied and the upper four stay zero, so bytes 78 56 34 12 read
            // as 0x12345678; a bArr2 shorter than four bytes makes arraycopy throw.
            System.arraycopy(bArr2, 0, bArr3, 0, 4)
            val order = ByteBuffer.allocate(8)
            order.order(ByteOrder.LITTLE_ENDIAN)
            order.put(bArr3)
            order.flip()
            if (value != order.long) {
                val internCharset2 = String(byteArrayOf().also { databaseVersion(it, byteArrayOf()) }, charset).intern()
                throw ConfigException(internCharset2, null)
            }
            return
        } catch (unused: Exception) {
            // Every exception raised in the try is replaced by a ConfigException with no cause.
            val internCharset3 = String(byteArrayOf().also { databaseVersion(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
            throw ConfigException(internCharset3, null)
        }
    }

    // XORs array in place with the bytes of current at the same index
    @JvmStatic
    fun databaseVersion(array: ByteArray, current: ByteArray) {
        // current must be at least as long as array, otherwise indexing it throws
        // ArrayIndexOutOfBoundsException.
        for (i in array.indices) {
            array[i] = (array[i].toInt() xor current[i].toInt()).toByte()
        }
    }

    @JvmStatic
    fun isVersionHigher(set: String?, setStr: String?): Boolean {
        val charset = StandardCharsets.UTF_8
        if (set == null || setStr == null) {
            val lonely = String(byteArrayOf().also { databaseVersion(it, byteArrayOf()) }, charset).intern()
            throw ConfigException(lonely, null)
        }
        val jsonContent = String(byteArrayOf(82).also { databaseVersion(it, byteArrayOf()) }, charset).intern()
        // The two inputs are split on separators decoded from different one-byte arrays.
        val bin = set.split(jsonContent)
        val hexSearchDepth = String(byteArrayOf(-28).also { databaseVersion(it, byteArrayOf()) }, charset).intern()
        val bigInteger = setStr.split(hexSearchDepth)
        if (bin.size < 3 || bigInteger.size < 3) {
            val morpheme = String(byteArrayOf().also { databaseVersion(it, byteArrayOf()) }, charset).intern()
            throw ConfigException(morpheme, null)
        }
        // Only the first three parts are compared, left to right, and the first difference
        // decides: 2,10,0 against 2,9,5 returns true at index 1 because 10 > 9, while equal
        // triples fall through to false.
        for (i in 0..2) {
            // Non-numeric or Int-overflowing parts give null, and the exception message then
            // carries the whole input string.
            val decinfinity = bin[i].toIntOrNull()
            if (decinfinity == null) {
                val cochlea = String(byteArrayOf().also { databaseVersion(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
                throw ConfigException(cochlea + set, null)
            }
            val contractloop = bigInteger[i].toIntOrNull()
            if (contractloop == null) {
                val shower = String(byteArrayOf().also { databaseVersion(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
                throw ConfigException(shower + setStr, null)
            }
            if (decinfinity > contractloop) {
                return true
            }
            if (decinfinity < contractloop) {
                return false
            }
        }
        return false
    }

    @JvmStatic
    fun decryptData(str: String): ByteArray {
        val charset = StandardCharsets.UTF_8
        try {
            val base64Data = decodeBase64(str)
            val qwifen = String(base64Data, charset)
            val refuge = JSONObject(qwifen)
            // The outer JSON's first field is base64 of an inner JSON object; the second field is
            // base64 of raw bytes.
            val firstField = refuge.getString(String(byteArrayOf(19).also { databaseVersion(it, byteArrayOf()) }, charset).intern())
            val databaseVersion = decodeBase64(firstField)
            val secondField = refuge.getString(String(byteArrayOf(125).also { databaseVersion(it, byteArrayOf()) }, charset).intern())
            val secondBytes = decodeBase64(secondField)
            val intercept = String(databaseVersion, charset)
            val skuasq = JSONObject(intercept)
            val thirdField = skuasq.getString(String(byteArrayOf(15).also { databaseVersion(it, byteArrayOf()) }, charset).intern())
            val thirdBytes = decodeBase64(thirdField)
            val fourthField = skuasq.getString(String(byteArrayOf(33).also { databaseVersion(it, byteArrayOf()) }, charset).intern())
            val fourthBytes = decodeBase64(fourthField)
            // The native call receives the inner JSON's own bytes along with the three other
            // decoded fields, and its output goes through getApps.
            return getApps(FullNatives.a.y(databaseVersion, secondBytes, thirdBytes, fourthBytes))
        } catch (unused: JSONException) {
            val decryptDataError = String(byteArrayOf().also { databaseVersion(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
            throw ConfigException(decryptDataError, unused)
        } catch (unused2: IllegalArgumentException) {
            val illegalArgument = String(byteArrayOf().also { databaseVersion(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
            throw ConfigException(illegalArgument, unused2)
        }
    }

    // XORs the data with the repeating xorKey
    @JvmStatic
    @Throws(ConfigException::class)
    fun getApps(jsonFileContent: ByteArray?): ByteArray {
        if (jsonFileContent != null && jsonFileContent.isNotEmpty()) {
            val stripe = ByteArray(jsonFileContent.size)
            for (i in jsonFileContent.indices) {
                // The index i % xorKey.size wraps the key: with a three-byte key, byte 4 uses
                // key[1].
                stripe[i] = (jsonFileContent[i].toInt() xor xorKey[i % xorKey.size].toInt()).toByte()
            }
            return stripe
        }
        // A null or empty input reaches this point and throws ConfigException.
        val nullOrEmpty = String(byteArrayOf().also { databaseVersion(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
        throw ConfigException(nullOrEmpty, null)
    }
}
