/*
 * Shows a preview of one document inside the document screen. onCreateView inflates the layout,
 * checks that it is complete and builds dialogs and click handlers. showDocument later fills the
 * header, the page images and an upgrade or unlock prompt from the document and its preview info.
 * onCreate subscribes to three LiveData streams of the activity-scoped DocumentPreviewViewModel.
 * showUnlockedDocument passes the unlocked document to the shared UnlockedDocViewModel and puts an
 * UnlockedDocFragment in the first tab of the activity's pager. Attach, getContext and the layout
 * inflater all go through one Hilt context wrapper, which ensureContextWrapper creates lazily.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mitevel.mitevel.databinding.DocSummaryViewBinding as DocumentBinding
import com.mitevel.mitevel.Activities.Core.FunctionObserver
import com.mitevel.mitevel.Activities.Documents.DocumentActivity
import com.mitevel.mitevel.Activities.Documents.NewDocumentPreviewActivityHandler
import com.mitevel.mitevel.Adapters.Documents.DocumentPagesPreviewAdapter
import com.mitevel.mitevel.Adapters.Documents.NewDocumentTabsAdapter
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Fragments.AAQ.QALandingPage.NullableActionClickListener
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Views.SkeletonBar
import com.mitevel.mitevel.ViewModels.DocumentPreviewViewModel
import com.mitevel.mitevel.ViewModels.UnlockedDocViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import com.google.android.material.tabs.TabLayout
import com.mitevel.mitevel.Utils.Views.TooltipWindow
import com.radaee.pdf.Global
import com.rey.material.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import adapters.ThreadFragmentAdapter
import androidx.viewbinding.ViewBindings
import com.afollestad.materialdialogs.MaterialDialog
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import com.mitevel.mitevel.ViewClass.UnlockedDoc.DocumentHeaderView
import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.Models.Documents.DocumentPreviewInfoObject
import dagger.hilt.internal.Preconditions
import com.mitevel.mitevel.databinding.MitevelPrimaryBlueButtonBinding as CardButtonBinding
import com.mitevel.mitevel.databinding.DocumentViewHeaderBinding as ContentBinding
import com.mitevel.mitevel.databinding.FragmentDocumentPreviewTabBinding as DialogBinding
import com.mitevel.mitevel.databinding.UpgradeCardBinding as NotificationsBinding
import com.mitevel.mitevel.ViewClass.LockedDoc.UpgradeOrUnlockPromptCard
import com.mitevel.mitevel.databinding.DocSummarySkeletonViewBinding as SkeletonBinding
import com.mitevel.mitevel.ViewClass.LockedDoc.UpgradeOrUnlockPromptCard.UserState as UnlockState
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import java.lang.ref.Reference
import java.lang.ref.WeakReference

/**
 * Implements GeneratedComponentManager, so code holding this fragment can get its Hilt component
 * through generatedComponent().
 */
class DocumentPreviewFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Built once by ensureContextWrapper around the base context and the fragment, then returned
     * from getContext.
     */
    var contextWrapper: ContextWrapper? = null
    /**
     * Becomes true once the wrapper exists and is never reset, so getContext keeps returning the
     * wrapper even after detach, when the base context is null.
     */
    var contextWrapped = false

    /**
     * Volatile, so the unsynchronized first null check in generatedComponent sees a manager that
     * another thread has fully published.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    /**
     * Tooltip whose popup showUnlockedDocument dismisses. A null holder or a null popup is
     * skipped.
     */
    var popupHolder: TooltipWindow? = null
    /**
     * Assigned in onCreateView. Every view access in this class goes through a safe call on it, so
     * calls made before then skip those steps.
     */
    var binding: DialogBinding? = null
    /**
     * Both dialogs are built in onCreateView. This one spins without a value, while progressDialog
     * shows a value from 0 to 100, and neither can be closed by back or by an outside touch.
     */
    var loadingDialog: MaterialDialog? = null
    var progressDialog: MaterialDialog? = null
    /**
     * Stays null when the host activity does not implement NewDocumentPreviewActivityHandler,
     * because onCreateView swallows the failed cast.
     */
    var activityHandler: NewDocumentPreviewActivityHandler? = null
    /**
     * Monitor used only while creating componentManager.
     */
    val lock = Any()
    /**
     * Guards the component lookup so it runs once, even when both onAttach overloads are called
     * for the same attach.
     */
    var injected = false

    /**
     * Activity-scoped, so other fragments of the same activity that use activityViewModels share
     * this instance and its LiveData.
     */
    private val previewViewModel: DocumentPreviewViewModel by activityViewModels()

    /**
     * Receives the document and its preview info in showUnlockedDocument before the unlocked
     * fragment is placed in the pager.
     */
    private val unlockViewModel: UnlockedDocViewModel by activityViewModels()

    /**
     * Mutable inside the fragment, exposed below only as read-only LiveData.
     */
    val loadingState = MutableLiveData(false)
    val loadingStateLiveData: LiveData<Boolean> = loadingState

    /**
     * The launchers are registered as property initializers because registerForActivityResult must
     * run before the fragment is created. Each launcher gets its own DocumentResultHandler index:
     * 1, 2 and 3.
     */
    val subscriptionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DocumentResultHandler(this, 1))

    val unlocksLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DocumentResultHandler(this, 2))

    val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DocumentResultHandler(this, 3))

    /**
     * Creates the wrapper, then resolves the component only if neither overload has done so yet.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        ensureContextWrapper()

        if (!injected) {
            injected = true

            generatedComponent() as DocumentsPageListener
        }
    }

    /**
     * Fails when the fragment is attached again to an activity different from the one its wrapper
     * was built for. The first attach, with no wrapper yet, always passes.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        val contextWrapper = contextWrapper
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )

        ensureContextWrapper()

        if (!injected) {
            injected = true

            generatedComponent() as DocumentsPageListener
        }
    }

    /**
     * Double-checked locking: the lock is taken only while the manager is still null, and the
     * second check inside stops two threads from each creating one.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }

        // The non-null assertion holds because the block above assigns a manager whenever it found
        // null.
        return componentManager!!.generatedComponent()
    }

    /**
     * Before any attach, both the base context and the flag are absent, so the method returns
     * null. Once the wrapper exists, callers always get the wrapper instead of the raw context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextWrapped) {
            return null
        }

        ensureContextWrapper()

        return contextWrapper
    }

    /**
     * Wraps the default factory with Hilt's for ViewModels scoped to this fragment, with the
     * default factory passed in as the fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    /**
     * Renders a locked preview in this order: it hides the loading text, empties the title, builds
     * the header, fills the page list, then shows either the unlocks card or the premier card.
     */
    fun showDocument(previewInfo: Document, previewInfo1: DocumentPreviewInfoObject) {
        // The cast assumes that the handler is the DocumentActivity itself. It is skipped when the
        // handler is null.
        activityHandler?.let { handler ->
            (handler as DocumentActivity).binding?.let {
                (it.tvLoading as TextView).visibility = View.GONE
            }
        }

        val bar: ActionBar? = (requireActivity() as DocumentActivity).supportActionBar
        bar?.setTitle(String())

        // The header view is constructed only for its effect on the bound header layout; no
        // reference to it is kept.
        DocumentHeaderView(
            binding?.documentHeaderLayout as ContentBinding?,
            WeakReference(requireContext()),
            previewInfo,
            previewInfo1
        )

        binding?.let {
            val contentAdapter = DocumentPagesPreviewAdapter()

            // A new adapter is filled with the split page images and notified before it is
            // attached to the recycler.
            val pages = previewInfo1.splitImages
            contentAdapter.pages.clear()
            contentAdapter.pages.addAll(pages)
            contentAdapter.notifyDataSetChanged()

            (it.rvDocumentPreview as RecyclerView).adapter = contentAdapter
        }

        val notificationsLayout = binding?.upgradeOrUnlockCard as NotificationsBinding?
        val contextReference: WeakReference<Context> = WeakReference(requireContext())
        val pageCount = previewInfo.numPages
        // Both assertions throw NullPointerException when the preview info lacks the answer count
        // or the solutions flag. At that point the header and pages are already shown, but the
        // prompt is not.
        val index: Int = previewInfo1.answerCount!!
        val enabled: Boolean = previewInfo1.hasSolutions!!

        val promptSetup = UpgradeOrUnlockPromptCard(notificationsLayout, contextReference, pageCount, index, enabled)

        // The prompt depends on whether the user is signed in, has unlocks left or is a premier member
        if (!CurrentUser.get().isLoggedIn) {
            promptSetup.state = UnlockState.LOGGED_OUT
        } else if (CurrentUser.get().userInformation.unlocksRemaining > 0L) {
            promptSetup.state = UnlockState.HAS_UNLOCKS
        } else if (CurrentUser.get().userInformation.premier) {
            promptSetup.state = UnlockState.PREMIER_NO_UNLOCKS
        } else {
            promptSetup.state = UnlockState.BASIC_NO_UNLOCKS
        }

        // Example: a logged-in premier user with 0 unlocks gets PREMIER_NO_UNLOCKS and still takes
        // this unlocks-left branch, so the title uses the quantity string for 0. A logged-in basic
        // user with 0 unlocks, and any logged-out user, get the premier card.
        when (promptSetup.state as UnlockState?) {
            UnlockState.HAS_UNLOCKS, UnlockState.PREMIER_NO_UNLOCKS -> {
                if (notificationsLayout != null) {
                    (notificationsLayout.chLogoIcon as AppCompatImageView).visibility = View.GONE

                    // If the weak reference has been cleared, the title and subtitle keep their
                    // layout text, while the logo and the expert help still hide.
                    val context = contextReference.get()
                    if (context != null) {
                        // The Long count is narrowed to Int because getQuantityString takes an
                        // Int. That value both picks the plural form and fills the format
                        // argument, and the page count is used the same way below.
                        val unlocks = CurrentUser.get().userInformation.unlocksRemaining.toInt()
                        val unlocksText = context.resources.getQuantityString(2131820554, unlocks, unlocks)
                        (notificationsLayout.upgradeOrUnlockTitle as TextView).text = unlocksText

                        val pagesText = context.resources.getQuantityString(2131820552, pageCount, pageCount)
                        (notificationsLayout.upgradeOrUnlockSubtitle as TextView).text = pagesText
                    }

                    (notificationsLayout.expertHelpContainer as RelativeLayout).visibility = View.GONE
                }

                // Called even when the notifications layout is null, so the card itself decides
                // what to show.
                promptSetup.showUnlocksLeftCard()
            }

            else -> promptSetup.showGoPremierCard()
        }

        // The extra metadata block is hidden for every prompt state.
        binding?.let {
            (it.additionalDocMetadata as ConstraintLayout).visibility = View.GONE
        }
    }

    /**
     * Exposes the activity-scoped preview ViewModel to other code; onCreate also uses it to
     * subscribe.
     */
    fun getViewModel(): DocumentPreviewViewModel = previewViewModel

    /**
     * Hides the summary skeleton and shows the message in the generated-summary text, then reveals
     * the summary root. It does nothing before onCreateView or when the summary binding is absent.
     */
    fun showError(error: String?) {
        binding?.let {
            val documentBinding = it.documentSummaryView as DocumentBinding?
            if (documentBinding != null) {
                ((documentBinding.summarySkeletonView as SkeletonBinding).root as ConstraintLayout).visibility = View.GONE
                val errorMessage = documentBinding.generatedSummary as TextView
                errorMessage.text = error
                errorMessage.visibility = View.VISIBLE
                (documentBinding.root as ConstraintLayout).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Called from both onAttach overloads and from getContext. The null check means the wrapper is
     * created only once per fragment instance.
     */
    fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
            contextWrapped = true
        }
    }

    /**
     * The fragment itself is the lifecycle owner, not its view, so these observers are registered
     * once per instance and outlive view recreation. Each gets a DocumentDialogObserver with a
     * different index: 0, 1 and 2.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getViewModel().apply {
            documentPreviewInfoLiveData.observe(
                this@DocumentPreviewFragment,
                FunctionObserver(2, DocumentDialogObserver(this@DocumentPreviewFragment, 0))
            )

            documentSummaryLiveData.observe(
                this@DocumentPreviewFragment,
                FunctionObserver(2, DocumentDialogObserver(this@DocumentPreviewFragment, 1))
            )

            toolTipVisibilityLiveData.observe(
                this@DocumentPreviewFragment,
                FunctionObserver(2, DocumentDialogObserver(this@DocumentPreviewFragment, 2))
            )
        }
    }

    /**
     * Inflates the preview layout without attaching it, checks every required child, binds the
     * layout, builds the dialogs, wires the click handlers, looks up the activity handler and sets
     * the Compose content.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_document_preview, container, false)

        // Finds a required child view and fails with its resource name when it is absent
        fun requireChildView(parent: View, id: Int): View =
            ViewBindings.findChildViewById<View>(parent, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + parent.resources.getResourceName(id)
                )

        // Lookups whose results are dropped still check presence and type. A missing view throws
        // NullPointerException naming its resource, and a wrong type throws ClassCastException, so
        // a changed layout fails here at inflation.
        val placeholderLayout = requireChildView(view, 2131361877) as ConstraintLayout
        requireChildView(view, 2131361934) as Barrier
        val actionButton = requireChildView(view, 2131362059) as Button
        val contentView = ContentBinding.bind(requireChildView(view, 2131362336))

        val documentLayout = requireChildView(view, 2131362341)
        requireChildView(documentLayout, 2131362268) as Barrier
        val actionText = requireChildView(documentLayout, 2131362461) as TextView
        val actionImage = requireChildView(documentLayout, 2131362462) as AppCompatImageView
        val messageText = requireChildView(documentLayout, 2131362463) as TextView
        requireChildView(documentLayout, 2131363121) as TextView

        // The skeleton's guidelines and bars are looked up inside the skeleton container, not from
        // the root, so they must be its descendants.
        val skeletonLayout = requireChildView(documentLayout, 2131363122)
        requireChildView(skeletonLayout, 2131362391) as Guideline
        requireChildView(skeletonLayout, 2131362445) as SkeletonBar
        requireChildView(skeletonLayout, 2131362453) as Guideline
        requireChildView(skeletonLayout, 2131362454) as SkeletonBar
        requireChildView(skeletonLayout, 2131362764) as Guideline
        requireChildView(skeletonLayout, 2131362765) as Guideline
        requireChildView(skeletonLayout, 2131362809) as SkeletonBar
        requireChildView(skeletonLayout, 2131363035) as SkeletonBar
        requireChildView(skeletonLayout, 2131363036) as Guideline
        requireChildView(skeletonLayout, 2131363051) as SkeletonBar
        requireChildView(skeletonLayout, 2131363180) as SkeletonBar
        requireChildView(skeletonLayout, 2131363280) as SkeletonBar

        SkeletonBinding.bind(skeletonLayout as ConstraintLayout)
        val documentView = DocumentBinding.bind(documentLayout)

        val topBarView = requireChildView(view, 2131362373) as ComposeView
        requireChildView(view, 2131362630) as LinearLayout
        val splitImagesRecycler = requireChildView(view, 2131362972) as RecyclerView
        requireChildView(view, 2131362992) as NestedScrollView
        requireChildView(view, 2131363242) as TextView
        requireChildView(view, 2131363250) as TextView
        requireChildView(view, 2131363268) as TextView
        requireChildView(view, 2131363274) as TextView
        requireChildView(view, 2131363275) as TextView
        requireChildView(view, 2131363276) as TextView
        requireChildView(view, 2131363279) as TextView
        val errorMessageLayout = CardButtonBinding.bind(requireChildView(view, 2131363323))
        val progressLayout = requireChildView(view, 2131363324) as CardView

        // The prompt card's children are resolved against the card layout, then the whole card is
        // bound as one binding.
        val notificationsLayout = requireChildView(view, 2131363331)
        val logoImage = requireChildView(notificationsLayout, 2131362085) as AppCompatImageView
        val promptProgressLayout = requireChildView(notificationsLayout, 2131362410) as RelativeLayout
        requireChildView(notificationsLayout, 2131362411) as AppCompatImageView
        requireChildView(notificationsLayout, 2131362412) as TextView
        requireChildView(notificationsLayout, 2131362413) as TextView
        requireChildView(notificationsLayout, 2131362479) as AppCompatImageView
        requireChildView(notificationsLayout, 2131362519) as AppCompatImageView
        requireChildView(notificationsLayout, 2131362520) as TextView
        val promptType = requireChildView(notificationsLayout, 2131362521) as TextView
        val bodyNotLoggedIn = requireChildView(notificationsLayout, 2131362893) as RelativeLayout
        requireChildView(notificationsLayout, 2131363062) as TextView
        requireChildView(notificationsLayout, 2131363064) as TextView
        val bodyLoggedIn = requireChildView(notificationsLayout, 2131363065) as RelativeLayout
        val pagesText = requireChildView(notificationsLayout, 2131363332) as TextView
        val unlocksText = requireChildView(notificationsLayout, 2131363333) as TextView

        val permissionsPromptView = NotificationsBinding.bind(notificationsLayout)

        // Assigned only after every lookup above has succeeded, so a failed check leaves binding
        // unset.
        binding = DialogBinding.bind(view)

        loadingDialog = MaterialDialog.Builder(requireContext()).run {
            title(R.string.app_name)
            content(R.string.loading_please_wait)
            progress(true, 0)
            cancelable(false)
            canceledOnTouchOutside(false)

            this.build()
        }

        progressDialog = MaterialDialog.Builder(requireContext()).run {
            title(R.string.app_name)
            content(R.string.loading_please_wait)
            progress(false, 100)
            cancelable(false)
            canceledOnTouchOutside(false)

            this.build()
        }

        // One handler instance serves both the AI icon and the disclaimer text, which are told
        // apart by index 0 and 1.
        DocumentActionHandler(this, 0).run {
            binding?.let {
                ((it.documentSummaryView as DocumentBinding).generatedByAiIcon as AppCompatImageView)
                    .setOnClickListener(InvokingClickListener(this, 0))
            }
            binding?.let {
                ((it.documentSummaryView as DocumentBinding).generatedByAiDisclaimerText as TextView)
                    .setOnClickListener(InvokingClickListener(this, 1))
            }
        }

        // The cast throws when the activity does not implement the handler interface. The
        // exception is swallowed, leaving activityHandler null.
        try {
            activityHandler = requireActivity() as NewDocumentPreviewActivityHandler
        } catch (ignored: Exception) {
        }

        binding?.let {
            val composeView = it.dunningStateView as ComposeView
            // Disposes the composition when the lifecycle of the view tree's owner is destroyed,
            // so recreating the view builds fresh content.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            composeView.setContent(composableLambdaInstance(736334872, true, DocumentTopBarContent(this@DocumentPreviewFragment, 1)) as @Composable () -> Unit)
        }

        return view
    }

    /**
     * Clones the inflater onto a Hilt wrapper, so views inflated for this fragment see the
     * fragment's component context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)

        return layoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(layoutInflater, this)
        )
    }

    /**
     * Switches the screen from preview to full document. The shared ViewModel is filled first,
     * then the PDF fragment replaces the first tab, and then the menu and tooltip are updated.
     */
    fun showUnlockedDocument(pdfPath: String, document: Document, previewInfo: DocumentPreviewInfoObject) {
        unlockViewModel.document = document
        unlockViewModel.documentPreviewInfo = previewInfo

        activityHandler?.let { handler ->
            (handler as DocumentActivity).binding?.let {
                (it.tvLoading as TextView).visibility = View.GONE
            }
        }

        // Initializes the Radaee PDF library before the fragment that displays the file is
        // created.
        Global.Init(ContextWrapper(requireContext()))

        // Both this cast and the adapter cast below throw when the activity or its pager adapter
        // has another type, or when the pager binding is null.
        val documentActivity = activity as DocumentActivity
        val documentId = document.id
        val fileHash = document.fileHash

        val unlockedDocFragment: Fragment = UnlockedDocFragment()
        val bundle = Bundle()
        // The receiving fragment must read the same string keys from its arguments to find the
        // path, id and hash.
        bundle.putString("PDFPath", pdfPath)
        bundle.putString("PDFPswd", "")
        bundle.putLong("DocumentId", documentId)
        bundle.putString("DocumentHash", fileHash)
        unlockedDocFragment.arguments = bundle

        // Replace the preview tab with the unlocked document
        val adapter = documentActivity.binding?.let { (it.viewPagerDocumentPreview as ViewPager2).adapter }
        val tabsAdapter = adapter as ThreadFragmentAdapter
        // Overwrites slot 0 of the adapter's fragment list, then notifies the whole data set so
        // the pager rebuilds that page.
        tabsAdapter.fragments[0] = unlockedDocFragment
        tabsAdapter.notifyDataSetChanged()

        documentActivity.binding?.let {
            (it.tabDocumentPreview as TabLayout).getTabAt(0)?.setText(documentActivity.getString(2131952063))
        }

        // Rebuilds the options menu so that it reflects the unlocked state.
        documentActivity.invalidateMenu()

        popupHolder?.let {
            (it.popupWindow as PopupWindow?)?.dismiss()
        }
    }

    /**
     * Shows the blue call-to-action button in place of its parent card, sets its text from the
     * given resource and wires onClick to it.
     */
    fun showActionButton(textRes: Int, onClick: () -> Unit) {
        binding?.let {
            (it.unlockActionCtaParent as CardView).visibility = View.GONE

            val buttonBinding = it.unlockActionBlueCta as CardButtonBinding
            buttonBinding.root.visibility = View.VISIBLE

            val button = buttonBinding.primaryBlueButton
            button.text = getString(textRes)
            // Wraps the callback in NullableActionClickListener with index 1. Calling this again
            // replaces the previous listener.
            button.setOnClickListener(NullableActionClickListener(1, onClick))
        }
    }
}
