/*
 * Shows one question in a tabbed pager and lets the user view and save course tags for it through
 * dialogs. The question id comes from the launching intent and drives three loads: the question
 * itself, related questions and related courses. initialize builds the loading, tags and confirm
 * dialogs and starts the tag fetch before the layout exists. Each TagsLoaded state refills
 * selectedTags and suggestedTags and pushes them into the shared CourseDialogAdapter. Courses
 * picked in another screen come back through resultLauncher and are appended to selectedTags.
 */
package com.mitevel.mitevel.Activities.QA.QALandingPage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.core.content.ContextCompat
import com.mitevel.mitevel.API.Models.Courses.CourseTag
import com.mitevel.mitevel.Activities.Content.ContentActivity
import com.mitevel.mitevel.Activities.Content.RatingActivity
import com.mitevel.mitevel.Activities.Core.TransitionActivity
import com.mitevel.mitevel.Adapters.CourseDialogAdapter
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Fonts.MiteVelIcon
import com.mitevel.mitevel.ViewModels.ItemResultState
import com.mitevel.mitevel.ViewModels.RelatedCoursesLoadingState
import com.mitevel.mitevel.ViewModels.QALandingViewModel
import com.mitevel.mitevel.ViewModels.RelatedCoursesViewModel
import com.mitevel.mitevel.ViewModels.RelatedQuestionsViewModel
import com.mitevel.mitevel.ViewModels.fetchRelatedQuestions
import com.mitevel.mitevel.ViewModels.LoadRelatedCoursesCoroutine
import com.mitevel.mitevel.ViewModels.Tags.TagState
import com.mitevel.mitevel.ViewModels.Tags.TagsError
import com.mitevel.mitevel.ViewModels.Tags.TagsLoaded
import com.mitevel.mitevel.ViewModels.Tags.TagsSaved
import com.mitevel.mitevel.ViewModels.Tags.TagsViewModel
import com.mitevel.mitevel.databinding.NewQaFullViewBinding
import com.mitevel.mitevel.Utils.Views.ViewUtils
import com.afollestad.materialdialogs.util.DialogUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.mitevel.mitevel.Adapters.QA.QALandingPage.QALandingTabsAdapter
import app.mask.AppUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.afollestad.materialdialogs.MaterialDialog

@AndroidEntryPoint
class NewQAFullViewActivity : TransitionActivity(0) {

	private val questionViewModel: QALandingViewModel by viewModels()
	private val answersViewModel: RelatedQuestionsViewModel by viewModels()
	/**
	 * Supplies related courses; the tag lists shown in the dialogs come from tagsViewModel
	 * instead.
	 */
	private val qaTagsViewModel: RelatedCoursesViewModel by viewModels()

	/**
	 * Shared by the tags dialog and resultLauncher, so both work on the same two lists.
	 */
	var adapter: CourseDialogAdapter? = null
	var loadingDialog: MaterialDialog? = null
	private var confirmDialog: MaterialDialog? = null
	var tagsDialog: MaterialDialog? = null

	/**
	 * Stays null while initialize runs, because the layout is inflated only after it returns.
	 */
	internal var binding: NewQaFullViewBinding? = null

	internal val tagsViewModel: TagsViewModel by viewModels()

	/**
	 * saveTags sends this list as it stands, including courses appended by resultLauncher; every
	 * TagsLoaded clears and refills it.
	 */
	val selectedTags = ArrayList<CourseTag>()
	val suggestedTags = ArrayList<CourseTag>()

	/**
	 * Registered while the activity is being constructed, since AndroidX requires registration
	 * before the activity is started.
	 */
	val resultLauncher = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult(),
		ActivityResultCallback { result ->
			if (result.resultCode == Activity.RESULT_OK) {
				result.data?.let { data ->
					val id = data.getLongExtra("course_id", NO_VALUE.toLong())
					val title = data.getStringExtra("course_name") ?: ""
					val subject = data.getStringExtra("course_subject") ?: ""

					val tag = CourseTag(id, title, subject)

					// There is no duplicate check, so returning the same course twice adds it
					// twice.
					selectedTags.add(tag)
					adapter?.setCourseLists(selectedTags, suggestedTags)
				}
			}
		}
	)

	override fun onCreate(savedInstanceState: Bundle?) {
		// initialize calls super.onCreate, so it has to stay the first call here.
		initialize(savedInstanceState)
		binding = NewQaFullViewBinding.inflate(layoutInflater)
		setContentView(binding!!.root)

		@Suppress("DEPRECATION")
		val question: QuestionModel? = intent.getParcelableExtra("question")
		val questionId = intent.getLongExtra("questionId", NO_VALUE.toLong())
		// A non-numeric "id" string makes toLong throw NumberFormatException.
		val id = intent.getStringExtra("id")?.toLong()
		screenName = ""

		// Titles are indexed by page position, so the array needs an entry for every page
		// QALandingTabsAdapter provides.
		val titles = resources.getStringArray(R.array.question_tab_names)

		binding?.run {
			setSupportActionBar(qaFullViewToolbar.standardToolbar)
			supportActionBar?.setDisplayHomeAsUpEnabled(true)

			val fragmentAdapter = QALandingTabsAdapter(this@NewQAFullViewActivity)
			viewPagerQaLandingPage.adapter = fragmentAdapter

			val listener = TabSelectionHandler()
			tabQaLandingPage.addOnTabSelectedListener(listener)
			TabLayoutMediator(tabQaLandingPage, viewPagerQaLandingPage) { tab, position ->
				tab.text = titles[position]
			}.attach()
		}

		// Example: with no parcelable, a questionId of 0 and an id of "42", qid is 42; with all
		// three missing it is 0.
		val qid = question?.id ?: if (questionId != 0L) questionId else id ?: NO_VALUE.toLong()
		with(questionViewModel) {
			onQALandingActivityCreated(qid)
			activityStateLiveData.observe(this@NewQAFullViewActivity, QAStateObserver(this@NewQAFullViewActivity))
		}

		with(answersViewModel) {
			// Each loading state is set before its fetch is launched, so observers see loading
			// first; viewModelScope runs the fetch until the view model is cleared.
			relatedQuestions.value = ItemResultState.FIRST
			viewModelScope.launch { fetchRelatedQuestions(qid) }
		}

		with(qaTagsViewModel) {
			relatedCourses.value = RelatedCoursesLoadingState
			viewModelScope.launch { LoadRelatedCoursesCoroutine(qid) }
		}
	}

	/**
	 * Runs again after QAStateObserver calls invalidateOptionsMenu, so the question may still be
	 * null on the first pass.
	 */
	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.qa_question_options_menu, menu)
		val question = questionViewModel.tempQuestionTabModel?.questionDataObject
		question?.let {
			if (question.type != null && question.type == "multi-answer") {
				menu.findItem(R.id.action_report_content).isVisible = false
			}
		}

		val appSession = AppSession.getInstance()
		// If the session has pending items and the user may view the question, the menu stays as
		// inflated apart from the multi-answer rule. Otherwise share is pinned to the bar and the
		// tags and report items are hidden.
		if (AppSession.hasPendingItems()) {
			val canUserSeeQuestion = questionViewModel.canUserViewActualQuestion()
			if (canUserSeeQuestion) {
				return true
			}
		}

		val shareItem = menu.findItem(R.id.action_share)
		shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
		ViewUtils.loadMenuIcon(menu, R.id.action_share, MiteVelIcon.ch_share_filled)
		menu.findItem(R.id.action_tags).isVisible = false
		menu.findItem(R.id.action_report_content).isVisible = false
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val question = questionViewModel.tempQuestionTabModel?.questionDataObject
		return when (item.itemId) {
			R.id.action_report_content -> {
				val intent = Intent(this, RatingActivity::class.java)
				intent.putExtra("id", question?.questionId)
				intent.putExtra("TYPE", "question")
				startActivity(intent)
				true
			}
			R.id.action_tags -> {
				// When both lists are empty, the confirm dialog is shown first; its positive
				// button then opens the tags dialog.
				if (selectedTags.isEmpty() && suggestedTags.isEmpty()) {
					confirmDialog?.show()
				} else {
					tagsDialog?.show()
				}
				true
			}
			R.id.action_share -> {
				// Before the question has loaded, the tap does nothing but is still reported as
				// handled.
				if (question != null) {
					val json = ContentActivity.createShareIntent(question.questionId, "question", question.subject)
					startActivity(json)
				}
				true
			}
			else -> {
				super.onOptionsItemSelected(item)
			}
		}
	}

	private fun initialize(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The dialog is indeterminate and not cancelable, so it stays up until a TagsSaved or
		// TagsError state dismisses it. Its showing state therefore marks a save in progress.
		val loadingBuilder = MaterialDialog.Builder(this)

		with(loadingBuilder) {
			content(R.string.saving_tags)
			progress(true, 0)
			cancelable(false)
		}

		loadingDialog = loadingBuilder.build()

		val courseAdapter = CourseDialogAdapter(this)
		courseAdapter.resultLauncher = resultLauncher
		adapter = courseAdapter

		val tagsBuilder = MaterialDialog.Builder(this)

		with(tagsBuilder) {
			title(R.string.save_tags_title)
			// The adapter was assigned just above, so the non-null assertion holds here.
			adapter(this@NewQAFullViewActivity.adapter!!, null)
			negativeText(android.R.string.cancel)
			positiveText(android.R.string.ok)
			onPositive { _, _ ->
				loadingDialog?.show()
				tagsViewModel.saveTags(getQuestionId(), selectedTags)
			}
		}

		tagsDialog = tagsBuilder.build()

		val confirmBuilder = MaterialDialog.Builder(this)

		with(confirmBuilder) {
			title(R.string.no_tags_title)
			content(R.string.no_tags_text)
			positiveText(R.string.tag_confirm)
			onPositive { _, _ ->
				tagsDialog?.show()
			}
			negativeText(R.string.cancel_button)
			positiveColor(DialogUtils.getActionTextStateList(this@NewQAFullViewActivity, ContextCompat.getColor(this@NewQAFullViewActivity, R.color.cranberry)))
		}

		confirmDialog = confirmBuilder.build()

		// The fetch starts before the observer is attached; LiveData still delivers its latest
		// value once observed.
		tagsViewModel.fetchTagsForQuestion(getQuestionId())
		tagsViewModel.tagsState.observe(this) { state -> onTagsStateChanged(state) }
	}

	private fun onTagsStateChanged(state: TagState) {
		when (state) {
			is TagsLoaded -> {
				// A null payload or a null list leaves the matching list empty after the clears
				// below.
				val data = state.tags
				// Tags are rebuilt as CourseTag with the subtitle as the third field and status
				// copied over.
				val selected = data?.myTags?.map { item ->
					val tag = CourseTag(item.courseId, item.name, item.subtitle)
					tag.status = item.status
					tag
				}?.toMutableList()
				val suggested = data?.suggestedTags?.map { item ->
					val tag = CourseTag(item.courseId, item.name, item.subtitle)
					tag.status = item.status
					tag
				}?.toMutableList()

				selectedTags.clear()
				if (selected != null) {
					selectedTags.addAll(selected)
				}
				suggestedTags.clear()
				if (suggested != null) {
					suggestedTags.addAll(suggested)
				}
				adapter?.setCourseLists(selectedTags, suggestedTags)
			}
			is TagsSaved -> {
				// Only react when a save started from the tags dialog is pending
				if (loadingDialog?.isShowing == true) {
					loadingDialog?.dismiss()
					AppUtils.showSuccessSnackbar(binding?.root, getString(R.string.tags_saved))
					// Runs only after a successful save, never on a plain fetch.
					adapter?.markPendingAsAdded()
				}
			}
			is TagsError -> {
				// On failure the lists are left as they were and markPendingAsAdded is not called.
				if (loadingDialog?.isShowing == true) {
					loadingDialog?.dismiss()
					AppUtils.showErrorSnackbar(binding!!.root, getString(R.string.tags_error))
				}
			}
			else -> {}
		}
	}

	// Prefers the parcelable question, then the "questionId" extra, then the string "id" extra
	internal fun getQuestionId(): Long {
		@Suppress("DEPRECATION")
		val question: QuestionModel? = intent.getParcelableExtra("question")
		val questionId = intent.getLongExtra("questionId", NO_VALUE.toLong())
		val id = intent.getStringExtra("id")?.toLong()
		// Same order as the qid computed in onCreate, because NO_VALUE is 0; the intent is read
		// again on each call.
		return question?.id ?: if (questionId != NO_VALUE.toLong()) questionId else id ?: NO_VALUE.toLong()
	}

	companion object {
		const val NO_VALUE = 0
	}
}
