/*
 * Shows one course as a toolbar screen with a tab pager for documents and questions, plus an edit
 * mode for archiving or unarchiving selected items through the courses REST service. onCreate
 * looks the course up in RealmManager from the "courseId" extra, builds CourseTabsAdapter, and
 * restores the adapter's two fragment references that onSaveInstanceState wrote. The editMode flag
 * is the shared state here. enterEditMode and exitEditMode set it, restyle the toolbar and call
 * invalidateOptionsMenu. onCreateOptionsMenu then reads it to pick the edit item's title.
 * onOptionsItemSelected runs the toggle and the bulk request for whichever page the viewPager
 * shows.
 */
package com.mitevel.mitevel.Activities.Courses

import com.mitevel.mitevel.Adapters.CourseTabsAdapter
import com.mitevel.mitevel.Utils.setStatusBarColor
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import butterknife.BindColor
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnPageChange
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.API.Models.Courses.Course
import com.mitevel.mitevel.API.Models.IgnoredResponse
import retrofit2.Callback
import com.mitevel.mitevel.Activities.Core.TransitionActivity
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Fragments.Documents.CourseDocumentsFragment
import com.mitevel.mitevel.Fragments.Questions.CourseQuestionsFragment
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Fonts.MiteVelIcon
import com.mitevel.mitevel.Utils.Views.ViewUtils
import com.google.android.material.tabs.TabLayout
import com.joanzapata.iconify.IconDrawable
import app.dispatch2.RealmManager
import app.ui.callbacks.BackPressCallback
import app.callbacks2.ArchiveCallback

open class CourseActivity : TransitionActivity(0) {
    @JvmField
    var pagerAdapter: CourseTabsAdapter? = null

    @JvmField
    var course: Course? = null

    /**
     * True between enterEditMode and exitEditMode; onCreateOptionsMenu and the home button both
     * branch on it.
     */
    @JvmField
    var editMode = false

    /**
     * Read once from the "archivedFlag" extra, passed to CourseTabsAdapter, and used in edit mode
     * to choose the Archive or Unarchive title.
     */
    @JvmField
    var archived = false

    @BindColor(R.color.primary_blue)
    @JvmField
    var primaryBlue = 0

    @BindColor(R.color.white)
    @JvmField
    var white = 0

    /**
     * Format string that takes the course name as its only argument in enterEditMode.
     */
    @BindString(R.string.edit_course)
    @JvmField
    var editCourse: String? = null

    @BindView(R.id.courseToolbar)
    @JvmField
    var toolbar: Toolbar? = null

    @BindView(R.id.courseTabLayout)
    @JvmField
    var tabLayout: TabLayout? = null

    @BindView(R.id.courseViewPager)
    @JvmField
    var viewPager: ViewPager? = null

    @BindView(R.id.toolbar_shadow)
    @JvmField
    var tabsShadow: View? = null

    /**
     * Holds the last menu given to onCreateOptionsMenu and is replaced on each rebuild.
     */
    @JvmField
    var menu: Menu? = null

    /**
     * Enters edit mode in the activity. In this mode, the user may select multiple items
     * in the course and archive or unarchive them. In edit mode the "Documents/Questions"
     * tabs are not visible. The menu option to enable editing is an icon of a pencil
     */
    fun enterEditMode() {
        editMode = true
        // Hide tab bar
        title = String.format(editCourse!!, course!!.name)
        // The tab bar and its shadow are both hidden; exitEditMode makes the same two views
        // visible again.
        tabLayout!!.visibility = View.GONE
        tabsShadow!!.visibility = View.GONE

        // Change toolbar color
        supportActionBar!!.setBackgroundDrawable(ColorDrawable(primaryBlue))
        // The status bar gets the same blue as the action bar, and exitEditMode sets both back to
        // white.
        setStatusBarColor(primaryBlue)

        // Refresh the options menu with our new menu item
        invalidateOptionsMenu()
    }

    /**
     * Exits edit mode and restores state from [enterEditMode]
     */
    fun exitEditMode() {
        editMode = false

        // Reveal tab bar
        title = course!!.name
        tabLayout!!.visibility = View.VISIBLE
        tabsShadow!!.visibility = View.VISIBLE
        supportActionBar!!.setBackgroundDrawable(ColorDrawable(white))
        setStatusBarColor(white)

        // Refresh the options menu
        invalidateOptionsMenu()
    }

    /**
     * Finishes this activity when the request 1103 returns successfully.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 1103) {
            finish()
        }
    }

    /**
     * Initializes the UI components for displaying a course and its documents.
     *
     * @param savedInstanceState The saved instance state Bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenName = "My Courses Course Page"
        // The layout must be set before ButterKnife binds, because the bound views are looked up
        // in it.
        setContentView(R.layout.activity_course)

        // Bind views.
        ButterKnife.bind(this)

        // Set toolbar
        setSupportActionBar(toolbar)
        // The up arrow arrives as android.R.id.home in onOptionsItemSelected, which either leaves
        // edit mode or finishes.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Get course
        val courseId = intent.getLongExtra("courseId", -2)

        // A missing "courseId" extra gives -2. The course is looked up by folder instance id and
        // must exist, since its name is read with !! right after.
        course =
            RealmManager.getInstance().falconClient!!.getCourseByFolderInstanceId(courseId)
        title = course!!.name

        // Archive flag of the course
        archived = intent.getBooleanExtra("archivedFlag", false)
        val supportFragmentManager: FragmentManager = supportFragmentManager

        // The same courseId and archive flag go to the adapter that builds the tab fragments.
        val adapter = CourseTabsAdapter(supportFragmentManager, courseId, archived)
        pagerAdapter = adapter
        // A limit of 1 keeps the page next to the current one alive, so moving between positions 0
        // and 1 does not destroy the other fragment.
        viewPager!!.offscreenPageLimit = 1

        // Initialize viewpager for tabs.
        viewPager!!.adapter = pagerAdapter
        // setupWithViewPager fills the tabs from the adapter's page titles and keeps tab selection
        // and page selection in step.
        tabLayout!!.setupWithViewPager(viewPager)
        // A course id of 0 maps to -1, and any other value is kept, including the -2 default.
        // Example: courseId 42 gives 42, and courseId 0 gives -1.
        contentId = if (courseId == 0L) -1 else courseId

        // After recreation the FragmentManager has already restored the fragments. The adapter's
        // references are pointed back at them using the keys written in onSaveInstanceState.
        // Without this step the fields stay null and onCreateOptionsMenu skips the icon update.
        if (savedInstanceState != null) {
            pagerAdapter!!.documentsFragment = supportFragmentManager.getFragment(
                savedInstanceState, "CourseDocumentsFragment"
            ) as CourseDocumentsFragment?

            pagerAdapter!!.qaFragment = supportFragmentManager.getFragment(
                savedInstanceState, "CourseQuestionsFragment"
            ) as CourseQuestionsFragment?
        }
        // The callback is registered with this activity as its lifecycle owner, so it is removed
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 1))
        // The first page view is logged here for position 0, because onTabSelected only runs when
        // the page changes.
        MyApplication.analyticsManager!!.trackPageView(
            0,
            "$screenName - " + pagerAdapter!!.getPageTitle(0)
        )
    }

    /**
     * Runs again after every invalidateOptionsMenu. Each time the menu is inflated fresh and the
     * edit item is set up from editMode, archived and the current page.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.course, menu)
        this.menu = menu

        if (editMode) {
            // In edit mode the edit item becomes the Archive or Unarchive action, chosen by the
            // archived flag, and starts out disabled.
            if (archived) {
                menu.findItem(R.id.menuEdit).setTitle(R.string.unarchive)
            } else {
                menu.findItem(R.id.menuEdit).setTitle(R.string.archive)
            }
            menu.findItem(R.id.menuEdit).setEnabled(false)
        } else {
            // Update edit menu item
            val editMenuItem = menu.findItem(R.id.menuEdit)
            // Outside edit mode the icon is greyed when the current page's list is empty. If that
            // fragment does not exist yet, the inflated icon is left as it is, but the title is
            // still set.
            when (viewPager!!.currentItem) {
                0 -> {
                    val fragment = pagerAdapter!!.documentsFragment
                    if (fragment != null) {
                        updateEditIcon(fragment.courseDocsAdapter.documents.size, menu)
                    }
                    editMenuItem.setTitle(R.string.edit_documents)
                }

                1 -> {
                    val questionsFragment = pagerAdapter!!.qaFragment
                    if (questionsFragment != null) {
                        updateEditIcon(questionsFragment.adapter.questions.size, menu)
                    }
                    editMenuItem.setTitle(R.string.edit_questions)
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Pressing up in edit mode leaves edit mode and turns selection off in both
                // adapters, whichever page is showing; otherwise it closes the activity.
                if (editMode) {
                    exitEditMode()

                    val fragment = pagerAdapter!!.documentsFragment
                    fragment?.courseDocsAdapter?.setSelectionMode(false)
                    val questionsFragment = pagerAdapter!!.qaFragment
                    questionsFragment?.adapter?.setSelectionMode(false)
                } else {
                    finish()
                }
                return true
            }
            R.id.menuEdit -> {
                // The edit item acts on the page being shown: position 0 is documents and position
                // 1 is questions.
                when (viewPager!!.currentItem) {
                    0 -> {
                        val documentsFragment = pagerAdapter!!.documentsFragment

                        if (editMode) {
                            // Collect the selected items
                            val idsToArchive = ArrayList<Long>()
                            // In edit mode the item is the archive action and gathers the
                            // courseContentId of each selected document. Example: three documents
                            // with the first and third selected give a list of two ids.
                            for (document in documentsFragment!!.courseDocsAdapter.documents) {
                                if (document.document.selected) {
                                    idsToArchive.add(document.courseContentId)
                                }
                            }

                            // When nothing is selected it returns false and stays in edit mode.
                            if (!idsToArchive.isEmpty()) {
                                // Exit to default state
                                (documentsFragment.activity as CourseActivity).exitEditMode()
                                documentsFragment.courseDocsAdapter.setSelectionMode(false)

                                // Archive or unarchive
                                documentsFragment.progressDialog.show()
                                // The fragment's own archived flag picks the call: unarchive for
                                // an archived list, archive otherwise. Both send the signed-in
                                // user's id with the collected ids.
                                if (documentsFragment.archived) {
                                    RestClient.getInstance().coursesService
                                        .bulkUnarchiveContentInCourse(
                                            AppSession.getUserSession().userId,
                                            idsToArchive
                                        )
                                        .enqueue(ArchiveCallback("document") as Callback<IgnoredResponse>)
                                } else {
                                    RestClient.getInstance().coursesService
                                        .bulkArchiveContentInCourse(
                                            AppSession.getUserSession().userId,
                                            idsToArchive
                                        )
                                        .enqueue(ArchiveCallback("document") as Callback<IgnoredResponse>)
                                }
                                return true
                            }
                            return false
                        } else {
                            val activity = documentsFragment!!.activity as CourseActivity?
                            if (documentsFragment.courseDocsAdapter.documents.size > 0) {
                                // The adapter's current selectionMode decides the direction, and
                                // the flip afterwards keeps it matching the activity's editMode.
                                if (documentsFragment.courseDocsAdapter.selectionMode) {
                                    activity!!.exitEditMode()
                                } else {
                                    activity!!.enterEditMode()
                                }

                                documentsFragment.courseDocsAdapter.setSelectionMode(!documentsFragment.courseDocsAdapter
                                        .selectionMode)
                                return true
                            }
                            return false
                        }
                    }
                    1 -> {
                        val questionsFragment = pagerAdapter!!.qaFragment

                        if (editMode) {
                            // Collect the selected items
                            val idsToArchive = ArrayList<Long>()
                            // Same flow as for documents, but it reads each question's qa.selected
                            // flag.
                            for (question in questionsFragment!!.adapter.questions) {
                                if (question.qa.selected) {
                                    idsToArchive.add(question.courseContentId)
                                }
                            }

                            if (!idsToArchive.isEmpty()) {
                                // Exit to default state
                                (questionsFragment.activity as CourseActivity)
                                    .exitEditMode()
                                questionsFragment.adapter.setSelectionMode(false)

                                // Archive or unarchive
                                questionsFragment.dialog.setContent(if (questionsFragment
                                        .archived
                                ) {
                                    R.string.unarchiving_question
                                } else {
                                    R.string.archiving_question
                                })
                                // Unlike the documents page, the questions dialog takes its
                                // message from the archived flag just above before it is shown.
                                questionsFragment.dialog.show()
                                if (questionsFragment.archived) {
                                    RestClient.getInstance().coursesService
                                        .bulkUnarchiveContentInCourse(
                                            AppSession.getUserSession().userId,
                                            idsToArchive
                                        )
                                        .enqueue(ArchiveCallback("question") as Callback<IgnoredResponse>)
                                } else {
                                    RestClient.getInstance().coursesService
                                        .bulkArchiveContentInCourse(
                                            AppSession.getUserSession().userId,
                                            idsToArchive
                                        )
                                        .enqueue(ArchiveCallback("question") as Callback<IgnoredResponse>)
                                }
                                return true
                            }
                            return false
                        } else {
                            val activity = questionsFragment!!.activity as CourseActivity?
                            if (questionsFragment.adapter.questions.size > 0) {
                                // For questions, showCheckmarks is the flag that says selection is
                                // on; it decides the direction and is flipped afterwards.
                                if (questionsFragment.adapter.showCheckmarks) {
                                    activity!!.exitEditMode()
                                } else {
                                    activity!!.enterEditMode()
                                }

                                questionsFragment.adapter
                                    .setSelectionMode(!questionsFragment
                                            .adapter
                                        .showCheckmarks)
                                return true
                            }
                            return false
                        }
                    }
                }
                // Reached only for a page position other than 0 or 1.
                return true
            }
            else -> {
                return true
            }
        }
    }

    /**
     * Stores our fragments when the activity is destroyed. If you don't do this, the
     * fragments will not persist upon activity recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only fragments the adapter has already created are saved, under the keys onCreate reads
        // back. putFragment requires the fragment to belong to this FragmentManager.
        if (pagerAdapter!!.documentsFragment != null) {
            supportFragmentManager.putFragment(
                outState, "CourseDocumentsFragment",
                pagerAdapter!!.documentsFragment
            )
        }
        if (pagerAdapter!!.qaFragment != null) {
            supportFragmentManager.putFragment(
                outState, "CourseQuestionsFragment",
                pagerAdapter!!.qaFragment
            )
        }
    }

    /**
     * ButterKnife calls this when a new page is selected. Rebuilding the menu lets
     * onCreateOptionsMenu switch the edit title and icon to the new page. The page view is logged
     * as the screen name, a dash and the new tab's title.
     */
    @OnPageChange(R.id.courseViewPager)
    open fun onTabSelected(position: Int) {
        // Invalidate to make new/old menu item appear
        invalidateOptionsMenu()
        MyApplication.analyticsManager!!.trackPageView(
            0,
            "$screenName - " + pagerAdapter!!.getPageTitle(position)
        )
    }

    companion object {
        /**
         * Static method to create and set the appropriate menu icon
         *
         * @param numberOfItems if there are no items the icon is tinted as disabled
         * @param menu          Menu to set the icon for
         */
        @JvmStatic
        fun updateEditIcon(numberOfItems: Int, menu: Menu) {
            // Only the icon changes here, and the item's enabled state is left alone. Zero items
            // gives the pencil in the disabled tint at action bar size, and any other count loads
            // the normal pencil through ViewUtils.
            val icon = MiteVelIcon.ch_pencil_filled

            if (numberOfItems == 0) {
                val editMenuItem = menu.findItem(R.id.menuEdit)

                editMenuItem.setIcon(
                    IconDrawable(
                        MyApplication.appContext!!, icon
                    )
                        .colorRes(R.color.disabled_item_tint_color)
                        .actionBarSize()
                )
            } else {
                ViewUtils.loadMenuIcon(menu, R.id.menuEdit, icon)
            }
        }
    }
}
