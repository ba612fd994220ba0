/*
 * Supplies module version comparison, camcorder profile lookups forwarded to the platform, point
 * sizes chosen by mode, and fresh lists. Companion helpers bind object keys to a Realm query,
 * parse text or files into Path values, and map HTML element names to replacement text. Instances
 * hold only mode.
 */
package app.media

import android.content.Context
import android.media.CamcorderProfile
import androidx.fragment.app.FragmentActivity
import app.bytes.Buffer
import app.bytes.Path
import app.bytes.internal.PathParsing
import app.callbacks.FragmentCallback
import app.helpers2.LoadingState
import app.helpers2.PointScale
import app.modules.VersionPolicy
import app.modules.VersionSource
import app.selection.VersionSelection
import app.video.CamcorderProfileProvider
import io.realm.internal.TableQuery
import io.realm.internal.objectstore.OsKeyPathMapping
import io.realm.x_2
import kotlinx.coroutines.flow.internal.b_2
import java.io.File

class ProfileAdapter(@JvmField val mode: Int) : ConfigHolder, VersionPolicy, FragmentCallback,
    CamcorderProfileProvider, PointScale {

    override fun onFragmentAttached(fragment: FragmentActivity) {
    }

    /**
     * The flag passed to remoteVersion is false when a local version exists and true when it is 0.
     * The usual selection rule follows: local 0 and remote 4 give 1, both 0 give 0, and local 4
     * with remote 4 gives -1.
     */
    override fun compareVersions(context: Context?, moduleId: String, source: VersionSource): VersionSelection {
        val r = VersionSelection()
        r.localVersion = source.localVersion(context, moduleId)
        val remote: Int
        if (r.localVersion != 0) {
            remote = source.remoteVersion(context, moduleId, false)
            r.remoteVersion = remote
        } else {
            remote = source.remoteVersion(context, moduleId, true)
            r.remoteVersion = remote
        }
        val local = r.localVersion
        if (local == 0 && remote == 0) {
            r.selection = 0
            return r
        }
        r.selection = if (local >= remote) -1 else 1
        return r
    }

    override fun getProfile(quality: Int, id: Int): CamcorderProfile? {
        return CamcorderProfile.get(quality, id)
    }

    override fun hasProfile(quality: Int, id: Int): Boolean {
        return CamcorderProfile.hasProfile(quality, id)
    }

    /**
     * Mode 10 asks the context for a height for the state's size; other modes divide a constant by
     * the context's dpi.
     */
    override fun getPointSize(state: LoadingState): Float {
        return when (mode) {
            10 -> state.context.heightFor(state.size)
            else -> 28.346457f / state.context.dpi
        }
    }

    /**
     * Each call returns a new empty list, so callers never share one.
     */
    override fun createList(): Any {
        return ArrayList<Any?>()
    }

    companion object {
        @JvmStatic
        fun bindObjectKeys(query: TableQuery, mapping: OsKeyPathMapping?, linkDescription: String, vararg objects: x_2) {
            val rows = LongArray(objects.size)
            try {
                var i: Int = 0
                while (i < objects.size) {
                    rows[i] = objects[i].a()
                    i++
                }
            } catch (e: IllegalStateException) {
                throw IllegalArgumentException("Unmanaged Realm objects are not valid query arguments", e)
            }
            query.h(mapping, linkDescription, rows)
        }

        @JvmStatic
        fun fromString(input: String, normalize: Boolean): Path {
            // The input is written into a new Buffer as UTF-8 and parsed from there, with
            // normalize forwarded.
            val buffer = Buffer()
            buffer.writeUtf8(input)
            return PathParsing.toPath(buffer, normalize)
        }

        @JvmStatic
        fun fromFile(file: File): Path {
            // Uses the file's path string as given, without normalizing.
            return fromString(file.toString(), false)
        }

        @JvmStatic
        fun elementText(el: b_2): String? {
            var replacementText: String? = null
            val nodeName = el.d as String?
            if ("br".equals(nodeName)) {
                replacementText = "\n" // <br> = line break
            } else if ("img".equals(nodeName)) {
                replacementText = el.e().get("alt") as String? // img alt
                if (replacementText == null || replacementText.length == 0) {
                    replacementText = "\uFFFC" // object replacement character
                }
            } else if ("iframe".equals(nodeName)) {
                // An iframe becomes a non-breaking space.
                replacementText = "\u00a0"
            }
            return replacementText
        }
    }
}
