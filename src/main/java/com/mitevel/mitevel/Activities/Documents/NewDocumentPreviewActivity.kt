package com.mitevel.mitevel.Activities.Documents

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.mitevel.mitevel.Activities.Core.BaseActivity
import com.mitevel.mitevel.Adapters.Documents.NewDocumentTabsAdapter
import com.mitevel.mitevel.Fragments.Documents.UnlockedDocFragment
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.DocumentPreviewActivityViewModel
import com.mitevel.mitevel.ViewModels.DocumentPreviewViewModel
import com.mitevel.mitevel.ViewModels.RelatedDocumentsViewModel
import com.mitevel.mitevel.databinding.ActivityNewDocumentPreviewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewDocumentPreviewActivity : BaseActivity(), NewDocumentPreviewActivityHandler {

    private val relatedDocumentsViewModel: RelatedDocumentsViewModel by viewModels()

    private val documentPreviewViewModel: DocumentPreviewViewModel by viewModels()
    private val documentPreviewActivityViewModel: DocumentPreviewActivityViewModel by viewModels()

    private var binding: ActivityNewDocumentPreviewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewDocumentPreviewBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Runs before initViewModels so the pager and tabs exist before any view model is first
        // accessed.
        initView()

        // A missing extra falls back to an empty id, which the fetches and page tracking receive
        // unchanged.
        val documentId = intent.getStringExtra("documentId") ?: ""

        initViewModels(documentId)

        documentPreviewActivityViewModel.trackPageView(documentId)
    }

    /**
     * Initializes the view for the "Document Preview" screen in the "NewDocumentPreviewActivity".
     * It sets up the UI components including the toolbar, tab layout, and content for the screen.
     */
    private fun initView() {
        // Set the screen name for the "Document Preview" screen
        this.screenName = "Document Preview"

        val tabsHeaders = resources.getStringArray(R.array.documents_tab_title)

        // A local copy keeps the listener below from re-reading the nullable field; onCreate sets
        // binding before initView runs.
        val binding = binding ?: return

        // Set up the toolbar and its components
        setSupportActionBar(binding.documentToolbar.toolbarTitleCenter)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Set up the ViewPager and its adapter for displaying the tabs content
        binding.viewPagerDocumentPreview.adapter = NewDocumentTabsAdapter(this)
        binding.tabDocumentPreview.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab text comes from tabsHeaders, which the mediator below assigns.
                documentPreviewActivityViewModel.trackTabView(tab?.text as String)

                // Position 0 holds the locked view until replaceLockedDocWithUnlockedDocView swaps
                // in an UnlockedDocFragment.
                val isLockedDocTab = tab!!.position == 0

                val currentFragment =
                    (binding.viewPagerDocumentPreview.adapter as NewDocumentTabsAdapter).fragmentsList[tab.position]

                // Swiping stays enabled on every other tab, and on tab 0 while it still holds the
                // locked view.
                binding.viewPagerDocumentPreview.isUserInputEnabled =
                    // Disables swiping while the first tab shows an unlocked document
                    !isLockedDocTab || currentFragment !is UnlockedDocFragment
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // tabsHeaders is indexed by adapter position, so the string array needs at least as many
        // entries as the adapter has pages.
        TabLayoutMediator(binding.tabDocumentPreview, binding.viewPagerDocumentPreview) { tab, position ->
            tab.text = tabsHeaders[position]
        }.attach()

    }

    /**
     * Swaps the fragment in tab 0 and renames that tab to match the unlocked view.
     */
    fun replaceLockedDocWithUnlockedDocView(unlockedDocFragment: UnlockedDocFragment) {
        val adapter = binding?.viewPagerDocumentPreview?.adapter as NewDocumentTabsAdapter
        adapter.replaceLockedWithUnlockedDoc(unlockedDocFragment)

        binding?.tabDocumentPreview?.getTabAt(0)?.text = getString(R.string.document_view)
    }

    /**
     * Initializes the ViewModels for fetching related documents and the specific document using the
     * provided document ID. ViewModels are used to manage UI-related data and logic separate from
     * the UI layer.
     *
     * @param documentId The unique identifier of the document to fetch data for.
     */
    private fun initViewModels(documentId: String) {
        relatedDocumentsViewModel.loadRelatedDocuments(documentId)
        documentPreviewViewModel.loadDocument(documentId)
    }

    override fun loading() {
        binding?.tvLoading?.visibility = View.VISIBLE
    }

    override fun loaded() {
        binding?.tvLoading?.visibility = View.GONE
    }

    /**
     * Makes the custom title TextView visible in the toolbar.
     */
    fun showGenericTitle() {
        binding?.documentToolbar?.customTitle?.visibility = View.VISIBLE
    }

    /**
     * Hides the custom title TextView in the toolbar.
     */
    fun hideGenericTitle() {
        binding?.documentToolbar?.customTitle?.visibility = View.GONE
    }

}
