/*
 * Routes one shared single-argument callback to a behaviour chosen by the selector passed at
 * construction. Each branch casts the call argument and the two captured values to the types it
 * expects. Selectors 0 through 28 each have a branch, and any other value falls to the last one.
 * Because selector, first and second are fixed for the object's lifetime, an instance always takes
 * the same branch, and a mismatch between selector and captured types shows only at call time as a
 * ClassCastException. Branches 3 and 14 return a disposer, branch 10 returns the view it builds,
 * and all the others return Unit.
 */
package app.lambdas

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.CancellationSignal
import android.util.TypedValue
import android.view.View
import android.webkit.WebView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.l0_2
import androidx.compose.runtime.internal.f_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.h_2
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.y_2
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.S1_2
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.d0_2
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Fragments.AAQ.QALandingPage.QALandingFragment
import com.mitevel.mitevel.Fragments.ReportReasonDialogFragment
import com.mitevel.mitevel.Models.QA.AttachmentObject
import com.mitevel.mitevel.Models.QA.QAThreadObject
import com.mitevel.mitevel.Models.QA.QuestionDataObject
import com.mitevel.mitevel.Models.QA.QuestionTaxonomyObject
import com.mitevel.mitevel.Utils.Views.LatexTextView
import com.mitevel.mitevel.ViewModels.ContentType
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel
import com.mitevel.mitevel.ViewModels.Home.ViewModelLaunchBlock
import com.mitevel.mitevel.ViewModels.profile.ProfileSettingsViewModel
import com.mitevel.mitevel.ui.Components.ComponentLambda2
import com.mitevel.mitevel.ui.Components.ItemAccessor
import com.mitevel.mitevel.ui.Components.MessageListItemRenderer
import com.mitevel.mitevel.ui.Components.camera.CameraComposableLambda
import com.mitevel.mitevel.ui.Components.camera.CameraNavHostView
import com.mitevel.mitevel.ui.Components.camera.FullScreenCameraRoute
import com.mitevel.mitevel.ui.Components.camera.FullScreenCropImageRoute
import com.mitevel.mitevel.ui.authentication.SignInRouteBuilder
import com.mitevel.mitevel.ui.documents.DocumentListItemContent
import com.mitevel.mitevel.ui.documents.IndexedContentTypeSelector
import com.mitevel.mitevel.ui.home.HomeNavigator
import com.mitevel.mitevel.ui.home.HomeRoute
import com.mitevel.mitevel.ui.home.ListItemAccessor
import com.mitevel.mitevel.ui.home.QuestionSubmittedRoute
import com.mitevel.mitevel.ui.home.SimilarQuestionItem
import com.mitevel.mitevel.ui.home.SimilarQuestionsRoute
import com.mitevel.mitevel.ui.rating.RefStringUpdater
import com.mitevel.mitevel.ui.search.SearchViewModel
import app.activity.BaseContextHolder
import app.prilevio.ui2.RouteScreenContent
import app.cache.LockHolder
import app.callbacks.BundleSlot
import app.callbacks3.TaskAction
import app.callbacks4.ExecutorHolder
import app.credentialerrors.ResultHolder
import app.credentials2.CredentialRequest
import app.effects.EffectDisposer
import app.effects.ViewTreeListener
import app.flows.FlowHolder
import app.geometry.Offset
import R.AppHelpers
import app.intents.IntentFactory
import app.navigation.RouteNavigation
import app.qa.thread.ThreadHolder
import app.results.ActivityResultData
import app.signin.ExecutorHolderTwo
import app.state.DiskCacheEditor
import app.units.DensityHolder
import app.units.LengthUnit
import app.units.SizeHolder
import java.io.IOException
import java.util.concurrent.Executor
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Shared callback body: [selector] picks which callback runs, [first] and [second]
 * are the two values it captured.
 */
class LambdaDispatcher(
    @JvmField val selector: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // The when is the return value, so the last expression of the chosen branch is what the
        // caller receives.
        return when (selector) {
            // Does not run the sign-in work inline: an ExecutorTask holding the request and result
            // holder is queued on the captured executor, so it runs on whatever thread that
            // executor uses.
            0 -> {
                val t = p as ResultHolder
                val request = second as CredentialRequest
                val mainExecutor = first as Executor
                mainExecutor.execute(ExecutorTask(request, t, 0))
                Unit
            }
            // Starts HiddenActivity with the flow's pending intent, tagged "BEGIN_SIGN_IN" through
            // FlowIntents.attach, but only while BundleSlot.isCancelled reports the captured
            // signal as not cancelled.
            1 -> {
                val t = p as FlowHolder
                val signal = first as CancellationSignal
                if (!BundleSlot.isCancelled(signal)) {
                    val executorHolder = second as ExecutorHolder
                    val intent = Intent(executorHolder.context, HiddenActivity::class.java)
                    FlowIntents.attach(executorHolder.receiver, intent, "BEGIN_SIGN_IN")
                    intent.putExtra("EXTRA_FLOW_PENDING_INTENT", t.pendingIntent)
                    try {
                        executorHolder.context.startActivity(intent)
                    } catch (e: Exception) {
                        val action = TaskAction(executorHolder, 1)
                        if (!BundleSlot.isCancelled(signal)) {
                            action.invoke()
                        }
                    }
                }
                Unit
            }
            // Uses the same launch-and-fallback pattern as branch 1. Here the call argument is the
            // PendingIntent itself, the tag is "SIGN_IN_INTENT", and the fallback TaskAction is
            // built from ExecutorHolderTwo with 4.
            2 -> {
                val pendingIntent = p as PendingIntent
                val signal = first as CancellationSignal
                if (!BundleSlot.isCancelled(signal)) {
                    val executorHolderTwo = second as ExecutorHolderTwo
                    val intent = Intent(executorHolderTwo.context, HiddenActivity::class.java)
                    FlowIntents.attach(executorHolderTwo.receiver, intent, "SIGN_IN_INTENT")
                    intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent)
                    try {
                        executorHolderTwo.context.startActivity(intent)
                    } catch (e: Exception) {
                        val action = TaskAction(executorHolderTwo, 4)
                        if (!BundleSlot.isCancelled(signal)) {
                            action.invoke()
                        }
                    }
                }
                Unit
            }
            // Registers a global layout listener that carries the captured view and state. It
            // returns an EffectDisposer holding that same view and listener, so the effect's
            // disposal can reach the exact instance registered here.
            3 -> {
                val disposableEffectScope = p as DisposableEffectScope
                val layoutState = second as MutableState<*>
                val view = first as View
                val listener = ViewTreeListener(view, layoutState)
                view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                EffectDisposer(0, view, listener)
            }
            // Commits the disk cache editor while holding the LockHolder's monitor, so commits
            // from callbacks synchronizing on the same lock object cannot interleave.
            4 -> {
                val lockHolder = first as LockHolder
                val editor = second as DiskCacheEditor
                synchronized(lockHolder) {
                    editor.commit()
                }
                Unit
            }
            // Forwards the tapped attachment and the captured thread's id to the holder's optional
            // onAttachmentClick. When that callback is null, nothing happens.
            5 -> {
                val attachmentObject = p as AttachmentObject
                val threadHolder = first as ThreadHolder
                threadHolder.onAttachmentClick?.invoke(attachmentObject, (second as QAThreadObject).id)
                Unit
            }
            // The Long argument is the reported item's id. A null questionText becomes an empty
            // string before the dialog is built, and r then gets the fragment's child fragment
            // manager and an empty tag.
            6 -> {
                val it = p as Long
                val text = (second as QuestionDataObject).questionText ?: ""
                val fragment = first as QALandingFragment
                ReportReasonDialogFragment(it, text, ContentType.THREAD).r(fragment.childFragmentManager, "")
                Unit
            }
            // Opens the captured taxonomy's subject and topic through AppHelpers.openTaxonomy.
            // requireContext throws IllegalStateException if the fragment is no longer attached.
            7 -> {
                val view = p as View
                val context = (first as QALandingFragment).requireContext()
                val questionTaxonomy = second as QuestionTaxonomyObject
                AppHelpers.openTaxonomy(context, questionTaxonomy.subject, questionTaxonomy.topic, "“QA Page”")
                Unit
            }
            // The Int argument is a character offset. Only the first range returned by b for (idx,
            // idx) reaches the captured callback; when there is none, nothing is called.
            8 -> {
                val idx = p as Int
                val offsetHolder = first as AnnotatedString
                (offsetHolder.b(idx, idx).firstOrNull() as AnnotatedString.Range<*>?)?.let {
                    (second as Function1<Any, Unit>).invoke(it)
                }
                Unit
            }
            // Calls the page's updateText JavaScript function only while the captured flag is
            // true. JSONObject.quote wraps and escapes the text, so a value like He said "hi"
            // becomes a valid JS string literal instead of breaking the script.
            9 -> {
                val webView = p as WebView
                if ((second as MutableState<Boolean>).value) {
                    println("Setting streaming text")
                    webView.evaluateJavascript(
                        "updateText(${JSONObject.quote(first as String)});",
                        null
                    )
                }
                Unit
            }
            // Builds and returns a LatexTextView on the captured context, not the call argument.
            // Line spacing is the difference between the two LengthUnit values read from the
            // style, converted from sp to pixels. For example, 22 and 16 give 6sp, which is 12px
            // at a scaledDensity of 2, added with multiplier 1.
            10 -> {
                p as Context
                val context = first as Context
                LatexTextView(context).apply {
                    // MyApplication.typeface must already be set before this branch runs;
                    // otherwise the !! throws NullPointerException.
                    setTypeface(MyApplication.typeface!!)
                    val textStyle = second as TextStyle
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, LengthUnit.value(textStyle.a.b))
                    setLineSpacing(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            LengthUnit.value(textStyle.b.c) - LengthUnit.value(textStyle.a.b),
                            context.resources.displayMetrics
                        ), 1.0F
                    )
                    setTextColor(y_2.F(textStyle.b()))
                }
            }
            // Adds one lazy item per message, with the count read from the list at the moment this
            // runs. ItemAccessor wraps the list, and the renderer receives the list twice plus the
            // captured text holder.
            11 -> {
                val lazyListScope = p as LazyListScope
                val messages = first as SnapshotStateList<Any?>
                val messageText = second as l0_2
                lazyListScope.items(messages.size, null, ItemAccessor(messages),
                    f_2(true, -1091073711, MessageListItemRenderer(messages,
                        messages, messageText)))
                Unit
            }
            // Calls h_2.a on the captured value first and then the captured no-argument callback,
            // always in that order. The keyboard action scope itself is not consulted.
            12 -> {
                val kaScope = p as KeyboardActionScope
                h_2.a(first as h_2)
                (second as Function0<Unit>).invoke()
                Unit
            }
            // Adds two Compose destinations to the builder, camera first and then crop. The camera
            // content gets only the nav host view, while the crop content also gets the captured
            // Uri callback. Each destination takes its ComposeNavigator from builder.g, has its
            // five fields i through m set to null, and is passed to builder.k before the next one
            // is built.
            13 -> {
                val builder = p as NavGraphBuilder
                val nav = first as CameraNavHostView
                val cameraContent = f_2(true, 335957878, CameraComposableLambda(nav, 0))
                val cameraNavigator = builder.g.b(ComposeNavigator::class.java) as ComposeNavigator
                val cameraDestination = ComposeNavigatorDestinationBuilder(
                    cameraNavigator,
                    FullScreenCameraRoute::class,
                    emptyMap(),
                    cameraContent
                )
                cameraDestination.i = null
                cameraDestination.j = null
                cameraDestination.k = null
                cameraDestination.l = null
                cameraDestination.m = null
                builder.k(cameraDestination)
                val cropContent = f_2(true, -1221140115,
                    RouteScreenContent(2, nav, second as Function1<Uri?, Unit>))
                val cropNavigator = builder.g.b(ComposeNavigator::class.java) as ComposeNavigator
                val cropDestination = ComposeNavigatorDestinationBuilder(
                    cropNavigator,
                    FullScreenCropImageRoute::class,
                    emptyMap(),
                    cropContent
                )
                cropDestination.i = null
                cropDestination.j = null
                cropDestination.k = null
                cropDestination.l = null
                cropDestination.m = null
                builder.k(cropDestination)
                Unit
            }
            // The returned EffectDisposer, tagged 14, keeps the same owner and observer that were
            // just passed to owner.lifecycle.a. This lets the disposal side act on exactly that
            // instance.
            14 -> {
                val disposableEffectScope = p as DisposableEffectScope
                val searchViewModel = second as SearchViewModel
                val observer = S1_2(searchViewModel, 3)
                val owner = first as LifecycleOwner
                owner.lifecycle.a(observer)
                EffectDisposer(14, owner, observer)
            }
            // Passes the argument to queryState.o only when the captured field is null or empty.
            // For example, with "math" already in the field, "physics" is ignored, but with "" it
            // is passed on. The log line prints in both cases.
            15 -> {
                val it = p as String
                val value = (first as MutableState<*>).value as CharSequence?
                if (value == null || value.length == 0) {
                    val searchViewModel = second as SearchViewModel
                    searchViewModel.queryState.o(it)
                }
                println("Query is $it")
                Unit
            }
            // When the first range at the offset has d equal to "TOOLTIP", its a value is written
            // into the captured state. A missing range or any other d leaves the state as it was.
            16 -> {
                val idx = p as Int
                val offsetHolder = first as AnnotatedString
                val range = offsetHolder.b(idx, idx).firstOrNull() as AnnotatedString.Range<*>?
                if (range != null && range.d == "TOOLTIP") {
                    (second as MutableState<Any?>).value = range.a
                }
                Unit
            }
            // Any range at all at the offset triggers q with "login" and a SignInRouteBuilder. The
            // range's contents are not inspected, so every annotation there leads to the same
            // call.
            17 -> {
                val idx = p as Int
                val offsetHolder = first as AnnotatedString
                if ((offsetHolder.b(idx, idx).firstOrNull() as AnnotatedString.Range<*>?) != null) {
                    val signInRouteBuilder = SignInRouteBuilder(1)
                    (second as d0_2).q("login", signInRouteBuilder)
                }
                Unit
            }
            // The one scale state feeds both g and i, and the offset is split into two floats for
            // u and v. For example, packedValue 0x4120000041A00000 gives 10.0 for u and 20.0 for
            // v.
            18 -> {
                val graphicsLayerScope = p as GraphicsLayerScope
                val scale = first as State<Number>
                graphicsLayerScope.g(scale.value.toFloat())
                graphicsLayerScope.i(scale.value.toFloat())
                // The offset packs x in the high 32 bits and y in the low 32 bits
                val offset = second as State<Offset>
                graphicsLayerScope.u(Float.fromBits((offset.value.packedValue shr 32).toInt()))
                graphicsLayerScope.v(Float.fromBits((offset.value.packedValue and 0xffffffffL).toInt()))
                Unit
            }
            // Adds one lazy item per entry in the captured list, with IndexedContentTypeSelector
            // over the list. The captured callback is passed into each item's content.
            19 -> {
                val lazyListScope = p as LazyListScope
                val list = first as List<Any?>
                lazyListScope.items(list.size, null,
                    IndexedContentTypeSelector(list), f_2(true, -632812321,
                        DocumentListItemContent(list, second as Function1<Any, Unit>)))
                Unit
            }
            // The field state is replaced by the value b builds from the old value and the new
            // string. The launch is bound to viewModelScope, so it is cancelled when the home view
            // model is cleared.
            20 -> {
                val it = p as String
                val textState = first as MutableState<TextFieldValue>
                textState.value = TextFieldValue.b(textState.value, it)
                val homeViewModel = second as HomeViewModel
                homeViewModel.viewModelScope.launch(block = ViewModelLaunchBlock(homeViewModel, null))
                Unit
            }
            // Runs the captured callback before navigating. It then builds QuestionSubmittedRoute
            // from the argument, using an empty string when the argument is null, and passes
            // HomeRoute alongside it.
            21 -> {
                val it = p as String?
                (first as Function0<Unit>).invoke()
                val time = it ?: ""
                val navigator = second as HomeNavigator
                RouteNavigation.navigate(navigator, QuestionSubmittedRoute(time), HomeRoute)
                Unit
            }
            // Clears the loading flag before reloading the profile from profileSource and handing
            // it to profileState.o. The result data is not read, so every result code leads to the
            // same reload.
            22 -> {
                p as ActivityResultData
                (first as ProfileSettingsViewModel).setLoading(false)
                val homeViewModel = second as HomeViewModel
                val profile = homeViewModel.profileSource.load()
                homeViewModel.profileState.o(profile)
                Unit
            }
            // Adds one item per similar question on the captured route, then one more entry
            // through n whose content gets the captured String callback and the route. That extra
            // entry is added after the list items.
            23 -> {
                val lazyListScope = p as LazyListScope
                val route = first as SimilarQuestionsRoute
                val list = route.similarQuestions
                lazyListScope.items(list.size, null,
                    ListItemAccessor(list), f_2(true, -1091073711,
                        SimilarQuestionItem(list)))
                lazyListScope.n(null, null,
                    f_2(true, -58796057,
                        ComponentLambda2(5, second as Function1<String, Unit>, route)))
                Unit
            }
            // Keeps the low 32 bits of what g returns for the value of F(). When F() gives null,
            // 0L is used, so y becomes 0.0. For example, low bits of 0x42C80000 give 100.0, which
            // the DensityHolder converts to dp before the callback receives it wrapped in a
            // SizeHolder.
            24 -> {
                val layoutCoordinates = p as LayoutCoordinates
                val parent = layoutCoordinates.F()
                // Low 32 bits of the packed position hold the y coordinate
                val y = Float.fromBits(((parent?.g(layoutCoordinates, 0L) ?: 0L) and 0xffffffffL).toInt())
                val size = SizeHolder((second as DensityHolder).toDp(y))
                (first as Function1<SizeHolder, Unit>).invoke(size)
                Unit
            }
            // Does the same y computation as branch 24, but with the captured values in swapped
            // roles: the density holder is first, and the result is written into the captured
            // state instead of being passed to a callback.
            25 -> {
                val layoutCoordinates = p as LayoutCoordinates
                val parent = layoutCoordinates.F()
                val y = Float.fromBits(((parent?.g(layoutCoordinates, 0L) ?: 0L) and 0xffffffffL).toInt())
                val size = SizeHolder((first as DensityHolder).toDp(y))
                (second as MutableState<SizeHolder>).value = size
                Unit
            }
            // Acts only when resultCode is -1, which is Activity.RESULT_OK. Any other code, such
            // as 0 for a cancel, skips everything, and the callback is not invoked.
            26 -> {
                val activityResultData = p as ActivityResultData
                if (activityResultData.resultCode == -1) {
                    var bitmap: Bitmap? = null
                    val intent = activityResultData.intent
                    val uri = intent?.data
                    // With a returned Uri, the full image is decoded from the content resolver. If
                    // there is no Uri, decoding yields null, or an IOException is thrown, the
                    // "data" extra is tried next. The callback can still receive null when neither
                    // source gives a bitmap.
                    if (uri != null) {
                        val context = second as BaseContextHolder
                        try {
                            context.contentResolver.openInputStream(uri).use { stream ->
                                val options = BitmapFactory.Options()
                                // ARGB_8888 keeps full colour and alpha at 4 bytes per pixel.
                                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                                bitmap = BitmapFactory.decodeStream(stream, null, options)
                            }
                        } catch (e: IOException) {
                            // an unreadable image falls back to the thumbnail below
                        }
                    }
                    if (bitmap == null && intent != null) {
                        bitmap = intent.getParcelableExtra("data")
                    }
                    (first as Function1<Bitmap?, Unit>).invoke(bitmap)
                }
                Unit
            }
            // IntentFactory.create turns the context holder and the Boolean argument into an
            // intent. The captured launcher starts it, and the result comes back through that
            // launcher's own callback.
            27 -> {
                val scope = p as Boolean
                val context = second as BaseContextHolder
                val intent = IntentFactory.create(context, scope)
                (first as ManagedActivityResultLauncher<Intent, *>).launch(intent)
                Unit
            }
            // Starts LoginSignUpActivity with is_login set to false through the captured result
            // launcher, so the caller receives its result.
            28 -> {
                val flags = p as Int
                val intent = Intent(first as Context, LoginSignUpActivity::class.java)
                intent.putExtra("is_login", false)
                (second as ManagedActivityResultLauncher<Intent, *>).launch(intent)
                Unit
            }
            else -> {
                // Every selector outside 0 to 28 lands here. The string is stored in the captured
                // state first and then given to the RefStringUpdater, so the updater runs after
                // the state already holds the new value.
                val it = p as String
                (second as MutableState<String>).value = it
                (first as RefStringUpdater).invoke(it)
                Unit
            }
        }
    }
}
