/*
 * Lists the user's saved documents page by page and carries its own dependency-injection wiring.
 * onCreate takes the library view model from the host activity. onCreateView then observes the
 * view model's document events, resets the count and requests the first page with the "unlocked"
 * tag. Each delivered page is appended to the adapter and adds its size to pendingCount. The
 * context wrapper, the component manager and the injected flags ensure the wrapped context and the
 * generated component are each created once, before first use. Clicking a row opens that document
 * by its id.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import butterknife.OnItemClick
import com.mitevel.mitevel.Adapters.Documents.SavedDocumentsAdapter
import com.mitevel.mitevel.Models.Library.SavedDocument
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.Library.DashboardLibraryViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import R.AppHelpers
import listeners.DocumentsScrollListener

open class SavedDocumentsFragment : BaseDocumentsFragment(), GeneratedComponentManager<Any> {
    var hiltContext: ContextWrapper? = null
    var contextInjected = false

    /**
     * Returns null only when there is no base context and no injection has happened yet. Otherwise
     * it creates the wrapper if needed and returns it.
     */
    final override fun getContext(): Context? {
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        injectContext()
        return hiltContext
    }

    /**
     * Creates the wrapper only once, and later calls do nothing. The flag check's result is not
     * used.
     */
    fun injectContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
            contextInjected = true
        }
    }

    /**
     * The volatile field and componentLock together make generatedComponent create the manager
     * only once, even across threads.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var injected = false
    var documentsAdapter: SavedDocumentsAdapter? = null

    /**
     * The injected flag ensures the component is requested only once across both onAttach
     * overloads.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        injectContext()
        if (!injected) {
            injected = true
            generatedComponent() as DocumentsSelectionListener
        }
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Fails when the fragment is attached again to a different activity, since the wrapper was
        // built for the first one.
        Preconditions.checkState(
            hiltContext == null || FragmentComponentManager.findActivity(hiltContext!!) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        injectContext()
        if (!injected) {
            injected = true
            generatedComponent() as DocumentsSelectionListener
        }
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Wraps the default factory with the injection factory so injected view models can be
        // created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) { if (componentManager == null) componentManager = FragmentComponentManager(this) }
        }

        return (componentManager)!!.generatedComponent()
    }

    /**
     * Builds the adapter with an empty list and passes it the empty-state view and the fab, then
     * clears the loading and scrolling flags before attaching the scroll listener.
     */
    final override fun createAdapter() {
        setHasOptionsMenu(true)
        val context = activity
        val emptyView = emptyMyDocs
        val emptyMessage = fab
        documentsAdapter = SavedDocumentsAdapter().apply {
            this.context = context
            this.emptyView = emptyView
            emptyMessageView = emptyMessage
            documents = ArrayList<Any?>()
        }
        documentsList!!.adapter = documentsAdapter
        isLoading = false
        isScrolling = false
        documentsList!!.setOnScrollListener(DocumentsScrollListener(this))
    }


    var libraryViewModel: DashboardLibraryViewModel? = null
    var isLoading = false
    var isScrolling = false
    var pendingCount = 0
    val filterTags = arrayListOf<String>()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        documentsTag = "Saved Documents"
        emptyMessageRes = R.string.empty_document_message
        // activity!! throws if the fragment is not attached. The view model is scoped to the
        // activity, so it is shared with the activity's other screens.
        libraryViewModel = ViewModelProvider(activity!!).get(DashboardLibraryViewModel::class.java)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only non-null content from an event reaches onDocumentsPage.
        libraryViewModel!!.documentsLiveData.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { onDocumentsPage(it) } }
        // Guards against adding a duplicate tag when the view is recreated on the same fragment
        // instance.
        if (!filterTags.contains("unlocked")) filterTags.add("unlocked")
        // Restarting from 0 means a recreated view requests the first page again.
        pendingCount = 0
        libraryViewModel!!.fetchDashboardDocuments(pendingCount, filterTags)
        return super.onCreateView(inflater, container, savedInstanceState)!!
    }

    /**
     * One page of saved documents: appended to the list; a page shorter than the view model's page
     * size (8) ends the list.
     */
    fun onDocumentsPage(documents: List<Any?>) {
        isLoading = false
        // For example, pages of 8 and then 3 documents raise pendingCount from 0 to 8 and then to
        // 11.
        pendingCount += documents.size
        documentsAdapter!!.appendDocuments(documents, documents.size < 8)
    }

    @OnItemClick(R.id.my_documents_list)
    open fun onDocumentClicked(position: Int) {
        // position indexes the adapter's document list. The item must be a SavedDocument, and its
        // id is widened to Long.
        with(AppHelpers) { requireContext().openDocument((documentsAdapter!!.documents!![position] as SavedDocument).id.toLong()) }
    }

    /**
     * Cloning the inflater with the injection context wrapper gives every view inflated by this
     * fragment that context.
     */
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return baseLayoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                baseLayoutInflater,
                this
            )
        )
    }
}
