/*
 * Defines one Function1 that serves many unrelated callbacks: each instance stores four untyped
 * captured values and a caseIndex, and invoke casts those values to the types the selected branch
 * expects. The branches launch a credential sign-in activity, handle camera and notification
 * permission toggles, register a login callback, build search and school suggestion lists, toggle
 * zoom on a tap, request an SMS code and read from a byte channel. A branch works only if the
 * constructor put values of the right types in the right slots; a mismatch fails with
 * ClassCastException when invoke runs. Every branch returns Unit except case 5, which returns a
 * disposable object.
 */
package app.credentials

import activityresult.ActivityResultData

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.collection.x_2
import androidx.compose.foundation.lazy.j
import androidx.compose.material3.D2_2
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.m0_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.internal.f_2
import androidx.compose.runtime.snapshots.w_2
import androidx.compose.ui.node.j0_2
import androidx.compose.ui.text.T_2
import androidx.compose.ui.text.input.B_2
import androidx.core.app.ActivityCompat
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity

import com.mitevel.mitevel.Activities.Core.BaseActivity

import bytechannels.SourceChannel

import com.mitevel.mitevel.API.Models.AICA.AICAAttachment
import com.mitevel.mitevel.API.Models.AICA.AICAAttachmentType
import com.mitevel.mitevel.Activities.AICAExperience.ActivityResultHandler
import com.mitevel.mitevel.ViewModels.ABTest.ABTestViewModel
import com.mitevel.mitevel.ViewModels.LoginViewModel
import com.mitevel.mitevel.ViewModels.SchoolSearchViewModel
import com.mitevel.mitevel.ui.Components.ComponentLambdas
import com.mitevel.mitevel.ui.Components.camera.CameraLambdas
import com.mitevel.mitevel.ui.authentication.HideSheetJob
import com.mitevel.mitevel.ui.search.EntryContentType
import com.mitevel.mitevel.ui.search.EntryItemContent
import com.mitevel.mitevel.ui.search.ListContentType
import com.mitevel.mitevel.ui.search.ListItemContent
import com.mitevel.mitevel.ui.search.SearchViewModel
import com.mitevel.mitevel.ui.search.SuggestionContentType
import com.mitevel.mitevel.ui.search.SuggestionItemContent
import com.mitevel.mitevel.ui.sms.CodeRequestSource
import com.mitevel.mitevel.ui.sms.SmsViewModel
import com.facebook.login.y_2

import contextutil.ContextUtils

import credentialbase.HiddenActivityController
import credentialcallback.CredentialCallback
import credentialsupport.CallbackTask
import credentialsupport.CancellationChecks

import experience.ExperienceSettings

import facebooklogin.LoginCallbackDisposable

import fbcore.LoginCallbackManager
import fbcore.LoginSdkException
import fbinternal.LoginCallbackManagerImpl
import fbinternal.RequestCodeOffset

import geometry.OffsetValue

import httprequest.RequestData

import identity.SignInResult

import io.ktor.client.plugins.v0_2

import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.concurrent.Executor

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

import layoutsize.IntSizeValue

import listing.ItemSettings

import permissions.PermissionUtils

import schools.SchoolSuggestion
import schools.SuggestionGroup

import zoom.ZoomMath

/**
 * Holds the captured values of several callbacks and runs the one selected by [caseIndex].
 */
class DispatchingLambda(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * Any caseIndex other than 0 through 13, including negative values, selects the byte-channel
     * read branch at the end.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Does nothing when the CancellationSignal in primary is already cancelled;
                // otherwise it launches HiddenActivity with the sign-in result's pending intent.
                val signInResult = p1 as SignInResult
                val signal = primary as CancellationSignal
                if (CancellationChecks.isCancelled(signal)) {
                    Unit
                } else {
                    val provider = secondary as PlayServicesCredentialProvider
                    val intent = Intent(provider.context, HiddenActivity::class.java)
                    // Attaches the provider's main-looper result receiver to the intent under the
                    // BEGIN_SIGN_IN label before the pending intent is added as an extra.
                    HiddenActivityController.attachResultReceiver(provider.resultCallback, intent, "BEGIN_SIGN_IN")
                    intent.putExtra("EXTRA_FLOW_PENDING_INTENT", signInResult.pendingIntent)
                    try {
                        // If starting the activity throws, the failure goes through a CallbackTask
                        // built from the executor in tertiary and the callback in quaternary.
                        provider.context.startActivity(intent)
                    } catch (e: Exception) {
                        val onFailure = CallbackTask(tertiary as Executor, quaternary as CredentialCallback<*, *>, 5)
                        // Cancellation is checked again because it may have happened during the
                        // launch attempt; a cancelled request gets no failure callback.
                        if (!CancellationChecks.isCancelled(signal)) {
                            onFailure.invoke()
                        }
                    }
                    Unit
                }
            }

            1 -> {
                // Wraps the result together with the search, A/B test and experience objects into
                // a coroutine body and launches it in the captured scope; invoke does not wait for
                // that work.
                val result = p1 as ActivityResultData
                val handler = ActivityResultHandler(
                    result,
                    secondary as SearchViewModel,
                    tertiary as ABTestViewModel,
                    quaternary as ExperienceSettings,
                    null
                )
                (primary as CoroutineScope).launch(block = handler)
                Unit
            }

            2 -> {
                // When p1 is true, primary runs and rationaleHidden keeps its earlier value; when
                // p1 is false, rationaleHidden becomes true only if the system would not show a
                // CAMERA rationale.
                val booleanValue = p1 as Boolean

                val rationaleHidden = quaternary as m0_2<Boolean>

                if (booleanValue) {
                    primary as Function0<*>
                    primary.invoke()
                } else {
                    secondary as BaseActivity
                    rationaleHidden.value = !ActivityCompat.shouldShowRequestPermissionRationale(
                        secondary,
                        "android.permission.CAMERA"
                    )
                }
                // tertiary(true) runs whenever rationaleHidden ends up false, which includes the
                // true branch if the flag was already false. Example: p1 false with a rationale
                // available sets the flag to false, so tertiary(true) is called.
                if (!rationaleHidden.value) {
                    (tertiary as Function1<Boolean, Unit>).invoke(true)
                }
                Unit
            }

            3 -> {
                val value = p1 as B_2
                // Only a change in a.c between the captured primary value and the new value
                // triggers secondary; the states in tertiary and quaternary are written on every
                // call, even when nothing changed.
                if ((primary as B_2).a.c != value.a.c) {
                    (secondary as Function1<B_2, Unit>).invoke(value)
                }
                (tertiary as m0_2<T_2?>).value = T_2(value.b)
                (quaternary as m0_2<B_2>).value = value
                Unit
            }

            4 -> {
                val text = p1 as String
                val imageState = primary as m0_2<String?>

                // An attachment is created only when the image state holds a URL; otherwise the
                // message is sent with a null attachment.
                var attachment: AICAAttachment? = null
                val imageUrl = imageState.value
                if (imageUrl != null) {
                    attachment = AICAAttachment(AICAAttachmentType.IMAGE, imageUrl)
                }
                (secondary as SearchViewModel).sendMessage(text, attachment, -1)

                (tertiary as m0_2<Boolean?>).value = true
                (quaternary as Function0<*>).invoke()
                Unit
            }

            5 -> {
                p1 as DisposableEffectScope
                val viewModel = tertiary as LoginViewModel
                val onLoginResult = j0_2(23, viewModel, quaternary as Context)
                val loginManager = primary as com.facebook.login.B_2
                val callbackManager = secondary as LoginCallbackManager
                // Only LoginCallbackManagerImpl is accepted, because the registration writes
                // straight into its callbacks; any other manager makes invoke throw
                // LoginSdkException before anything is stored.
                if (callbackManager !is LoginCallbackManagerImpl) {
                    throw LoginSdkException("Unexpected CallbackManager, please use the provided Factory.")
                }
                val requestCode = RequestCodeOffset.Login.toRequestCode()
                val callback = y_2(loginManager, onLoginResult)
                // Stores the callback under the request code derived from the Login offset.
                callbackManager.callbacks.put(requestCode, callback)
                // Returned as the branch result instead of Unit, so the caller receives the object
                // that holds the login manager, the callback manager and the view model.
                LoginCallbackDisposable(loginManager, callbackManager, viewModel)
            }

            6 -> {
                // A null suggestion skips the query and selection update, but the flag in primary
                // is still cleared and the sheet is still hidden.
                val suggestion = p1 as SchoolSuggestion?
                if (suggestion != null) {
                    val viewModel = tertiary as SchoolSearchViewModel
                    // A chosen suggestion must carry a school name; a null name throws here before
                    // any view model state changes.
                    val schoolQuery = suggestion.schoolName!!
                    viewModel.schoolQuery.setQuery(schoolQuery)
                    viewModel.selectedSchool.p(null, suggestion)
                }
                (primary as m0_2<Boolean?>).value = false

                // The hide job runs asynchronously in the captured scope, after the flag has
                // already been set to false.
                val hideSheet = HideSheetJob(quaternary as D2_2, null)
                (secondary as CoroutineScope).launch(block = hideSheet)
                Unit
            }

            7 -> {
                // Opens a VIEW intent for every annotation range at the tapped character offset;
                // googleTerms takes its URL from secondary and googlePrivacy from tertiary.
                val offset = p1 as Int
                var url = ""
                for (range in (primary as androidx.compose.ui.text.h_2).b(offset, offset)) {
                    val tag = range.d
                    if (tag == "googleTerms") {
                        url = secondary as String
                    } else if (tag == "googlePrivacy") {
                        url = tertiary as String
                    }
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                    (quaternary as Context).startActivity(intent)
                }
                Unit
            }

            8 -> {
                // At a scale of exactly 1.0 a tap zooms to 1.5 and moves the offset toward the
                // tapped point; at any other scale it resets to 1.0 with a zero offset.
                val tap = p1 as OffsetValue
                val scale = primary as q0_2
                val currentScale = scale.h()
                val offsetState = secondary as m0_2<OffsetValue>
                if (currentScale == 1.0f) {
                    scale.i(1.5f)
                    val containerState = tertiary as m0_2<IntSizeValue>
                    // The container size is packed with the width in the upper 32 bits and the
                    // height in the lower 32; each half is divided by two as a float and packed
                    // again as float bits.
                    val containerSize = containerState.value.packedValue
                    val tapPosition = tap.packedValue
                    // Packs the container's center point, then measures the tap from it
                    val halfWidthBits = java.lang.Float.floatToRawIntBits((containerSize shr 32).toInt() / 2.0f).toLong()
                    // Example: a 400 by 300 container has its center at (200, 150), so a tap at
                    // (100, 50) measured from it gives a delta of (100, 100).
                    val delta = OffsetValue.subtract(
                        (java.lang.Float.floatToRawIntBits((containerSize and 0xffffffffL).toInt() / 2.0f).toLong() and 0xffffffffL)
                            or (halfWidthBits shl 32),
                        tapPosition
                    )
                    // The clamp receives the container size, the size in quaternary, the new scale
                    // read back from the state, the current offset and the delta; its result
                    // replaces the offset.
                    val clamped = ZoomMath.clampOffset(
                        containerState.value.packedValue,
                        (quaternary as m0_2<IntSizeValue>).value.packedValue,
                        scale.h(),
                        offsetState.value.packedValue,
                        delta
                    )
                    offsetState.value = OffsetValue(clamped)
                } else {
                    scale.i(1.0f)
                    offsetState.value = OffsetValue(0L)
                }
                Unit
            }

            9 -> {
                val enabled = p1 as Boolean
                // The toggle callback is skipped only on API 33 and above when enabling without
                // POST_NOTIFICATIONS granted; the user then gets the permission prompt if a
                // rationale is due, and otherwise the app details settings screen.
                val onToggle = quaternary as Function1<Boolean, Unit>
                if (Build.VERSION.SDK_INT >= 33) {
                    if (enabled && !PermissionUtils.isGranted("android.permission.POST_NOTIFICATIONS")) {
                        primary as Context
                        // The context must resolve to an activity; a context without one throws
                        // here.
                        val activity = ContextUtils.findActivity(primary)!!
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")) {
                            (secondary as ManagedActivityResultLauncher<String, *>).launch("android.permission.POST_NOTIFICATIONS")
                        } else {
                            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                            intent.data = Uri.parse("package:" + primary.packageName)
                            (tertiary as ManagedActivityResultLauncher<Intent, *>).launch(intent)
                        }
                    } else {
                        onToggle.invoke(enabled)
                    }
                } else {
                    onToggle.invoke(enabled)
                }
                Unit
            }

            10 -> {
                p1 as Boolean

                // The value in p1 is ignored. The stored flag is flipped, and its new state picks
                // the callback: off passes secondary to tertiary, on passes it to primary. The
                // flag must not be null.
                val checkedState = quaternary as m0_2<Boolean?>

                checkedState.value = !(checkedState.value!!)
                if (!checkedState.value!!) {
                    (tertiary as Function1<String, Unit>).invoke(secondary as String)
                } else {
                    (primary as Function1<String, Unit>).invoke(secondary as String)
                }
                Unit
            }

            11 -> {
                val scope = p1 as j
                // Adds one header item built from the title in secondary, then one item per list
                // element, with the content types and the item content both reading that same
                // list.
                val header = ComponentLambdas(secondary as String, 12)
                j.o(scope, f_2(true, 917917658, header))
                val list = primary as ArrayList<*>
                val size = list.size
                val contentType = ListContentType(list)
                val itemContent = ListItemContent(list, tertiary as Function1<Any?, Unit>, quaternary as ItemSettings)
                scope.p(size, null, contentType, f_2(true, -1091073711, itemContent))
                Unit
            }

            12 -> {
                val scope = p1 as j
                val selection = secondary as m0_2<SuggestionGroup?>
                // With no group selected the list shows the flat suggestions; once a group is
                // chosen it shows a sticky header followed by that group's entries instead.
                if (selection.value == null) {
                    val suggestions = primary as w_2<*>
                    val size = suggestions.size
                    val contentType = SuggestionContentType(suggestions)
                    val itemContent = SuggestionItemContent(suggestions, selection)
                    scope.p(size, null, contentType, f_2(true, -1091073711, itemContent))
                } else {
                    val headerContent = f_2(true, -1089272615, CameraLambdas(selection, 2))
                    // Registers a sticky header at the current end of the list
                    var headerIndexes = scope.c
                    // The header index set is created on first use and stored back on the scope,
                    // so later calls reuse it.
                    if (headerIndexes == null) {
                        headerIndexes = x_2()
                        scope.c = headerIndexes
                    }
                    val intervals = scope.b
                    // The current interval count becomes the header index, and the sticky header
                    // receives the same number; for example, with 3 intervals already present the
                    // header index is 3.
                    headerIndexes.a(intervals.size)
                    val headerIndex = intervals.size
                    val stickyHeader = androidx.compose.foundation.lazy.i_2(headerContent, headerIndex)
                    scope.n(null, null, f_2(true, 1491981087, stickyHeader))

                    val group = selection.value!!
                    val entries = group.entries as List<*>
                    val size = entries.size
                    val contentType = EntryContentType(entries)
                    // The entries come from the selected group, while quaternary supplies a
                    // separate group that is passed to each entry item.
                    val itemContent = EntryItemContent(
                        entries,
                        selection,
                        tertiary as Function1<Any?, Unit>,
                        quaternary as SuggestionGroup
                    )
                    scope.p(size, null, contentType, f_2(true, -1091073711, itemContent))
                }
                Unit
            }

            13 -> {
                val source = p1 as CodeRequestSource

                var countryCode = (primary as m0_2<*>).value
                var localNumber = (secondary as m0_2<*>).value
                // The number is built by plain concatenation with no formatting; for example,
                // country 44 and local 7700900123 give +447700900123.
                val phoneNumber = "+$countryCode$localNumber"

                (tertiary as Function1<String, Unit>).invoke(phoneNumber)

                // The number reaches tertiary before the code request starts; requestCode also
                // gets the source from p1.
                SmsViewModel.requestCode(quaternary as SmsViewModel, phoneNumber, null, source, 2)

                Unit
            }

            else -> {
                // Reads once from the channel into the buffer passed as p1 and stores the count in
                // the IntRef; a -1 at end of stream is stored as it is.
                val channel: ReadableByteChannel = secondary as SourceChannel
                val context = quaternary as CoroutineContext
                val buffer = p1 as ByteBuffer
                val read: Int
                try {
                    read = channel.read(buffer)
                } catch (cause: Throwable) {
                    // Prefers the coroutine's cancellation over the read failure
                    var failure = cause
                    // Looking up the job can itself throw, for example when the context has no
                    // Job; that error then replaces the read failure.
                    val cancellation = try {
                        context.job.let { if (it.isCancelled) it.getCancellationException() else null }
                    } catch (lookupError: Throwable) {
                        failure = lookupError
                        null
                    }
                    val error: Throwable = cancellation ?: failure
                    // A socket timeout that remains after this choice is converted through v0_2.a
                    // with the request data before it is thrown; every other error is rethrown
                    // unchanged.
                    throw if (error is SocketTimeoutException) v0_2.a(tertiary as RequestData, error) else error
                }
                (primary as Ref.IntRef).element = read
                Unit
            }
        }
    }
}
