/*
 * Sends a tap on a question card to the next screen, based on the question's derived status and
 * the user's session state. The adapter builds each holder and assigns `question` in
 * onBindViewHolder, so the model is set before any tap can reach onClick. On a click, the question
 * is first handed to the fragment, then exactly one branch runs. It shows a blocking dialog for a
 * pending policy quiz, flags restricted users, sends questions with nothing deposited through
 * verification, subscription, card or login screens, or opens the interaction screen otherwise.
 */
package app.myquestions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config2.QaUtils
import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.Activities.Payments.BuySubscriptionActivity
import com.mitevel.mitevel.Activities.QA.AddCreditCardActivity
import com.mitevel.mitevel.Activities.sms.SMSVerificationRedesignActivity
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.Fragments.Questions.MyQuestionsFragment
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.R
import com.afollestad.materialdialogs.MaterialDialog.Builder as AlertDialogBuilder

class QuestionViewHolder(val view: View, val listener: MyQuestionsFragment, val context: Context) :
    RecyclerView.ViewHolder(view), View.OnClickListener {
    /**
     * Lateinit, so reading it before onBindViewHolder assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var question: QuestionModel
    override fun onClick(v: View?) {
        // This runs before any branch, so the fragment always holds the last tapped question, even
        // when only a dialog appears.
        listener.question = question
        if (question.derivedQuestionStatus.equals("Awaiting Policy Quiz")) {
            val fragmentContext = listener.requireContext()
            val questionId = question.id
            val builder = AlertDialogBuilder(fragmentContext)
            builder.title(R.string.blocked_title)
            builder.content(R.string.blocked_text)
            builder.positiveText(R.string.blocked_back_button)
            builder.negativeText(R.string.cancel)
            // The positive button dismisses the dialog, then opens the quiz page in a browser. The
            // address comes from formatting the string resource with a base address and the
            // question id, so that resource needs two placeholders in that order.
            builder.onPositive { dialog, _ -> dialog.dismiss(); fragmentContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(String.format(fragmentContext.getString(R.string.privacy_policy_quiz_url), "https://www.studyhub.example", questionId)))) }
            builder.onNegative { dialog, _ -> dialog.dismiss() }
            builder.show()
        } else if (AppSession.getUserSession().isRestricted()) {
            // Restricted users only get the fragment's visibility state set to true, and no screen
            // is started.
            listener.visibilityState.postValue(true)
        } else {
            // This throws if the fragment is no longer attached to an activity.
            val currentActivity = listener.activity!!
            val screenName = listener.screenName
            val progressDialog = listener.progressDialog
            // The gate chain is only for questions with nothing deposited that are not expired. A
            // question with deposited 0 and status "Expired" falls through to the interaction
            // screen.
            if (question.deposited == 0 && !question.derivedQuestionStatus.equals("Expired")) {
                if (AppSession.hasPendingItems()) {
                    // Phone verification takes priority when at least one verification is counted
                    // and the phone is still unverified.
                    if (AppSession.getUserSession().getVerificationCount() > 0 && !AppSession.getUserSession().isPhoneVerified()) {
                        val intent = Intent(currentActivity, SMSVerificationRedesignActivity::class.java)
                        intent.putExtra("questionId", question.id)
                        currentActivity.startActivity(intent)
                    } else if (!QaUtils.showTutorPopup(progressDialog, screenName, currentActivity, question.id)) {
                        if (!AppSession.getUserSession().premier) {
                            val intent = Intent(currentActivity, BuySubscriptionActivity::class.java)
                            intent.putExtra("trigger", "question")
                            currentActivity.startActivity(intent)
                        } else {
                            val intent = Intent(currentActivity, AddCreditCardActivity::class.java)
                            intent.putExtra("questionId", question.id)
                            currentActivity.startActivity(intent)
                        }
                    }
                } else {
                    // Without pending session items the user must log in or sign up. Request code
                    // 1 returns the result to the hosting activity.
                    currentActivity.startActivityForResult(
                        Intent(currentActivity, LoginSignUpActivity::class.java),
                        1
                    )
                }
            } else {
                SessionInfo.get().updateRollbar()
                val intent = Intent(currentActivity, StudentTutorInteractionActivity::class.java)
                // The whole model travels as an intent extra, which putExtra allows only for
                // Serializable or Parcelable types.
                intent.putExtra("question", question)
                currentActivity.startActivity(intent)
            }
        }
    }

    init {
        view.setOnClickListener(this)
    }
}
