/*
 * Lets the user add more text and an optional image to an existing question, then sends the merged
 * content as a question update. State is shared through AnswerFeedbackViewModel: the last user
 * message, the pending attachments, and the question and answer-thread ids. Event-bus handlers
 * feed updateQuestion. If the question id is still -1, updateQuestion asks the activity to reload
 * question info and holds any attachment in pendingAttachment until a QuestionUpdateEvent with
 * this fragment's tag comes back. EventBus registration runs from onCreateView to onDestroyView,
 * and binding is usable only in that window.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import bindings.AdditionalInfoBinding
import buttonbar.CallbackBinder
import com.mitevel.mitevel.API.Callbacks.QA.QAUpdateCallback
import app.callbacks3.ItemClickListener
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.API.Models.QA.QAAttachment
import com.mitevel.mitevel.API.Models.QA.STI.QuestionLifeCycleStateResponse
import com.mitevel.mitevel.API.Models.QA.UploadedAttachment
import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity
import com.mitevel.mitevel.Models.QA.QuestionRequest
import com.mitevel.mitevel.Utils.Views.SelectedImageView
import com.mitevel.mitevel.ViewModels.STI.AnswerFeedbackViewModel
import com.google.android.gms.internal.measurement.e1_2
import com.joanzapata.iconify.widget.IconTextView
import com.rey.material.widget.Button
import common.AppUtils
import cropper.ImageCropperDialogFragment
import app.callbacks4.DispatchLambda
import events.AttachmentEvent
import events.QuestionUpdateEvent
import app.rating.ui.ClickHandler
import selection.ImageInteractionListener
import app.tasks.DispatchRunnable
import app.camera.controller.ObjectWrapper
import app.qa.model.LifecycleStateEvent
import updates.QuestionUpdateResultEvent
import app.qa.model.ThreadState
import java.util.regex.Matcher
import java.util.regex.Pattern
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import androidx.fragment.app.createViewModelLazy
import android.content.ContextWrapper
import de.greenrobot.event.EventBus
import androidx.viewbinding.ViewBindings

class QuestionAdditionalInfoFragment : Fragment(), ImageInteractionListener, GeneratedComponentManager<Any> {

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null

    /**
     * Lock that guards the one-time creation of componentManager.
     */
    val componentLock = Any()
    /**
     * Makes the injection check in the two onAttach overloads run only once per instance.
     */
    var injected = false

    /**
     * Resolved on first access through getViewModel, using the Hilt-wrapped factory below.
     */
    @JvmField
    val viewModel: Lazy<AnswerFeedbackViewModel> =
        createViewModelLazy(
            AnswerFeedbackViewModel::class,
            BundleParcel(this),
            ActivityViewModelExtrasProducer(this),
            BundleCarrier(this)
        )

    /**
     * Wraps the default factory in Hilt's fragment factory, so view models created for this
     * fragment can receive injected dependencies.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    /**
     * Double-checked locking: the lock is taken only while the manager is null, and the second
     * check inside it ensures only one FragmentComponentManager is ever created.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Both ids are read from the arguments in onCreate and stay 0 when a key is absent, because
     * Bundle.getLong defaults to 0.
     */
    var questionId: Long = 0
    var qaThreadId: Long = 0
    /**
     * Seeded from the view model's questionText in onCreate and decoded by updateImagePreview.
     */
    var imagePath: String? = null
    /**
     * Built in onCreateView. Any event handler that dismisses it before then hits an uninitialized
     * lateinit and throws.
     */
    lateinit var progressDialog: MaterialDialog
    /**
     * Holds an uploaded attachment while question info reloads, so the retry from the
     * QuestionUpdateEvent can still include it.
     */
    var pendingAttachment: UploadedAttachment? = null
    var attachmentFlag: Boolean = false
    /**
     * Last lifecycle response seen in the TUTORS_REVIEWING state, used to detect a change.
     */
    var lifeCycleState: QuestionLifeCycleStateResponse? = null
    lateinit var submitAsMessageDialog: e1_2
    /**
     * Limits the submit dialog to one showing per fragment instance.
     */
    var submitDialogShown: Boolean = false
    /**
     * Hilt context wrapper, created lazily by injectIfNeeded; contextWrapperReady turns true once
     * it exists.
     */
    var contextWrapper: ContextWrapper? = null
    var contextWrapperReady: Boolean = false
    /**
     * Non-null only between onCreateView and onDestroyView. updateImagePreview and updateQuestion
     * dereference it with !!, so they throw after the view is gone.
     */
    var binding: AdditionalInfoBinding? = null
    /**
     * The no-argument Handler binds to the looper of the creating thread; its queue is emptied in
     * onDestroyView.
     */
    val handler = Handler()
    /**
     * Registered in onCreate and removed in onDestroy, so the activity's fragment manager does not
     * keep calling a destroyed fragment.
     */
    private var backStackListener: FragmentVisibilityCallback? = null

    /**
     * Returns null before the fragment has a base context and no wrapper exists; otherwise it
     * makes sure the wrapper exists and returns that instead of the raw context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextWrapperReady) {
            return null
        }
        injectIfNeeded()
        return contextWrapper
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectIfNeeded()
        if (!injected) {
            injected = true
            // Verifies the generated component is this fragment's injector
            (generatedComponent() as FragmentInjectionMarker).javaClass
        }
    }

    /**
     * A second attach to a different activity fails, because the wrapper was built around the
     * first one.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        injectIfNeeded()
        if (!injected) {
            injected = true
            // Verifies the generated component is this fragment's injector
            (generatedComponent() as FragmentInjectionMarker).javaClass
        }
    }

    fun getViewModel(): AnswerFeedbackViewModel {
        return viewModel.value
    }

    /**
     * Builds the wrapper only once; the result of the fix-flag query is discarded.
     */
    fun injectIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
            contextWrapperReady = true
        }
    }

    /**
     * Reads the ids and the image path, listens for back-stack changes, enables the options menu,
     * and posts a runnable to the handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            questionId = it.getLong("questionId")
            qaThreadId = it.getLong("qaThreadId")
        }
        imagePath = getViewModel().questionText
        val listener = FragmentVisibilityCallback(this)
        backStackListener = listener
        activity?.supportFragmentManager?.addOnBackStackChangedListener(listener)
        setHasOptionsMenu(true)
        handler.post(DispatchRunnable(this, 25))
    }

    /**
     * Registering here and unregistering in onDestroyView keeps one EventBus registration per view
     * lifetime; registering the same subscriber twice makes EventBus throw.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        EventBus.getDefault().register(this)
        val rootView = inflater.inflate(2131558569, container, false)
        // A required child view that is absent from the layout fails with its resource name
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        // Lookups whose results are not kept still require those views to exist and fail fast if
        // they are missing.
        ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131361878) ?: throw missingView(2131361878)
        val linearRoot = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131361954) ?: throw missingView(2131361954)
        val buttonBarView = ViewBindings.findChildViewById<View>(rootView, 2131362064) ?: throw missingView(2131362064)
        val callbackBinder = CallbackBinder.bind(buttonBarView)
        ViewBindings.findChildViewById<IconTextView>(rootView, 2131362072) ?: throw missingView(2131362072)
        val rootLayout = rootView as FrameLayout
        val textInput = ViewBindings.findChildViewById<EditText>(rootView, 2131362900) ?: throw missingView(2131362900)
        val imageView = ViewBindings.findChildViewById<SelectedImageView>(rootView, 2131363026) ?: throw missingView(2131363026)
        val imagePlaceholder = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131363147) ?: throw missingView(2131363147)
        ViewBindings.findChildViewById<TextView>(rootView, 2131363148) ?: throw missingView(2131363148)
        val toolbarView = ViewBindings.findChildViewById<View>(rootView, 2131363204) ?: throw missingView(2131363204)
        val objectWrapper = ObjectWrapper.bind(toolbarView)
        val newBinding = AdditionalInfoBinding()
        newBinding.linearRoot = linearRoot
        newBinding.callbackBinder = callbackBinder
        newBinding.rootLayout = rootLayout
        newBinding.textInput = textInput
        newBinding.imageView = imageView
        newBinding.imagePlaceholder = imagePlaceholder
        newBinding.objectWrapper = objectWrapper
        // The same string resource is used for the toolbar title and the button text.
        val oldToolbar = requireContext().getString(2131951663)
        val toolbar = objectWrapper.value as Toolbar
        toolbar.title = oldToolbar
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Shown later from the LifecycleStateEvent handler.
        submitAsMessageDialog = e1_2(requireContext(), this)
        val setAnswerText = getText(2131951663)
        val button = callbackBinder.button as Button
        button.text = setAnswerText
        button.setOnClickListener(ItemClickListener(14, newBinding, this))
        imagePlaceholder.setOnClickListener(ClickHandler(this, 10))
        imageView.setImageInteractionListener(this)
        // Indeterminate and not cancellable by back press or outside touch, so it stays up until a
        // result or event handler dismisses it.
        progressDialog = MaterialDialog.Builder(requireContext()).apply {
            progress(true, 0)
            cancelable(false)
            canceledOnTouchOutside(false)
            content(2131951665)
        }.build()
        // Assigned last, so binding is non-null only once every view is wired.
        binding = newBinding
        return rootLayout
    }

    /**
     * Clearing questionText makes a newly created fragment start with no image path.
     * removeCallbacksAndMessages(null) drops everything still posted to the handler.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        getViewModel().questionText = null
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
        binding = null
    }

    override fun onDestroy() {
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroy()
    }

    /**
     * Clones the inflater with Hilt's context wrapper, so views inflated here see the
     * injection-aware context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(2131362076).setVisible(false)
        menu.findItem(2131363330).setVisible(false)
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * A non-empty path hides the placeholder and shows the decoded bitmap. A null or empty path
     * shows the placeholder but leaves the image view's visibility as it is.
     */
    fun updateImagePreview() {
        binding!!.run {
            val path = imagePath
            val placeholder = imagePlaceholder as LinearLayout
            if (!path.isNullOrEmpty()) {
                placeholder.visibility = View.GONE
                val bitmap = BitmapFactory.decodeFile(path)
                val preview = imageView as SelectedImageView
                preview.setBitmap(bitmap)
                preview.visibility = View.VISIBLE
            } else {
                placeholder.visibility = View.VISIBLE
            }
        }
    }

    fun showImageCropper() {
        val onImageCropped = DispatchLambda(this, 14)
        val cropperDialog = ImageCropperDialogFragment()
        cropperDialog.onImageCropped = onImageCropped
        cropperDialog.r(childFragmentManager, ImageCropperDialogFragment::class.simpleName)
    }

    /**
     * success is force-unwrapped, so a null flag throws. Both outcomes dismiss the progress dialog
     * and drop the held attachment.
     */
    fun onEvent(event: QuestionUpdateResultEvent) {
        if (event.success!!) {
            progressDialog.dismiss()
            Toast.makeText(context, "Updated question", Toast.LENGTH_SHORT).show()
            fragmentManager?.O()
            pendingAttachment = null
        } else {
            progressDialog.dismiss()
            Toast.makeText(context, "Update failed", Toast.LENGTH_SHORT).show()
            pendingAttachment = null
        }
    }

    /**
     * Runs after the reload that updateQuestion requested. It stores the reloaded question id and
     * retries with null, because the attachment waits in pendingAttachment.
     */
    fun onEvent(event: QuestionUpdateEvent) {
        if (event.tag == "IncludeAdditionalInfoFragment") {
            getViewModel().lastQuestionId = event.data.toQA().questionId
            updateQuestion(null)
        }
    }

    /**
     * This tag contains spaces, unlike the reload tag in the QuestionUpdateEvent handler. An
     * attachment without an id ends with the progress dialog dismissed and a snackbar instead of
     * an update.
     */
    fun onEvent(event: AttachmentEvent) {
        if (!event.tag.equals("Include Additional Info Fragment")) return
        val attachment: UploadedAttachment = event.attachment
        if (attachment.attachmentId != null) {
            updateQuestion(attachment)
        } else {
            progressDialog.dismiss()
            AppUtils.showSuccessSnackbar(binding!!.rootLayout as FrameLayout, getString(2131952184))
        }
    }

    /**
     * The order of checks matters: the last message must exist, the question id must be loaded,
     * and the content must be non-empty. Only then is the request built and enqueued.
     */
    fun updateQuestion(compressedFile: UploadedAttachment?) {
        if (getViewModel().lastUserMessage == null) {
            Toast.makeText(context, "We failed to update your question at this time, please try again later", Toast.LENGTH_SHORT).show()
            return
        }
        val lastQuestionId = getViewModel().lastQuestionId
        // -1 means question info is not loaded yet. The attachment is held and the call returns,
        // and the QuestionUpdateEvent handler calls back in.
        if (lastQuestionId != null && lastQuestionId == -1L) {
            (activity as StudentTutorInteractionActivity).loadQuestionInfo("IncludeAdditionalInfoFragment")
            pendingAttachment = compressedFile
            return
        }
        val binding = binding!!
        var text = (binding.textInput as EditText).text.toString()
        // Blank text passes only with an attachment from either source. In that case the dialog is
        // dismissed here and shown again just below.
        if (text.isBlank()) {
            progressDialog.dismiss()
            if (compressedFile == null && pendingAttachment == null) {
                Toast.makeText(context, "No content to add to question", Toast.LENGTH_SHORT).show()
                return
            }
        }
        if (!progressDialog.isShowing) {
            progressDialog.show()
        }
        // Collects the ids of the attachments already present so the update keeps them.
        val arrayList = ArrayList<Long>()
        @Suppress("UNCHECKED_CAST")
        val pendingReasons = getViewModel().pendingReasons as ArrayList<QAAttachment>
        for (qAAttachment in pendingReasons) {
            arrayList.add(qAAttachment.attachmentId)
        }
        // Rewrites absolute attachment image tags as relative ones carrying the file name
        var sb = getViewModel().lastUserMessage.replace("[ ]*alt=\".+?\"[ ]*/>".toRegex(), ">")
        // Each absolute tag for an attachment is replaced one at a time, re-matching after every
        // replacement. quoteReplacement stops '$' or '\' in a file name from being read as group
        // references. Example: id 42 with file a.png turns the absolute tag into <img
        // src="/qa/attachment/42/" alt="a.png"/>.
        for (qAAttachment2 in pendingReasons) {
            val compile =
                Pattern.compile("<img src=\"https://www.tutoring.example/qa/attachment/" + qAAttachment2.attachmentId + "/\">")
            var matcher: Matcher = compile.matcher(sb)
            while (matcher.find()) {
                sb = matcher.replaceFirst(Matcher.quoteReplacement("<img src=\"/qa/attachment/" + qAAttachment2.attachmentId + "/\" alt=\"" + qAAttachment2.filename + "\"/>"))
                matcher = compile.matcher(sb)
            }
        }

        // A held attachment takes precedence over the argument, so at most one new image is
        // appended. Example: text "see" with id 7 and file p.jpg becomes see <img
        // src="/qa/attachment/7/" alt="p.jpg">.
        val uploadedAttachment = pendingAttachment
        if (uploadedAttachment != null) {
            arrayList.add(uploadedAttachment.attachmentId!!)
            val attachmentId = pendingAttachment?.attachmentId
            val name = pendingAttachment?.pictureFile?.name
            text = "$text <img src=\"/qa/attachment/$attachmentId/\" alt=\"$name\">"
        } else if (compressedFile != null) {
            arrayList.add(compressedFile.attachmentId)
            val attachmentId2 = compressedFile.attachmentId
            val name2 = compressedFile.pictureFile.name
            text = "$text <img src=\"/qa/attachment/$attachmentId2/\" alt=\"$name2\">"
        }
        // The old message and the new text are joined with " . ".
        val concatWithSeparator = "$sb . $text"
        // An update needs the answer thread id; lastQuestionId is force-unwrapped and throws when
        // null.
        if (getViewModel().lastAnswerThreadId != null) {
            val threadId = getViewModel().lastAnswerThreadId!!
            val lastQuestionId2 = getViewModel().lastQuestionId
            val longValue = threadId
            val longValue2 = lastQuestionId2!!
            val questionRequest = QuestionRequest(longValue, concatWithSeparator, longValue2, arrayList)
            val updateQuestion = RestClient.getInstance().qaService.updateQuestion(questionRequest)
            var s = getString(2131952836)
            updateQuestion.enqueue(QAUpdateCallback("Include Additional Info Fragment", s, s))
            // The held attachment is cleared as soon as the request is enqueued, not when it
            // completes.
            pendingAttachment = null
        } else {
            progressDialog.dismiss()
            Toast.makeText(requireContext(), "Cannot add this text to question", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handles only active events in the TUTORS_REVIEWING state, with a case-sensitive match. When
     * lifeCycleState is null the safe call yields null, which is not 0, so the first such response
     * is always stored. The dialog opens once, and only when the tutor lock time is non-blank.
     */
    fun onEvent(event: LifecycleStateEvent) {
        if (event.isActive) {
            val response = event.response
            if (response?.state.equals("TUTORS_REVIEWING", false)) {
                if (lifeCycleState?.compareTo(response!!) != 0) {
                    lifeCycleState = response!!
                    if (!lifeCycleState!!.lockedByTutorSince.isNullOrBlank() && !submitDialogShown) {
                        (submitAsMessageDialog.d as MaterialDialog).show()
                        submitDialogShown = true
                    }
                }
            }
        }
    }


    /**
     * A disabled thread state shows a message; an enabled one calls O on the fragment manager.
     * Either way the progress dialog is dismissed.
     */
    fun onEvent(threadState: ThreadState) {
        progressDialog.dismiss()
        if (!threadState.isEnabled) {
            Toast.makeText(requireContext(), getString(2131951998), Toast.LENGTH_SHORT).show()
        } else {
            fragmentManager?.O()
        }
    }

}
