/*
 * Fills each ContentViewHolder view field with the child of the row view that has the matching id,
 * and clears them again in unbind. Most fields use optional lookups, so a layout without an id
 * leaves that field null instead of failing. The document and question bindings extend this class:
 * the parent constructor runs first, so these fields are set before those subclasses attach click
 * listeners. unbind works once; a second call throws.
 */
package com.mitevel.mitevel.Adapters.Search

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.mitevel.mitevel.R

open class `SearchResultsAdapter$ContentViewHolder_ViewBinding`(
    target: SearchResultsAdapter.ContentViewHolder,
    view: View
) : Unbinder {
    /**
     * Kept nullable so unbind can record that it has already run.
     */
    private var target: SearchResultsAdapter.ContentViewHolder? = target

    init {
        target.contentType = Utils.findOptionalViewAsType(
            view,
            R.id.content_type,
            "field 'contentType'",
            TextView::class.java
        )
        target.schoolName = Utils.findOptionalViewAsType(
            view,
            R.id.school_name,
            "field 'schoolName'",
            TextView::class.java
        )
        target.courseOrSubject = Utils.findOptionalViewAsType(
            view,
            R.id.course_or_subject_name,
            "field 'courseOrSubject'",
            TextView::class.java
        )
        target.title = Utils.findOptionalViewAsType(view, R.id.title, "field 'title'", TextView::class.java)
        target.summary = Utils.findOptionalViewAsType(view, R.id.summary, "field 'summary'", TextView::class.java)
        target.previewImage = Utils.findOptionalViewAsType(
            view,
            R.id.preview_image,
            "field 'previewImage'",
            ImageView::class.java
        )
        target.numOfPages = Utils.findOptionalViewAsType(view, R.id.num_pages, "field 'numOfPages'", TextView::class.java)
        target.additionalInfoIcon = Utils.findOptionalViewAsType(
            view,
            R.id.additional_info_icon,
            "field 'additionalInfoIcon'",
            TextView::class.java
        )
        target.additionalInfoText = Utils.findOptionalViewAsType(
            view,
            R.id.additional_info_text,
            "field 'additionalInfoText'",
            TextView::class.java
        )
        target.dateIcon = Utils.findOptionalViewAsType(view, R.id.date_icon, "field 'dateIcon'", TextView::class.java)
        target.dateText = Utils.findOptionalViewAsType(view, R.id.date_text, "field 'dateText'", TextView::class.java)
        target.numOfViews = Utils.findOptionalViewAsType(
            view,
            R.id.num_views_text,
            "field 'numOfViews'",
            TextView::class.java
        )
        target.contentStatusIcon = Utils.findOptionalViewAsType(
            view,
            R.id.content_status_icon,
            "field 'contentStatusIcon'",
            TextView::class.java
        )
        target.contentStatusText = Utils.findOptionalViewAsType(
            view,
            R.id.content_status_text,
            "field 'contentStatusText'",
            TextView::class.java
        )
        target.previewContainer = Utils.findOptionalViewAsType(
            view,
            R.id.preview_container,
            "field 'previewContainer'",
            FrameLayout::class.java
        )
        target.schoolContainer = Utils.findOptionalViewAsType(
            view,
            R.id.school_container,
            "field 'schoolContainer'",
            LinearLayout::class.java
        )
        target.courseOrSubjectContainer = Utils.findOptionalViewAsType(
            view,
            R.id.course_or_subject_container,
            "field 'courseOrSubjectContainer'",
            LinearLayout::class.java
        )
        target.additionalInfoContainer = Utils.findOptionalViewAsType(
            view,
            R.id.additional_info_container,
            "field 'additionalInfoContainer'",
            LinearLayout::class.java
        )
        target.dateContainer = Utils.findOptionalViewAsType(
            view,
            R.id.date_container,
            "field 'dateContainer'",
            LinearLayout::class.java
        )
        target.contentStatusContainer = Utils.findOptionalViewAsType(
            view,
            R.id.content_status_container,
            "field 'contentStatusContainer'",
            LinearLayout::class.java
        )
        // These two use plain findViewById, which also gives null when the id is absent rather
        // than a typed optional lookup.
        target.nonProgressContainer = view.findViewById(R.id.non_progress_container)
        target.fetchingMoreItems = view.findViewById(R.id.fetching_more_items)
        target.mostPopularTag = Utils.findOptionalViewAsType(
            view,
            R.id.most_popular_tag,
            "field 'mostPopularTag'",
            TextView::class.java
        )
    }

    override fun unbind() {
        // error throws IllegalStateException, so a repeated unbind fails instead of clearing
        // twice.
        val target: SearchResultsAdapter.ContentViewHolder = target ?: error("Bindings already cleared.")
        this.target = null
        target.contentType = null
        target.schoolName = null
        target.courseOrSubject = null
        target.title = null
        target.summary = null
        target.previewImage = null
        target.numOfPages = null
        target.additionalInfoIcon = null
        target.additionalInfoText = null
        target.dateIcon = null
        target.dateText = null
        target.numOfViews = null
        target.contentStatusIcon = null
        target.contentStatusText = null
        target.previewContainer = null
        target.schoolContainer = null
        target.courseOrSubjectContainer = null
        target.additionalInfoContainer = null
        target.dateContainer = null
        target.contentStatusContainer = null
        target.nonProgressContainer = null
        target.fetchingMoreItems = null
        target.mostPopularTag = null
    }
}
