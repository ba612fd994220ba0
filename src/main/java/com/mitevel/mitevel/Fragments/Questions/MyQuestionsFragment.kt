/*
 * Shows the signed-in user's asked questions in a RecyclerView filled from
 * AppSession.userQuestions. The list is refreshed on resume and whenever EventBus posts the string
 * "myQuestionsUpdated", and a server refetch starts when the session reports pending items. The
 * fragment also reacts to payment results sent as QAPaymentEvent. After a RESULT_OK activity
 * result it sends the user to phone verification, a tutor popup or the add-card screen.
 * ButterKnife binding, EventBus registration, the adapter and the progress dialog are all created
 * in onCreateView, so the event handlers and onResume depend on it having run, and onDestroyView
 * undoes the binding and registration.
 */
package com.mitevel.mitevel.Fragments.Questions

import app.mask.AppUtils
import com.mitevel.mitevel.API.Callbacks.Library.MyQuestionsCallback
import app.myquestions.QuestionsAdapter
import com.mitevel.mitevel.API.Callbacks.Onboarding.GetUserInfoCallback

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.QA.AddCreditCardActivity
import com.mitevel.mitevel.Activities.sms.SMSVerificationRedesignActivity
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Fragments.BaseScreenFragment
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.profile.DunningStateBottomSheet
import com.mitevel.mitevel.Utils.Fonts.MiteVelIcon
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.joanzapata.iconify.IconDrawable

import de.greenrobot.event.EventBus


import com.mitevel.mitevel.Models.Events.QAPaymentEvent

import io.realm.RealmQuery

import java.util.ArrayList

import app.config2.QaUtils
import app.dispatch2.RealmManager
import com.afollestad.materialdialogs.MaterialDialog

class MyQuestionsFragment : BaseScreenFragment() {

    /**
     * Bound but hidden in onCreateView; the questions are shown in the RecyclerView below instead.
     */
    @BindView(R.id.questions)
    lateinit var myQuestionsListView: ListView

    @BindView(R.id.my_questions)
    lateinit var myQuestions: RecyclerView

    @BindView(R.id.button_ask_a_question)
    lateinit var askAQuestion: FloatingActionButton

    @BindView(R.id.no_questions)
    lateinit var noQuestions: View

    @BindView(R.id.no_questions_message)
    lateinit var noQuestionsMessage: TextView

    @BindView(R.id.no_questions_picture)
    lateinit var noQuestionsPicture: ImageView

    @BindView(R.id.parent)
    lateinit var parent: View

    @BindView(R.id.toolbar_shadow)
    lateinit var toolbarShadow: View

    @BindView(R.id.dunningState_view)
    lateinit var dunningStateView: ComposeView

    lateinit var adapter: QuestionsAdapter

    /**
     * Must be assigned before onEvent's success branch or onActivityResult reads its id; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var question: QuestionModel
    lateinit var unbinder: Unbinder
    lateinit var progressDialog: MaterialDialog

    /**
     * Starts false, and the dunning sheet's dismiss callback writes false back; visibilityLiveData
     * is the same object under a second name.
     */
    val visibilityState = MutableLiveData(false)
    val visibilityLiveData: MutableLiveData<Boolean> = visibilityState

    /**
     * Called by EventBus on QAPaymentEvent while this fragment is registered, from
     * onCreateView to onDestroyView.
     */
    fun onEvent(event: QAPaymentEvent) {
        // The dialog is closed before the screen check, so payment events aimed at other screens
        // also dismiss it.
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        // Only events tagged for this screen are handled: status "qaPaymentFailed" shows a
        // snackbar, and any other status counts as a deposit and is logged.
        if (event.screen == "MyQuestionsFragment") {
            if (event.status == "qaPaymentFailed") {
                AppUtils.showErrorSnackbar(parent, getString(R.string.failed_question_payment))
            } else {
                val tracker = MyApplication.analyticsManager!!
                val questionId = question.id
                val questionStore = RealmManager.getInstance().questionStore
                // Stays null if no stored question matches, and the event is then logged with a
                // null mode.
                var mode: String? = null
                try {
                    // The match needs both the question id and the current user's id, so a
                    // question stored under another account is not picked.
                    val query: RealmQuery<QuestionDO> = questionStore!!.realm.where(QuestionDO::class.java)
                    query.equalTo("id", questionId)
                    query.equalTo("userId", AppSession.getUserSession().userId)
                    val questionDO = query.findFirst()
                    if (questionDO != null) {
                        mode = questionDO.mode
                    }
                } catch (e: Exception) {
                    // The mode stays unknown when the lookup fails
                }
                tracker.logEventWithParam("Student Question Deposited",
                    "Mode",
                    mode
                )
            }
        }
    }

    /**
     * EventBus routes plain String posts here; any string other than "myQuestionsUpdated" is
     * ignored.
     */
    fun onEvent(s: String) {
        if (s == "myQuestionsUpdated") {
            adapter.updateQuestions(AppSession.userQuestions as ArrayList<QuestionModel>)
        }
    }

    @OnClick(R.id.button_ask_a_question)
    fun askQuestion() {
        AppUtils.openAskQuestion(requireActivity(), "My QAs Fab")
    }

    /**
     * The request code is not checked, so any successful result takes this path. For example, with
     * questionCount 2 and an unverified phone, the SMS screen opens and the tutor popup is never
     * tried. Otherwise the add-card screen opens only when showTutorPopup returns false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            // If user isn't verified go to the verification redesign activity
            if (AppSession.getUserSession().questionCount > 0 && !AppSession.getUserSession().isPhoneVerified) {
                val intent = Intent(getActivity(), SMSVerificationRedesignActivity::class.java)
                intent.putExtra("questionId", question.id)
                startActivity(intent)
            } else if (!QaUtils.showTutorPopup(progressDialog, "MyQuestionsFragment", getActivity()!!, question.id)) {
                val intent = Intent(getActivity(), AddCreditCardActivity::class.java)
                intent.putExtra("questionId", question.id)
                startActivity(intent)
            }
        }
    }

    public override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // This layout must contain every id bound above, or the ButterKnife bind below fails.
        val v = inflater.inflate(R.layout.activity_swipe_to_dismiss, container, false)

        unbinder = ButterKnife.bind(this, v)

        // Paired with the unregister in onDestroyView, so both onEvent overloads fire only while
        // the views are bound.
        EventBus.getDefault().register(this)

        setHasOptionsMenu(false)

        toolbarShadow.visibility = View.GONE

        noQuestionsPicture.setImageResource(R.drawable.np_qa_assignments_293820)

        noQuestionsMessage.setText(R.string.no_qa_questions)

        myQuestionsListView.visibility = View.GONE

        val questions: ArrayList<QuestionModel> = ArrayList()

        // The adapter starts with an empty list and is given the empty-state view; onResume fills
        // it from the session.
        adapter = QuestionsAdapter(
                questions,
                noQuestions,
                this)

        myQuestions.adapter = adapter

        myQuestions.layoutManager = LinearLayoutManager(activity)

        askAQuestion.setImageDrawable(IconDrawable(activity, MiteVelIcon.ch_message_add).colorRes(R.color.orangeWithFill).actionBarSize())

        // An indeterminate, non-cancelable wait dialog; onEvent is where it is dismissed.
        val progressDialogBuilder = MaterialDialog.Builder(activity!!)
        progressDialogBuilder.progress(true, 0)
        progressDialogBuilder.content(R.string.please_wait)
        progressDialogBuilder.cancelable(false)
        progressDialogBuilder.canceledOnTouchOutside(false)

        progressDialog = progressDialogBuilder.build()
        screenName = "MyQuestionsFragment"

        // The composition is disposed when the view tree's lifecycle is destroyed, so the sheet
        // does not outlive the fragment's view.
        dunningStateView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        dunningStateView.setContent {
            DunningStateBottomSheet("My Questions", getString(R.string.subscription_starts_after_update), visibilityLiveData) { visibilityLiveData.value = false }
        }

        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The cached session list is shown at once. The two requests are only enqueued here, and their
     * results are handled by the callbacks, not by this method.
     */
    override fun onResume() {
        super.onResume()
        adapter.updateQuestions(AppSession.userQuestions as ArrayList<QuestionModel>)
        if (AppSession.hasPendingItems()) {
            RestClient.getInstance().getQAService().fetchUserAskedQuestions().enqueue(MyQuestionsCallback())
            RestClient.getInstance().getUserService().userInfo.enqueue(GetUserInfoCallback("", "", ""))
        }
    }

}
