/*
 * Builds per-user PDF paths under the app's files directory, a hex MD5 digest of a string, and a
 * map of document fields. The path builder needs the application context and the user session to
 * be available, and the !! throws if the context is null.
 */
package app.config2

import com.mitevel.mitevel.API.Models.Courses.CourseTag
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication

import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object DocumentUtils {

    @JvmStatic
    fun buildPdfPath(documentId: Long): String {
        // The path has the shape <filesDir>/<userId>_<documentId>.pdf, so user 42 and document 7
        // give .../42_7.pdf.
        val builder = StringBuilder().append(MyApplication.appContext!!.getFilesDir()).append("/")
        return builder.append(AppSession.getUserSession().getUserId()).append("_")
            .append(documentId).append(".pdf").toString()
    }

    @JvmStatic
    fun md5Hex(s: String): String {
        return try {
            val md = MessageDigest.getInstance("MD5")
            md.reset()
            md.update(s.toByteArray(Charset.defaultCharset()))
            val messageDigest: ByteArray = md.digest()
            // Signum 1 treats the digest as positive; toString(16) drops leading zeros, so the
            // loop pads the result back to 32 hex digits.
            var hex: String = BigInteger(1, messageDigest).toString(16)
            while (hex.length < 32) {
                hex = "0$hex"
            }
            hex
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }

    @JvmStatic
    fun buildDocumentInfo(
        title: String?, tag: CourseTag, tags: ArrayList<String?>,
        type: String?
    ): HashMap<String, String?> {
        val ret: HashMap<String, String?> = HashMap<String, String?>()
        ret.put("Document Title", title)
        ret.put("Course Name", tag.getName())
        ret.put("School Name", tag.getSubtitle())
        val tagNames: String = joinTags(tags)
        ret.put("Document Tags", tagNames)
        ret.put("Document Type", type)
        return ret
    }

    @JvmStatic
    fun joinTags(tags: List<String?>): String {
        // The separator goes before every element except the first: ["a", null, "c"] gives "a,
        // null, c", and an empty list gives an empty string.
        val result = StringBuilder()
        for (i in tags.indices) {
            if (i != 0) {
                result.append(", ")
            }
            result.append(tags[i])
        }
        return result.toString()
    }
}
