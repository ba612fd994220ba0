/*
 * Collects app-wide static helpers in the companion of AppHelpers: a version gate that builds one
 * extender implementation on first use and caches it in instance, intent builders that open
 * screens, URLs and store listings, index and range checks that build their messages through
 * TextBundle.format or the local fillTemplate, size calculators, ZIP end-record lookup, multipart
 * part creation and Compose button and dev screen functions. Request signing runs from
 * addSecurityToken, which copies the body out of the request, into computeRequestSignature, which
 * hashes request and client data and exchanges the digest for a token that becomes the
 * Security-Token header. The companion's mutable fields are instance and cachedVector. The other
 * helpers read global services such as AppSession, DeviceInfo and the preference store but keep no
 * state of their own.
 */
package R

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.l_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.o0
import androidx.compose.material3.D0_2
import androidx.compose.material3.K_2
import androidx.compose.material3.g2_2
import androidx.compose.material3.i3_2
import androidx.compose.material3.r3_2
import androidx.compose.material3.s3_2
import androidx.compose.material3.v2_2
import androidx.compose.material3.w2_2
import androidx.compose.ui.autofill.AndroidContentType
import androidx.compose.ui.autofill.n_2
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.p_2
import androidx.compose.ui.platform.a0_2
import androidx.compose.ui.s_2
import androidx.navigation.t0_2
import buffer.Buffer
import com.mitevel.mitevel.API.UserAgentProvider
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Courses.NewCourseActivity
import com.mitevel.mitevel.Activities.Documents.DocumentActivity
import com.mitevel.mitevel.Activities.QA.QALandingPage.NewQAFullViewActivity
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.DeviceInfo
import com.mitevel.mitevel.ui.Components.ButtonLogoContent
import com.mitevel.mitevel.ui.Components.FieldActionLambda
import com.mitevel.mitevel.ui.Components.TitleBarLambda
import com.mitevel.mitevel.ui.authentication.NavGraphBuilderLambda
import com.mitevel.mitevel.ui.dev.DevMenuViewModel
import com.mitevel.mitevel.ui.dev.DevNavGraphBuilder
import com.google.android.gms.common.GoogleApiAvailability
import common.CommonHelpers
import cryptogram.CryptogramFailure
import cryptogram.CryptogramSuccess
import formdata.appendQuotedValue
import graphics.IconPainter
import headers.HeaderBuilder
import java.io.EOFException
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Base64
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.ZipException
import kotlinx.coroutines.C_2
import kotlinx.coroutines.F_2
import layout.ConstraintsHelper
import logging.Logger
import net.ActionLambda
import net.HeadersBuilder
import app.device.HttpRequest
import net.HttpUrlBuilder
import net.MultipartPart
import net.RequestBody
import screens.UnlockCreditsSection
import search.SearchResultsPage
import shapes.CornerShapes
import strings.TextBundle
import app.compose.theme.AppColors
import tokenresult.CryptogramResult
import unnamed.CryptogramGenerator
import unnamed.TokenClient
import unnamed.TokenClientStartup
import zip.ZipEndRecord

/**
 * Subclasses report a version through getVersion; isVersionAtLeast creates one subclass instance
 * on demand and compares the requested version against it.
 */
abstract class AppHelpers {

  constructor()

  constructor(variant: Int)

  /** Returns the version reported by this extender implementation. */
  abstract fun getVersion(): ExtenderVersion

  companion object {

    /** Lazily created extender implementation. */
    @Volatile
    @JvmField
    var instance: AppHelpers? = null

    @JvmField
    var cachedVector: androidx.compose.ui.graphics.vector.g_2? = null

    /**
     * Returns whether the extender version is at least the requested major.minor version.
     *
     * @param version The requested minimum version.
     * @return True if the current version is equivalent or more recent.
     */
    @JvmStatic
    fun isVersionAtLeast(version: ExtenderVersion): Boolean {
      // Double-checked creation: the unlocked read covers the usual case, and the second null test
      // inside the lock stops two threads from both building an implementation. If
      // ExtenderVersionImpl cannot be loaded (NoClassDefFoundError), ExtenderFallbackImpl is
      // stored instead, so later calls do not retry the load.
      val current =
        instance
          ?: synchronized(AppHelpers::class.java) {
            if (instance == null) {
              instance =
                try {
                  ExtenderVersionImpl()
                } catch (e: NoClassDefFoundError) {
                  Logger.log(Log.DEBUG, "ExtenderVersion")
                  ExtenderFallbackImpl()
                }
            }
            instance
          }!!
      // Major is compared first, and minor decides only when the majors are equal. Example:
      // current 2.0 against requested 1.9 gives compare(2,1)=1, so true; current 1.2 against 1.3
      // gives compare(2,3)=-1, so false.
      val current1 = current.getVersion()
      val left = version.major
      val right = version.minor
      return (if (current1.major != left) Integer.compare(current1.major, left)
      else Integer.compare(current1.minor, right)) >= 0
    }

    @JvmStatic
    fun Context.openQuestion(questionId: Long) {
      // The session is notified before the question screen starts; the id travels as a Long extra
      // under questionId.
      AppSession.getInstance().notifyContentOpened()
      val intent = Intent(this, NewQAFullViewActivity::class.java)
      intent.putExtra("questionId", questionId)
      startActivity(intent)
    }

    @JvmStatic
    fun Context.openSearchTab() {
      val intent = Intent(this, CameraFirstMainActivity::class.java)
      // FLAG_ACTIVITY_CLEAR_TOP brings an existing CameraFirstMainActivity forward and drops any
      // activities above it; the value search_tab rides along under targetTab.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      intent.putExtra("targetTab", "search_tab")
      startActivity(intent)
    }

    @JvmStatic
    fun openMainSite(context: Context) {
      // The resource string is formatted with the base site address as its argument, and no
      // launcher is passed, so openUrl starts the activity directly.
      openUrl(context, context.getString(2131952884, "https://www.studyhub.example"), null)
    }

    @JvmStatic
    fun openUrl(
      context: Context,
      url: String,
      launcher: l_2?,
    ) {
      // With no launcher the VIEW intent goes straight to context.startActivity, which throws if
      // no app can handle the URL; otherwise the intent is passed to launcher.a and the context is
      // not used to start anything.
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
      if (launcher == null) {
        context.startActivity(intent)
      } else {
        launcher.a(intent)
      }
    }

    @JvmStatic
    fun io.ktor.utils.io.t_2.splitChannel(
      coroutineScope: C_2,
    ): Pair<io.ktor.utils.io.m_2, io.ktor.utils.io.m_2> {
      // Both objects are built with the same argument and returned together as a pair. The
      // receiver and both objects go into g_2, which F_2.A receives along with coroutineScope, and
      // c_2 built over the same two objects is passed to R on the value F_2.A returns.
      val first = io.ktor.utils.io.m_2(true)
      val second = io.ktor.utils.io.m_2(true)
      F_2.A(coroutineScope, null, null, io.ktor.util.g_2(this, first, second, null), 3)
        .R(io.ktor.util.c_2(first, second, 1))
      return Pair(first, second)
    }

    @JvmStatic
    fun getStyleResourceId(context: Context, attr: Int): Int {
      // obtainStyledAttributes reads attr from the style Animation_Activity, and getResourceId
      // yields -1 when that style does not define it. The TypedArray must be recycled after
      // reading, which is why the id is copied out first.
      val a = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
      val resourceId = a.getResourceId(0, -1)
      a.recycle()
      return resourceId
    }

    @JvmStatic
    fun <T> toReadOnlyList(list: List<T>): List<T> =
      when (list.size) {
        // Sizes 0 and 1 get compact immutable forms. Larger lists are copied into a new ArrayList
        // before wrapping, so later changes to the caller's list do not show through the result.
        0 -> emptyList()
        1 -> Collections.singletonList(list.first())
        else -> Collections.unmodifiableList(ArrayList(list))
      }

    @JvmStatic
    fun <K, V> toReadOnlyMap(map: Map<K, V>): Map<K, V> =
      when (map.size) {
        // Follows the same pattern as toReadOnlyList: a single entry becomes a singletonMap.
        // Larger maps are copied into a LinkedHashMap, so the result keeps the source's iteration
        // order and is detached from it.
        0 -> emptyMap()
        1 -> {
          val entry = map.entries.first()
          Collections.singletonMap(entry.key, entry.value)
        }
        else -> Collections.unmodifiableMap(LinkedHashMap(map))
      }

    @JvmStatic
    fun totalMonths(years: Int, months: Int): Int {
      // The multiplication is done in Long so it cannot wrap before the range test. Example:
      // 178956970 years and 8 months give 2147483648, one above Int.MAX_VALUE, and throw; -1 year
      // and 5 months give -7, which is returned.
      val total = years.toLong() * 12 + months
      if (-2147483648L > total || total > 2147483647L) {
        throw IllegalArgumentException(
          "The total number of months in $years years and $months months overflows an Int"
        )
      }
      return total.toInt()
    }

    @JvmStatic
    fun checkIndex(index: Int, size: Int) {
      // Valid means 0 <= index < size. A negative index is reported before size is looked at, so
      // size is checked only for a non-negative index. Example: index 5 with size 3 gives "index
      // (5) must be less than size (3)".
      if (index >= 0 && index < size) {
        return
      }
      val message: String
      if (index >= 0) {
        if (size < 0) {
          throw IllegalArgumentException("negative size: $size")
        }
        message = TextBundle.format("%s (%s) must be less than size (%s)", "index", index, size)
      } else {
        message = TextBundle.format("%s (%s) must not be negative", "index", index)
      }
      throw IndexOutOfBoundsException(message)
    }

    @JvmStatic
    fun checkRange(start: Int, end: Int, size: Int) {
      // Valid means 0 <= start <= end <= size. The message names the first rule broken: a start
      // outside 0..size comes first, then an end outside 0..size, and only when both lie inside is
      // end below start reported. Example: start 4, end 2, size 10 gives "end index (2) must not
      // be less than start index (4)".
      if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
          if (start >= 0 && start <= size) {
            if (end >= 0 && end <= size) {
              TextBundle.format("end index (%s) must not be less than start index (%s)", end, start)
            } else {
              rangeIndexMessage(end, size, "end index")
            }
          } else {
            rangeIndexMessage(start, size, "start index")
          }
        )
      }
    }

    @JvmStatic
    fun rangeIndexMessage(index: Int, size: Int, description: String): String {
      // Called with an index already known to be out of range. A negative index is reported first;
      // otherwise a negative size becomes an argument error rather than an index error.
      if (index < 0) {
        return TextBundle.format("%s (%s) must not be negative", description, index)
      }
      if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
      }
      return TextBundle.format("%s (%s) must not be greater than size (%s)", description, index, size)
    }

    @JvmStatic
    fun actionButton(
      label: Int,
      changed: Int,
      composer: androidx.compose.runtime.m_2?,
      modifier: s_2,
      buttonText: String,
      onClick: () -> Unit,
    ) {
      // Each parameter owns a 3-bit slot in changed, picked by masks 6, 0x30, 0x180 and 0xC00 for
      // label, buttonText, modifier and onClick. A slot the caller left at zero is filled here
      // with its high value (4, 32, 256, 2048) or low value (2, 16, 128, 1024), depending on the
      // composer's answer for that argument.
      val restartComposer = composer as androidx.compose.runtime.t_2
      restartComposer.U(-55332612)
      var dirty =
        if (changed and 6 == 0) {
          (if (restartComposer.e(label)) 4 else 2) or changed
        } else {
          changed
        }
      if (changed and 0x30 == 0) {
        dirty = dirty or (if (restartComposer.g(buttonText)) 32 else 16)
      }
      if (changed and 0x180 == 0) {
        dirty = dirty or (if (restartComposer.g(modifier)) 256 else 128)
      }
      val dirtyAll =
        if (changed and 0xC00 == 0) dirty or (if (restartComposer.i(onClick)) 2048 else 1024) else dirty
      // 0x493 picks bit 0 and the lowest bit of each slot. The result equals 1170 only when bit 0
      // is clear and every slot holds its low value; then, if restartComposer.x() is also true,
      // N() is called instead of emitting the button.
      if (dirtyAll and 0x493 == 1170 && restartComposer.x()) {
        restartComposer.N()
      } else {
        // Colors come from r_2.d and r_2.b, the border is 1 wide in AppColors.borderColor, and
        // padding uses 16 for both horizontal values and 8 for both vertical ones.
        val colors = K_2.a(r_2.d, r_2.b, 0L, 0L, restartComposer, 12)
        val horizontalPadding = 16f
        val verticalPadding = 8f
        val paddingValues = j0_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        // The flag argument repacks dirtyAll for the callee: shr 9 and 0xe moves the onClick slot
        // into the first slot, and shr 3 and 0x70 moves the modifier slot into the second, with
        // fixed bits 0x30d80000 added.
        g2_2.j(
          onClick,
          modifier,
          false,
          (restartComposer.k(w2_2.a) as v2_2).b,
          colors,
          null,
          androidx.compose.foundation.t_2.a(AppColors.borderColor, 1),
          paddingValues,
          null,
          androidx.compose.runtime.internal.g_2.d(
            1311935178,
            ButtonLogoContent(label, buttonText),
            restartComposer,
          ),
          restartComposer,
          ((dirtyAll shr 9) and 0xe) or 0x30d80000 or ((dirtyAll shr 3) and 0x70),
          292,
        )
      }
      // The restart lambda captures all four arguments and the caller's original changed value,
      // not dirtyAll.
      val scope = restartComposer.r()
      if (scope != null) {
        scope.d = TitleBarLambda(label, buttonText, modifier, onClick, changed)
      }
    }

    @JvmStatic
    fun contentTypeOf(hint: String): AndroidContentType = AndroidContentType(setOf(hint))

    @JvmStatic
    fun devScreen(changed: Int, composer: androidx.compose.runtime.m_2?) {
      val restartComposer = composer as androidx.compose.runtime.t_2
      restartComposer.U(-450515120)
      // The body is skipped only when changed is zero and restartComposer.x() is true; any
      // non-zero changed forces it to run.
      if (changed == 0 && restartComposer.x()) {
        restartComposer.N()
      } else {
        val navController =
          com.facebook.appevents.cloudbridge.c_2.F(arrayOf<t0_2>(), restartComposer)
        // The DevMenuViewModel is kept in the composer and rebuilt only when navController
        // compares as changed or the stored value is l_2.a.
        restartComposer.S(-1304234409)
        val navControllerChanged = restartComposer.g(navController)
        var rememberedViewModel = restartComposer.H()
        val empty = androidx.compose.runtime.l_2.a
        if (navControllerChanged || rememberedViewModel === empty) {
          rememberedViewModel = DevMenuViewModel(navController)
          restartComposer.d0(rememberedViewModel)
        }
        val devMenuViewModel = rememberedViewModel as DevMenuViewModel
        // Each of the four NavGraphBuilderLambda values, variants 4 to 7, is built only when the
        // read returns l_2.a, and the new value is stored with d0.
        var enterTransition = a0_2.g(restartComposer, false, -1304226440)
        if (enterTransition === empty) {
          enterTransition = NavGraphBuilderLambda(4)
          restartComposer.d0(enterTransition)
        }
        val enterTransitionFn = enterTransition as Function1<*, *>
        var exitTransition = a0_2.g(restartComposer, false, -1304224264)
        if (exitTransition === empty) {
          exitTransition = NavGraphBuilderLambda(5)
          restartComposer.d0(exitTransition)
        }
        val exitTransitionFn = exitTransition as Function1<*, *>
        var popEnterTransition = a0_2.g(restartComposer, false, -1304221964)
        if (popEnterTransition === empty) {
          popEnterTransition = NavGraphBuilderLambda(6)
          restartComposer.d0(popEnterTransition)
        }
        val popEnterTransitionFn = popEnterTransition as Function1<*, *>
        var popExitTransition = a0_2.g(restartComposer, false, -1304219821)
        if (popExitTransition === empty) {
          popExitTransition = NavGraphBuilderLambda(7)
          restartComposer.d0(popExitTransition)
        }
        val popExitTransitionFn = popExitTransition as Function1<*, *>
        restartComposer.p(false)
        // The graph builder depends on the view model, so it is rebuilt whenever the view model
        // compares as changed, and the view model in turn follows navController.
        restartComposer.S(-1304217030)
        val viewModelChanged = restartComposer.i(devMenuViewModel)
        var graphBuilder = restartComposer.H()
        if (viewModelChanged || graphBuilder === empty) {
          graphBuilder = DevNavGraphBuilder(devMenuViewModel, 0)
          restartComposer.d0(graphBuilder)
        }
        val graphBuilderFn = graphBuilder as Function1<*, *>
        restartComposer.p(false)
        com.google.android.gms.internal.auth.h_2.f(
          navController,
          "dev_screen",
          null,
          null,
          null,
          enterTransitionFn,
          exitTransitionFn,
          popEnterTransitionFn,
          popExitTransitionFn,
          null,
          graphBuilderFn,
          restartComposer,
          115015728,
          0,
          540,
        )
      }
      val scope = restartComposer.r()
      if (scope != null) {
        scope.d = UnlockCreditsSection(changed, 12)
      }
    }

    @JvmStatic
    fun labeledButton(
      modifier: s_2?,
      iconModifier: s_2?,
      icon: IconPainter?,
      text: String?,
      onClick: () -> Unit,
      composer: androidx.compose.runtime.m_2?,
      changed: Int,
      defaults: Int,
    ) {
      // defaults marks parameters the caller left out: bit 2 for iconModifier, bit 4 for icon and
      // bit 8 for text. A defaulted parameter's slot is forced to its high value without asking
      // the composer. The actual default (the companion modifier, a null icon or null text) is
      // applied only when the body runs.
      val restartComposer = composer as androidx.compose.runtime.t_2
      restartComposer.U(108153861)
      var dirty = changed or 6
      val iconModifierDefaulted = defaults and 2
      var currentIconModifier = iconModifier
      if (iconModifierDefaulted != 0) {
        // 0x36 keeps the modifier slot at 6, as in the line above, and adds the iconModifier
        // slot's 0x30.
        dirty = changed or 0x36
      } else if (changed and 0x30 == 0) {
        dirty = dirty or (if (restartComposer.g(iconModifier)) 32 else 16)
      }
      val iconDefaulted = defaults and 4
      var currentIcon = icon
      if (iconDefaulted != 0) {
        dirty = dirty or 0x180
      } else if (changed and 0x180 == 0) {
        dirty = dirty or (if (restartComposer.i(icon)) 256 else 128)
      }
      val textDefaulted = defaults and 8
      var currentText = text
      if (textDefaulted != 0) {
        dirty = dirty or 0xC00
      } else if (changed and 0xC00 == 0) {
        dirty = dirty or (if (restartComposer.g(text)) 2048 else 1024)
      }
      val dirtyAll =
        if (changed and 0x6000 == 0) dirty or (if (restartComposer.i(onClick)) 16384 else 8192) else dirty
      // 0x2493 picks bit 0 and the low bit of each of the five slots. Equality with 9362, together
      // with restartComposer.x(), skips the body, and the incoming modifier is then handed to the
      // restart lambda.
      val resultModifier: s_2?
      if (dirtyAll and 0x2493 == 9362 && restartComposer.x()) {
        restartComposer.N()
        resultModifier = modifier
      } else {
        val companion = p_2.b
        if (iconModifierDefaulted != 0) {
          currentIconModifier = companion
        }
        if (iconDefaulted != 0) {
          currentIcon = null
        }
        if (textDefaulted != 0) {
          currentText = null
        }
        val background =
          androidx.compose.foundation.t_2.f(companion, AppColors.surfaceColor, CornerShapes.rounded(50))
        restartComposer.S(-815862972)
        // onClickChanged is true only when the onClick slot holds 16384, its high value. In that
        // case the ActionLambda(9, onClick) wrapper is rebuilt and stored; otherwise the stored
        // one is reused.
        val onClickChanged = (0xE000 and dirtyAll) == 16384
        var clickHandler = restartComposer.H()
        if (onClickChanged || clickHandler === androidx.compose.runtime.l_2.a) {
          clickHandler = ActionLambda(9, onClick)
          restartComposer.d0(clickHandler)
        }
        @Suppress("UNCHECKED_CAST")
        val clickAction = clickHandler as Function0<Unit>
        restartComposer.p(false)
        // Padding is 8 and 8 for an icon-only button and 16 and 12 when text is shown.
        val paddedModifier =
          androidx.compose.foundation.layout.b_2.p(
            androidx.compose.foundation.t_2.l(background, false, null, clickAction, 7),
            if (currentText == null) 8f else 16f,
            if (currentText == null) 8f else 12f,
          )
        val verticalAlignment = androidx.compose.ui.c_2.l
        // rowPolicy is built with a spacing of 8f. The icon is emitted before the text, and each
        // is left out when null, so with neither only the padded background remains.
        val rowPolicy =
          o0.a(k_2.h(8f, androidx.compose.ui.c_2.o), verticalAlignment, restartComposer, 54)
        val compositeKeyHash = restartComposer.P
        val localMap = restartComposer.m()
        val materialized = androidx.compose.ui.a_2.d(restartComposer, paddedModifier)
        val nodeFactory = androidx.compose.ui.node.l_2.b
        restartComposer.W()
        if (restartComposer.O) {
          restartComposer.l(nodeFactory)
        } else {
          restartComposer.g0()
        }
        androidx.compose.runtime.b_2.x(restartComposer, rowPolicy, androidx.compose.ui.node.l_2.e)
        androidx.compose.runtime.b_2.x(restartComposer, localMap, androidx.compose.ui.node.l_2.d)
        val setCompositeKeyHash = androidx.compose.ui.node.l_2.f
        if (restartComposer.O || restartComposer.H() != compositeKeyHash) {
          CommonHelpers.updateCompositeKeyHash(
            compositeKeyHash,
            restartComposer,
            compositeKeyHash,
            setCompositeKeyHash,
          )
        }
        androidx.compose.runtime.b_2.x(restartComposer, materialized, androidx.compose.ui.node.l_2.c)
        restartComposer.S(1003943070)
        if (currentIcon != null) {
          // The flags take the icon slot via dirtyAll shr 6 and move the iconModifier slot from
          // bits 4-6 up to bits 7-9, with fixed bits 0xC30; the tint is r_2.h.
          D0_2.a(
            currentIcon,
            null,
            currentIconModifier,
            r_2.h,
            restartComposer,
            ((dirtyAll shr 6) and 0xe) or 0xC30 or ((dirtyAll shl 3) and 0x380),
            0,
          )
        }
        restartComposer.p(false)
        restartComposer.S(1003951143)
        if (currentText != null) {
          // The style starts from field i of the value read through s3_2.a, with
          // AppColors.textColor as the color.
          val textStyle =
            androidx.compose.ui.text.U_2.a(
              (restartComposer.k(s3_2.a) as r3_2).i,
              AppColors.textColor,
              0L,
              null,
              null,
              null,
              0L,
              0,
              0L,
              null,
              null,
              16777214,
            )
          i3_2.b(
            currentText,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            androidx.compose.ui.text.style.k_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            restartComposer,
            (dirtyAll shr 9) and 0xe,
            0,
            65022,
          )
        }
        restartComposer.p(false)
        restartComposer.p(true)
        resultModifier = companion
      }
      // resultModifier is the caller's modifier on the skipped path and the companion on the full
      // path. The current icon, iconModifier and text equal the defaults only when the full path
      // applied them.
      val scope = restartComposer.r()
      if (scope != null) {
        scope.d =
          FieldActionLambda(
            resultModifier,
            currentIconModifier,
            currentIcon,
            currentText,
            onClick,
            changed,
            defaults,
          )
      }
    }

    @JvmStatic
    @Throws(EOFException::class)
    fun HeaderBuilder.addSecurityToken(request: HttpRequest, sessionId: String?) {
      // The whole body is written into a Buffer and read back so the signer gets plain bytes;
      // readByteArray can throw the declared EOFException. A request without a body is signed with
      // null, which the signer treats as empty. No Security-Token header is added when no token
      // comes back.
      val method = request.method
      val url = request.url.urlString
      val requestBody = request.body
      val body: ByteArray?
      if (requestBody != null) {
        val buf = Buffer()
        requestBody.writeTo(buf)
        body = buf.readByteArray(buf.size)
      } else {
        body = null
      }
      val token = computeRequestSignature(method, url, sessionId, body)
      if (token != null) add("Security-Token", token)
    }

    @JvmStatic
    fun rangeIndexMessageWithTemplate(index: Int, size: Int, description: String): String {
      if (index < 0) {
        // Follows the same rules as rangeIndexMessage, but the text is built by fillTemplate,
        // which also copes with surplus arguments.
        return fillTemplate("%s (%s) must not be negative", description, index)
      }
      if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
      }
      return fillTemplate("%s (%s) must not be greater than size (%s)", description, index, size)
    }

    @JvmStatic
    fun checkIndexWithTemplate(index: Int, size: Int) {
      // Mirrors checkIndex with fillTemplate messages; the negative-size check again runs only for
      // a non-negative index.
      if (index >= 0 && index < size) {
        return
      }
      val message: String
      if (index >= 0) {
        if (size < 0) {
          throw IllegalArgumentException("negative size: $size")
        }
        message = fillTemplate("%s (%s) must be less than size (%s)", "index", index, size)
      } else {
        message = fillTemplate("%s (%s) must not be negative", "index", index)
      }
      throw IndexOutOfBoundsException(message)
    }

    @JvmStatic
    fun checkRangeWithTemplate(start: Int, end: Int, size: Int) {
      // Mirrors checkRange. Example: start -1, end 3, size 5 fails the first test, and because
      // start is negative the message is "start index (-1) must not be negative".
      if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
          if (start >= 0 && start <= size) {
            if (end >= 0 && end <= size) {
              fillTemplate("end index (%s) must not be less than start index (%s)", end, start)
            } else {
              rangeIndexMessageWithTemplate(end, size, "end index")
            }
          } else {
            rangeIndexMessageWithTemplate(start, size, "start index")
          }
        )
      }
    }

    @JvmStatic
    fun io.ktor.utils.io.t_2.launchPipe(
      first: io.ktor.utils.io.m_2,
      second: io.ktor.utils.io.m_2,
    ) {
      // Unlike splitChannel, the scope is fixed to d0_2.b and P_2.a is passed as the second
      // argument. The receiver and both objects go to d_2, and c_2 is built with 0 instead of 1.
      F_2.A(
        kotlinx.coroutines.d0_2.b,
        kotlinx.coroutines.P_2.a,
        null,
        io.ktor.util.d_2(this, first, second, null),
        2,
      ).R(io.ktor.util.c_2(first, second, 0))
    }

    @JvmStatic
    fun createFormDataPart(name: String, filename: String?, body: RequestBody): MultipartPart {
      // Example: name file and filename a.txt give form-data; name= followed by file quoted
      // through appendQuotedValue, then ; filename= followed by a.txt quoted the same way. A null
      // filename omits the second part.
      val disposition = buildString {
        append("form-data; name=")
        appendQuotedValue(name)
        if (filename != null) {
          append("; filename=")
          appendQuotedValue(filename)
        }
      }
      val headersBuilder = HeadersBuilder(0)
      headersBuilder.addUnsafeNonAscii("Content-Disposition", disposition)
      val headers = headersBuilder.build()
      if (headers.get("Content-Type") != null) {
        throw IllegalArgumentException("Unexpected header: Content-Type")
      }
      if (headers.get("Content-Length") != null) {
        throw IllegalArgumentException("Unexpected header: Content-Length")
      }
      return MultipartPart(headers, body)
    }

    /** Locates the ZIP end of central directory record and reads the central directory size and offset. */
    @JvmStatic
    @Throws(IOException::class)
    fun findEndOfCentralDirectory(raFile: RandomAccessFile): ZipEndRecord {
      val fileLen = raFile.length()
      // The 22-byte record sits at the very end unless the archive has a trailing comment.
      var offset = fileLen - 22L
      if (offset < 0) throw ZipException("File too short to be a zip file: " + raFile.length())
      // A trailing comment is at most 65535 bytes long.
      val min = if (fileLen - 65558L >= 0) (fileLen - 65558L) else 0L

      // ZIP stores fields little-endian while RandomAccessFile.readInt reads big-endian, so the
      // signature constant and the two size fields are byte-reversed before use.
      val eocdSig = Integer.reverseBytes(101010256)
      // The scan walks backward one byte at a time from the latest possible start, so the matching
      // signature nearest the end wins. Example: a 100-byte file starts at offset 78 and may go
      // down to 0; a 100000-byte file stops at 34442.
      while (offset >= min) {
        raFile.seek(offset)
        val signature = raFile.readInt()
        if (signature == eocdSig) {
          // skip the number of this disk
          raFile.skipBytes(2)
          // skip the disk where the central directory starts
          raFile.skipBytes(2)
          // skip the number of entries on this disk
          raFile.skipBytes(2)
          // skip the total number of entries
          raFile.skipBytes(2)

          val eocdRecord = ZipEndRecord()
          // After the 4-byte signature and four skipped 2-byte fields come the 4-byte central
          // directory size and offset; masking with 0xffffffffL keeps values of 2^31 and above
          // positive.
          eocdRecord.centralDirectorySize = Integer.reverseBytes(raFile.readInt()).toLong() and 0xffffffffL
          eocdRecord.centralDirectoryOffset = Integer.reverseBytes(raFile.readInt()).toLong() and 0xffffffffL
          return eocdRecord
        }
        offset -= 1
      }
      throw ZipException("End Of Central Directory signature not found")
    }

    @JvmStatic
    fun computeWindowSize(
      desiredWindow: Int,
      smallFlowWindowThreshold: Int,
      smallFlowWindow: Int,
      largeFlowWindow: Int,
    ): Long {
      // Both windows are capped at 262142, but a large window of Int.MAX_VALUE is kept as is. The
      // reference is the large window, or the small one when the large is Int.MAX_VALUE, and a
      // bigger reference gives a smaller ceiling. Example: small 5000 and large MAX give reference
      // 5000 and ceiling 262142, so desiredWindow 100000 passes through unchanged.
      val clampedSmallWindow = Math.min(smallFlowWindow, 262142)
      val clampedLargeWindow =
        if (largeFlowWindow == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(largeFlowWindow, 262142)
      val referenceSize = if (clampedLargeWindow == Int.MAX_VALUE) clampedSmallWindow else clampedLargeWindow
      val maxWindow =
        when {
          referenceSize < 8191 -> 262142
          referenceSize < 32767 -> 65534
          referenceSize < 65535 -> 32766
          referenceSize < 262143 -> 8190
          else -> ConstraintsHelper.failInvalidSize(referenceSize)
        }
      // A threshold of Int.MAX_VALUE stays as is; any other value is capped at the ceiling.
      // Example: large 100000 gives ceiling 8190, so desiredWindow 10000 becomes 8190 while
      // threshold 5000 stays 5000.
      val selectedThreshold =
        if (smallFlowWindowThreshold != Int.MAX_VALUE) Math.min(maxWindow, smallFlowWindowThreshold) else Int.MAX_VALUE
      return ConstraintsHelper.createConstraints(
        Math.min(maxWindow, desiredWindow),
        selectedThreshold,
        clampedSmallWindow,
        clampedLargeWindow,
      )
    }

    @JvmStatic
    fun computeBufferSize(
      desiredBuffer: Int,
      smallFlowBufferThreshold: Int,
      smallFlowBuffer: Int,
      largeFlowBuffer: Int,
    ): Long {
      // Uses the same tiers as computeWindowSize, but the reference is the clamped threshold, or
      // the clamped desired buffer when the threshold is Int.MAX_VALUE. The ceiling caps the small
      // buffer and a non-MAX large buffer. Example: desired 300000 with threshold MAX gives 262142
      // as both first argument and reference, so the ceiling is 8190 and smallFlowBuffer 10000
      // becomes 8190.
      val clampedDesiredBuffer = Math.min(desiredBuffer, 262142)
      val clampedThreshold =
        if (smallFlowBufferThreshold == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(smallFlowBufferThreshold, 262142)
      val referenceSize = if (clampedThreshold == Int.MAX_VALUE) clampedDesiredBuffer else clampedThreshold
      val maxBuffer =
        when {
          referenceSize < 8191 -> 262142
          referenceSize < 32767 -> 65534
          referenceSize < 65535 -> 32766
          referenceSize < 262143 -> 8190
          else -> ConstraintsHelper.failInvalidSize(referenceSize)
        }
      val selectedLargeBuffer =
        if (largeFlowBuffer != Int.MAX_VALUE) Math.min(maxBuffer, largeFlowBuffer) else Int.MAX_VALUE
      return ConstraintsHelper.createConstraints(
        clampedDesiredBuffer,
        clampedThreshold,
        Math.min(maxBuffer, smallFlowBuffer),
        selectedLargeBuffer,
      )
    }

    @JvmStatic
    fun <T> Result<Result<T>>.toResult(): Result<T> =
      when {
        isSuccess -> getOrThrow()
        isFailure -> Result.failure(exceptionOrNull()!!)
        else -> throw NoWhenBranchMatchedException()
      }

    /** Replaces each %s in [template] with the next argument; leftover arguments are appended in brackets. */
    @JvmStatic
    fun fillTemplate(template: String, vararg args: Any?): String {
      // The builder is presized at 16 chars per argument. Placeholders are filled left to right
      // until either the placeholders or the arguments run out, so with fewer arguments the extra
      // %s stay literal, and a null argument appears as null. Example: ("%s (%s)", "a", 1, 2)
      // gives "a (1) [2]", and ("%s-%s", "x") gives "x-%s".
      val builder = StringBuilder(template.length + args.size * 16)
      var argIndex = 0
      var start = 0
      while (argIndex < args.size) {
        val placeholder = template.indexOf("%s", start)
        if (placeholder == -1) {
          break
        }
        builder.append(template.substring(start, placeholder))
        builder.append(args[argIndex])
        start = placeholder + 2
        argIndex++
      }
      builder.append(template.substring(start))
      if (argIndex < args.size) {
        builder.append(" [")
        builder.append(args[argIndex])
        for (i in argIndex + 1 until args.size) {
          builder.append(", ")
          builder.append(args[i])
        }
        builder.append(']')
      }
      return builder.toString()
    }

    @JvmStatic
    fun autofillTypes(contentType: n_2): Array<String> =
      (contentType as AndroidContentType).b.toTypedArray()

    /**
     * Signs the request method, the url with its allowed query parameters, the start of the body and
     * the client identity, and returns the resulting token or null when none could be created.
     */
    @JvmStatic
    fun computeRequestSignature(
      httpMethod: String,
      url: String,
      sessionId: String?,
      body: ByteArray?,
    ): String? {
      // An explicit sessionId wins; otherwise the stored phpsessionid preference is used, with an
      // empty string when it is unset.
      val userAgent = UserAgentProvider.getUserAgent()
      val deviceId = DeviceInfo.getInstance().getDeviceId()
      val currentSidKey =
        (sessionId ?: CommonHelpers.getPreferenceStore().preferences.getString("phpsessionid", ""))!!

      // Only parameters whose name, or name without a trailing [], is in this set take part in the
      // signed URL; all others are dropped.
      val allowedQueryParamNames = setOf(
        "DQDbfilename",
        "",
        "",
        "query",
        "schoolId",
      )

      val requestMethod = httpMethod.toByteArray()
      // Only the first 16384 bytes of the body are signed
      val postData = body?.take(16384)?.toByteArray() ?: byteArrayOf()
      val userAgentAsByteArray = userAgent.toByteArray()
      val deviceIdAsByteArray = deviceId.toByteArray()
      val currentSidKeyAsByteArray = currentSidKey.toByteArray()
      val parsedUrlN = try {
        val urlBuilder = HttpUrlBuilder()
        urlBuilder.parse(null, url)
        urlBuilder.build()
      } catch (e: IllegalArgumentException) {
        // An unparseable url contributes no bytes
        null
      }
      val appFinUrl = parsedUrlN?.let { parsedUrl ->
        val querySummary =
          parsedUrl.queryParameterNames.filter { paramName ->
            allowedQueryParamNames.contains(paramName) ||
              allowedQueryParamNames.contains(paramName.removeSuffix("[]"))
          }.associateWith { paramName ->
            // collect every value given for this parameter name
            val namesAndValues = parsedUrl.queryNamesAndValues
            val values =
              if (namesAndValues == null) {
                emptyList()
              } else {
                val result = ArrayList<String?>(4)
                for (i in 0 until namesAndValues.size step 2) {
                  if (paramName == namesAndValues[i]) {
                    result.add(namesAndValues[i + 1])
                  }
                }
                Collections.unmodifiableList(result)
              }
            values.filterNotNull()
          }.mapKeys { e ->
            // strip the [] suffix of bracketed parameters
            e.key.removeSuffix("[]")
          }.entries
            .flatMap { (paramName, values) ->
              // pair param names and values
              values.map { value -> paramName to value }
            }
            .sortedBy { (k, _) ->
              // sort by name
              k
            }
            .run {
              // emit pairs into query string
              if (isNotEmpty()) "?" + joinToString("&") { (k, v) -> "$k=$v" }
              else ""
            }
        val path = parsedUrl.encodedPath
        "${parsedUrl.scheme}://${parsedUrl.host}${path}$querySummary"
      }?.toByteArray() ?: byteArrayOf() // If parsing failed, url is empty

      // The pieces are joined without separators in a fixed order: method, rebuilt URL, up to
      // 16384 body bytes, user agent, device id and session id. Any change to the order or to a
      // piece changes the digest.
      val combined =
        requestMethod +
          appFinUrl +
          postData +
          userAgentAsByteArray +
          deviceIdAsByteArray +
          currentSidKeyAsByteArray
      String(combined, Charsets.UTF_8)

      // The SHA-512 digest is Base64-encoded, and that string rather than the raw digest is what
      // the generator receives.
      val digest: ByteArray = MessageDigest.getInstance("SHA-512").digest(combined)
      val digestStr = Base64.getEncoder().encodeToString(digest)

      // When the token client exists, TokenClientStartup is handed to F_2.E before the service is
      // read. A missing service ends in NullPointerException and a missing client in
      // IllegalStateException, so callers get an exception rather than null in those cases.
      val tokenClient = org.slf4j.helpers.n_2.e
      if (tokenClient != null) {
        F_2.E(TokenClientStartup(tokenClient, null))
        val service = tokenClient.service
        if (service == null) {
          val propertyName = byteArrayOf()
          TokenClient.decode(propertyName, byteArrayOf())
          kotlin.jvm.internal.Intrinsics.k(String(propertyName, StandardCharsets.UTF_8).intern())
          throw NullPointerException()
        }
        val generator = service.generator
        val requestTokenResult: CryptogramResult
        if (digestStr.toByteArray(StandardCharsets.UTF_8).size > 150) {
          val message = byteArrayOf()
          CryptogramGenerator.decode(message, byteArrayOf())
          requestTokenResult = CryptogramFailure(String(message, StandardCharsets.UTF_8).intern())
        } else {
          var failure: CryptogramResult? = null
          try {
            // The calling thread blocks for up to 120 seconds on the generator's readyLatch. A
            // timeout or an interrupt becomes a CryptogramFailure, and the interrupt flag is set
            // again so callers can still see it. generate is called only when neither happens.
            if (!(generator.readyLatch as CountDownLatch).await(120L, TimeUnit.SECONDS)) {
              val message = byteArrayOf()
              CryptogramGenerator.decode(message, byteArrayOf())
              failure = CryptogramFailure(String(message, StandardCharsets.UTF_8).intern())
            }
          } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            val message = byteArrayOf()
            CryptogramGenerator.decode(message, byteArrayOf())
            failure = CryptogramFailure(String(message, StandardCharsets.UTF_8).intern())
          }
          requestTokenResult = failure ?: generator.generate(digestStr)
        }

        // A CryptogramFailure maps to null, which makes addSecurityToken skip the header; a
        // success returns its cryptogram string.
        return when (requestTokenResult) {
          is CryptogramFailure -> null
          is CryptogramSuccess -> requestTokenResult.cryptogram
          else -> throw NoWhenBranchMatchedException()
        }
      }
      val message = byteArrayOf()
      org.slf4j.helpers.n_2.A(message, byteArrayOf())
      throw IllegalStateException(String(message, StandardCharsets.UTF_8).intern())
    }

    /**
     * An empty scheme counts as secure along with https; every other scheme, http included, gives
     * false.
     */
    @JvmStatic
    fun SearchResultsPage.isSecureScheme(): Boolean = scheme() == "https" || scheme() == ""

    @JvmStatic
    fun interleave(s1: String, s2: String): String {
      // s1 must be as long as s2 or exactly one character longer, and the characters alternate
      // starting with s1. Example: "ace" and "bd" give "abcde"; "ab" and "abc" throw.
      val missingChars = s1.length - s2.length
      if (missingChars < 0 || missingChars > 1) throw IllegalArgumentException("Invalid input received")
      return buildString(s1.length + s2.length) {
        for (idx in s1.indices) {
          append(s1[idx])
          if (idx < s2.length) append(s2[idx])
        }
      }
    }

    @JvmStatic
    fun openHomePage(context: Context, launcher: l_2?) {
      // The resource template is filled with the base site address by String.format; a given
      // launcher receives the intent in place of the context.
      val template = context.getString(2131952763)
      openUrl(context, String.format(template, "https://www.studyhub.example"), launcher)
    }

    @JvmStatic
    fun openCourse(
      context: Context,
      schoolId: Long,
      courseId: Long,
      source: String,
    ) {
      // All three extras are always set, and both ids go in as Long extras.
      val intent = Intent(context, NewCourseActivity::class.java)
      intent.putExtra("schoolId", schoolId)
      intent.putExtra("courseId", courseId)
      intent.putExtra("source", source)
      context.startActivity(intent)
    }

    @JvmStatic
    fun Context.openDocument(documentId: Long) {
      // As in openQuestion, the session is notified first, but the document id is put as a String
      // extra rather than a Long.
      AppSession.getInstance().notifyContentOpened()
      val intent = Intent(this, DocumentActivity::class.java)
      intent.putExtra("documentId", documentId.toString())
      startActivity(intent)
    }

    @JvmStatic
    fun openAppStoreOrSite(context: Context, isMobile: Boolean) {
      if (isMobile) {
        // On mobile, a status of 0 or 2 from the availability check opens a VIEW intent for the
        // resource URI; any other status only shows a short Toast. Off mobile, the site template
        // is formatted and opened through openUrl without a launcher.
        val availability: Int =
          GoogleApiAvailability.d.c(context, com.google.android.gms.common.a_2.a)
        val hasGoogleServices = availability == 0 || availability == 2
        if (hasGoogleServices)
          context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(2131952212))),
          )
        else
          Toast.makeText(context, context.getText(2131952209), Toast.LENGTH_SHORT).show()
      } else {
        val template = context.getString(2131952762)
        openUrl(context, String.format(template, "https://www.studyhub.example"), null)
      }
    }

    @JvmStatic
    fun Context.openPlayStoreListing(packageName: String) {
      try {
        // The market: URI is tried first. If startActivity throws anything, the same package is
        // opened on the web store page instead, and a failure there propagates to the caller.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
      } catch (ignored: Exception) {
        startActivity(
          Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
        )
      }
    }
  }
}
