/*
 * Gathers helpers in a companion object, exposed to Java through @JvmStatic, for three jobs:
 * starting screens and web or store pages through Intents, emitting two small Compose buttons and
 * a developer NavHost by driving the Composer directly, and signing HTTP requests. Signing starts
 * in addSecurityToken, which reads the request body and passes it to computeRequestSignature. That
 * method joins the method, a filtered URL, the start of the body, the user agent, the device id
 * and the session id into one byte string, hashes it with SHA-512 and asks the TokenClient's
 * generator for a cryptogram. Each composable helper opens a restart group, compares its
 * parameters to set dirty bits, then skips or emits, and finally closes the group and registers a
 * lambda that replays the call. The web-page helpers go through openUrl, which either starts the
 * intent itself or hands it to an activity-result launcher.
 */
@file:JvmName("AppHelpersKt")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package R







import com.mitevel.mitevel.ui.compose.composableContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.Color
import com.mitevel.mitevel.ui.compose.packedBlack
import com.mitevel.mitevel.ui.compose.packedUnspecified
import com.mitevel.mitevel.ui.compose.packedWhite
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalTypography
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.ComposeJ
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.compose.NavHost
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import prefs.UserPrefs
import kotlinx.coroutines.runBlocking
import androidx.navigation.compose.rememberNavController
import com.mitevel.mitevel.API.HeaderGenerator
import com.mitevel.mitevel.Application.CurrentUser
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import androidx.compose.ui.Modifier
import okio.Buffer
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Courses.NewCourseActivity
import com.mitevel.mitevel.Activities.Documents.DocumentActivity
import com.mitevel.mitevel.Activities.QA.QALandingPage.NewQAFullViewActivity
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.ui.Components.ButtonLogoContent
import com.mitevel.mitevel.ui.authentication.NavGraphBuilderLambda
import com.mitevel.mitevel.ui.dev.DevMenuViewModel
import com.mitevel.mitevel.ui.dev.DevNavGraphBuilder
import com.google.android.gms.common.GoogleApiAvailability
import cryptogram.CryptogramFailure
import cryptogram.CryptogramSuccess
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
import kotlinx.coroutines.CoroutineScope
import app.compose.theme.AppColors
import tokenresult.CryptogramResult
import unnamed.TokenClient

abstract class AppHelpers {

  constructor()

  constructor(variant: Int)

  companion object {

    @JvmStatic
    fun Context.openQuestion(questionId: Long) {
      // The session is notified before the activity is started, so the notification still happens
      // if the launch then throws.
      AppSession.getInstance().notifyContentOpened()
      val intent = Intent(this, NewQAFullViewActivity::class.java)
      intent.putExtra("questionId", questionId)
      startActivity(intent)
    }

    @JvmStatic
    fun Context.openSearchTab() {
      val intent = Intent(this, CameraFirstMainActivity::class.java)
      // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing CameraFirstMainActivity
      // in the task, so Back from the search tab does not return to them, and the tab to select
      // travels in the new intent.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      intent.putExtra("targetTab", "search_tab")
      startActivity(intent)
    }

    @JvmStatic
    fun openMainSite(context: Context) {
      // getString with a format argument puts the site address into the resource's format string;
      // if that string has no placeholder, the address is ignored.
      openUrl(context, context.getString(2131952884, "https://www.studyhub.example"), null)
    }

    @JvmStatic
    fun openUrl(
      context: Context,
      url: String,
      launcher: ManagedActivityResultLauncher<Any?, *>?,
    ) {
      // From a Context that is not an Activity, Android's startActivity throws unless the intent
      // has FLAG_ACTIVITY_NEW_TASK, and a url no installed app can view throws
      // ActivityNotFoundException. On the launcher path the Intent is the launcher's input, so its
      // contract must accept one, and any result comes back through the launcher's callback rather
      // than here.
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
      if (launcher == null) {
        context.startActivity(intent)
      } else {
        launcher.launch(intent)
      }
    }

    @JvmStatic
    fun actionButton(
      label: Int,
      changed: Int,
      composer: androidx.compose.runtime.Composer?,
      modifier: Modifier,
      buttonText: String,
      onClick: () -> Unit,
    ) {
      val restartComposer = composer as androidx.compose.runtime.Composer
      // Opens a restart group so Compose can rerun just this call; endRestartGroup below must
      // match it on every path, including the skip path.
      restartComposer.startRestartGroup(-55332612)
      // Each parameter owns a 3-bit slot in changed and dirty: label bits 1-3, buttonText 4-6,
      // modifier 7-9, onClick 10-12. When the caller left a slot at 0, the composer is asked, and
      // the slot becomes 4 for a changed value or 2 for an unchanged one.
      var dirty =
        if (changed and 6 == 0) {
          (if (restartComposer.changed(label)) 4 else 2) or changed
        } else {
          changed
        }
      if (changed and 0x30 == 0) {
        dirty = dirty or (if (restartComposer.changed(buttonText)) 32 else 16)
      }
      if (changed and 0x180 == 0) {
        dirty = dirty or (if (restartComposer.changed(modifier)) 256 else 128)
      }
      val dirtyAll =
        if (changed and 0xC00 == 0) dirty or (if (restartComposer.changedInstance(onClick)) 2048 else 1024) else dirty
      // If all four slots read unchanged, the sum is 2+16+128+1024 = 1170. The mask 0x493 also
      // keeps bit 0, which the restart lambda sets through changed or 1. The call is therefore
      // skipped only when nothing changed, bit 0 is clear and the composer allows skipping.
      if (dirtyAll and 0x493 == 1170 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
      } else {
        val colors = callComposable(restartComposer) { ButtonDefaults.outlinedButtonColors(containerColor = Color(packedWhite.toULong()), contentColor = Color(packedBlack.toULong())) }
        val horizontalPadding = 16f
        val verticalPadding = 8f
        // PaddingValues takes start, top, end, bottom, so the content gets 16 dp at the sides and
        // 8 dp above and below.
        val paddingValues = PaddingValues(Dp(horizontalPadding), Dp(verticalPadding), Dp(horizontalPadding), Dp(verticalPadding))
        // The flag argument passes this call's dirty bits on: onClick's bits 10-12 shift down to
        // the callee's bits 1-3 and modifier's bits 7-9 to bits 4-6. label and buttonText reach
        // the button only through the content lambda.
        ComposeJ.OutlinedButton(
          onClick,
          modifier,
          false,
          restartComposer.consume(LocalShapes).small,
          colors,
          null,
          BorderStroke(Dp(1f), Color(AppColors.borderColor.toULong())),
          paddingValues,
          null,
          composableContent(ButtonLogoContent(label, buttonText)),
          restartComposer,
          ((dirtyAll shr 9) and 0xe) or 0x30d80000 or ((dirtyAll shr 3) and 0x70),
          292,
        )
      }
      // A scope comes back only when this group can be recomposed on its own; the lambda
      // registered on it replays the call with the same arguments.
      val scope = restartComposer.endRestartGroup()
      if (scope != null) {
        scope.updateScope { c, _ -> actionButton(label, updateChangedFlags(changed or 1), c, modifier, buttonText, onClick) }
      }
    }

    @JvmStatic
    fun devScreen(changed: Int, composer: androidx.compose.runtime.Composer?) {
      val restartComposer = composer as androidx.compose.runtime.Composer
      restartComposer.startRestartGroup(-450515120)
      // With no parameters to compare, the call skips whenever changed is 0 and skipping is
      // allowed; the bit 0 set by the restart lambda makes changed non-zero.
      if (changed == 0 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
      } else {
        val navController =
          callComposable(restartComposer) { rememberNavController() }
        // Each remembered value below sits in its own replace group. The start and end calls must
        // stay balanced and in this order, because remembered values are matched by their position
        // within groups.
        restartComposer.startReplaceGroup(-1304234409)
        val navControllerChanged = restartComposer.changed(navController)
        var rememberedViewModel = restartComposer.rememberedValue()
        val empty = Composer.Empty
        // The view model is rebuilt on the first run, when the slot still holds Composer.Empty, or
        // when the nav controller differs from the last composition, so it never keeps a stale
        // controller.
        if (navControllerChanged || rememberedViewModel === empty) {
          rememberedViewModel = DevMenuViewModel(navController)
          restartComposer.updateRememberedValue(rememberedViewModel)
        }
        val devMenuViewModel = rememberedViewModel as DevMenuViewModel
        // Closes the view model's group and opens the next before reading its slot. The four
        // transition functions are remembered with no key, so each is built once while this call
        // stays in the composition.
        var enterTransition = restartComposer.run { endReplaceGroup(); startReplaceGroup(-1304226440); rememberedValue() }
        if (enterTransition === empty) {
          enterTransition = NavGraphBuilderLambda(4)
          restartComposer.updateRememberedValue(enterTransition)
        }
        val enterTransitionFn = enterTransition as Function1<*, *>
        var exitTransition = restartComposer.run { endReplaceGroup(); startReplaceGroup(-1304224264); rememberedValue() }
        if (exitTransition === empty) {
          exitTransition = NavGraphBuilderLambda(5)
          restartComposer.updateRememberedValue(exitTransition)
        }
        val exitTransitionFn = exitTransition as Function1<*, *>
        var popEnterTransition = restartComposer.run { endReplaceGroup(); startReplaceGroup(-1304221964); rememberedValue() }
        if (popEnterTransition === empty) {
          popEnterTransition = NavGraphBuilderLambda(6)
          restartComposer.updateRememberedValue(popEnterTransition)
        }
        val popEnterTransitionFn = popEnterTransition as Function1<*, *>
        var popExitTransition = restartComposer.run { endReplaceGroup(); startReplaceGroup(-1304219821); rememberedValue() }
        if (popExitTransition === empty) {
          popExitTransition = NavGraphBuilderLambda(7)
          restartComposer.updateRememberedValue(popExitTransition)
        }
        val popExitTransitionFn = popExitTransition as Function1<*, *>
        restartComposer.endReplaceGroup()
        restartComposer.startReplaceGroup(-1304217030)
        val viewModelChanged = restartComposer.changedInstance(devMenuViewModel)
        var graphBuilder = restartComposer.rememberedValue()
        // The graph builder is keyed on the view model instance, so a new DevMenuViewModel also
        // gives NavHost a new builder bound to it.
        if (viewModelChanged || graphBuilder === empty) {
          graphBuilder = DevNavGraphBuilder(devMenuViewModel, 0)
          restartComposer.updateRememberedValue(graphBuilder)
        }
        val graphBuilderFn = graphBuilder as Function1<*, *>
        restartComposer.endReplaceGroup()
        // NavHost starts at route "dev_screen". The remembered functions were checked only as
        // Function1, and these casts to receiver-typed function types add no further runtime
        // check.
        callComposable(restartComposer) {
          NavHost(
          navController,
          "dev_screen",
          enterTransition = enterTransitionFn as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
          exitTransition = exitTransitionFn as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
          popEnterTransition = popEnterTransitionFn as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
          popExitTransition = popExitTransitionFn as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
          builder = graphBuilderFn as NavGraphBuilder.() -> Unit,
          )
        }
      }
      val scope = restartComposer.endRestartGroup()
      if (scope != null) {
        scope.updateScope { c, _ -> devScreen(updateChangedFlags(changed or 1), c) }
      }
    }

    @JvmStatic
    fun labeledButton(
      modifier: Modifier?,
      iconModifier: Modifier?,
      icon: Painter?,
      text: String?,
      onClick: () -> Unit,
      composer: androidx.compose.runtime.Composer?,
      changed: Int,
      defaults: Int,
    ) {
      val restartComposer = composer as androidx.compose.runtime.Composer
      restartComposer.startRestartGroup(108153861)
      // Modifier's bits 1-3 are filled by or 6, so modifier is never compared. In defaults, bit 2
      // marks iconModifier as omitted, bit 4 icon and bit 8 text. An omitted parameter gets its
      // slot filled without asking the composer.
      var dirty = changed or 6
      val iconModifierDefaulted = defaults and 2
      var currentIconModifier = iconModifier
      if (iconModifierDefaulted != 0) {
        dirty = changed or 0x36
      } else if (changed and 0x30 == 0) {
        dirty = dirty or (if (restartComposer.changed(iconModifier)) 32 else 16)
      }
      val iconDefaulted = defaults and 4
      var currentIcon = icon
      if (iconDefaulted != 0) {
        dirty = dirty or 0x180
      } else if (changed and 0x180 == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(icon)) 256 else 128)
      }
      val textDefaulted = defaults and 8
      var currentText = text
      if (textDefaulted != 0) {
        dirty = dirty or 0xC00
      } else if (changed and 0xC00 == 0) {
        dirty = dirty or (if (restartComposer.changed(text)) 2048 else 1024)
      }
      val dirtyAll =
        if (changed and 0x6000 == 0) dirty or (if (restartComposer.changedInstance(onClick)) 16384 else 8192) else dirty
      val resultModifier: Modifier?
      if (dirtyAll and 0x2493 == 9362 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
        resultModifier = modifier
      } else {
        val companion = Modifier
        // Omitted parameters take their defaults only on this path: the plain Modifier for the
        // icon modifier, no icon and no text.
        if (iconModifierDefaulted != 0) {
          currentIconModifier = companion
        }
        if (iconDefaulted != 0) {
          currentIcon = null
        }
        if (textDefaulted != 0) {
          currentText = null
        }
        // RoundedCornerShape(50) means 50 percent corners, which gives a pill of the surface
        // colour behind the clickable area.
        val background =
          companion.background(Color(AppColors.surfaceColor.toULong()), RoundedCornerShape(50))
        restartComposer.startReplaceGroup(-815862972)
        // onClick's slot is bits 13-15, and 16384 is 4 in that slot. The wrapper lambda is rebuilt
        // only when the caller passed a different onClick; otherwise the remembered one keeps the
        // clickable modifier's argument the same.
        val onClickChanged = (0xE000 and dirtyAll) == 16384
        var clickHandler = restartComposer.rememberedValue()
        if (onClickChanged || clickHandler === Composer.Empty) {
          clickHandler = { onClick() }
          restartComposer.updateRememberedValue(clickHandler)
        }
        @Suppress("UNCHECKED_CAST")
        val clickAction = clickHandler as Function0<Unit>
        restartComposer.endReplaceGroup()
        // An icon-only button, with text null, gets 8 dp padding on every side; with text it gets
        // 16 dp at the sides and 12 dp above and below. Padding follows clickable, so it lies
        // inside the click target.
        val paddedModifier =
          background.clickable(onClick = clickAction).padding(horizontal = Dp(if (currentText == null) 8f else 16f), vertical = Dp(if (currentText == null) 8f else 12f))
        val verticalAlignment = Alignment.CenterVertically
        // Children sit in a row 8 dp apart, centred horizontally and vertically.
        val rowPolicy =
          callComposable(restartComposer) { rowMeasurePolicy(Arrangement.spacedBy(Dp(8f), Alignment.CenterHorizontally), verticalAlignment) }
        val compositeKeyHash = restartComposer.compoundKeyHash
        val localMap = restartComposer.currentCompositionLocalMap
        val materialized = restartComposer.materialize(paddedModifier)
        val nodeFactory = ComposeUiNode.Constructor
        // The row's layout node is emitted by hand: it is created on the first composition, while
        // inserting, and reused after that. Every Updater set must come before the children, and
        // endNode closes the node.
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
          restartComposer.createNode(nodeFactory)
        } else {
          restartComposer.useNode()
        }
        Updater<ComposeUiNode>(restartComposer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(restartComposer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is remembered, so the node is updated only when inserting or when the hash
        // differs from the last composition.
        if (restartComposer.inserting || restartComposer.rememberedValue() != compositeKeyHash) {
          restartComposer.updateRememberedValue(compositeKeyHash); restartComposer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(restartComposer).set(materialized, ComposeUiNode.SetModifier)
        // Icon and text each get their own replace group, so switching one between null and
        // non-null does not shift the other's slots.
        restartComposer.startReplaceGroup(1003943070)
        if (currentIcon != null) {
          // The flags move icon's bits 7-9 to the callee's bits 1-3 and iconModifier's bits 4-6 to
          // bits 7-9; 0xC30 is passed as it is.
          ComposeJ.Icon(
            currentIcon,
            null,
            currentIconModifier,
            packedUnspecified,
            restartComposer,
            ((dirtyAll shr 6) and 0xe) or 0xC30 or ((dirtyAll shl 3) and 0x380),
            0,
          )
        }
        restartComposer.endReplaceGroup()
        restartComposer.startReplaceGroup(1003951143)
        if (currentText != null) {
          // The theme's titleSmall style is recoloured with the app text colour, and the flags
          // pass text's bits 10-12 down as the callee's bits 1-3.
          val textStyle =
            restartComposer.consume(LocalTypography).titleSmall.copy(color = Color(AppColors.textColor.toULong()))
          ComposeJ.Text(
            currentText,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            TextAlign.Center,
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
        restartComposer.endReplaceGroup()
        restartComposer.endNode()
        // resultModifier is what the restart lambda passes as modifier: the caller's own on the
        // skip path, the plain Modifier here.
        resultModifier = companion
      }
      val scope = restartComposer.endRestartGroup()
      if (scope != null) {
        // The replay passes the resolved values together with the original defaults mask, so any
        // omitted parameter is reset to its default again on the rerun.
        scope.updateScope { c, _ -> labeledButton(resultModifier, currentIconModifier, currentIcon, currentText, onClick, c, updateChangedFlags(changed or 1), defaults) }
      }
    }

    @JvmStatic
    @Throws(EOFException::class)
    fun okhttp3.Request.Builder.addSecurityToken(request: okhttp3.Request, sessionId: String?) {
      // The body is written into an okio Buffer and read back in full; computeRequestSignature
      // then signs at most its first 16384 bytes, and a request with no body adds no body bytes.
      val method = request.method
      val url = request.url.toString()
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
      // A null token leaves the builder without the Security-Token header. Exceptions thrown by
      // computeRequestSignature reach the caller.
      if (token != null) addHeader("Security-Token", token)
    }

    /** Replaces each %s in [template] with the next argument; leftover arguments are appended in brackets. */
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
      // When sessionId is null, the stored "phpsessionid" preference is used instead;
      // UserPrefs.getInstance() must not be null there, or !! throws NullPointerException.
      val userAgent = HeaderGenerator.getUserAgent()
      val deviceId = CurrentUser.get().getDeviceId()
      val currentSidKey =
        (sessionId ?: UserPrefs.getInstance()!!.preferences.getString("phpsessionid", ""))!!

      // Only query parameters whose name, with or without a trailing [], is in this set are
      // signed; all other parameters are dropped.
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
        url.toHttpUrlOrNull()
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
            parsedUrl.queryParameterValues(paramName).filterNotNull()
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

      // The parts are joined with no separators, in this order. Reordering them or adding a
      // delimiter changes every digest.
      val combined =
        requestMethod +
          appFinUrl +
          postData +
          userAgentAsByteArray +
          deviceIdAsByteArray +
          currentSidKeyAsByteArray
      String(combined, Charsets.UTF_8)

      // A SHA-512 digest is 64 bytes, and Base64 with padding turns it into 88 characters; that
      // string is what the generator signs.
      val digest: ByteArray = MessageDigest.getInstance("SHA-512").digest(combined)
      val digestStr = Base64.getEncoder().encodeToString(digest)

      val tokenClient = TokenClient.instance
      if (tokenClient != null) {
        // runBlocking holds the calling thread until start() returns, and the latch below can hold
        // it for up to 120 more seconds, so a call on the main thread freezes the UI for that
        // long.
        runBlocking { tokenClient.start() }
        val service = tokenClient.service
        // A missing service ends in UninitializedPropertyAccessException rather than a null token.
        if (service == null) {
          val propertyName = byteArrayOf()
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(String(propertyName, StandardCharsets.UTF_8).intern())
          throw NullPointerException()
        }
        val generator = service.generator
        val requestTokenResult: CryptogramResult
        // Input longer than 150 bytes in UTF-8 becomes a failure without reaching the generator.
        if (digestStr.toByteArray(StandardCharsets.UTF_8).size > 150) {
          val message = byteArrayOf()
          requestTokenResult = CryptogramFailure(String(message, StandardCharsets.UTF_8).intern())
        } else {
          var failure: CryptogramResult? = null
          try {
            // Waits up to 120 seconds for the generator to become ready. A timeout or an interrupt
            // becomes a failure, and the interrupt flag is set again so code further up still sees
            // it.
            if (!generator.readyLatch.await(120L, TimeUnit.SECONDS)) {
              val message = byteArrayOf()
              failure = CryptogramFailure(String(message, StandardCharsets.UTF_8).intern())
            }
          } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            val message = byteArrayOf()
            failure = CryptogramFailure(String(message, StandardCharsets.UTF_8).intern())
          }
          requestTokenResult = failure ?: generator.generate(digestStr)
        }

        // Any failure becomes null, so addSecurityToken then leaves the header out.
        return when (requestTokenResult) {
          is CryptogramFailure -> null
          is CryptogramSuccess -> requestTokenResult.cryptogram
          else -> throw NoWhenBranchMatchedException()
        }
      }
      // Without a TokenClient instance the method throws IllegalStateException instead of
      // returning null.
      val message = byteArrayOf()
      throw IllegalStateException(String(message, StandardCharsets.UTF_8).intern())
    }

    @JvmStatic
    fun openHomePage(context: Context, launcher: ManagedActivityResultLauncher<Any?, *>?) {
      val template = context.getString(2131952763)
      // When a launcher is given, the page is started through it, so its result returns to that
      // launcher.
      openUrl(context, String.format(template, "https://www.studyhub.example"), launcher)
    }

    @JvmStatic
    fun openCourse(
      context: Context,
      schoolId: Long,
      courseId: Long,
      source: String,
    ) {
      // Unlike openQuestion and openDocument, this does not notify AppSession before the activity
      // starts.
      val intent = Intent(context, NewCourseActivity::class.java)
      intent.putExtra("schoolId", schoolId)
      intent.putExtra("courseId", courseId)
      intent.putExtra("source", source)
      context.startActivity(intent)
    }

    @JvmStatic
    fun Context.openDocument(documentId: Long) {
      AppSession.getInstance().notifyContentOpened()
      val intent = Intent(this, DocumentActivity::class.java)
      // documentId travels as a String extra, unlike questionId, so DocumentActivity has to read
      // it with getStringExtra.
      intent.putExtra("documentId", documentId.toString())
      startActivity(intent)
    }

    @JvmStatic
    fun openAppStoreOrSite(context: Context, isMobile: Boolean) {
      if (isMobile) {
        val availability: Int =
          GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        // 0 and 2 are ConnectionResult.SUCCESS and SERVICE_VERSION_UPDATE_REQUIRED, so an
        // out-of-date Play services still opens the store link; any other status shows the toast
        // instead.
        val hasGoogleServices = availability == 0 || availability == 2
        if (hasGoogleServices)
          context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(2131952212))),
          )
        else
          Toast.makeText(context, context.getText(2131952209), Toast.LENGTH_SHORT).show()
      } else {
        val template = context.getString(2131952762)
        // Without the mobile flag, the site address is formatted into another resource template
        // and opened without a launcher.
        openUrl(context, String.format(template, "https://www.studyhub.example"), null)
      }
    }

    @JvmStatic
    fun Context.openPlayStoreListing(packageName: String) {
      try {
        // The market: scheme needs a store app. If starting it throws, for example with
        // ActivityNotFoundException, the same listing opens over https; an exception from that
        // second start is not caught.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
      } catch (ignored: Exception) {
        startActivity(
          Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
        )
      }
    }
  }
}
