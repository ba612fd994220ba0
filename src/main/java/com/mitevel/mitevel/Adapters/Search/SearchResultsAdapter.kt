/*
 * Shows a mixed list of search results (documents, questions and courses) in a RecyclerView and
 * picks each row's layout from the result's contentType string. On the course page, documents and
 * questions use the older ContentViewHolder rows whose views are wired through ButterKnife.
 * Everywhere else they use view-binding holders, and courses always use the view-binding holder.
 * The caller feeds pages through addResults, and every holder reads the shared searchResults list
 * by position, showing a "fetching more" spinner on the final row until that row's isLastResult is
 * set. Clicks open the matching activity and, on a course page with a positive courseId, also
 * record a course-content click.
 */
package com.mitevel.mitevel.Adapters.Search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.mitevel.mitevel.Activities.Courses.NewCourseActivity
import com.mitevel.mitevel.Models.Search.SearchResult
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.CHTextUtils
import com.mitevel.mitevel.Utils.TimeUtils
import com.mitevel.mitevel.Utils.loadFromUrl
import com.mitevel.mitevel.Utils.setAbvNumber
import com.mitevel.mitevel.databinding.SearchResultCourseBinding
import com.mitevel.mitevel.databinding.SearchResultDocumentBinding
import com.mitevel.mitevel.databinding.SearchResultQuestionBinding
import com.squareup.picasso.Picasso

class SearchResultsAdapter : SearchContentAdapter {

    /**
     * Held by reference: init stores the caller's list itself, so clearResults and addResults
     * change that same list object.
     */
    private var searchResults: MutableList<SearchResult> = mutableListOf()
    /**
     * When true, only the row at position 0 shows moreResultsTitle, and only in the view-binding
     * holders.
     */
    private var showMoreTitle: Boolean = false
    /**
     * Chosen once at construction and never changed, so onCreateViewHolder and onBindViewHolder
     * always agree on which holder class a view type uses.
     */
    private var isCoursePage: Boolean = false

    // Set only by the course page constructor or setMostPopularContentIds.
    private lateinit var ids: LongArray

    /**
     * Stays 0 unless the course constructor sets it; course-content clicks are tracked only when
     * it is above 0.
     */
    private var courseId: Long = 0

    /**
     * General search constructor. It leaves ids uninitialised, which is harmless because
     * toggleMostPopularTag returns before reading ids unless isCoursePage is true, and only the
     * other constructor can set that flag.
     */
    constructor(activity: FragmentActivity, searchResults: MutableList<SearchResult>) {
        init(activity, searchResults)
    }

    constructor(
        activity: FragmentActivity,
        searchResults: MutableList<SearchResult>,
        courseId: Long
    ) {
        // init must run first because the isCoursePage check below reads context, which init
        // assigns.
        init(activity, searchResults)
        // Starts as a five-element array; setMostPopularContentIds replaces it wholesale rather
        // than filling it.
        ids = LongArray(5)
        // A course id alone is not enough: the legacy layout is used only when the activity is a
        // NewCourseActivity.
        isCoursePage = context is NewCourseActivity
        this.courseId = courseId
    }

    private fun init(activity: FragmentActivity, searchResults: MutableList<SearchResult>) {
        context = activity
        this.searchResults = searchResults
    }

    /**
     * Empties the shared list without any notify call, so the RecyclerView is not told about the
     * change here.
     */
    fun clearResults() {
        searchResults.clear()
    }

    /**
     * Only the row at position 0 can show the title, so only that row is refreshed.
     */
    fun setShowMoreTitle(showMoreTitle: Boolean) {
        this.showMoreTitle = showMoreTitle
        notifyItemChanged(0)
    }

    /**
     * hideProgressView runs before the append so the previous last row is marked and refreshed.
     * Example: with 10 results and 5 added, index 9 is marked, the size becomes 15, and rows 10 to
     * 14 are reported inserted (start 15 − 5 = 10, count 5). The new last row starts unmarked, so
     * it shows the spinner.
     */
    fun addResults(results: List<SearchResult>) {
        hideProgressView()
        searchResults.addAll(results)
        notifyItemRangeInserted(searchResults.size - results.size, results.size)
    }

    /**
     * Returns the live list behind a read-only type, so later adapter changes show through it.
     */
    fun getSearchResults(): List<SearchResult> {
        return searchResults
    }

    /**
     * View types come from getItemViewType. Types 0 and 1 get a legacy or view-binding holder
     * depending on isCoursePage. Type 2 and any unknown type (−1) both get a course holder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        val layoutInflater = LayoutInflater.from(context)
        return when (viewType) {
            0 -> {
                if (isCoursePage) {
                    view = layoutInflater.inflate(R.layout.search_result, viewGroup, false)
                    DocumentViewHolder(view)
                } else {
                    val redesignBinding =
                        SearchResultDocumentBinding.inflate(layoutInflater, viewGroup, false)
                    DocumentViewHolderRedesign(redesignBinding)
                }
            }
            1 -> {
                if (isCoursePage) {
                    view = layoutInflater.inflate(R.layout.search_result, viewGroup, false)
                    QuestionViewHolder(view)
                } else {
                    val redesignBinding =
                        SearchResultQuestionBinding.inflate(layoutInflater, viewGroup, false)
                    QuestionViewHolderRedesign(redesignBinding)
                }
            }
            2 -> {
                val redesignBinding =
                    SearchResultCourseBinding.inflate(layoutInflater, viewGroup, false)
                CourseViewHolderRedesign(redesignBinding)
            }
            else -> {
                val redesignBinding =
                    SearchResultCourseBinding.inflate(layoutInflater, viewGroup, false)
                CourseViewHolderRedesign(redesignBinding)
            }
        }
    }

    /**
     * The casts rely on onCreateViewHolder having made the matching holder for the same type and
     * isCoursePage value. Type −1 matches no branch, so such a row is left unbound.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                if (isCoursePage) (viewHolder as DocumentViewHolder).loadData(position) else
                    (viewHolder as DocumentViewHolderRedesign).loadData(searchResults[position])
            }
            1 -> {
                if (isCoursePage) (viewHolder as QuestionViewHolder).loadData(position) else
                    (viewHolder as QuestionViewHolderRedesign).loadData(searchResults[position])
            }

            2 -> {
                (viewHolder as CourseViewHolderRedesign).loadData(searchResults[position])
            }
        }
    }

    /**
     * Matching is exact and case-sensitive; for example "Document" maps to −1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (searchResults[position].contentType) {
            "document" -> 0
            "question" -> 1
            "course" -> 2
            else -> -1
        }
    }

    override fun getItemCount() = searchResults.size

    /**
     * Marks only the first result with this id as unlocked and refreshes just that row. If no
     * result has the id, nothing happens.
     */
    fun updateItem(id: Long) {
        for ((index, result) in searchResults.withIndex()) {
            if (result.id == id) {
                result.isUnlocked = true
                notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * Marks the current last result so its row stops showing the spinner. Callers can also use it
     * to signal that no further pages will come.
     */
    fun hideProgressView() {
        if (searchResults.isEmpty()) return
        searchResults[searchResults.size - 1].isLastResult = true
        notifyItemChanged(searchResults.size - 1)
    }

    /**
     * Read only by toggleMostPopularTag, and only on the course page.
     */
    fun setMostPopularContentIds(mostPopularContentIds: LongArray) {
        this.ids = mostPopularContentIds
    }

    /**
     * Base row for the course-page layout. Every view field is nullable because the binding uses
     * optional lookups, so a layout may lack any of these ids, and each access goes through
     * ?.apply.
     */
    open inner class ContentViewHolder // Redefined in subclasses to allow for custom behavior when a row is clicked
    protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.content_type)
        @JvmField
        var contentType: TextView? = null

        @BindView(R.id.school_name)
        @JvmField
        var schoolName: TextView? = null

        @BindView(R.id.course_or_subject_name)
        @JvmField
        var courseOrSubject: TextView? = null

        @BindView(R.id.title)
        @JvmField
        var title: TextView? = null

        @BindView(R.id.summary)
        @JvmField
        var summary: TextView? = null

        @BindView(R.id.preview_image)
        @JvmField
        var previewImage: ImageView? = null

        @BindView(R.id.num_pages)
        @JvmField
        var numOfPages: TextView? = null

        @BindView(R.id.additional_info_icon)
        @JvmField
        var additionalInfoIcon: TextView? = null

        @BindView(R.id.additional_info_text)
        @JvmField
        var additionalInfoText: TextView? = null

        @BindView(R.id.date_icon)
        @JvmField
        var dateIcon: TextView? = null

        @BindView(R.id.date_text)
        @JvmField
        var dateText: TextView? = null

        @BindView(R.id.num_views_text)
        @JvmField
        var numOfViews: TextView? = null

        @BindView(R.id.content_status_icon)
        @JvmField
        var contentStatusIcon: TextView? = null

        @BindView(R.id.content_status_text)
        @JvmField
        var contentStatusText: TextView? = null

        @BindView(R.id.preview_container)
        @JvmField
        var previewContainer: FrameLayout? = null

        @BindView(R.id.school_container)
        @JvmField
        var schoolContainer: LinearLayout? = null

        @BindView(R.id.course_or_subject_container)
        @JvmField
        var courseOrSubjectContainer: LinearLayout? = null

        @BindView(R.id.additional_info_container)
        @JvmField
        var additionalInfoContainer: LinearLayout? = null

        @BindView(R.id.date_container)
        @JvmField
        var dateContainer: LinearLayout? = null

        @BindView(R.id.content_status_container)
        @JvmField
        var contentStatusContainer: LinearLayout? = null

        @BindView(R.id.non_progress_container)
        @JvmField
        var nonProgressContainer: View? = null

        @BindView(R.id.fetching_more_items)
        @JvmField
        var fetchingMoreItems: View? = null

        @BindView(R.id.most_popular_tag)
        @JvmField
        var mostPopularTag: TextView? = null

        // Assigned at the start of loadData; every private helper below reads it, so none may run
        // before loadData.
        protected lateinit var searchResult: SearchResult

        // ButterKnife finds the binding class for the runtime subclass, so DocumentViewHolder and
        // QuestionViewHolder also get their click handlers attached here.
        init {
            ButterKnife.bind(this, itemView)
        }

        // Order matters: searchResult must be set before the helpers run, and subclasses call this
        // first and then overwrite fields such as contentType.
        open fun loadData(position: Int) {
            searchResult = searchResults[position]
            toggleProgressView(position)
            setMetadata()
            setContentTitle()
            setSummaryText()
            loadPreviewImage()
            toggleMostPopularTag()
        }

        // The double negation below reduces to isNullOrEmpty, so the school block is hidden on the
        // course page or when there is no school name. The course name follows the same rule.
        private fun setMetadata() {
            numOfViews?.apply {
                text = searchResult.viewCount.toString()
            }
            if (isCoursePage || (!searchResult.schoolName.isNullOrEmpty()).not()) {
                schoolContainer?.apply { visibility = View.GONE }
            } else {
                schoolName?.apply { text = searchResult?.schoolName }
                schoolContainer?.apply { visibility = View.VISIBLE }
            }
            if (isCoursePage || (!searchResult.courseName.isNullOrEmpty()).not()) {
                courseOrSubjectContainer?.apply { visibility = View.GONE }
            } else {
                courseOrSubject?.apply { text = searchResult?.courseName }
                courseOrSubject?.apply { visibility = View.VISIBLE }
            }
            // The status block appears only for unlocked results, and its text is always the
            // "unlocked" string.
            if (searchResult.isUnlocked) {
                contentStatusText?.apply { text = context.getString(R.string.unlocked) }
                contentStatusContainer?.apply { visibility = View.VISIBLE }
            } else {
                contentStatusContainer?.apply { visibility = View.GONE }
            }

            dateText?.apply { text = TimeUtils.getCreatedDateFormat(searchResult.uploadDate) }
            dateIcon?.apply { text = context.getString(R.string.ch_time) }
        }

        // Compares the bound position with the current list size, so after addResults the old last
        // row loses its spinner only when it is rebound.
        private fun toggleProgressView(position: Int) {
            // If this is the last item in the list and we haven't hit the end, show the progress spinner
            if (position == searchResults.size - 1 && !searchResult.isLastResult) {
                fetchingMoreItems?.apply { visibility = View.VISIBLE }
            } else {
                fetchingMoreItems?.apply { visibility = View.GONE }
            }
        }

        // A match in ids is cached in isMostPopular, so later binds of the same result skip the
        // array search, even if ids is replaced afterwards.
        private fun toggleMostPopularTag() {
            if (!isCoursePage) return
            if (searchResult.isMostPopular) {
                mostPopularTag?.apply { visibility = View.VISIBLE }
            } else {
                if (itemInArray(ids, searchResult.id)) {
                    searchResult.isMostPopular = true
                    mostPopularTag?.apply { visibility = View.VISIBLE }
                } else {
                    mostPopularTag?.apply { visibility = View.GONE }
                }
            }
        }

        private fun itemInArray(mostPopularIDs: LongArray, searchID: Long): Boolean {
            return mostPopularIDs.contains(searchID)
        }

        // The same thumbnail is used while loading and on failure. The page badge is hidden first
        // and shown only when overlayText parses to a positive Int: "12" shows 12, "0" stays
        // hidden, and "12 pages" throws NumberFormatException, which is caught and leaves the
        // badge hidden.
        protected fun loadPreviewImage() {
            Picasso.get()
                .load("https://www.studyhub.example" + searchResult.previewUrl)
                .placeholder(R.drawable.default_document_thumbnail)
                .error(R.drawable.default_document_thumbnail)
                .into(previewImage)
            try {
                numOfPages?.apply { visibility = View.GONE }
                val overlayText = searchResult?.overlayText
                val numPages =
                    if (!overlayText.isNullOrEmpty()) overlayText?.toInt() ?: 0 else return
                if (numPages > 0) {
                    numOfPages?.apply { text = overlayText }
                    numOfPages?.apply { visibility = View.VISIBLE }
                }
            } catch (e: NumberFormatException) {
                return
            }
        }

        // An empty title falls back to the please_open_resource format filled with the raw
        // contentType. A question without a previewUrl takes its title from previewText instead of
        // title. A document title gets a "type - " prefix only when documentType is non-empty.
        protected fun setContentTitle() {
            val contentType = searchResult.contentType
            val title = searchResult.title
            if (title.isNullOrEmpty()) {
                this@ContentViewHolder.title?.apply {
                    text = String.format(
                        context.resources.getString(R.string.please_open_resource),
                        contentType
                    )
                }
            } else {
                when (contentType) {
                    "question" -> {
                        if (searchResult.previewUrl == null) {
                            this@ContentViewHolder.title?.apply {
                                text = CHTextUtils.highlightTextWithBoldTags(
                                    context,
                                    String.format(
                                        context.resources.getString(R.string.question_type),
                                        searchResult.previewText
                                    ),
                                    R.color.header_black
                                )
                            }
                        } else {
                            this@ContentViewHolder.title?.apply {
                                text = CHTextUtils.highlightTextWithBoldTags(
                                    context,
                                    String.format(
                                        context.resources.getString(R.string.question_type),
                                        CHTextUtils.formatHTMLText(searchResult.title)
                                    ),
                                    R.color.header_black
                                )
                            }
                        }
                    }
                    "document" -> {
                        val documentType = searchResult.documentType
                        val docType =
                            if (documentType.isNullOrEmpty()) "" else searchResult?.documentType + " - "
                        title.also {
                            this@ContentViewHolder.title?.apply {
                                text = String.format(
                                    context.resources.getString(R.string.doc_title),
                                    docType,
                                    CHTextUtils.formatHTMLText(searchResult?.title)
                                )
                            }
                        }
                    }
                }
            }
        }

        // When previewText is missing, the fallback names the content type only for "question" or
        // "document" and uses "content" for anything else.
        private fun setSummaryText() {
            val previewText = searchResult.previewText
            if (previewText.isNullOrEmpty()) {
                val contentType = searchResult.contentType
                val type = when (contentType) {
                    "question", "document" -> contentType
                    else -> "content"
                }
                summary?.apply {
                    text = String.format(
                        context.resources.getString(R.string.please_open_resource),
                        type
                    )
                }
            } else {
                summary?.apply {
                    text = CHTextUtils.highlightTextWithBoldTags(
                        context,
                        CHTextUtils.formatHTMLText(searchResult.previewText).toString(),
                        R.color.super_dark_gray
                    )
                }
            }
        }
    }

    /**
     * Calls the base bind first so the document label and the hidden additional-info block replace
     * whatever the base set.
     */
    inner class DocumentViewHolder
    (itemView: View) : ContentViewHolder(itemView) {

        override fun loadData(position: Int) {
            super.loadData(position)
            contentType?.apply { text = context.getString(R.string.study_document) }
            additionalInfoContainer?.apply { visibility = View.GONE }
        }

        // Reads the list at adapterPosition at click time, so it opens whatever result is
        // currently at the row's position.
        @OnClick(R.id.non_progress_container)
        fun onDocClicked() {
            val searchResult = searchResults[adapterPosition]
            openDocumentActivity(searchResult.id, searchResult.trackingUrl)
            if (isCoursePage && courseId > 0) {
                trackCourseContentClick(courseId, searchResult.id, "document")
            }
        }
    }

    /**
     * Document row for every page other than the course page.
     */
    inner class DocumentViewHolderRedesign(val binding: SearchResultDocumentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun loadData(item: SearchResult) {
            // bindingAdapterPosition is used because the holder gets the item rather than a
            // position.
            binding.toggleProgressView(bindingAdapterPosition, item.isLastResult)
            binding.toggleMoreResults(bindingAdapterPosition)
            binding.previewImage.loadFromUrl(
                "https://www.studyhub.example${item.previewUrl}",
                R.drawable.default_document_thumbnail,
                R.drawable.default_document_thumbnail
            )
            if (item.documentType.isNullOrEmpty())
                binding.contentType.visibility = View.GONE
            else {
                binding.contentType.text = item.documentType
                binding.contentType.visibility = View.VISIBLE
            }
            // The view count is hidden when it is zero, so the count group never shows 0.
            if (item.viewCount > 0) {
                binding.numViewsText.setAbvNumber(item.viewCount)
                binding.groupNumViews.visibility = View.VISIBLE
            } else
                binding.groupNumViews.visibility = View.GONE
            if (isCoursePage)
                binding.schoolName.visibility = View.GONE
            else {
                if (item.schoolName.isNullOrEmpty())
                    binding.schoolName.visibility = View.GONE
                else {
                    binding.schoolName.text = item.schoolName
                    binding.schoolName.visibility = View.VISIBLE
                }
            }
            if (isCoursePage)
                binding.courseOrSubjectName.visibility = View.GONE
            else {
                if (item.courseName.isNullOrEmpty())
                    binding.courseOrSubjectName.visibility = View.GONE
                else {
                    binding.courseOrSubjectName.text = item.courseName
                    binding.courseOrSubjectName.visibility = View.VISIBLE
                }
            }
            if (item.title.isNullOrEmpty()) {
                binding.title.text =
                    String.format(
                        context.resources.getString(R.string.please_open_resource),
                        item.contentType
                    )
            } else {
                binding.title.text = CHTextUtils.formatHTMLText(item.title)
            }
            // Here the fallback uses the raw contentType, unlike setSummaryText, which maps
            // unknown types to "content".
            if (item.previewText.isNullOrEmpty()) {
                binding.summary.text =
                    String.format(
                        context.resources.getString(R.string.please_open_resource),
                        item.contentType
                    )
            } else {
                binding.summary.text = CHTextUtils.highlightTextWithBoldTags(
                    context,
                    item.previewText, R.color.gray_70
                )
            }
            // A new listener is set on every bind and captures this item, so a recycled row opens
            // the item it was last bound to.
            binding.root.setOnClickListener {
                openDocumentActivity(item.id, item.trackingUrl)
                if (isCoursePage && courseId > 0)
                    trackCourseContentClick(
                        courseId,
                        item.id,
                        "document"
                    )
            }
        }

        private fun SearchResultDocumentBinding.toggleProgressView(
            position: Int,
            isLastResult: Boolean
        ) {
            if (position == searchResults.size - 1 && !isLastResult)
                fetchingMoreItems.visibility = View.VISIBLE
            else
                fetchingMoreItems.visibility = View.GONE
        }

        private fun SearchResultDocumentBinding.toggleMoreResults(position: Int) {
            if (position == 0 && showMoreTitle)
                moreResultsTitle.visibility = View.VISIBLE
            else
                moreResultsTitle.visibility = View.GONE
        }
    }

    /**
     * Picks solved or unsolved icon and text from isAnswered. Without a previewUrl, the preview
     * and summary are hidden and the title gets 3 lines instead of 2.
     */
    inner class QuestionViewHolder
    (itemView: View) : ContentViewHolder(itemView) {

        override fun loadData(position: Int) {
            super.loadData(position)
            contentType?.apply { text = context.getString(R.string.question_explanation) }
            if (searchResult.isAnswered) {
                additionalInfoIcon?.apply { setText(R.string.check_circle) }
                additionalInfoText?.apply { setText(R.string.solved) }
            } else {
                additionalInfoIcon?.apply { setText(R.string.ch_time) }
                additionalInfoText?.apply { setText(R.string.unsolved) }
            }
            if (searchResult.previewUrl == null) {
                previewContainer?.apply { visibility = View.GONE }
                summary?.apply { visibility = View.GONE }
                title?.apply { maxLines = 3 }
            } else {
                previewContainer?.apply { visibility = View.VISIBLE }
                summary?.apply { visibility = View.VISIBLE }
                title?.apply { maxLines = 2 }
            }
        }

        // Besides opening the question, it reports its trackingUrl through trackFederatedSearch on
        // every click, not only on course pages.
        @OnClick(R.id.non_progress_container)
        fun onQuestionClicked() {
            val searchResult = searchResults[adapterPosition]
            val id = searchResults[adapterPosition].id
            openQuestionActivity(id, searchResult.trackingUrl)
            trackFederatedSearch(searchResult.trackingUrl)
            if (isCoursePage && courseId > 0) {
                trackCourseContentClick(courseId, id, "question")
            }
        }
    }

    /**
     * Question row for every page other than the course page; its summary shows peekableAnswer
     * rather than previewText.
     */
    inner class QuestionViewHolderRedesign(val binding: SearchResultQuestionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun loadData(item: SearchResult) {
            binding.toggleProgressView(bindingAdapterPosition, item.isLastResult)
            binding.toggleMoreResults(bindingAdapterPosition)
            if (item.title.isNullOrEmpty()) {
                binding.questionLayout.title.text =
                    String.format(
                        context.resources.getString(R.string.please_open_resource),
                        item.contentType
                    )
            } else {
                binding.questionLayout.title.text = CHTextUtils.formatHTMLText(item.title)
            }
            binding.questionLayout.summary.text = item.peekableAnswer
            binding.questionLayout.similarResultsTitle.visibility = View.GONE
            if (item.viewCount > 0) {
                binding.questionLayout.numViewsText.setAbvNumber(item.viewCount)
                binding.questionLayout.groupNumViews.visibility = View.VISIBLE
            } else
                binding.questionLayout.groupNumViews.visibility = View.GONE
            binding.root.setOnClickListener {
                openQuestionActivity(item.id, item.trackingUrl)
                trackFederatedSearch(item.trackingUrl)
                if (isCoursePage && courseId > 0)
                    trackCourseContentClick(
                        courseId,
                        item.id,
                        "question"
                    )
            }
        }

        private fun SearchResultQuestionBinding.toggleProgressView(
            position: Int,
            isLastResult: Boolean
        ) {
            if (position == searchResults.size - 1 && !isLastResult)
                fetchingMoreItems.visibility = View.VISIBLE
            else
                fetchingMoreItems.visibility = View.GONE
        }

        private fun SearchResultQuestionBinding.toggleMoreResults(position: Int) {
            if (position == 0 && showMoreTitle)
                moreResultsTitle.visibility = View.VISIBLE
            else
                moreResultsTitle.visibility = View.GONE
        }
    }

    inner class CourseViewHolderRedesign(val binding: SearchResultCourseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The title is the course_and_subject_name format of title and courseName, or just
         * courseName when title is empty. The document count is the first subResource's count, or
         * 0 when there is none, and it selects the plural form.
         */
        fun loadData(item: SearchResult) {
            binding.toggleProgressView(bindingAdapterPosition, item.isLastResult)
            binding.toggleMoreResults(bindingAdapterPosition)
            binding.title.text =
                if (item.title.isNullOrEmpty().not()) binding.root.context.getString(
                    R.string.course_and_subject_name,
                    item.title,
                    item.courseName
                ) else item.courseName
            val docsAvailable =
                item.subResources.firstOrNull()?.count?.toInt() ?: 0
            binding.documentsAvailable.text =
                binding.root.context.resources.getQuantityString(
                    R.plurals.documents_available,
                    docsAvailable,
                    docsAvailable

                )
            binding.school.text = item.schoolName
            // Course rows skip course-content tracking and open with the result id and its
            // schoolId.
            binding.root.setOnClickListener { openCourseActivity(item.id, item.schoolId) }
        }

        private fun SearchResultCourseBinding.toggleProgressView(
            position: Int,
            isLastResult: Boolean
        ) {
            if (position == searchResults.size - 1 && !isLastResult)
                fetchingMoreItems.visibility = View.VISIBLE
            else
                fetchingMoreItems.visibility = View.GONE
        }

        private fun SearchResultCourseBinding.toggleMoreResults(position: Int) {
            if (position == 0 && showMoreTitle)
                moreResultsTitle.visibility = View.VISIBLE
            else
                moreResultsTitle.visibility = View.GONE
        }
    }
}
