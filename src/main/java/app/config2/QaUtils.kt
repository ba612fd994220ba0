/*
 * Shows the tutor-questions popup and builds question-and-answer file paths and feedback labels.
 * showTutorPopup returns false and shows nothing when the user has neither tutor questions nor
 * bonus questions left. Otherwise it builds the title and message from string resources and
 * attaches confirm and cancel listeners that share one params map. It then fills the message into
 * the custom view, shows the dialog and returns true.
 */
package app.config2

import androidx.fragment.app.FragmentActivity

import prefs.UserPrefs

import com.mitevel.mitevel.API.Models.QA.QAAttachment
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.MaterialDialog.Builder as AlertDialogBuilder

import listeners.HelpQuestionsOnCancelLoggerListener

import unnamed.TutorQuestionsAlertDialogListener

import java.util.regex.Pattern

object QaUtils {
    /**
     * Zero has no label in getReasonText, which returns null for it.
     */
    const val defaultReason = 0

    @JvmStatic
    fun showTutorPopup(dialog: MaterialDialog?, page: String?, fragment: FragmentActivity, id: Long): Boolean {
        val userSession = AppSession.getUserSession()
        val params = HashMap<String, String?>()
        params.put("Page", page)
        // A null bonus count is treated as zero, so the popup needs either a positive tutor count
        // or a positive bonus count.
        if (userSession.getTutorQuestionsRemaining() <= 0 && (UserPrefs.getInstance().bonusQuestions ?: 0L) <= 0L) {
            return false
        }
        params.put("Popup Type", "Tutor Questions")
        var title: String = fragment.getString(2131952975)
        // Exactly one remaining question selects the first resource; any other count selects the
        // second.
        val questionWordRes = if (userSession.getTutorQuestionsRemaining() == 1) 2131952637 else 2131952662
        val questionWord: String = MyApplication.appContext!!.getString(questionWordRes)
        var message: String = String.format(
            fragment.getString(2131952560), userSession.getTutorQuestionsRemaining(), questionWord)
        // Bonus questions replace the title and message when there are any
        if ((UserPrefs.getInstance().bonusQuestions ?: 0L) > 0L) {
            title = fragment.getString(2131952974)
            val bonusWordRes = if (UserPrefs.getInstance().bonusQuestions == 1L) 2131952637 else 2131952662
            val bonusWord: String = MyApplication.appContext!!.getString(bonusWordRes)
            message = String.format(
                fragment.getString(2131952559), UserPrefs.getInstance().bonusQuestions, bonusWord)
        }
        val builder = AlertDialogBuilder(fragment)
        builder.title(title)
        builder.customView(2131558540, false)
        builder.positiveText(2131952832)
        builder.negativeText(android.R.string.cancel)
        // Both listeners receive the same params map, which by now holds the Page and Popup Type
        // entries.
        builder.onPositive(TutorQuestionsAlertDialogListener(params, id, page, dialog))
        builder.onNegative(HelpQuestionsOnCancelLoggerListener(params, page))
        val alert = builder.build()
        // The message is set on a view inside the inflated custom layout after build and before
        // show.
        alert.customView!!.findViewById<android.widget.TextView>(2131363165).setText(message)
        alert.show()
        return true
    }

    @JvmStatic
    fun getReasonText(reason: Int): String? {
        // Codes 1 to 6 label shortcomings and 7 to 9 label strengths; 0 (defaultReason) and any
        // other value give null.
        return when (reason) {
            1 -> "Didn't address all questions"
            2 -> "Took too long"
            3 -> "Poor formatting"
            4 -> "Needs more explanation"
            5 -> "Incorrect Answer"
            6 -> "Other"
            7 -> "Thorough explanation"
            8 -> "Clear formatting"
            9 -> "Easy to follow"
            else -> null
        }
    }

    @JvmStatic
    fun buildQaPdfPath(qaId: Long): String {
        // The path has the shape <filesDir>/<userId>_qa_<qaId>.pdf, so user 42 and qa 9 give
        // .../42_qa_9.pdf.
        val builder = StringBuilder().append(MyApplication.appContext!!.getFilesDir()).append("/")
        return builder.append(AppSession.getUserSession().getUserId()).append("_qa_")
            .append(qaId).append(".pdf").toString()
    }

    @JvmStatic
    fun buildAttachmentPath(attachment: QAAttachment): String {
        // Uses the same _qa_ naming as buildQaPdfPath, keyed by the attachment id.
        return MyApplication.appContext!!.getFilesDir()
                .toString() + "/" + AppSession.getUserSession()
            .getUserId() + "_qa_" + attachment.getAttachmentId().toString() + ".pdf"
    }

    init {
        // The compiled pattern is not kept
        Pattern.compile(
            "(\\<\\w+((\\s+\\w+(\\s*\\=\\s*(?:\".*?\"|'.*?'|[^'\"\\>\\s]+))?)+\\s*|\\s*)\\>.*\\</\\w+\\>)|" +
                    "(\\<\\w+((\\s+\\w+(\\s*\\=\\s*(?:\".*?\"|'.*?'|[^'\"\\>\\s]+))?)+\\s*|\\s*)/\\>)|" +
                    "(&[a-zA-Z][a-zA-Z0-9]+;)", Pattern.DOTALL
        )
    }
}
