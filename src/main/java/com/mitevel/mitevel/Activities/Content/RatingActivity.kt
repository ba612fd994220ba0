/*
 * Shows a rate-and-review screen for one document or question, chosen by the "TYPE" and "id"
 * intent extras. Tapping a thumb reads the stored rating from the Realm rating component, enqueues
 * a like, dislike or rating removal through RestClient, and recolours the thumbs. A dislike opens
 * a two-level picker of unhelpful reasons, and each radio choice maps by its index into an
 * ApiConstants array. updateSubmitButton recomputes the submit button's label and colour after
 * most selections and text edits, and submitClicked repeats those checks before it sends a report,
 * a comment or both. Replies are handled by the EventBus onEvent methods, which are registered in
 * onCreate and unregistered in onDestroy.
 */
package com.mitevel.mitevel.Activities.Content

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import butterknife.BindColor
import butterknife.BindString
import butterknife.BindView
import butterknife.BindViews
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnEditorAction
import butterknife.OnFocusChange
import butterknife.OnTextChanged

import com.mitevel.mitevel.R
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.API.ApiConstants
import com.mitevel.mitevel.API.Callbacks.SubmitCallback
import com.mitevel.mitevel.API.Callbacks.VoteCallback
import com.mitevel.mitevel.API.Models.IgnoredResponse
import retrofit2.Callback
import com.mitevel.mitevel.API.Models.Documents.DocumentInfo
import com.mitevel.mitevel.API.Models.QA.QAInfo
import com.mitevel.mitevel.API.Models.QA.QAInfoCallback
import com.mitevel.mitevel.Activities.Core.TransitionActivity
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Models.Documents.DocumentRatingViewHolder
import com.mitevel.mitevel.Models.QA.QARatingViewHolder
import com.mitevel.mitevel.Utils.Fonts.MiteVelIcon
import com.mitevel.mitevel.Utils.Views.ViewUtils
import com.joanzapata.iconify.IconDrawable
import com.rey.material.widget.Button
import com.rey.material.widget.RadioButton


import com.mitevel.mitevel.Persistence.DOConversion.DocumentConverter
import com.mitevel.mitevel.API.Callbacks.Documents.DocumentInfoCallback
import com.mitevel.mitevel.Animations.RatingsAnimations
import app.dispatch2.RealmManager
import app.mask.AppUtils

import events.ScreenMessageEvent
import com.mitevel.mitevel.Models.Events.RatingEvent
import de.greenrobot.event.EventBus
import com.afollestad.materialdialogs.MaterialDialog

/**
 * View state lives in the bound views and the liked/disliked flags. documentType and targetId are
 * read in onCreate, and they must be set before rating, like or dislike is read.
 */
class RatingActivity : TransitionActivity(0) {

    /**
     * Only "question" and "document" match the when blocks below. For any other value a vote still
     * recolours the thumbs but sends no request.
     */
    lateinit var documentType: String
    /**
     * Comes from the "id" extra and falls back to 0. Each onEvent handler compares it with the
     * incoming id to ignore replies for other content.
     */
    var targetId = 0L

    @BindColor(R.color.green) @JvmField
    var green: Int = 0
    @BindColor(R.color.red) @JvmField
    var red: Int = 0
    @BindColor(R.color.focused_border) @JvmField
    var magenta: Int = 0
    @BindColor(R.color.gray_malibu) @JvmField
    var lightGray: Int = 0
    @BindColor(R.color.gray) @JvmField
    var gray: Int = 0
    @BindColor(R.color.white) @JvmField
    var white: Int = 0
    /**
     * Marks the submit button as not ready when the current input would fail the checks in
     * submitClicked. Only the text colour changes, so the button is never disabled, and
     * submitClicked validates again on its own.
     */
    @BindColor(R.color.invalid_white) @JvmField
    var invalidWhite: Int = 0

    @BindView(R.id.parent) @JvmField
    var parent: View? = null

    @BindView(R.id.toolbar) @JvmField
    var toolbar: Toolbar? = null
    @BindView(R.id.title) @JvmField
    var title: TextView? = null
    @BindView(R.id.backArrow) @JvmField
    var backArrow: View? = null

    @BindView(R.id.reviewContainer) @JvmField
    var reviewContainer: View? = null

    @BindView(R.id.thumbUp) @JvmField
    var thumbUp: TextView? = null
    @BindView(R.id.yesText) @JvmField
    var yesText: TextView? = null
    @BindView(R.id.thumbDown) @JvmField
    var thumbDown: TextView? = null
    @BindView(R.id.noText) @JvmField
    var noText: TextView? = null

    @BindView(R.id.unhelpfulReasonsContainer) @JvmField
    var unhelpfulReasonsContainer: View? = null
    @BindView(R.id.unhelpfulReasonsTitle) @JvmField
    var unhelpfulReasonsTitle: TextView? = null

    @BindView(R.id.mainUnhelpfulReasonsContainer) @JvmField
    var mainUnhelpfulReasonsContainer: FrameLayout? = null
    @BindView(R.id.mainUnhelpfulReasons) @JvmField
    var mainUnhelpfulReasons: LinearLayout? = null
    /**
     * The index order is relied on throughout: 0 offensive content, 1 incorrect info, 2 poor
     * quality, 3 something else. submitClicked sends ApiConstants.reportReasons[i] for the checked
     * index i.
     */
    @BindViews(R.id.offensiveContent, R.id.incorrectInfo, R.id.poorQuality, R.id.somethingElse) @JvmField
    var mainReasons: List<RadioButton>? = null
    /**
     * Index i maps to ApiConstants.contentFlags[i] in submitClicked.
     */
    @BindViews(R.id.copyright, R.id.personalInfo, R.id.otherLanguage) @JvmField
    var incorrectInfoReasons: List<RadioButton>? = null
    /**
     * Index i maps to ApiConstants.issueTypes[i] in submitClicked.
     */
    @BindViews(R.id.largerPicture, R.id.noAccompanyingFile, R.id.notWellFormatted, R.id.blogPostVideo) @JvmField
    var poorQualityReasons: List<RadioButton>? = null
    /**
     * Index i maps to ApiConstants.reportCategories[i]. Index 2 is the free-text option, which
     * requires at least 10 characters in anotherReason.
     */
    @BindViews(R.id.headerNotAccurate, R.id.riskicalData, R.id.anotherReasonOption) @JvmField
    var somethingElseReasons: List<RadioButton>? = null
    /**
     * Panel i belongs to mainReasons[i + 1]: incorrect info, poor quality, something else. Index 2
     * is also the usual place to park focus when a text field should lose it.
     */
    @BindViews(R.id.incorrectInfoContainer, R.id.poorQualityContainer, R.id.somethingElseContainer) @JvmField
    var unhelpfulSubmodules: List<LinearLayout>? = null

    @BindView(R.id.anotherReason) @JvmField
    var anotherReason: EditText? = null

    @BindView(R.id.reviewLine) @JvmField
    var reviewLine: View? = null
    @BindView(R.id.reviewInput) @JvmField
    var reviewInput: EditText? = null

    @BindView(R.id.ratingsContainer) @JvmField
    var ratingsContainer: View? = null
    @BindView(R.id.documentThumbnail) @JvmField
    var documentThumbnail: View? = null
    /**
     * Null unless onCreate built it because the "enablePushThumbnail" extra was true.
     */
    var documentRatingViewHolder: DocumentRatingViewHolder? = null
    @BindView(R.id.questionThumbnail) @JvmField
    var questionThumbnail: View? = null
    var qaRatingViewHolder: QARatingViewHolder? = null

    @BindView(R.id.submitButton) @JvmField
    var submitButton: Button? = null

    /**
     * Blocks repeat likes while one is pending. It is reset only by a RatingEvent for this
     * targetId with isLiking set.
     */
    var liked = false
    var disliked = false

    var loadingDialog: MaterialDialog? = null

    @BindString(R.string.enter_a_comment) @JvmField
    var pleaseComment: String? = null
    @BindString(R.string.need_unhelpful_choice) @JvmField
    var needUnhelpfulChoice: String? = null
    @BindString(R.string.review_submit_failed) @JvmField
    var reviewSubmitFailed: String? = null

    /**
     * Queries the rating component on every read, so a value written by modifyRatedContent is seen
     * on the next access. The code below compares it with 1 (liked) and -1 (disliked).
     */
    private val rating: Int
        get() = RealmManager.getInstance().ratingComponent!!.getContentRating(targetId, documentType)

    /**
     * Reading this property casts or removes a dislike. If the stored rating is already -1, it
     * enqueues a rating delete, greys the down thumb and closes the picker. Otherwise it stores -1
     * locally, enqueues a dislike and opens the picker. The returned colour is the one applied to
     * the down thumb: a stored 1 or 0 gives red, and a stored -1 gives lightGray.
     */
    private val dislike: Int
        get() {
            var retVal = red
            // Set before the request is queued and cleared only by a RatingEvent with a matching
            // targetId, so repeat taps are ignored while one vote is pending.
            disliked = true
            when (documentType) {
                "question" -> if (rating == -1) {
                    retVal = lightGray
                    AppSession.markDocumentAccessed(targetId)
                    RestClient.getInstance().qaService.deleteQuestionRating(targetId)
                            .enqueue(VoteCallback(documentType, targetId, false, 1) as Callback<IgnoredResponse>)
                    unhelpfulReasonsContainer!!.visibility = View.GONE
                } else {
                    RealmManager.getInstance().ratingComponent!!.modifyRatedContent(targetId, "question", -1)
                    RestClient.getInstance().qaService.dislikeQuestion(targetId)
                            .enqueue(VoteCallback(documentType, targetId, false, 0) as Callback<IgnoredResponse>)
                    unhelpfulReasonsContainer!!.visibility = View.VISIBLE
                }
                "document" -> if (rating == -1) {
                    retVal = lightGray
                    AppSession.markDocumentAccessed(targetId)
                    RestClient.getInstance().documentService.deleteDocumentRating(targetId)
                            .enqueue(VoteCallback(documentType, targetId, false, 1) as Callback<IgnoredResponse>)
                    unhelpfulReasonsContainer!!.visibility = View.GONE
                } else {
                    RealmManager.getInstance().ratingComponent!!.modifyRatedContent(targetId, "document", -1)
                    RestClient.getInstance().documentService.dislikeDocument(targetId)
                            .enqueue(VoteCallback(documentType, targetId, false, 0) as Callback<IgnoredResponse>)
                    unhelpfulReasonsContainer!!.visibility = View.VISIBLE
                }
            }

            thumbUp!!.setTextColor(lightGray)
            yesText!!.setTextColor(lightGray)
            thumbDown!!.setTextColor(retVal)
            noText!!.setTextColor(retVal)
            // With the picker closed the review box is shown again. With the free-text "something
            // else" option chosen it stays hidden, because anotherReason takes its place.
            if (unhelpfulReasonsContainer!!.visibility == View.GONE) {
                reviewContainer!!.visibility = View.VISIBLE
            } else if (mainReasons!![3].isChecked && somethingElseReasons!![2].isChecked) {
                reviewContainer!!.visibility = View.GONE
            }
            updateSubmitButton()
            return retVal
        }

    /**
     * Mirrors dislike. A stored rating of 1 removes the vote and greys the up thumb; any other
     * value stores 1 locally and enqueues a like. The picker is closed and the review box shown in
     * every case, and the up thumb takes the returned colour.
     */
    private val like: Int
        get() {
            var retVal = green
            unhelpfulReasonsContainer!!.visibility = View.GONE
            liked = true
            when (documentType) {
                "question" -> if (rating == 1) {
                    retVal = lightGray
                    RealmManager.getInstance().ratingComponent!!.modifyRatedContent(targetId, "question", 0)
                    RestClient.getInstance().qaService.deleteQuestionRating(targetId)
                            .enqueue(VoteCallback(documentType, targetId, true, 1) as Callback<IgnoredResponse>)
                } else {
                    RealmManager.getInstance().ratingComponent!!.modifyRatedContent(targetId, "question", 1)
                    RestClient.getInstance().qaService.likeQuestion(targetId)
                            .enqueue(VoteCallback(documentType, targetId, true, 0) as Callback<IgnoredResponse>)
                }
                "document" -> if (rating == 1) {
                    retVal = lightGray
                    AppSession.markDocumentAccessed(targetId)
                    RestClient.getInstance().documentService.deleteDocumentRating(targetId)
                            .enqueue(VoteCallback(documentType, targetId, true, 1) as Callback<IgnoredResponse>)
                } else {
                    RealmManager.getInstance().ratingComponent!!.modifyRatedContent(targetId, "document", 1)
                    RestClient.getInstance().documentService.likeDocument(targetId)
                            .enqueue(VoteCallback(documentType, targetId, true, 0) as Callback<IgnoredResponse>)
                }
            }

            thumbUp!!.setTextColor(retVal)
            yesText!!.setTextColor(retVal)
            thumbDown!!.setTextColor(lightGray)
            noText!!.setTextColor(lightGray)
            reviewContainer!!.visibility = View.VISIBLE
            updateSubmitButton()
            return retVal
        }

    /**
     * ButterKnife.bind must run before any bound view is touched, since every view field is null
     * until then. EventBus registration comes before the info requests below, so their replies can
     * reach the onEvent handlers.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenName = ""
        setContentView(R.layout.activity_rating)
        ButterKnife.bind(this)

        EventBus.getDefault().register(this)
        toolbar!!.setNavigationIcon(IconDrawable(MyApplication.appContext!!, MiteVelIcon.ch_remove).colorRes(R.color.white).sizeDp(16))
        setSupportActionBar(toolbar)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val extras = intent

        // A missing TYPE extra throws here, while a missing id becomes 0.
        documentType = extras.getStringExtra("TYPE")!!
        targetId = extras.getLongExtra("id", 0)
        when (documentType) {
            "question" -> {
                screenName = "Rate & Review - QA"
                title!!.setText(R.string.rate_an_answer)
            }
            "document" -> screenName = "Rate & Review - Document"
        }

        // Restores the thumb colours from the stored rating. A stored -1 also reopens the reasons
        // picker, so updateSubmitButton runs to give the button the label for the main list.
        if (documentType == "document" && rating == 1
                || documentType == "question" && rating == 1) {
            thumbUp!!.setTextColor(green)
            yesText!!.setTextColor(green)
        }
        if (documentType == "document" && rating == -1
                || documentType == "question" && rating == -1) {
            thumbDown!!.setTextColor(red)
            noText!!.setTextColor(red)
            unhelpfulReasonsContainer!!.visibility = View.VISIBLE
            updateSubmitButton()
            // 0 == not rated
        }
        // The thumbnail preview is shown only when the caller asks for it. It binds the local
        // Realm copy if one exists; otherwise it requests the content, and onEvent(DocumentInfo)
        // or onEvent(QAInfo) binds the reply whose id matches targetId.
        if (intent.getBooleanExtra("enablePushThumbnail", false)) {
            if (documentType == "document") {
                documentThumbnail!!.visibility = View.VISIBLE
                documentRatingViewHolder = DocumentRatingViewHolder(documentThumbnail)
                val documentInfo = RealmManager.getInstance().documentStore!!.findDocument(targetId)
                if (documentInfo != null) {
                    documentRatingViewHolder!!.showRatingContent(DocumentConverter.getDocumentFromDO(documentInfo))
                } else {
                    RestClient.getInstance().documentService.getDocumentInfo(targetId)
                            .enqueue(DocumentInfoCallback("RatingActivity", null))
                }
            } else if (documentType == "question") {
                questionThumbnail!!.visibility = View.VISIBLE
                qaRatingViewHolder = QARatingViewHolder(questionThumbnail)
                val questionInfo = RealmManager.getInstance().questionStore!!.findQuestion(targetId)
                if (questionInfo != null) {
                    qaRatingViewHolder!!.bindQuestion(questionInfo)
                } else {
                    RestClient.getInstance().qaService.getQuestionInfo(targetId).enqueue(QAInfoCallback("RatingActivity"))
                }
            }
        }

        // Built once and reused for every submission. It cannot be cancelled by the user, and it
        // is dismissed in the ScreenMessageEvent and String onEvent handlers.
        var builder = MaterialDialog.Builder(this)
        builder.content(R.string.submitting)
        builder.progress(true, 0)
        builder.cancelable(false)
        builder.canceledOnTouchOutside(false)

        loadingDialog = builder.build()

        // The panel heights depend on measured sizes, so sizing waits for a global layout pass.
        parent!!.viewTreeObserver.addOnGlobalLayoutListener(UnhelpfulSubmodulesLayoutListener())
    }

    /**
     * Every exit through finish, whether from a successful submission or elsewhere, replaces the
     * exit animation and sets RESULT_OK.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.progressive_8)
        setResult(Activity.RESULT_OK)
    }

    public override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the first layout pass and then removes itself. It gives the main reasons list and
     * panels 1 and 2 the measured height of their shared FrameLayout; panel 0 keeps its own
     * height.
     */
    inner internal class UnhelpfulSubmodulesLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            setMinHeight(mainUnhelpfulReasonsContainer!!, mainUnhelpfulReasons!!)
            setMinHeight(mainUnhelpfulReasonsContainer!!, unhelpfulSubmodules!![1])
            setMinHeight(mainUnhelpfulReasonsContainer!!, unhelpfulSubmodules!![2])

            parent!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }

        /**
         * Sets a fixed height, not a minimum: for example, a container measured at 480px makes the
         * child exactly 480px tall.
         */
        private fun setMinHeight(parentContainer: FrameLayout, view: View) {
            val layoutParams = view.layoutParams
            layoutParams.height = parentContainer.measuredHeight
            view.layoutParams = layoutParams
        }
    }

    /**
     * Acts only while a sub-panel is open, which is when the main list is GONE. It clears every
     * sub-reason, restores the title and review box, and animates back whichever of the three
     * panels is visible. The checked main reason is kept.
     */
    @OnClick(R.id.backArrowContainer)
    fun backArrowClicked() {
        if (mainUnhelpfulReasons!!.visibility == View.GONE) {
            AppUtils.hideKeyboard(this)
            // Focus moves to reviewContainer and then to the something-else panel, so no EditText
            // keeps the cursor once the keyboard closes. The same pair of calls recurs in the
            // handlers below.
            reviewContainer!!.requestFocus()
            unhelpfulSubmodules!![2].requestFocus()
            backArrow!!.visibility = View.GONE
            reviewContainer!!.visibility = View.VISIBLE
            unhelpfulReasonsTitle!!.typeface = MyApplication.regularFont!!
            unhelpfulReasonsTitle!!.setText(R.string.what_best_describe)
            for (button in incorrectInfoReasons!!) {
                button.setCheckedImmediately(false)
            }
            for (button in poorQualityReasons!!) {
                button.setCheckedImmediately(false)
            }
            for (button in somethingElseReasons!!) {
                button.setCheckedImmediately(false)
            }
            if (unhelpfulSubmodules!![0].visibility == View.VISIBLE) {
                RatingsAnimations.hideSecondaryInfoLayout(mainUnhelpfulReasons!!, unhelpfulSubmodules!![0], mainUnhelpfulReasonsContainer!!, anotherReason!!, this@RatingActivity)
            } else if (unhelpfulSubmodules!![1].visibility == View.VISIBLE) {
                RatingsAnimations.hideSecondaryInfoLayout(mainUnhelpfulReasons!!, unhelpfulSubmodules!![1], mainUnhelpfulReasonsContainer!!, anotherReason!!, this@RatingActivity)
            } else if (unhelpfulSubmodules!![2].visibility == View.VISIBLE) {
                RatingsAnimations.hideSecondaryInfoLayout(mainUnhelpfulReasons!!, unhelpfulSubmodules!![2], mainUnhelpfulReasonsContainer!!, anotherReason!!, this@RatingActivity)
            }
        }
    }

    /**
     * The keyboard and focus are reset only while the picker is open. This happens before the
     * liked guard, so it runs even on a repeat tap.
     */
    @OnClick(R.id.thumbUpGroup)
    fun likeContent() {
        if (unhelpfulReasonsContainer!!.visibility == View.VISIBLE) {
            AppUtils.hideKeyboard(this)
            reviewContainer!!.requestFocus()
            unhelpfulSubmodules!![2].requestFocus()
        }
        if (liked) return
        // applies the vote and recolours the thumbs
        like
    }

    @OnClick(R.id.thumbDownGroup)
    fun dislikeContent() {
        // Here the reset happens on every tap, including taps ignored by the disliked guard.
        AppUtils.hideKeyboard(this)
        reviewContainer!!.requestFocus()
        unhelpfulSubmodules!![2].requestFocus()
        if (disliked) return
        // applies the vote and recolours the thumbs
        dislike
    }

    /**
     * Offensive content has no sub-panel, so choosing it only refreshes the button. Each of the
     * other three slides in its own panel.
     */
    @OnClick(R.id.offensiveContent, R.id.incorrectInfo, R.id.poorQuality, R.id.somethingElse)
    fun mainReasonClicked(radio: RadioButton) {
        AppUtils.hideKeyboard(this)
        reviewContainer!!.requestFocus()
        // Each radio handler passes the tapped button together with its whole group.
        ViewUtils.unselectRadioButton(radio, mainReasons)
        if (radio.id != R.id.offensiveContent) {
            showUnhelpfulSubmodule()
        } else {
            updateSubmitButton()
        }
    }

    /**
     * Picks the panel from the checked main reason: index 1, 2 or 3 opens unhelpfulSubmodules 0, 1
     * or 2. It is also called from submitClicked, where a non-offensive main reason makes the
     * button act as Next.
     */
    private fun showUnhelpfulSubmodule() {
        backArrow!!.visibility = View.VISIBLE
        unhelpfulReasonsTitle!!.typeface = MyApplication.italicFont!!
        if (mainReasons!![1].isChecked) {
            unhelpfulReasonsTitle!!.setText(R.string.incorrect_info_reason)
            RatingsAnimations.showSecondaryInfoLayout(mainUnhelpfulReasons!!, unhelpfulSubmodules!![0], mainUnhelpfulReasonsContainer!!, this@RatingActivity)
        } else if (mainReasons!![2].isChecked) {
            unhelpfulReasonsTitle!!.setText(R.string.poor_reason)
            RatingsAnimations.showSecondaryInfoLayout(mainUnhelpfulReasons!!, unhelpfulSubmodules!![1], mainUnhelpfulReasonsContainer!!, this@RatingActivity)
        } else if (mainReasons!![3].isChecked) {
            unhelpfulReasonsTitle!!.setText(R.string.something_else_reason)
            RatingsAnimations.showSecondaryInfoLayout(mainUnhelpfulReasons!!, unhelpfulSubmodules!![2], mainUnhelpfulReasonsContainer!!, this@RatingActivity)
        }
    }

    @OnClick(R.id.copyright, R.id.personalInfo, R.id.otherLanguage)
    fun incorrectInfoReasonClicked(radio: RadioButton) {
        ViewUtils.unselectRadioButton(radio, incorrectInfoReasons)
        updateSubmitButton()
    }

    @OnClick(R.id.largerPicture, R.id.noAccompanyingFile, R.id.notWellFormatted, R.id.blogPostVideo)
    fun poorQualityClicked(radio: RadioButton) {
        ViewUtils.unselectRadioButton(radio, poorQualityReasons)
        updateSubmitButton()
    }

    /**
     * Choosing the free-text option swaps the review box for anotherReason, and any other option
     * swaps it back. Focus is moved before a field is hidden, so the keyboard is not left on a
     * hidden view.
     */
    @OnClick(R.id.headerNotAccurate, R.id.riskicalData, R.id.anotherReasonOption)
    fun somethingElseClicked(radio: RadioButton) {
        ViewUtils.unselectRadioButton(radio, somethingElseReasons)
        if (radio.id == R.id.anotherReasonOption) {
            if (reviewContainer!!.visibility == View.VISIBLE) {
                AppUtils.hideKeyboard(this)
                reviewContainer!!.requestFocus()
                reviewContainer!!.visibility = View.GONE
            }
            anotherReason!!.visibility = View.VISIBLE
        } else {
            if (anotherReason!!.visibility == View.VISIBLE) {
                AppUtils.hideKeyboard(this)
                unhelpfulSubmodules!![2].requestFocus()
                anotherReason!!.visibility = View.GONE
            }
            reviewContainer!!.visibility = View.VISIBLE
        }
        updateSubmitButton()
    }

    /**
     * Sets the label and colour for four cases. With the free-text option chosen: Submit, white
     * once anotherReason has 10 or more trimmed characters. With the main list showing: white
     * Submit for offensive content, otherwise Next, white once any main reason is checked. With a
     * sub-panel showing: Submit, white when any radio is checked and the review is valid. With the
     * picker closed: Submit, white when the review has at least 5 characters.
     */
    fun updateSubmitButton() {
        if (unhelpfulReasonsContainer!!.visibility == View.VISIBLE) {
            if (mainReasons!![3].isChecked && somethingElseReasons!![2].isChecked) {
                // Trimming with it <= ' ' removes spaces and control characters from both ends
                // before counting. For example, "  too short " has 9 characters left, so it stays
                // invalid.
                if (anotherReason!!.text.toString().trim { it <= ' ' }.length < 10) {
                    submitButton!!.setTextColor(invalidWhite)
                } else {
                    submitButton!!.setTextColor(white)
                }
            } else if (mainUnhelpfulReasons!!.visibility == View.VISIBLE) {
                if (mainReasons!![0].isChecked) {
                    submitButton!!.setTextColor(white)
                } else {
                    submitButton!!.setText(R.string.next)
                    submitButton!!.setTextColor(invalidWhite)
                    for (choice in mainReasons!!) {
                        if (choice.isChecked) {
                            submitButton!!.setTextColor(white)
                            break
                        }
                    }
                    return
                }
            } else {
                submitButton!!.setText(R.string.submit)
                val isSomethingChecked = AppUtils.isAnyRadioChecked(mainReasons!!, incorrectInfoReasons!!, poorQualityReasons!!, somethingElseReasons!!)
                val comment = reviewInput!!.text.toString().trim { it <= ' ' }
                // An empty review is allowed alongside a reason, but a non-empty one needs at
                // least 5 characters. So "ok" fails, and "" or "great" pass.
                val commentOK = comment.isEmpty() || comment.length >= 5
                if (!isSomethingChecked || !commentOK) {
                    submitButton!!.setTextColor(invalidWhite)
                } else {
                    submitButton!!.setTextColor(white)
                }
                return
            }
        } else {
            // Without the picker a review is required: "nice" (4 characters) leaves the button
            // invalid, and "nice!" turns it white.
            if (reviewInput!!.text.toString().trim { it <= ' ' }.length < 5) {
                submitButton!!.setTextColor(invalidWhite)
            } else {
                submitButton!!.setTextColor(white)
            }
        }
        submitButton!!.setText(R.string.submit)
    }

    /**
     * The underline below the review input shows the focus colour while the input has focus.
     */
    @OnFocusChange(R.id.reviewInput)
    fun onCommentFocusChanged(hasFocus: Boolean) {
        reviewLine!!.setBackgroundColor(if (hasFocus) magenta else gray)
    }

    /**
     * Consumes only the Done action; returning false leaves other editor actions to their default
     * handling.
     */
    @OnEditorAction(R.id.reviewInput)
    fun reviewDoneClicked(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            AppUtils.hideKeyboard(this@RatingActivity)
            reviewContainer!!.requestFocus()
            return true
        }
        return false
    }

    @OnEditorAction(R.id.anotherReason)
    fun anotherReasonDoneClicked(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            AppUtils.hideKeyboard(this@RatingActivity)
            unhelpfulSubmodules!![2].requestFocus()
            return true
        }
        return false
    }

    /**
     * Uses AFTER_TEXT_CHANGED so the length checks see the edited text.
     */
    @OnTextChanged(value = [R.id.reviewInput], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onCommentChanged() {
        updateSubmitButton()
    }

    @OnTextChanged(value = [R.id.anotherReason], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onAnotherReasonChanged() {
        updateSubmitButton()
    }

    /**
     * Validates in the same order as updateSubmitButton and then sends one of three requests: a
     * negative rating, a negative rating with free text, or a plain comment. The report paths pass
     * 2 to SubmitCallback, and the comment path passes 1.
     */
    @OnClick(R.id.submitButton)
    fun submitClicked() {
        AppUtils.hideKeyboard(this)
        if (unhelpfulReasonsContainer!!.visibility == View.VISIBLE) {
            var category: String? = null
            // category stays null when no main reason is checked.
            for (i in mainReasons!!.indices) if (mainReasons!![i].isChecked) {
                category = ApiConstants.reportReasons[i]
            }
            val mainReasonsCopy = mainReasons
            val incorrectInfoReasonsCopy = incorrectInfoReasons
            val poorQualityReasonsCopy = poorQualityReasons
            val somethingElseReasonsCopy = somethingElseReasons
            var reason = ""
            // The sub-reason array is chosen by the main reason. For example, main index 2 with
            // poorQualityReasons[1] checked sends issueTypes[1]. With offensive content, reason
            // stays empty.
            if (mainReasonsCopy!![1].isChecked) {
                for (i in incorrectInfoReasonsCopy!!.indices) if (incorrectInfoReasonsCopy[i].isChecked) {
                    reason = ApiConstants.contentFlags[i]
                }
            } else if (mainReasonsCopy[2].isChecked) {
                for (i in poorQualityReasonsCopy!!.indices) if (poorQualityReasonsCopy[i].isChecked) {
                    reason = ApiConstants.issueTypes[i]
                }
            } else if (mainReasonsCopy[3].isChecked) {
                for (i in somethingElseReasonsCopy!!.indices) if (somethingElseReasonsCopy[i].isChecked) {
                    reason = ApiConstants.reportCategories[i]
                }
            }
            // On the main list only offensive content is submitted directly. Any other checked
            // reason opens its panel instead, and with nothing checked a snackbar asks for a
            // choice.
            if (mainUnhelpfulReasons!!.visibility == View.VISIBLE) {
                for (choice in mainReasons!!) {
                    if (choice.isChecked) {
                        if (mainReasons!![0].isChecked) {
                            loadingDialog!!.show()
                            RestClient.getInstance().userService.submitNegativeRating(documentType, targetId,
                                    category, reason, "Report", 1)
                                    .enqueue(SubmitCallback("RatingActivity", reviewSubmitFailed!!, reviewSubmitFailed!!, 2))
                        } else {
                            showUnhelpfulSubmodule()
                        }
                        return
                    }
                }
                AppUtils.showErrorSnackbar(parent!!, needUnhelpfulChoice!!)
                return
            }

            val somethingElseCopy = somethingElseReasons
            // On the free-text path the trimmed text must reach 10 characters. For example, "spam"
            // (4) is rejected with a snackbar, and nothing is sent.
            if (mainReasonsCopy[3].isChecked && somethingElseCopy!![2].isChecked) {
                if (anotherReason!!.text.toString().trim { it <= ' ' }.length < 10) {
                    AppUtils.showErrorSnackbar(parent!!, MyApplication.appContext!!.getString(R.string.something_else_reason_err))
                } else {
                    loadingDialog!!.show()
                    RestClient.getInstance().userService.submitNegativeRatingWithText(documentType, targetId,
                            category, reason, anotherReason!!.text.toString().trim { it <= ' ' }, "Report", 1)
                            .enqueue(SubmitCallback("RatingActivity", reviewSubmitFailed!!, reviewSubmitFailed!!, 2))
                }
            } else {
                if (AppUtils.isAnyRadioChecked(mainReasons!!, incorrectInfoReasons!!, poorQualityReasons!!, somethingElseReasons!!)) {
                    val reviewText = reviewInput!!.text.toString().trim { it <= ' ' }
                    // Applies the same review rule as updateSubmitButton: the review must be empty
                    // or at least 5 characters. The typed review is not sent with this report;
                    // onEvent(String) sends it afterwards.
                    if (!reviewText.isEmpty() && reviewText.length < 5) {
                        AppUtils.showErrorSnackbar(parent!!, MyApplication.appContext!!.getString(R.string.review_length_error))
                        return
                    }
                    loadingDialog!!.show()
                    RestClient.getInstance().userService.submitNegativeRating(documentType, targetId, category, reason, "Report", 1)
                            .enqueue(SubmitCallback("RatingActivity", reviewSubmitFailed!!, reviewSubmitFailed!!, 2))
                } else {
                    AppUtils.showErrorSnackbar(parent!!, getString(R.string.need_unhelpful_choice))
                }
            }
        } else {
            // Without the picker only the comment is sent, and it must have at least 5 trimmed
            // characters.
            val comment = reviewInput!!.text.toString().trim { it <= ' ' }
            if (comment.length < 5) {
                AppUtils.showErrorSnackbar(parent!!, MyApplication.appContext!!.getString(R.string.review_length_error))
            } else {
                loadingDialog!!.show()
                RestClient.getInstance().userService.addRatingComment(documentType, targetId, comment).enqueue(SubmitCallback("RatingActivity", reviewSubmitFailed!!, reviewSubmitFailed!!, 1))
            }
        }
    }

    /**
     * Clears the guard for the vote's direction, so the next tap on that thumb sends a request
     * again.
     */
    fun onEvent(event: RatingEvent) {
        if (event.contentId == targetId) {
            if (event.isLiking)
                liked = false
            else
                disliked = false
        }
    }

    /**
     * Only messages for "RatingActivity", the tag passed to every SubmitCallback here, dismiss the
     * dialog and show the snackbar.
     */
    fun onEvent(event: ScreenMessageEvent) {
        if (event.screen == "RatingActivity") {
            loadingDialog!!.dismiss()
            AppUtils.showSuccessSnackbar(parent!!, event.message)
        }
    }

    /**
     * Info for any other document id is ignored.
     */
    fun onEvent(documentInfo: DocumentInfo) {
        if (documentInfo.documentId == targetId) {
            documentRatingViewHolder!!.showRatingContent(documentInfo.toDocument())
        }
    }

    fun onEvent(questionInfo: QAInfo) {
        if (questionInfo.questionId!!.toLong() == targetId) {
            qaRatingViewHolder!!.bindQuestion(questionInfo.toQA())
        }
    }

    /**
     * ADD_COMMENT_SUCCESS ends the flow with a toast. REASON_SUBMIT_SUCCESS ends it only when no
     * review was typed; otherwise the trimmed review is sent as a follow-up comment, and the
     * loading dialog stays up during that request.
     */
    fun onEvent(event: String) {
        if (event == "ADD_COMMENT_SUCCESS") {
            loadingDialog!!.dismiss()
            Toast.makeText(this@RatingActivity, R.string.review_submit_success, Toast.LENGTH_LONG).show()
            finish()
        } else if (event == "REASON_SUBMIT_SUCCESS") {
            if (reviewInput!!.text.toString().trim { it <= ' ' }.isEmpty()) {
                loadingDialog!!.dismiss()
                Toast.makeText(this@RatingActivity, R.string.review_submit_success, Toast.LENGTH_LONG).show()
                finish()
            } else {
                RestClient.getInstance().userService.addRatingComment(documentType, targetId,
                        reviewInput!!.text.toString().trim { it <= ' ' })
                        .enqueue(SubmitCallback("RatingActivity", reviewSubmitFailed!!, reviewSubmitFailed!!, 1))
            }
        }
    }
}
