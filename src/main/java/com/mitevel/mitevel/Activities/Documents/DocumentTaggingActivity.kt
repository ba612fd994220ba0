/*
 * Lets the user edit a tag list shown as chips and pick new tags from a suggestion list. onCreate
 * sets up EditDocumentTagsAdapter with the incoming list, a SingleCallClient executor and an
 * initial query, then calls fetchSubjects. It also registers with EventBus, and onDestroy
 * unregisters. Search events fill TagSuggestionsAdapter only when their term matches the tag
 * adapter's current query. Tapping a suggestion adds it, up to ten unique tags, and every exit
 * through finish returns the list.
 */
package com.mitevel.mitevel.Activities.Documents

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnItemClick
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.mitevel.mitevel.API.SingleCallClient
import com.mitevel.mitevel.Adapters.Documents.EditDocumentTagsAdapter
import com.mitevel.mitevel.Adapters.Documents.EditDocumentTagsAdapter.DocumentTagViewHolder
import com.mitevel.mitevel.Adapters.Documents.TagSuggestionsAdapter
import com.mitevel.mitevel.Activities.Core.BaseActivity
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.R
import app.config2.DocumentUtils
import com.mitevel.mitevel.Models.Events.SearchSubjectSuggestionsEvent
import de.greenrobot.event.EventBus

/**
 * Edits a document's tag list, which arrives and is returned under the "categoryTags" extra.
 * Suggestions come from SearchSubjectSuggestionsEvent.
 */
open class DocumentTaggingActivity : BaseActivity() {
    /**
     * Holds the live tag list; finish and onItemClick read and change tagsAdapter.tags directly.
     */
    @JvmField
    var tagsAdapter: EditDocumentTagsAdapter? = null

    @JvmField
    var suggestionsAdapter: TagSuggestionsAdapter? = null

    @BindView(R.id.toolbar)
    @JvmField
    var toolbar: Toolbar? = null

    @BindView(R.id.documentTagSuggestions)
    @JvmField
    var tagSuggestions: ListView? = null

    @BindView(R.id.addTagsRecyclerView)
    @JvmField
    var tagsList: RecyclerView? = null

    @OnClick(R.id.closePage)
    open fun closePage() {
        finish()
    }

    /**
     * When finish is called, the selected tags are returned to the caller
     * as the activity result.
     */
    override fun finish() {
        // The analytics event is logged only when at least one tag remains, with the tags joined
        // by DocumentUtils.joinTags.
        if (!tagsAdapter!!.tags.isEmpty()) {
            val map = HashMap<String, Any>()
            map.put("Document Tags", DocumentUtils.joinTags(tagsAdapter!!.tags))
            MyApplication.analyticsManager!!.logEvent("Document Tag Added", map)
        }

        val intent = Intent()
        // The result is always RESULT_OK with the current list, even an empty one, whatever path
        // reached finish.
        intent.putStringArrayListExtra("categoryTags", tagsAdapter!!.tags)
        setResult(RESULT_OK, intent)
        super.finish()
        // Zero durations remove the closing animation, and the call has to follow super.finish to
        // apply to this close.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenName = "Document Tagging"
        setContentView(R.layout.activity_document_tags)
        ButterKnife.bind(this)

        // EventBus
        EventBus.getDefault().register(this)

        // Set toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // tags list
        tagsList!!.layoutManager = ChipsLayoutManager.newBuilder(this).build()

        // load tags list
        val tagsArray = intent.getStringArrayListExtra("categoryTags")

        // Edit Tags Adapter
        val editTagsAdapter = EditDocumentTagsAdapter()
        editTagsAdapter.activity = this
        editTagsAdapter.tags = tagsArray
        editTagsAdapter.requestExecutor = SingleCallClient()
        // The initial query is a single space, and onEvent only accepts events whose trimmed term
        // equals this query trimmed. fetchSubjects runs last, after requestExecutor, query and
        // recyclerView are set.
        editTagsAdapter.query = " "
        editTagsAdapter.recyclerView = tagsList
        editTagsAdapter.fetchSubjects()
        tagsAdapter = editTagsAdapter
        tagsList!!.adapter = editTagsAdapter

        // set a shorter item animation duration
        tagsList!!.itemAnimator!!.moveDuration = 100L

        // Tag Suggestions Adapter
        val tagSuggestionsAdapter = TagSuggestionsAdapter()
        tagSuggestionsAdapter.context = this
        // Suggestions start empty and are filled only by onEvent.
        tagSuggestionsAdapter.suggestionList = ArrayList()
        suggestionsAdapter = tagSuggestionsAdapter
        tagSuggestions!!.adapter = tagSuggestionsAdapter
    }

    override fun onDestroy() {
        // Unregistering pairs with the register call in onCreate, so no events reach this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Handle when EventBus receives a tag search event.
     *
     * @param tagSearchEvent contains the search term and the matching suggestions
     */
    open fun onEvent(tagSearchEvent: SearchSubjectSuggestionsEvent) {
        // EventBus calls this because of its onEvent name. Both terms have spaces and control
        // characters trimmed before comparing, so results for an older query are dropped. Example:
        // an adapter query of "bio " accepts an event for "bio" but ignores one for "bi".
        val query = tagSearchEvent.searchTerm.trim { it <= ' ' }
        if (query == tagsAdapter!!.query.trim { it <= ' ' }) {
            // Set suggestions list
            suggestionsAdapter!!.query =
                tagSearchEvent.searchTerm // set query as search query

            // The list is cleared and then refilled, so it holds only the latest matching results.
            // The suggestion adapter keeps the untrimmed term as its query.
            suggestionsAdapter!!.suggestionList.clear()

            // add tags from search to suggestions list
            suggestionsAdapter!!.suggestionList.addAll(tagSearchEvent.suggestions)
            suggestionsAdapter!!.notifyDataSetChanged()
        }
    }

    @OnItemClick(R.id.documentTagSuggestions)
    open fun onItemClick(position: Int) {
        val tagsAdapter = this.tagsAdapter!!
        val tag = suggestionsAdapter!!.suggestionList.get(position) as String?
        val tags = tagsAdapter.tags
        // At 10 tags no more are added, and a suggestion already in the list is refused with a
        // toast as well. Example: with 9 tags a new tag becomes the 10th, and the next tap shows
        // the limit toast.
        if (tags.size >= 10) {
            Toast.makeText(MyApplication.appContext!!, R.string.tag_limit_reached, Toast.LENGTH_LONG).show()
        } else if (tags.contains(tag)) {
            Toast.makeText(MyApplication.appContext!!, R.string.tag_already_added, Toast.LENGTH_LONG).show()
        } else {
            tags.add(tag)
            // Only the new row is notified, at index tags.size - 1.
            tagsAdapter.notifyItemInserted(tags.size - 1)
            // reset the input row at the end of the list
            val lastPosition = tagsAdapter.itemCount - 1
            (tagsAdapter.recyclerView.findViewHolderForAdapterPosition(lastPosition) as? DocumentTagViewHolder)?.resetInput()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow goes through finish, so the tag list is returned the same way as with
            // the close button.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
