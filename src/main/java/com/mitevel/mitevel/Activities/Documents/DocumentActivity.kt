/*
 * Shows one document on a toolbar screen with two tabbed pages: a preview at position 0 and
 * details at position 1. The view models behind it are scoped to this activity. onCreate inflates
 * the view binding, then wires up the pager, the tab layout and a menu provider. It then reads the
 * "documentId" extra, asks the related-documents and preview view models to load that id, and logs
 * a page view with it.
 */
package com.mitevel.mitevel.Activities.Documents

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.mitevel.mitevel.Activities.Content.ContentActivity
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Fragments.Documents.DocumentDetailsFragment
import com.mitevel.mitevel.Fragments.Documents.DocumentPreviewFragment
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.DocumentPreviewViewModel
import com.mitevel.mitevel.ViewModels.PaymentViewModel
import com.mitevel.mitevel.ViewModels.RelatedDocumentsViewModel
import com.mitevel.mitevel.databinding.ActivityNewDocumentPreviewBinding as DocumentBinding
import app.ui.callbacks.ContextListener
import adapters.ThreadFragmentAdapter
import com.google.android.material.tabs.TabLayoutMediator

class DocumentActivity : ContentActivity(0), DocumentHost {

    @JvmField
    var isPreviewLoaded = false

    @JvmField
    var binding: DocumentBinding? = null

    @JvmField
    var injected = false

    /**
     * Registered in the initializer so it is in place before onCreate; it fires during
     * super.onCreate.
     */
    init {
        addOnContextAvailableListener(ContextListener(this, 10))
    }

    /**
     * The viewModels() delegates are lazy and scoped to the activity, so each view model is
     * created on first read and survives configuration changes.
     */
    private val documentViewModel: RelatedDocumentsViewModel by viewModels()

    val previewViewModel: DocumentPreviewViewModel by viewModels()

    private val analyticsViewModel: PaymentViewModel by viewModels()

    @JvmField
    val menuProvider: DocumentMenuProvider = DocumentMenuProvider(this)

    companion object {
        @JvmStatic
        fun disableMenuItem(activity: DocumentActivity, item: MenuItem) {
            item.isEnabled = false
            item.icon?.alpha = 128
        }
    }

    override fun inject() {
        // Inject only once
        if (!this.injected) {
            this.injected = true
            (this.generatedComponent() as DocumentActivity_GeneratedInjector).injectDocumentActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated and set as the content view before any of its views are used
        // below.
        val documentBinding = DocumentBinding.inflate(layoutInflater)
        setContentView(documentBinding.root)
        binding = documentBinding

        screenName = "Document Preview"
        val defaultTabs: Array<String> = resources.getStringArray(R.array.document_tab_titles)

        binding?.let { currentBinding ->
            setSupportActionBar(currentBinding.documentToolbar.toolbarTitleCenter)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            // Page order fixes tab order: position 0 is the preview and 1 is the details, with
            // titles coming from the document_tab_titles array through TabTitleConfigurator.
            binding?.viewPagerDocumentPreview?.let { vp ->
                vp.adapter = ThreadFragmentAdapter(this).apply {
                    fragments = ArrayList<Fragment>().apply {
                        add(0, DocumentPreviewFragment())
                        add(1, DocumentDetailsFragment())
                    }
                }
            }

            val tabLayoutMediator = StickyNavTabSelectedListener(this, currentBinding)
            currentBinding.tabDocumentPreview.addOnTabSelectedListener(tabLayoutMediator)

            // attach() links the tab layout to the pager and must come after the pager's adapter
            // is set, because the mediator reads that adapter.
            TabLayoutMediator(currentBinding.tabDocumentPreview, currentBinding.viewPagerDocumentPreview, TabTitleConfigurator(defaultTabs, 0)).attach()
        }

        // Removing before adding ensures menuProvider is registered only once.
        this.removeMenuProvider(menuProvider)
        this.addMenuProvider(menuProvider)

        // A missing extra becomes an empty string, and that same id goes to both loads and to the
        // analytics event.
        val documentId = intent.getStringExtra("documentId").orEmpty()
        documentViewModel.loadRelatedDocuments(
            documentId = documentId
        )
        previewViewModel.loadDocument(
            documentId = documentId
        )
        // Initialize the view model
        analyticsViewModel
        // The bare analyticsViewModel read just above is there only to trigger the lazy delegate,
        // so that view model is created now.
        MyApplication.analyticsManager!!.logEventWithParam(
            "Page View - New Document Preview",
            "document_id",
            documentId
        )
    }
}
