package app.util

import android.view.View
import androidx.viewbinding.ViewBindings
import com.mitevel.mitevel.Utils.TimeUtils
import java.util.Date

/**
 * Small shared helpers the app calls as CommonUtils (one class in the shipped build); each member
 * hands its work to the app's own utility for it.
 */
object CommonUtils {

    /**
     * A server date ("yyyy-MM-dd'T'HH:mm:ssZ") as a Date; absent or unreadable text gives the
     * current date, as TimeUtils.getDate does for unreadable text.
     */
    @JvmStatic
    fun getDate(date: String?): Date = if (date == null) Date() else TimeUtils.getDate(date)

    /** "5 min. ago"-style text for a date, relative to now. */
    @JvmStatic
    fun toRelativeTimeString(date: Date): String = TimeUtils.formatRelativeDateTime(date).toString()

    /** The view with this id among the root's descendants, or null. */
    @JvmStatic
    fun findViewInChildren(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    /** The time of the last library (courses) sync, as the courses endpoint takes it. */
    @JvmStatic
    fun getCoursesSyncedTimeText(): String = TimeUtils.getTimeOfLastLibraryUpdate()
}
