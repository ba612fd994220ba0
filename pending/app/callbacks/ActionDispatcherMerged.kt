/*
 * Turns four stored values into a deferred action picked by an integer kind. One Function0 class
 * covers credential callbacks, certificate list resolution, settings and permission launches,
 * copying styled AI answers to the clipboard, search filters, camera mode swipes and profile
 * actions. A caller fills first, second and third with what one branch expects, then calls invoke
 * later. Kinds 0, 1, 5, 6 and 11 return a value, and all other branches return Unit. Nothing is
 * kept between calls beyond the four final fields.
 */
package app.callbacks

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64
import android.widget.Toast

import androidx.activity.compose.l_2
import androidx.compose.material3.D2_2
import androidx.compose.runtime.m0_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.platform.G1_2
import androidx.compose.ui.text.font.A_2
import androidx.compose.ui.text.input.B_2
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.lifecycle.p0

import com.mitevel.mitevel.R
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.ViewModels.RequestPasswordResetTask
import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsViewModel
import com.mitevel.mitevel.ViewModels.LoginViewModel
import com.mitevel.mitevel.ViewModels.ReviewSavedState
import com.mitevel.mitevel.ViewModels.profile.LoadProfileLambda
import com.mitevel.mitevel.ViewModels.profile.LogoutLambda
import com.mitevel.mitevel.ViewModels.profile.ProfileSettingsViewModel
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel
import com.mitevel.mitevel.ui.Components.HideSheetCoroutine
import com.mitevel.mitevel.ui.profile.TamperCheckTask
import com.mitevel.mitevel.ui.search.SearchViewModel
import com.mitevel.mitevel.ui.search.ExecuteLoadUseCase
import com.mitevel.mitevel.ui.home.NotificationsSheetShowCoroutine
import com.mitevel.mitevel.ui.home.HomeEnumLookup
import com.mitevel.mitevel.ui.home.CameraMode
import com.mitevel.mitevel.ui.aica.KeyboardHideDelay
import com.mitevel.mitevel.ui.aica.ScrollToLatestMessage
import com.mitevel.mitevel.ui.profile.BackPressDelayCoroutine
import com.mitevel.falcon.search.ContentType

import network.IntentHolder
import network.AuthConfig
import network.CertificateSource
import credentials.CredentialRequest
import app.credentials2.CredentialResponse
import app.prilevio.ui.DispatchRunnable
import handlers.ResponseRunnable
import providers.ProviderResult
import encoding.CallbackBinder
import units.UnitValue
import permissions.PermissionChecks
import R.AppHelpers
import screens.HostActivity
import app.helpers2.AppUtils

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.concurrent.Executor
import java.util.regex.Pattern

import kotlin.collections.z_2
import kotlin.jvm.internal.I_2

import kotlinx.coroutines.C_2
import kotlinx.coroutines.F_2
import kotlinx.coroutines.flow.s0_2

class ActionDispatcher : Function0<Any?> {

    /**
     * Selects the branch in invoke: 0 through 24 have their own branches, and any other value,
     * negative ones included, takes the else branch.
     */
    @JvmField
    val kind: Int
    /**
     * What each slot must hold differs per kind: kind 7 reads a Context from first, while kind 9
     * reads a Function0 there. Nothing is checked until invoke casts them.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Runs the selected branch on every call with no caching, so a second call repeats side
     * effects such as launching an intent or logging an event.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 forward to static methods of CredentialProviderPlayServicesImpl
                // and return their results; kind 1 passes first last, after the executor and the
                // request.
                return CredentialProviderPlayServicesImpl.`$r8$lambda$I96JcpYfaG8OJdM_2J7UmFIJHiE`(
                    first as Exception,
                    second as Executor,
                    third as CredentialRequest
                )
            }

            1 -> {
                return CredentialProviderPlayServicesImpl.`$r8$lambda$_y5WH3MEXM44F4UiflADvlnUoCA`(
                    second as Executor,
                    third as CredentialRequest,
                    first as I_2
                )
            }

            // Kinds 2 to 4 post the work to the executor in second instead of running it on the
            // calling thread. The request from third and the value from first go into the runnable
            // together with its code.
            2 -> {
                (second as Executor).execute(DispatchRunnable(13, third as CredentialRequest, first))
            }

            3 -> {
                (second as Executor).execute(DispatchRunnable(14, third as CredentialRequest, first as CredentialResponse))
            }

            4 -> {
                (second as Executor).execute(ResponseRunnable(third as CredentialRequest, first as ProviderResult, 1))
            }

            5 -> {
                // Kind 5 replaces the certificate list in second with resolveValues(host string
                // from third, list) only when first has an appUtils and that call returns
                // non-null. Otherwise the input list is used unchanged.
                val bundleAppUtils = (first as IntentHolder).appUtils
                var certificates = second as List<Certificate>
                if (bundleAppUtils != null) {
                    val resolved = bundleAppUtils.resolveValues(third as String, certificates)
                    if (resolved != null) {
                        certificates = resolved
                    }
                }
                // Each entry is cast to X509Certificate in turn, so an entry of any other
                // Certificate type throws ClassCastException partway through. An empty list yields
                // an empty ArrayList.
                val filtered = certificates
                val mapped = z_2.n(filtered, 10)
                val result = ArrayList<X509Certificate>(mapped)
                for (item in filtered) {
                    result.add(item as X509Certificate)
                }
                return result
            }

            6 -> {
                // Kind 6 requires appUtils: the !! throws NullPointerException when first has
                // none, before certificateList is read from second.
                val appUtils = (first as IntentHolder).appUtils!!
                val certs = (second as CertificateSource).certificateList()
                // The host comes from the session of the AuthConfig in third. Whatever
                // resolveValues returns is passed straight back, which kind 5 shows may be null.
                return appUtils.resolveValues((third as AuthConfig).session.host, certs)
            }

            7 -> {
                // Kind 7 sets third to false after both outcomes, whether the settings screen
                // opened or the toast was shown.
                val context = first as Context
                val launcher = second as l_2
                try {
                    // Points the system app-details screen at this app by building a package: URI
                    // from the Context's own package name.
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.setData(Uri.parse("package:${context.getPackageName()}"))
                    launcher.a(intent)
                } catch (e: ActivityNotFoundException) {
                    // Only ActivityNotFoundException is caught; this toast asks the user to open
                    // settings by hand when no activity handles the intent.
                    Toast.makeText(context, context.getString(R.string.myDebt_open_settings_manually), Toast.LENGTH_SHORT).show()
                }
                (third as m0_2).setValue(false)
            }

            8 -> {
                // Kind 8 trims the text taken from second before first receives it, so "  hi "
                // arrives as "hi". third goes to h_2.a only after first returns.
                val trimmed = (second as B_2).a.c.trim().toString()
                (first as Function1<Any?, Any?>).invoke(trimmed)
                androidx.compose.ui.focus.h_2.a(third as androidx.compose.ui.focus.h_2)
            }

            9 -> {
                (first as Function0<*>).invoke()
                // Kind 9 runs first synchronously, then gives F_2.A the scope from second and a
                // HideSheetCoroutine built on third.
                F_2.A(second as C_2, null, null, HideSheetCoroutine(third as D2_2, null), 3)
            }

            10 -> {
                // Kind 10 joins the answer and explanation values with " \n " between them, so
                // "Yes" and "Because" become "Yes \n Because". That string passes through c_2.s
                // before it is styled and copied.
                val response = first as AICAMessageResult
                val outlineAnswer = (response.getAnswer() as s0_2).getValue()
                val outlineExplanation = (response.getExplanation() as s0_2).getValue()
                val sanitized = com.bumptech.glide.c_2.s("$outlineAnswer \n $outlineExplanation")
                var clipboardText: CharSequence = sanitized
                val annotatedString = androidx.compose.ui.text.h_2(sanitized)
                val clipboardHelper = second as androidx.compose.ui.platform.j
                val spanStyles = annotatedString.d
                // When the span list is null or empty, the clip gets the plain sequence and no
                // parcel is ever obtained.
                if (!(spanStyles ?: emptyList()).isEmpty()) {
                    // Each span style is serialized into a parcel and attached as a Base64 annotation,
                    // so the styling survives a round trip through the clipboard.
                    val spannable = SpannableString(clipboardText)
                    val parcelable = CallbackBinder()
                    parcelable.parcel = Parcel.obtain()
                    val list = spanStyles ?: emptyList()
                    val listSize = list.size
                    for (i in 0 until listSize) {
                        val range = list.get(i) as androidx.compose.ui.text.f_2
                        val spanStyle = range.a as androidx.compose.ui.text.I_2
                        (parcelable.parcel as Parcel).recycle()
                        val newParcel = Parcel.obtain()
                        parcelable.parcel = newParcel
                        // Each field is written only when it differs from its default, as a tag
                        // byte followed by its value, with tags 1 to 12 in a fixed order. A span
                        // whose only non-default field is its color marshals to tag 1 and then one
                        // long.
                        val color = spanStyle.a.b()
                        val defaultColor = r_2.h
                        if (!r_2.c(color, defaultColor)) {
                            parcelable.putByte(1.toByte())
                            (parcelable.parcel as Parcel).writeLong(spanStyle.a.b())
                        }
                        val defaultFontSize = UnitValue.unspecified
                        val fontSize = spanStyle.b
                        if (!UnitValue.matches(fontSize, defaultFontSize)) {
                            parcelable.putByte(2.toByte())
                            parcelable.putLong(fontSize)
                        }
                        val fontWeight = spanStyle.c
                        if (fontWeight != null) {
                            parcelable.putByte(3.toByte())
                            (parcelable.parcel as Parcel).writeInt(fontWeight.b)
                        }
                        val fontStyle = spanStyle.d
                        if (fontStyle != null) {
                            parcelable.putByte(4.toByte())
                            // A fontStyle.a of 1 writes byte 1; 0 and every other value write byte
                            // 0.
                            parcelable.putByte((if (A_2.a(fontStyle.a, 0)) 0 else (if (A_2.a(fontStyle.a, 1)) 1 else 0)).toByte())
                        }
                        val fontSynthesis = spanStyle.e
                        if (fontSynthesis != null) {
                            parcelable.putByte(5.toByte())
                            val synthesisVal = fontSynthesis.a
                            // Synthesis values 0, 65535, 1 and 2 become bytes 0, 1, 2 and 3; any
                            // other value also falls back to 0.
                            val synthesisByte = if (androidx.compose.ui.text.font.B_2.a(synthesisVal, 0)) 0.toByte()
                                else if (androidx.compose.ui.text.font.B_2.a(synthesisVal, 65535)) 1.toByte()
                                else if (androidx.compose.ui.text.font.B_2.a(synthesisVal, 1)) 2.toByte()
                                else if (androidx.compose.ui.text.font.B_2.a(synthesisVal, 2)) 3.toByte()
                                else 0.toByte()
                            parcelable.putByte(synthesisByte)
                        }
                        val fontFamily = spanStyle.g
                        if (fontFamily != null) {
                            parcelable.putByte(6.toByte())
                            (parcelable.parcel as Parcel).writeString(fontFamily)
                        }
                        val letterSpacing = spanStyle.h
                        // Letter spacing is compared with the same unspecified unit value that the
                        // font-size check uses.
                        if (!UnitValue.matches(letterSpacing, defaultFontSize)) {
                            parcelable.putByte(7.toByte())
                            parcelable.putLong(letterSpacing)
                        }
                        val shadow = spanStyle.i
                        if (shadow != null) {
                            parcelable.putByte(8.toByte())
                            parcelable.putFloat(shadow.a)
                        }
                        val textDecoration = spanStyle.j
                        if (textDecoration != null) {
                            parcelable.putByte(9.toByte())
                            parcelable.putFloat(textDecoration.a)
                            parcelable.putFloat(textDecoration.b)
                        }
                        val background = spanStyle.l
                        // Background uses the same default color as the foreground check, so a
                        // background equal to it is left out.
                        if (!r_2.c(background, defaultColor)) {
                            parcelable.putByte(10.toByte())
                            (parcelable.parcel as Parcel).writeLong(spanStyle.l)
                        }
                        val baselineShift = spanStyle.m
                        if (baselineShift != null) {
                            parcelable.putByte(11.toByte())
                            (parcelable.parcel as Parcel).writeInt(baselineShift.a)
                        }
                        val textGeometricTransform = spanStyle.n
                        if (textGeometricTransform != null) {
                            parcelable.putByte(12.toByte())
                            // Writes the transform's long first, then splits b into its high and
                            // low 32 bits, each written as a float bit pattern, then c. For
                            // example, b = 0x3F800000_40000000 gives 1.0f and then 2.0f.
                            val parcelInner = parcelable.parcel as Parcel
                            val transformVal = textGeometricTransform.a
                            parcelInner.writeLong(transformVal)
                            val scaleX = textGeometricTransform.b
                            parcelable.putFloat(Float.fromBits((scaleX shr 32).toInt()))
                            parcelable.putFloat(Float.fromBits((scaleX and 0xFFFFFFFFL).toInt()))
                            parcelable.putFloat(textGeometricTransform.c)
                        }
                        val marshalledBytes = (parcelable.parcel as Parcel).marshall()
                        // Flag 0 is Base64.DEFAULT.
                        val encodedString = Base64.encodeToString(marshalledBytes, 0)
                        val spanType = "androidx.compose.text.SpanStyle"
                        val annotObj = Annotation(spanType, encodedString)
                        val spanStart = range.b
                        val spanEnd = range.c
                        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the annotation spans
                        // range.b to range.c and does not grow when text is inserted at either
                        // edge.
                        spannable.setSpan(annotObj, spanStart, spanEnd, 33)
                    }
                    clipboardText = spannable
                }
                // The clip holds the SpannableString when spans were added, otherwise the plain
                // text. third is invoked only after setPrimaryClip returns.
                val clipData = ClipData.newPlainText("plain text", clipboardText)
                clipboardHelper.a.setPrimaryClip(clipData)
                (third as Function0<*>).invoke()
            }

            11 -> {
                // Kind 11 returns what F_2.A gives back, whereas kinds 9, 12, 13, 14, 19, 20, 23
                // and 24 ignore that result and return Unit.
                return F_2.A(first as C_2, null, null, KeyboardHideDelay(second as G1_2, third as m0_2, null), 3)
            }

            12 -> {
                val scrollState = second as androidx.compose.foundation.lazy.I_2
                val hasUnreadCount = third as m0_2
                F_2.A(first as C_2, null, null, ScrollToLatestMessage(scrollState, hasUnreadCount, null), 3)
            }

            13 -> {
                (first as Function0<*>).invoke()
                val searchViewModel = second as SearchViewModel
                // Kind 13 runs first, hands ExecuteLoadUseCase for the search view model to F_2.A
                // with p0.e(searchViewModel), then runs third, in that order.
                F_2.A(p0.e(searchViewModel), null, null, ExecuteLoadUseCase(searchViewModel, null), 3)
                (third as Function0<*>).invoke()
            }

            14 -> {
                val wrappedValue = (first as m0_2).getValue() as String
                val invalid = !Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}").matcher(wrappedValue).matches()
                val invalidState = second as m0_2
                invalidState.setValue(invalid)
                // The flag is read back after being set, and only a valid address proceeds.
                // forgotPasswordResult becomes SECOND before the reset task reaches F_2.A.
                if (!(invalidState.getValue() as Boolean)) {
                    val loginVm = third as LoginViewModel
                    loginVm.forgotPasswordResult.j(ReviewSavedState.SECOND)
                    F_2.A(p0.e(loginVm), null, null, RequestPasswordResetTask(loginVm, wrappedValue, null), 3)
                }
            }

            15 -> {
                val isFiltered = first as ContentType
                val reducingFilter = second as ContentType
                val allFilter = ContentType.All
                val onFilterSelected = third as Function1<Any?, Any?>

                // When first is All, All is sent only if second is not already All, so two Alls
                // send nothing. When first equals a non-All second, All is sent; any other first
                // is sent as is.
                if (isFiltered == allFilter) {
                    if (reducingFilter != allFilter) {
                        onFilterSelected.invoke(allFilter)
                    }
                } else if (isFiltered == reducingFilter) {
                    onFilterSelected.invoke(allFilter)
                } else if (isFiltered != reducingFilter) {
                    onFilterSelected.invoke(isFiltered)
                }
            }

            16 -> {
                val nameArgs = second as Pair<*, *>
                val itemKey = nameArgs.first
                // third's number is truncated to Int and used as the array index, so a value past
                // the end throws ArrayIndexOutOfBoundsException before first runs.
                val nameResource = (nameArgs.second as Array<String>)[((third as m0_2).getValue() as Number).toInt()]
                (first as Function2<Any?, Any?, Any?>).invoke(itemKey, nameResource)
            }

            17 -> {
                val entry = first as Map.Entry<*, *>
                // The key and value are copied into a new Pair, and second is written before third
                // is set to true.
                val updatedEntry = Pair(entry.key, entry.value)
                (second as m0_2).setValue(updatedEntry)
                (third as m0_2).setValue(true)
            }

            18 -> {
                val dragState = second as q0_2
                val currentMode = dragState.h()
                val homeViewModel = first as HomeViewModel
                val cameraMode = third as m0_2

                // A positive result from dragState.h() steps the mode index down, while zero or
                // negative steps it up, clamped to 0..2. Index 0 with a positive value stays 0;
                // index 1 with -3f becomes 2. dragState.i(0f) follows in both cases.
                if (currentMode > 0.0f) {
                    val incremented = (cameraMode.getValue() as CameraMode).index() - 1
                    val normalized = if (incremented < 0) 0 else incremented
                    homeViewModel.setCameraMode(HomeEnumLookup.fromCode(normalized))
                } else {
                    val incremented = (cameraMode.getValue() as CameraMode).index() + 1
                    val normalized = if (incremented > 2) 2 else incremented
                    homeViewModel.setCameraMode(HomeEnumLookup.fromCode(normalized))
                }
                dragState.i(0.0f)
            }

            19 -> {
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so nothing happens
                // on older devices or once it is granted. Otherwise the request goes through
                // first, then NotificationsSheetShowCoroutine reaches F_2.A.
                if (Build.VERSION.SDK_INT >= 33 && !PermissionChecks.isGranted("android.permission.POST_NOTIFICATIONS")) {
                    (first as l_2).a("android.permission.POST_NOTIFICATIONS")
                    F_2.A(second as C_2, null, null, NotificationsSheetShowCoroutine(third as D2_2, null), 3)
                }
            }

            20 -> {
                val showNotifications = second as Function0<*>
                val notificationsViewModel = third as NotificationsViewModel
                F_2.A(first as C_2, null, null, BackPressDelayCoroutine(showNotifications, notificationsViewModel, null), 3)
            }

            21 -> {
                val context = first as Context
                val dunningValue = second
                // The home page opens first. The !! on analyticsManager throws only after that,
                // and the string in third is logged as the Origin parameter.
                AppHelpers.openHomePage(context, dunningValue as l_2)

                val appInstance = MyApplication.analyticsManager!!
                appInstance.logEventWithParam("Dunning link tapped", "Origin", third as String)
            }

            22 -> {
                // Without camera permission, this call only requests it through first. The camera
                // intent is built from the HostActivity and passed to second only when the
                // permission is already granted.
                if (!PermissionChecks.isGranted("android.permission.CAMERA")) {
                    (first as l_2).a("android.permission.CAMERA")
                } else {
                    val hostActivity = third as HostActivity
                    val cameraState = AppUtils.createCameraIntent(hostActivity, true)
                    val launchedValue = (second as l_2)
                    launchedValue.a(cameraState)
                }
            }

            23 -> {
                val profileViewModel = first as ProfileSettingsViewModel
                // TamperCheckTask with code 0 and both view models goes into LogoutLambda. The
                // "Log Out Row" tracking call comes right after LogoutLambda is handed to F_2.A.
                val onLogoutSuccess = TamperCheckTask(
                    0,
                    second as SearchViewModel,
                    third as NotificationsViewModel
                )
                val logoutCoroutine = LogoutLambda(profileViewModel, onLogoutSuccess, null)
                F_2.A(p0.e(profileViewModel), null, null, logoutCoroutine, 3)
                ProfileSettingsViewModel.trackSettingsRowTapped("Log Out Row")
            }

            24 -> {
                (first as m0_2).setValue(false)
                val profileViewModel = second as ProfileSettingsViewModel
                // Kind 24 sets first to false, passes LoadProfileLambda to F_2.A, then passes 0 to
                // third.i, in that order.
                F_2.A(p0.e(profileViewModel), null, null, LoadProfileLambda(profileViewModel, null), 3)
                (third as r0_2).i(0)
            }

            else -> {
                // Any kind outside 0 to 24 lands here: first receives second as an ArrayList
                // together with the element held by third.
                val element = (third as I_2).element
                (first as Function2<Any?, Any?, Any?>).invoke(second as ArrayList<*>, element)
            }
        }
        return Unit
    }

    /**
     * Stores executor in second, request in third and unused in first, the slots from which kinds
     * 0 to 4 read them.
     */
    constructor(
        executor: Executor?,
        request: CredentialRequest?,
        unused: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.first = unused
        this.second = executor
        this.third = request
    }
}
