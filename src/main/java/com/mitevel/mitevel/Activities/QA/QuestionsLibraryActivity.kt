/*
 * Shows the user's questions in two tabs, MyQuestionsFragment and SavedQuestionsFragment, supplied
 * by a TabPagerAdapter inside a ViewPager. The first tab gets a custom view whose holder shows an
 * unread count, refreshed on resume and when the "myQuestionsUpdated" EventBus string arrives.
 * Both fragments are saved in the instance state and handed back to the adapter when the activity
 * is recreated. A true "questionSubmitted" extra, at launch or in a new intent, shows a success
 * dialog, and each tab change is logged as a page view.
 */
package com.mitevel.mitevel.Activities.QA

import app.ui.callbacks.BackPressCallback
import adapters.TabPagerAdapter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnPageChange

import com.mitevel.mitevel.API.ConfigurableHandler
import com.mitevel.mitevel.Activities.Core.TransitionActivity
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Fragments.Questions.MyQuestionsFragment
import com.mitevel.mitevel.Fragments.Questions.SavedQuestionsFragment
import com.mitevel.mitevel.Models.QA.MyQATabViewHolder
import com.mitevel.mitevel.R
import com.google.android.material.tabs.TabLayout

import de.greenrobot.event.EventBus
import com.afollestad.materialdialogs.MaterialDialog

class QuestionsLibraryActivity : TransitionActivity(0) {
    @JvmField @BindView(R.id.toolbar) var toolbar: Toolbar? = null
    @JvmField @BindView(R.id.tablayout) var tabLayout: com.google.android.material.tabs.TabLayout? = null
    @JvmField @BindView(R.id.view_pager) var viewPager: ViewPager? = null
    var pagerAdapter: TabPagerAdapter? = null
    var qaTabViewHolder: MyQATabViewHolder? = null
    /**
     * Set on the first inject() call so that injection happens only once per instance.
     */
    var tabsInitialized = false

    init {
        // Injection is tied to context availability, which is dispatched early in the activity's
        // creation, before onCreate's body here runs.
        addOnContextAvailableListener { inject() }
    }

    override fun inject() {
        if (!tabsInitialized) {
            tabsInitialized = true
            (generatedComponent() as QuestionsLibraryActivity_GeneratedInjector).injectQuestionsLibraryActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_questionslib)
        ButterKnife.bind(this)
        EventBus.getDefault().register(this)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        screenName = "My Questions"
        // On recreation, the fragments are fetched by the keys that onSaveInstanceState wrote and
        // passed to the adapter. Either one may come back null if it was not saved.
        if (savedInstanceState != null) {
            val myQuestionsFragment = supportFragmentManager.getFragment(
                savedInstanceState, "MyQuestionsFragment"
            ) as MyQuestionsFragment?
            val savedQuestionsFragment = supportFragmentManager.getFragment(
                savedInstanceState, "SavedQuestions"
            ) as SavedQuestionsFragment?
            pagerAdapter = TabPagerAdapter(supportFragmentManager, myQuestionsFragment, savedQuestionsFragment)
        } else {
            pagerAdapter = TabPagerAdapter(supportFragmentManager, null, null)
        }
        viewPager!!.adapter = pagerAdapter
        tabLayout!!.setupWithViewPager(viewPager)
        // setupWithViewPager must run first so that tab 0 exists. That tab's default view is then
        // replaced by an inflated layout whose holder shows the unread count.
        val myQuestionsTab = tabLayout!!.getTabAt(0)
        val tabView = LayoutInflater.from(this).inflate(R.layout.view_tab_layout, null)
        val tabViewHolder = MyQATabViewHolder()
        ButterKnife.bind(tabViewHolder, tabView)
        tabViewHolder.updateUnreadCount()
        qaTabViewHolder = tabViewHolder
        myQuestionsTab!!.customView = tabView
        // The dialog appears only when the launch extras hold true for "questionSubmitted". A
        // missing key reads as false.
        if (intent.extras != null) {
            if (intent.extras!!.getBoolean("questionSubmitted")) {
                showSubmitSuccessDialog()
            }
        }
        onBackPressedDispatcher.addCallback(
            this, BackPressCallback(
                this, 4
            )
        )
        // The first tab is logged here because onPageChange fires only when the page changes
        // later.
        MyApplication.analyticsManager!!
            .trackPageView(0L, screenName + " - " + pagerAdapter!!.titles!![0])
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the count on every return to the screen, so changes made elsewhere show up.
        qaTabViewHolder!!.updateUnreadCount()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only fragments the adapter has created are saved. The keys must match the ones read in
        // onCreate.
        if (pagerAdapter!!.firstFragment != null) {
            supportFragmentManager.putFragment(
                outState,
                "MyQuestionsFragment",
                (pagerAdapter!!.firstFragment as MyQuestionsFragment?)!!
            )
        }
        if (pagerAdapter!!.secondFragment != null) {
            supportFragmentManager.putFragment(
                outState,
                "SavedQuestions",
                (pagerAdapter!!.secondFragment as SavedQuestionsFragment?)!!
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is not stored with setIntent, so onOptionsItemSelected still reads the
        // original launch extras.
        if (intent.extras != null) {
            if (intent.extras!!.getBoolean("questionSubmitted")) {
                showSubmitSuccessDialog()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // On Up, RESULT_OK is set only when the launch intent has extras without a true
        // "questionSubmitted". With no extras at all, no result is set.
        if (item.itemId == android.R.id.home) {
            if (intent.extras != null) {
                if (!intent.extras!!.getBoolean("questionSubmitted")) {
                    setResult(RESULT_OK)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @OnPageChange(R.id.view_pager)
    fun onPageChange(pos: Int) {
        // pos indexes the adapter's titles. For pos 1, the log reads "My Questions - " followed by
        // the second tab's title.
        MyApplication.analyticsManager!!
            .trackPageView(0L, screenName + " - " + pagerAdapter!!.titles!![pos])
    }

    fun showSubmitSuccessDialog() {
        val successDialog = MaterialDialog.Builder(this)
        successDialog.title(R.string.submitted)
        successDialog.content(R.string.question_posted)
        successDialog.contentLineSpacing(1.618f)
        successDialog.positiveText(R.string.ok)
        successDialog.onPositive(ConfigurableHandler(13))
        successDialog.build().show()
    }

    //region Events
    fun onEvent(event: String?) {
        // Refreshes the tab's unread count when the questions list reports an update. Every other
        // string is ignored.
        if ((event == "myQuestionsUpdated")) {
            qaTabViewHolder!!.updateUnreadCount()
        }
    }

    //endregion
}
