/*
 * Draws a message card by calling the Composer directly. Each composable opens a restart group,
 * folds the caller's changed mask into a dirty mask by comparing its arguments, and skips its body
 * only when those flags allow it and impl.skipping is true. Otherwise it emits nodes and children,
 * then registers a restart lambda. AICAMessageCard fills omitted callbacks with remembered no-ops
 * and hands the message to AICAMessageContent, which feeds AnswerBodyContent by position. Start
 * and end calls must pair in nested order, and remembered slots are read in a fixed order within
 * each group.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class)
@file:JvmName("MiscUtilsKt")
package app.prilevio.ui






import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.Color
import com.mitevel.mitevel.ui.compose.packedUnspecified
import com.mitevel.mitevel.ui.compose.packedWhite
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.ComposeJ
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import com.mitevel.mitevel.ui.Components.LoadingView
import com.mitevel.mitevel.ui.Components.ToggleLambda
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.falcon.aica.model.AICASourceType
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.mitevel.mitevel.ui.Components.ShimmerText
import com.mitevel.mitevel.ui.theme.gray20
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray60
import com.mitevel.mitevel.ui.theme.gray80
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import android.graphics.Bitmap
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import com.mitevel.mitevel.API.Models.AICA.AICAAttachment
import com.mitevel.mitevel.API.Models.AICA.AICAItemType
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.ui.Components.IconText
import com.mitevel.mitevel.ui.Components.RoundedGrayButton
import com.mitevel.mitevel.ui.Components.BasicTitleContentBottomSheet
import com.mitevel.mitevel.ui.modifier.dashedUnderline
import com.mitevel.mitevel.ui.rating.RatingNavGraph
import com.mitevel.mitevel.ui.Components.BottomSheet
import com.mitevel.mitevel.ui.Components.UserActionsComponent
import com.mitevel.mitevel.ui.aica.AICAErrorCell
import com.mitevel.mitevel.ui.Components.BlurText
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import com.mitevel.mitevel.ui.Components.LatexView
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.layout.ContentScale
import java.io.Closeable
import kotlinx.coroutines.launch
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.util.ArrayList
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A compile-time constant, so its value is inlined at each use site and a change needs every
 * caller rebuilt.
 */
const val ZERO: Int = 0

/**
 * Checks only the first size entries. Size 0 accepts anything, including a null array. Otherwise
 * elements must be non-null and at least size long, or the !! or the index throws.
 */
fun checkElementsNotNull(size: Int, elements: Array<Any?>?) {
  for (index in 0 until size) {
    if (elements!![index] == null) {
      // Only the first null is reported, because the throw ends the loop there.
      throw NullPointerException("at index $index")
    }
  }
}

/**
 * Rounds i up to the next multiple of 4 by negating, clearing the two low bits and negating back.
 * For 5 the steps give -5, then -8, then 8. An 8 stays 8. For -5 they give 5, then 4, then -4, so
 * negatives move toward zero.
 */
fun roundUpToFour(i: Int): Int {
  // Two's complement keeps this exact for every input up to 2147483644. Anything larger wraps to
  // Int.MIN_VALUE, because the rounded value no longer fits in an Int.
  return 0 - ((0 - i) and -4)
}

/**
 * Row of up to two buttons spaced 16 apart. While loading, two 133 by 40 clipped placeholders
 * stand in. When isFeedbackSubmitted is true the row stays empty.
 */
fun renderActionButtons(
  modifier: androidx.compose.ui.Modifier?,
  isResponseLoading: Boolean,
  isFeedbackSubmitted: Boolean,
  isClaimable: Boolean,
  onDownloadCitationsReport: Function0<*>?,
  onGetCitationsReportClicked: Function0<*>?,
  composer: androidx.compose.runtime.Composer?,
  changed: Int,
) {
  // The cast makes composer mandatory: a null composer throws here, before any group is opened.
  val impl = composer as androidx.compose.runtime.Composer
  // Opens the restart group that endRestartGroup closes at the bottom. Everything emitted and
  // every remembered value read in this call lives inside it, so the key must stay the same
  // between passes for the stored slots to line up.
  impl.startRestartGroup(22043368)
  // Each parameter owns a 3-bit slot in dirty: the first at 0xe, the next at 0x70, then 0x380, and
  // so on. A caller value of 0 in a slot means it is checked here, giving 4 when the check is true
  // and 2 otherwise.
  var dirty = if ((changed and 6) == 0) (if (impl.changed(modifier)) 4 else 2) or changed else changed
  // Example: with changed 0 and a new isResponseLoading, changed() is true and ORs in 32, which
  // reads as 4 once shifted down by three. An unchanged value ORs in 16, which reads as 2.
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.changed(isResponseLoading)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.changed(isFeedbackSubmitted)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (impl.changed(isClaimable)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    // changedInstance compares by identity, not equals, so a new lambda object counts as changed
    // even if it does the same thing.
    dirty = dirty or (if (impl.changedInstance(onDownloadCitationsReport)) 16384 else 8192)
  }
  if ((0x30000 and changed) == 0) {
    dirty = dirty or (if (impl.changedInstance(onGetCitationsReportClicked)) 131072 else 65536)
  }
  // 0x12493 keeps bit 0 plus the low bit of each of the six slots. A match with 74898 (0x12492)
  // means bit 0 is clear and every slot holds 2 or 6. Only then, and only with impl.skipping true, is
  // the body skipped.
  if ((0x12493 and dirty) == 74898 && impl.skipping) {
    // With changed 0 and every check false, dirty builds up as 2+16+128+1024+8192+65536 = 74898,
    // exactly the match value. A pass where no argument moved ends here and keeps the existing
    // node tree.
    impl.skipToGroupEnd()
  } else {
    // The row policy uses 16 dp spacing and top alignment. It is written onto the node further
    // down through SetMeasurePolicy.
    val rowPolicy = callComposable(impl) { rowMeasurePolicy(Arrangement.spacedBy(Dp(16f)), Alignment.Top) }
    // The key hash of this position is read before the node opens and is stored on the node
    // further down through SetCompositeKeyHash.
    val hash = impl.compoundKeyHash
    val localMap = impl.currentCompositionLocalMap
    // materialize resolves composed modifier elements against this composer. modifier must be
    // non-null or the !! throws, so callers have to pass at least Modifier.
    val materialized = impl.materialize(modifier!!)
    val factory = ComposeUiNode.Constructor
    // startReusableNode opens the node group. createNode runs only while inserting and useNode on
    // later passes, so the same node is kept and only updated until endNode closes it.
    impl.startReusableNode()
    if (impl.inserting) {
      impl.createNode(factory)
    } else {
      impl.useNode()
    }
    // Updater.set compares with the value remembered on the last pass and applies it only when
    // inserting or on a change, so steady passes leave the node untouched.
    Updater<ComposeUiNode>(impl).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
    Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
    val setHash = ComposeUiNode.SetCompositeKeyHash
    // The same compare-then-apply step, written out for the key hash: the remembered hash is
    // replaced and pushed to the node only when inserting or when it differs.
    if (impl.inserting || impl.rememberedValue() != hash) {
      impl.updateRememberedValue(hash)
      impl.apply(hash, setHash)
    }
    Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
    // Loading takes precedence: while isResponseLoading is true, neither isFeedbackSubmitted nor
    // isClaimable is read.
    if (isResponseLoading) {
      // The loading and loaded branches use different replace-group keys, so switching between
      // them drops one branch's nodes and slots instead of trying to reuse them.
      impl.startReplaceGroup(1737951918)
      val modifierCompanion = Modifier
      val shapes = LocalShapes
      // extraLarge is read from the shapes in LocalShapes through consume, so both placeholders
      // follow the current theme's shapes.
      val clipped = modifierCompanion.clip(impl.consume(shapes).extraLarge)
      val height = 40f
      val sized = clipped.height(Dp(height))
      val width = 133f
      callComposable(impl) { LoadingView(sized.width(Dp(width))) }
      // The second placeholder rebuilds the same chain instead of reusing sized, reading
      // LocalShapes again. Both end up 133 by 40 dp.
      callComposable(impl) { LoadingView(modifierCompanion.clip(impl.consume(shapes).extraLarge).height(Dp(height)).width(Dp(width))) }
      impl.endReplaceGroup()
    } else {
      // This group for the loaded state opens even when isFeedbackSubmitted is true and nothing is
      // drawn, so the group shape stays the same.
      impl.startReplaceGroup(1738397047)
      if (!isFeedbackSubmitted) {
        // This inner group holds only the optional first button, so toggling isClaimable adds or
        // drops that button without shifting the slots of the second one.
        impl.startReplaceGroup(-1052299869)
        if (isClaimable) {
          // The label is resolved on every pass. Only the click wrapper below is remembered.
          val label = callComposable(impl) { stringResource(2131952726) }
          impl.startReplaceGroup(-1052296942)
          // (dirty and 0xe000) == 16384 means the onDownloadCitationsReport slot holds 4, so the
          // wrapper is rebuilt.
          val invalid = (dirty and 0xe000) == 16384
          var cached = impl.rememberedValue()
          if (invalid || cached === Composer.Empty) {
            // The wrapper calls through with !!, so a null onDownloadCitationsReport fails only
            // when the button is clicked, not while composing.
            cached = { onDownloadCitationsReport!!.invoke() }
            impl.updateRememberedValue(cached)
          }
          // The unchecked cast back from the slot relies on this group's slot holding nothing but
          // this wrapper.
          val onClick = cached as Function0<*>
          impl.endReplaceGroup()
          callComposable(impl) { RoundedGrayButton(text = label, onClick = onClick as () -> Unit) }
        }
        // Closes the isClaimable group whether or not the first button was drawn.
        impl.endReplaceGroup()
        // (dirty shr 3) and 0xe000 moves onGetCitationsReportClicked's slot 0x70000 to 0xe000, the
        // fifth argument, where the callback sits.
        callComposable(impl) { RoundedGrayButton(text = stringResource(2131952422), onClick = onGetCitationsReportClicked as () -> Unit) }
        // Without the first button, a weight-0.5 entry is added after the second. The weight must
        // be positive and is capped at Float.MAX_VALUE.
        if (!isClaimable) {
          if (!(0.5f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
          }
          // As the only weighted child of the row, the spacer takes the width left over after the
          // buttons. fill true makes it occupy that width rather than merely allowing it to.
          callComposable(impl) { Spacer(LayoutWeightElement(0.5f.coerceAtMost(Float.MAX_VALUE), true)) }
        }
      }
      // Ends the loaded-state group before the row node is closed.
      impl.endReplaceGroup()
    }
    // Closes the row node. It has to come after every child call so that the children land inside
    // the row.
    impl.endNode()
  }
  // The restart keeps the original arguments and changed, and is set only when impl.endRestartGroup() returns a
  // scope.
  val scope = impl.endRestartGroup()
  // endRestartGroup gives null when nothing inside read state that could invalidate this group,
  // and then no restart lambda is stored.
  if (scope != null) {
    scope.updateScope { c, i -> ToggleLambda(modifier, isResponseLoading, isFeedbackSubmitted, isClaimable,
      onDownloadCitationsReport, onGetCitationsReportClicked, changed).invoke(c, i) }
  }
}

/**
 * Draws a text line, then a clickable row whose click shows sheetState, with
 * linkText and buttonText passed to BasicTitleContentBottomSheet.
 */
fun dateItem(
  timeStamp: androidx.compose.ui.graphics.painter.Painter?,
  fontSize: String?,
  dashIcon: String?,
  linkText: String?,
  buttonText: String?,
  composer: androidx.compose.runtime.Composer?,
  changed: Int,
) {
  // As in the other composables here, a null composer throws at this cast.
  val impl = composer as androidx.compose.runtime.Composer
  impl.startRestartGroup(2103462960)
  // timeStamp is a Painter compared with changedInstance, by identity. The four strings go through
  // changed, by equality.
  var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(timeStamp)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.changed(fontSize)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.changed(dashIcon)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (impl.changed(linkText)) 2048 else 1024)
  }
  val dirtyAll = if ((changed and 0x6000) == 0) dirty or (if (impl.changed(buttonText)) 16384 else 8192) else dirty
  // Five slots plus bit 0: 2+16+128+1024+8192 = 9362. So unchanged arguments with bit 0 clear mean
  // a skip.
  if ((dirtyAll and 0x2493) == 9362 && impl.skipping) {
    impl.skipToGroupEnd()
  } else {
    // rememberModalBottomSheetState keeps the sheet state across passes. The same object goes to
    // the sheet and is captured by the click action, so both act on one state.
    val sheetState: SheetState = callComposable(impl) { androidx.compose.material3.rememberModalBottomSheetState() }
    var cachedScope = impl.rememberedValue()
    val empty = Composer.Empty
    // The coroutine scope is created only when the stored value is the empty marker and is never
    // replaced, so the same scope serves every later pass.
    if (cachedScope === empty) {
      cachedScope = createCompositionCoroutineScope(EmptyCoroutineContext, impl)
      impl.updateRememberedValue(cachedScope)
    }
    // The unchecked cast holds only because this slot is written nowhere but the block above.
    val coroutineScope = cachedScope as kotlinx.coroutines.CoroutineScope
    // (dirtyAll shr 6) and 0x3f0 moves linkText (0x1c00) and buttonText (0xe000) to 0x70 and
    // 0x380, their second and third argument positions.
    callComposable(impl) { BasicTitleContentBottomSheet(sheetState, linkText!!, buttonText!!) }
    // The bottom sheet call comes before this column opens, so the sheet is not one of the
    // column's children.
    val arrangement = Arrangement.spacedBy(Dp(16f), Alignment.Top)
    val modifierCompanion = Modifier
    // Children stack top to bottom 16 dp apart, aligned to the start edge.
    val columnPolicy = callComposable(impl) { columnMeasurePolicy(arrangement, Alignment.Start) }
    val hash = impl.compoundKeyHash
    val localMap = impl.currentCompositionLocalMap
    // This column gets the plain Modifier, so it has no padding or size of its own.
    val materialized = impl.materialize(modifierCompanion)
    val factory = ComposeUiNode.Constructor
    impl.startReusableNode()
    if (impl.inserting) {
      impl.createNode(factory)
    } else {
      impl.useNode()
    }
    Updater<ComposeUiNode>(impl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
    Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
    val setHash = ComposeUiNode.SetCompositeKeyHash
    if (impl.inserting || impl.rememberedValue() != hash) {
      impl.updateRememberedValue(hash)
      impl.apply(hash, setHash)
    }
    Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
    val typography = LocalTypography
    // (dirtyAll shr 3) and 0xe moves fontSize's slot 0x70 to slot 0, the text argument.
    ComposeJ.Text(fontSize, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      impl.consume(typography).bodyLarge.copy(color = gray80, fontWeight = FontWeight.Medium),
      impl, (dirtyAll shr 3) and 0xe, 0, 65534)
    val transparent = packedUnspecified
    // Both text styles copy the theme's body styles and override only the color (and the weight
    // for the first line), so other theme settings carry through.
    val bodyStyle = impl.consume(typography).bodyMedium
    val linkColor = gray60
    // linkColor is shared by the link text and its dashed underline, so the two always match.
    val linkStyle = bodyStyle.copy(color = linkColor)
    impl.startReplaceGroup(-1828311961)
    // The show-sheet action is rebuilt whenever either check is true.
    val invalid = impl.changedInstance(coroutineScope) or impl.changed(sheetState)
    var cachedShow = impl.rememberedValue()
    if (invalid || cachedShow === empty) {
      // SheetState.show is a suspend function, so each click launches it on the remembered scope.
      // Repeated clicks start separate coroutines.
      cachedShow = { coroutineScope.launch { sheetState.show() } }
      impl.updateRememberedValue(cachedShow)
    }
    val onShowSheet = cachedShow as Function0<*>
    impl.endReplaceGroup()
    // clickable wraps the whole icon-and-text entry, so the touch area covers all of it, not just
    // the underlined text.
    val clickable = modifierCompanion.clickable(onClick = onShowSheet as () -> Unit)
    val underline = 2f
    // timeStamp's slot 0xe shifted left by 9 lands at 0x1c00 (fourth argument), and dashIcon's
    // 0x380 shifted left by 6 lands at 0xe000 (fifth). 0xc00000 is 6 in slot 7, the transparent
    // argument.
    callComposable(impl) { IconText(clickable,
      textModifier = modifierCompanion.dashedUnderline(linkColor, Dp(underline), Dp(underline), Dp(1f), Dp(5f)),
      painter = timeStamp!!, text = dashIcon!!, style = linkStyle, color = Color(transparent.toULong())) }
    // Closes the column node after both of its children.
    impl.endNode()
  }
  val scope = impl.endRestartGroup()
  if (scope != null) {
    // changed or 1 sets bit 0, which the skip test requires to be clear, so a restart always
    // reruns this body. updateChangedFlags keeps that bit.
    scope.updateScope { c, _ -> dateItem(timeStamp, fontSize, dashIcon, linkText, buttonText, c, updateChangedFlags(changed or 1)) }
  }
}

/**
 * Column holding the message content, optional action buttons and a loading skeleton. changed and
 * changed1 carry argument slots, and defaults marks omitted callbacks.
 */
fun AICAMessageCard(
  message: AICAMessageResult,
  onRewriteClicked: Function1<*, *>,
  onMoreExplanationClicked: Function1<*, *>,
  isRunningInTestHarness: Boolean,
  onRetryClick: Function0<*>?,
  onCancelClick: Function0<*>?,
  onSourceClick: Function0<*>?,
  trackRatingCallback: Function1<*, *>,
  htmlFileAsString: String,
  userInfo: UserInfo,
  onQuoteReferenceClick: Function0<*>?,
  onFeedbackDialogOpened: Function0<*>?,
  onFeedbackUnlockCallback: Function0<*>?,
  getCitationsReport: Function0<*>?,
  onBubbleLinkClicked: Function1<*, *>?,
  composer: androidx.compose.runtime.Composer?,
  changed: Int,
  changed1: Int,
  defaults: Int,
) {
  val impl = composer as androidx.compose.runtime.Composer
  impl.startRestartGroup(-478111835)
  // message is compared by identity, so a new AICAMessageResult object counts as changed even when
  // its contents match.
  var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(message)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.changedInstance(onRewriteClicked)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.changedInstance(onMoreExplanationClicked)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (impl.changed(isRunningInTestHarness)) 2048 else 1024)
  }
  val defaultRetry = defaults and 0x10
  if (defaultRetry != 0) {
    // Bit n of defaults marks parameter n as omitted; onRetryClick is parameter 4, so 0x10. An
    // omitted parameter's slot is forced to 6 and never checked, and its substitute is picked
    // further down.
    dirty = dirty or 0x6000
  } else if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (impl.changedInstance(onRetryClick)) 16384 else 8192)
  }
  val defaultCancel = defaults and 0x20
  if (defaultCancel != 0) {
    dirty = dirty or 0x30000
  } else if ((changed and 0x30000) == 0) {
    dirty = dirty or (if (impl.changedInstance(onCancelClick)) 131072 else 65536)
  }
  val defaultSource = defaults and 0x40
  // Unlike the other omitted callbacks, sourceClick starts as the passed value, so only the
  // default branch further down replaces it.
  var sourceClick = onSourceClick
  if (defaultSource != 0) {
    dirty = dirty or 0x180000
  } else if ((changed and 0x180000) == 0) {
    dirty = dirty or (if (impl.changedInstance(onSourceClick)) 1048576 else 524288)
  }
  // trackRatingCallback, htmlFileAsString and userInfo have no default bits. They are compared
  // whenever the caller left their slots at 0.
  if ((changed and 0xc00000) == 0) {
    dirty = dirty or (if (impl.changedInstance(trackRatingCallback)) 8388608 else 4194304)
  }
  if ((changed and 0x6000000) == 0) {
    dirty = dirty or (if (impl.changed(htmlFileAsString)) 67108864 else 33554432)
  }
  if ((changed and 0x30000000) == 0) {
    dirty = dirty or (if (impl.changedInstance(userInfo)) 536870912 else 268435456)
  }
  val defaultQuote = defaults and 0x400
  // dirty1 covers parameters 10 to 14, because one Int holds only ten 3-bit slots above bit 0.
  // onQuoteReferenceClick, parameter 10, takes slot 0 of it and default bit 0x400.
  var dirty1 = if (defaultQuote != 0) {
    changed1 or 6
  } else if ((changed1 and 6) == 0) {
    changed1 or (if (impl.changedInstance(onQuoteReferenceClick)) 4 else 2)
  } else {
    changed1
  }
  val defaultFeedback = defaults and 0x800
  if (defaultFeedback != 0) {
    dirty1 = dirty1 or 0x30
  } else if ((changed1 and 0x30) == 0) {
    dirty1 = dirty1 or (if (impl.changedInstance(onFeedbackDialogOpened)) 32 else 16)
  }
  val defaultUnlock = defaults and 0x1000
  if (defaultUnlock != 0) {
    dirty1 = dirty1 or 0x180
  } else if ((changed1 and 0x180) == 0) {
    dirty1 = dirty1 or (if (impl.changedInstance(onFeedbackUnlockCallback)) 256 else 128)
  }
  val defaultCitations = defaults and 0x2000
  if (defaultCitations != 0) {
    dirty1 = dirty1 or 0xc00
  } else if ((changed1 and 0xc00) == 0) {
    dirty1 = dirty1 or (if (impl.changedInstance(getCitationsReport)) 2048 else 1024)
  }
  val defaultLink = defaults and 0x4000
  if (defaultLink != 0) {
    dirty1 = dirty1 or 0x6000
  } else if ((changed1 and 0x6000) == 0) {
    dirty1 = dirty1 or (if (impl.changedInstance(onBubbleLinkClicked)) 16384 else 8192)
  }
  val cancelClick: Function0<*>?
  val quoteClick: Function0<*>?
  val feedbackOpened: Function0<*>?
  val retryClick: Function0<*>?
  val unlockClick: Function0<*>?
  val citationsClick: Function0<*>?
  val linkClick: Function1<*, *>?
  if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x2493) == 9362 && impl.skipping) {
    impl.skipToGroupEnd()
    // On a skip the locals just take the passed values. The restart passes defaults again, so a
    // defaulted callback is replaced once more on the next full pass.
    cancelClick = onCancelClick
    quoteClick = onQuoteReferenceClick
    feedbackOpened = onFeedbackDialogOpened
    retryClick = onRetryClick
    unlockClick = onFeedbackUnlockCallback
    citationsClick = getCitationsReport
    linkClick = onBubbleLinkClicked
  } else {
    // empty is the marker that rememberedValue returns for a slot that has never been written.
    val empty = Composer.Empty
    // Substitute callbacks are created only when the stored value is the empty marker, so later
    // passes reuse the same instance and the same identity.
    if (defaultRetry != 0) {
      impl.startReplaceGroup(1988724102)
      var cached = impl.rememberedValue()
      if (cached === empty) {
        // A no-op stands in for an omitted retry callback. The same pattern follows for each
        // omitted callback.
        cached = { }
        impl.updateRememberedValue(cached)
      }
      retryClick = cached as Function0<*>
      impl.endReplaceGroup()
    } else {
      retryClick = onRetryClick
    }
    if (defaultCancel != 0) {
      impl.startReplaceGroup(1988725254)
      var cached = impl.rememberedValue()
      if (cached === empty) {
        cached = { }
        impl.updateRememberedValue(cached)
      }
      cancelClick = cached as Function0<*>
      impl.endReplaceGroup()
    } else {
      cancelClick = onCancelClick
    }
    if (defaultSource != 0) {
      impl.startReplaceGroup(1988726534)
      var cached = impl.rememberedValue()
      if (cached === empty) {
        cached = { }
        impl.updateRememberedValue(cached)
      }
      sourceClick = cached as Function0<*>
      impl.endReplaceGroup()
    }
    if (defaultQuote != 0) {
      impl.startReplaceGroup(1988730694)
      var cached = impl.rememberedValue()
      if (cached === empty) {
        cached = { }
        impl.updateRememberedValue(cached)
      }
      quoteClick = cached as Function0<*>
      impl.endReplaceGroup()
    } else {
      quoteClick = onQuoteReferenceClick
    }
    if (defaultFeedback != 0) {
      impl.startReplaceGroup(1988731910)
      var cached = impl.rememberedValue()
      if (cached === empty) {
        cached = { }
        impl.updateRememberedValue(cached)
      }
      feedbackOpened = cached as Function0<*>
      impl.endReplaceGroup()
    } else {
      feedbackOpened = onFeedbackDialogOpened
    }
    if (defaultUnlock != 0) {
      impl.startReplaceGroup(1988733094)
      var cached = impl.rememberedValue()
      if (cached === empty) {
        cached = { }
        impl.updateRememberedValue(cached)
      }
      unlockClick = cached as Function0<*>
      impl.endReplaceGroup()
    } else {
      unlockClick = onFeedbackUnlockCallback
    }
    if (defaultCitations != 0) {
      impl.startReplaceGroup(1988734278)
      var cached = impl.rememberedValue()
      if (cached === empty) {
        cached = { }
        impl.updateRememberedValue(cached)
      }
      citationsClick = cached as Function0<*>
      impl.endReplaceGroup()
    } else {
      citationsClick = getCitationsReport
    }
    if (defaultLink != 0) {
      impl.startReplaceGroup(1988735846)
      var cached = impl.rememberedValue()
      if (cached === empty) {
        // The link substitute takes one argument and ignores it, matching the Function1 type of
        // onBubbleLinkClicked.
        cached = { _: Any? -> }
        impl.updateRememberedValue(cached)
      }
      linkClick = cached as Function1<*, *>
      impl.endReplaceGroup()
    } else {
      linkClick = onBubbleLinkClicked
    }
    // collectAsState subscribes to each flow while this code stays composed, and a new value
    // recomposes this scope. The reads sit in a fixed order, so their slots line up between
    // passes.
    val isWaiting: State<*> = callComposable(impl) { message.isWaitingForAnswer.collectAsState() }
    val hasStreamEnded: State<*> = callComposable(impl) { message.hasStreamEnded.collectAsState() }
    val hasErrored: State<*> = callComposable(impl) { message.hasMessageErrored.collectAsState() }
    val answerSource = message.answerSource
    val explanationSource = message.explanationSource
    // Loading shows unless the message is no longer waiting and its stream has ended. waiting
    // false with ended true gives false; waiting true with ended true still gives true.
    val showLoading = if (!(isWaiting.value as Boolean) && (hasStreamEnded.value as Boolean)) false else true
    // answerCardUnlocked, together with isRunningInTestHarness, gates the action buttons further
    // down.
    val answerCardUnlocked: State<*> = callComposable(impl) { message.answerCardUnlocked.collectAsState() }
    val arrangement = Arrangement.spacedBy(Dp(16f))
    val modifierCompanion = Modifier
    val columnPolicy = callComposable(impl) { columnMeasurePolicy(arrangement, Alignment.Start) }
    val hash = impl.compoundKeyHash
    val localMap = impl.currentCompositionLocalMap
    val materialized = impl.materialize(modifierCompanion)
    val factory = ComposeUiNode.Constructor
    impl.startReusableNode()
    if (impl.inserting) {
      impl.createNode(factory)
    } else {
      impl.useNode()
    }
    Updater<ComposeUiNode>(impl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
    Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
    val setHash = ComposeUiNode.SetCompositeKeyHash
    if (impl.inserting || impl.rememberedValue() != hash) {
      impl.updateRememberedValue(hash)
      impl.apply(hash, setHash)
    }
    Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
    // shr 9 moves dirty slots 4 to 9 down three slots, so onRetryClick through userInfo line up
    // with parameters 1 to 6 of AICAMessageContent.
    val shifted = dirty shr 9
    // shl 21 lifts dirty1 slots 0 to 2 into slots 7 to 9, where the quote, feedback-dialog and
    // unlock callbacks sit in AICAMessageContent.
    val shifted1 = dirty1 shl 21
    // defaults is 0 and every callback goes in already resolved, so AICAMessageContent substitutes
    // nothing. The second mask moves dirty1 slots 3 and 4 down to slots 0 and 1 for the citations
    // and link callbacks.
    AICAMessageContent(message, retryClick, cancelClick, sourceClick, trackRatingCallback, htmlFileAsString,
      userInfo, quoteClick, feedbackOpened, unlockClick, citationsClick, linkClick, impl,
      (dirty and 0xe) or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or (0xe000 and shifted)
        or (0x70000 and shifted) or (shifted and 0x380000) or (0x1c00000 and shifted1) or (0xe000000 and shifted1)
        or (shifted1 and 0x70000000),
      (dirty1 shr 9) and 0x7e, 0)
    impl.startReplaceGroup(999505629)
    // Buttons appear only when isRunningInTestHarness and the unlocked flag are both true.
    // Otherwise this group opens and closes empty.
    if (isRunningInTestHarness && (answerCardUnlocked.value as Boolean)) {
      // The top gap is 8 dp while the stream is still running and 0 once it has ended.
      val buttonsModifier = modifierCompanion.padding(start = Dp(0f), top = Dp(if (hasStreamEnded.value as Boolean) 0f else 8f), end = Dp(0f), bottom = Dp(0f))
      val errored = hasErrored.value as Boolean
      val aiSource = AICASourceType.AI
      // Either source being AI is enough to make isAiAnswer true.
      val isAiAnswer = answerSource == aiSource || explanationSource == aiSource
      impl.startReplaceGroup(999519716)
      // (dirty and 0x70) == 32 means onRewriteClicked's slot holds 4. The action is then rebuilt,
      // as it is when impl.changedInstance(message) is true.
      val rewriteChanged = (dirty and 0x70) == 32
      // Each changedInstance call uses up a slot of its own, so message is compared separately
      // here and in the next group. The order of these calls must stay fixed.
      val invalidRewrite = impl.changedInstance(message) or rewriteChanged
      var cachedRewrite = impl.rememberedValue()
      if (invalidRewrite || cachedRewrite === empty) {
        // The wrapper captures this pass's message. Rebuilding it when message changes keeps it
        // from calling back with a stale one.
        cachedRewrite = { (onRewriteClicked as (AICAMessageResult) -> Any?).invoke(message) }
        impl.updateRememberedValue(cachedRewrite)
      }
      val onRewrite = cachedRewrite as Function0<*>
      impl.endReplaceGroup()
      impl.startReplaceGroup(999523244)
      val explanationChanged = (dirty and 0x380) == 256
      // (dirty and 0x380) == 256 means the onMoreExplanationClicked slot holds 4. That, or a new
      // message, rebuilds this wrapper.
      val invalidExplanation = impl.changedInstance(message) or explanationChanged
      var cachedExplanation = impl.rememberedValue()
      if (invalidExplanation || cachedExplanation === empty) {
        cachedExplanation = { (onMoreExplanationClicked as (AICAMessageResult) -> Any?).invoke(message) }
        impl.updateRememberedValue(cachedExplanation)
      }
      val onMoreExplanation = cachedExplanation as Function0<*>
      impl.endReplaceGroup()
      // Arguments bind by position: showLoading fills isResponseLoading, the error flag fills
      // isFeedbackSubmitted and isAiAnswer fills isClaimable. The rewrite and more-explanation
      // actions fill the two callback parameters. So an errored message shows no buttons once
      // loading is over, and only an AI-sourced one gets the first button.
      renderActionButtons(buttonsModifier, showLoading, errored, isAiAnswer, onRewrite, onMoreExplanation, impl, 0)
    }
    impl.endReplaceGroup()
    impl.startReplaceGroup(999526733)
    // The skeleton shows only for a SearchAnswerCard with no requestType while showLoading is
    // true, below the content and any buttons.
    if (message.itemType == AICAItemType.SearchAnswerCard && message.requestType == null && showLoading) {
      // Passing 0 leaves LoadingPlaceholder free to skip when impl.skipping is true.
      LoadingPlaceholder(0, impl)
    }
    impl.endReplaceGroup()
    impl.endNode()
  }
  val scope = impl.endRestartGroup()
  if (scope != null) {
    // The restart passes the resolved callbacks with the same defaults, so omitted ones are
    // swapped again for the same remembered no-ops.
    scope.updateScope { c, _ -> AICAMessageCard(message, onRewriteClicked, onMoreExplanationClicked, isRunningInTestHarness,
      retryClick, cancelClick, sourceClick, trackRatingCallback, htmlFileAsString, userInfo, quoteClick,
      feedbackOpened, unlockClick, citationsClick, linkClick, c, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults) }
  }
}

/**
 * Column with a box and inner column. It shows a loading header, an error row, or the answer, with
 * optional source rows and a second response section.
 */
fun AnswerBodyContent(
  inputType: AICASourceType?,
  explanation: String?,
  answer: String?,
  rewrittenExplanation: String?,
  errorType: AICASourceType?,
  responseText: String?,
  isStillThinking: Boolean,
  hasError: Boolean,
  onWrongAnswerTap: Function0<*>?,
  htmlFileAsString: String?,
  deviceUserProfile: UserInfo?,
  canGetCitationsReport: Boolean,
  isDownloadingCitationsReport: Boolean,
  onBubbleLinkIntercepted: Function0<*>?,
  onBubbleClose: Function0<*>?,
  onTimerReset: Function0<*>?,
  onGetCitationsReportClicked: Function1<*, *>?,
  composer: androidx.compose.runtime.Composer?,
  changed: Int,
  changed1: Int,
) {
  val impl = composer as androidx.compose.runtime.Composer
  impl.startRestartGroup(-543897813)
  // Group position on entry, used to close the open groups on the early return below
  val entryGroup = impl.currentMarker
  // inputType and errorType are compared by equality with changed. The callbacks are compared by
  // identity with changedInstance.
  var dirty = if ((changed and 6) == 0) changed or (if (impl.changed(inputType)) 4 else 2) else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.changed(explanation)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.changed(answer)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (impl.changed(rewrittenExplanation)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (impl.changed(errorType)) 16384 else 8192)
  }
  if ((changed and 0x30000) == 0) {
    dirty = dirty or (if (impl.changed(responseText)) 131072 else 65536)
  }
  if ((changed and 0x180000) == 0) {
    dirty = dirty or (if (impl.changed(isStillThinking)) 1048576 else 524288)
  }
  if ((changed and 0xc00000) == 0) {
    dirty = dirty or (if (impl.changed(hasError)) 8388608 else 4194304)
  }
  if ((changed and 0x6000000) == 0) {
    dirty = dirty or (if (impl.changedInstance(onWrongAnswerTap)) 67108864 else 33554432)
  }
  if ((changed and 0x30000000) == 0) {
    dirty = dirty or (if (impl.changed(htmlFileAsString)) 536870912 else 268435456)
  }
  // dirty1 starts at parameter 10, deviceUserProfile, and covers the seven remaining parameters.
  var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (impl.changedInstance(deviceUserProfile)) 4 else 2) else changed1
  if ((changed1 and 0x30) == 0) {
    dirty1 = dirty1 or (if (impl.changed(canGetCitationsReport)) 32 else 16)
  }
  if ((changed1 and 0x180) == 0) {
    dirty1 = dirty1 or (if (impl.changed(isDownloadingCitationsReport)) 256 else 128)
  }
  if ((changed1 and 0xc00) == 0) {
    dirty1 = dirty1 or (if (impl.changedInstance(onBubbleLinkIntercepted)) 2048 else 1024)
  }
  if ((changed1 and 0x6000) == 0) {
    dirty1 = dirty1 or (if (impl.changedInstance(onBubbleClose)) 16384 else 8192)
  }
  if ((0x30000 and changed1) == 0) {
    dirty1 = dirty1 or (if (impl.changedInstance(onTimerReset)) 131072 else 65536)
  }
  if ((changed1 and 0x180000) == 0) {
    dirty1 = dirty1 or (if (impl.changedInstance(onGetCitationsReportClicked)) 1048576 else 524288)
  }
  // 599186 is 2+16+128+1024+8192+65536+524288: all seven dirty1 slots unchanged with bit 0 clear.
  // dirty must also show its ten slots unchanged.
  if ((dirty and 0x12492493) == 306783378 && (0x92493 and dirty1) == 599186 && impl.skipping) {
    impl.skipToGroupEnd()
  } else {
    val empty = Composer.Empty
    val modifierCompanion = Modifier
    val topArrangement = Arrangement.Top
    val start = Alignment.Start
    // The outer column uses top arrangement, start alignment and no spacing. The box is its only
    // child.
    val columnPolicy = callComposable(impl) { columnMeasurePolicy(topArrangement, start) }
    val hash = impl.compoundKeyHash
    val localMap = impl.currentCompositionLocalMap
    val materialized = impl.materialize(modifierCompanion)
    val factory = ComposeUiNode.Constructor
    impl.startReusableNode()
    if (impl.inserting) {
      impl.createNode(factory)
    } else {
      impl.useNode()
    }
    // The setter keys are kept in locals because the box and the two inner nodes reuse them.
    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    Updater<ComposeUiNode>(impl).set(columnPolicy, setMeasurePolicy)
    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
    Updater<ComposeUiNode>(impl).set(localMap, setLocalMap)
    val setHash = ComposeUiNode.SetCompositeKeyHash
    if (impl.inserting || impl.rememberedValue() != hash) {
      impl.updateRememberedValue(hash)
      impl.apply(hash, setHash)
    }
    val setModifier = ComposeUiNode.SetModifier
    Updater<ComposeUiNode>(impl).set(materialized, setModifier)
    impl.startReplaceGroup(-1886063597)
    // The box fills the available width and draws packedWhite behind everything in a plain
    // rectangle.
    val boxModifier = modifierCompanion.fillMaxWidth(1.0f).background(Color(packedWhite.toULong()), RectangleShape)
    // The box policy aligns children to the top-start corner. false means minimum constraints are
    // not passed on to the children.
    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
    val boxHash = impl.compoundKeyHash
    val boxLocalMap = impl.currentCompositionLocalMap
    val boxMaterialized = impl.materialize(boxModifier)
    impl.startReusableNode()
    if (impl.inserting) {
      impl.createNode(factory)
    } else {
      impl.useNode()
    }
    Updater<ComposeUiNode>(impl).set(boxPolicy, setMeasurePolicy)
    Updater<ComposeUiNode>(impl).set(boxLocalMap, setLocalMap)
    if (impl.inserting || impl.rememberedValue() != boxHash) {
      impl.updateRememberedValue(boxHash)
      impl.apply(boxHash, setHash)
    }
    Updater<ComposeUiNode>(impl).set(boxMaterialized, setModifier)
    impl.startReplaceGroup(-430802996)
    // The inner column spaces its children 16 dp apart, and everything drawn below is its child.
    val innerPolicy = callComposable(impl) { columnMeasurePolicy(Arrangement.spacedBy(Dp(16f)), start) }
    val innerHash = impl.compoundKeyHash
    val innerLocalMap = impl.currentCompositionLocalMap
    val innerMaterialized = impl.materialize(modifierCompanion)
    impl.startReusableNode()
    if (impl.inserting) {
      impl.createNode(factory)
    } else {
      impl.useNode()
    }
    Updater<ComposeUiNode>(impl).set(innerPolicy, setMeasurePolicy)
    Updater<ComposeUiNode>(impl).set(innerLocalMap, setLocalMap)
    if (impl.inserting || impl.rememberedValue() != innerHash) {
      impl.updateRememberedValue(innerHash)
      impl.apply(innerHash, setHash)
    }
    Updater<ComposeUiNode>(impl).set(innerMaterialized, setModifier)
    impl.startReplaceGroup(1837738597)
    // isStillThinking is tested first, so a message that is still thinking shows the loading
    // header even when hasError is true.
    if (isStillThinking) {
      impl.startReplaceGroup(1837523797)
      LoadingHeader(0, impl)
      impl.endReplaceGroup()
    } else if (hasError) {
      impl.startReplaceGroup(1837618068)
      // (dirty shr 24) and 0xe moves the onWrongAnswerTap slot (0xe000000) to slot 0, its position
      // in the callee.
      callComposable(impl) { AICAErrorCell(onWrongAnswerTap as () -> Unit) }
      impl.endReplaceGroup()
    } else {
      impl.startReplaceGroup(1837922147)
      // A null inputType maps to -1. That case, and any ordinal the mapping leaves at 0, takes
      // else, which still opens and closes a group so every path has the same group shape.
      val answerSourceIndex = if (inputType == null) -1 else when (inputType) { AICASourceType.TUTOR -> 1; AICASourceType.DOCUMENT -> 2; else -> 0 }
      // Only TUTOR and DOCUMENT get a header row. Any other source, or a null one, draws nothing
      // here but still passes through the else group.
      when (answerSourceIndex) {
        1 -> {
          impl.startReplaceGroup(1837797217)
          // Every dateItem call passes the same second string resource. Only the icon, the
          // underlined text and the two sheet strings differ by source. changed 0 makes dateItem
          // compare all five arguments itself.
          dateItem(callComposable(impl) { painterResource(2131231182) }, callComposable(impl) { stringResource(2131951690) }, callComposable(impl) { stringResource(2131952908) },
            callComposable(impl) { stringResource(2131951768) }, callComposable(impl) { stringResource(2131951765) }, impl, 0)
          impl.endReplaceGroup()
        }
        2 -> {
          impl.startReplaceGroup(1838444218)
          dateItem(callComposable(impl) { painterResource(2131231038) }, callComposable(impl) { stringResource(2131951690) }, callComposable(impl) { stringResource(2131952059) },
            callComposable(impl) { stringResource(2131951767) }, callComposable(impl) { stringResource(2131951764) }, impl, 0)
          impl.endReplaceGroup()
        }
        3 -> {
          impl.startReplaceGroup(1839091250)
          dateItem(callComposable(impl) { painterResource(2131231037) }, callComposable(impl) { stringResource(2131951690) }, callComposable(impl) { stringResource(2131952235) },
            callComposable(impl) { stringResource(2131951766) }, callComposable(impl) { stringResource(2131951763) }, impl, 0)
          impl.endReplaceGroup()
        }
        else -> {
          impl.startReplaceGroup(-79202674)
          impl.endReplaceGroup()
        }
      }
      // While canGetCitationsReport is false, either one text line (when downloading) or the
      // explanation with a single action button is drawn. The function then returns before the
      // answer body and response section.
      if (!canGetCitationsReport) {
        impl.startReplaceGroup(1840161029)
        // While the download flag is on, only a shimmering copy of explanation is shown, with no
        // button.
        if (isDownloadingCitationsReport) {
          impl.startReplaceGroup(1840160006)
          // explanation must be non-null here or the !! throws.
          callComposable(impl) { ShimmerText(explanation!!,
            impl.consume(LocalTypography).bodyMedium.copy(color = gray80)) }
          impl.endReplaceGroup()
        } else {
          impl.startReplaceGroup(1840453421)
          // A centered box on the plain Modifier holds the blurred text and the button.
          val centerPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
          val centerHash = impl.compoundKeyHash
          val centerLocalMap = impl.currentCompositionLocalMap
          val centerMaterialized = impl.materialize(modifierCompanion)
          impl.startReusableNode()
          if (impl.inserting) {
            impl.createNode(factory)
          } else {
            impl.useNode()
          }
          Updater<ComposeUiNode>(impl).set(centerPolicy, setMeasurePolicy)
          Updater<ComposeUiNode>(impl).set(centerLocalMap, setLocalMap)
          if (impl.inserting || impl.rememberedValue() != centerHash) {
            impl.updateRememberedValue(centerHash)
            impl.apply(centerHash, setHash)
          }
          Updater<ComposeUiNode>(impl).set(centerMaterialized, setModifier)
          val typography = LocalTypography
          // The blurred text also needs explanation to be non-null.
          callComposable(impl) { BlurText(explanation!!,
            style = impl.consume(typography).bodyMedium.copy(color = gray80)) }
          impl.startReplaceGroup(1820216525)
          val username: String = deviceUserProfile!!.username
          // The first matching case picks both callback and label. An empty r() wins, then a
          // positive p(), then x(), otherwise onBubbleClose. deviceUserProfile must be non-null in
          // this branch or the !! throws.
          val action: Pair<Function0<*>?, Int>
          // Example: a profile with a non-empty username and unlocksRemaining 3 fails this test
          // and takes onTimerReset in the next one.
          if (username.length == 0) {
            action = Pair(onBubbleLinkIntercepted, 2131952989)
          } else if (deviceUserProfile.unlocksRemaining > 0L) {
            action = Pair(onTimerReset, 2131952937)
          } else if (deviceUserProfile.isSubscriptionInDunning()) {
            // Only this case opens a group, nested in the surrounding one, because only this case
            // remembers a wrapper.
            impl.startReplaceGroup(1820230595)
            // (dirty1 and 0x380000) == 1048576 means the onGetCitationsReportClicked slot holds 4,
            // so the wrapper is rebuilt around the new callback.
            val invalid = (dirty1 and 0x380000) == 1048576
            var cached = impl.rememberedValue()
            if (invalid || cached === empty) {
              // The wrapper calls onGetCitationsReportClicked with the fixed argument
              // "answerCard". The cast to (String) -> Unit is unchecked.
              cached = { (onGetCitationsReportClicked as (String) -> Unit)("answerCard") }
              impl.updateRememberedValue(cached)
            }
            val onLinkClick = cached as Function0<*>
            impl.endReplaceGroup()
            action = Pair(onLinkClick, 2131952843)
          } else {
            action = Pair(onBubbleClose, 2131952843)
          }
          impl.endReplaceGroup()
          val onActionClick = action.first
          // The label is resolved after the choice, from the resource id paired with the chosen
          // callback.
          val actionLabel = callComposable(impl) { stringResource(action.second) }
          val actionStyle = impl.consume(typography).bodyMedium
          // A null callback in the chosen pair fails at this cast. The button is 36 dp high and
          // only as wide as its content.
          callComposable(impl) { PrimaryBlueButton(onActionClick as () -> Unit,
            modifierCompanion.height(Dp(36f)).wrapContentWidth(), text = actionLabel, style = actionStyle) }
          // Closes the centered box. The replace group around it closes next.
          impl.endNode()
          impl.endReplaceGroup()
        }
        // Closes the groups opened since entry before leaving early
        impl.endToMarker(entryGroup)
        // The early path registers its own restart, since it never reaches the one at the end.
        val earlyScope = impl.endRestartGroup()
        if (earlyScope != null) {
          earlyScope.updateScope { c, _ -> AnswerBodyContent(inputType, explanation, answer, rewrittenExplanation, errorType,
            responseText, isStillThinking, hasError, onWrongAnswerTap, htmlFileAsString, deviceUserProfile,
            canGetCitationsReport, isDownloadingCitationsReport, onBubbleLinkIntercepted, onBubbleClose,
            onTimerReset, onGetCitationsReportClicked, c, updateChangedFlags(changed or 1), updateChangedFlags(changed1)) }
        }
        // Returning here bypasses the six closing calls at the end, which endToMarker has already
        // covered. It also bypasses the second restart registration, which would otherwise close
        // the restart group twice.
        return
      }
      impl.startReplaceGroup(1839765159)
      // The answer sits 5 dp below whatever comes before it.
      val answerModifier = modifierCompanion.padding(start = Dp(0f), top = Dp(5f), end = Dp(0f), bottom = Dp(0f))
      // htmlFileAsString sits in slot 9 (0x70000000). Shifting right by 18 moves it to 0x1c00,
      // slot 3, its fourth-argument position. The 6 marks the modifier slot.
      val htmlFlags = (dirty shr 18) and 0x1c00
      // explanation must be non-null here. answer and htmlFileAsString are passed as they are.
      callComposable(impl) { LatexView(modifier = answerModifier, text = explanation!!, normalizedText = answer, htmlTemplate = htmlFileAsString) }
      impl.endReplaceGroup()
      // responseText must be non-null here or the !! throws. An empty string skips the whole
      // second section.
      if (responseText!!.length > 0) {
        val explanationSourceIndex =
          if (errorType == null) -1 else when (errorType) { AICASourceType.TUTOR -> 1; AICASourceType.DOCUMENT -> 2; else -> 0 }
        // The second section's header follows errorType, using the same mapping the first header
        // uses for inputType.
        when (explanationSourceIndex) {
          1 -> {
            impl.startReplaceGroup(1842381404)
            dateItem(callComposable(impl) { painterResource(2131231182) }, callComposable(impl) { stringResource(2131952126) }, callComposable(impl) { stringResource(2131952908) },
              callComposable(impl) { stringResource(2131951768) }, callComposable(impl) { stringResource(2131951765) }, impl, 0)
            impl.endReplaceGroup()
          }
          2 -> {
            impl.startReplaceGroup(1843733717)
            dateItem(callComposable(impl) { painterResource(2131231038) }, callComposable(impl) { stringResource(2131952126) }, callComposable(impl) { stringResource(2131952059) },
              callComposable(impl) { stringResource(2131951767) }, callComposable(impl) { stringResource(2131951764) }, impl, 0)
            impl.endReplaceGroup()
          }
          3 -> {
            impl.startReplaceGroup(1843062381)
            dateItem(callComposable(impl) { painterResource(2131231037) }, callComposable(impl) { stringResource(2131952126) }, callComposable(impl) { stringResource(2131952235) },
              callComposable(impl) { stringResource(2131951766) }, callComposable(impl) { stringResource(2131951763) }, impl, 0)
            impl.endReplaceGroup()
          }
          else -> {
            impl.startReplaceGroup(1844401829)
            // With no TUTOR or DOCUMENT source, the header falls back to plain text: the same
            // resource the dateItem calls take second, in the medium-weight body style.
            ComposeJ.Text(callComposable(impl) { stringResource(2131952126) }, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
              false, 0, 0, null,
              impl.consume(LocalTypography).bodyMedium.copy(color = gray80, fontWeight = FontWeight.Medium),
              impl, 0, 0, 65534)
            impl.endReplaceGroup()
          }
        }
        // responseText's slot 0x70000 moves to 0x70 and rewrittenExplanation's 0x1c00 to 0x380,
        // matching their second and third argument positions.
        callComposable(impl) { LatexView(text = responseText, normalizedText = rewrittenExplanation, htmlTemplate = htmlFileAsString) }
      }
      // Closes the answer-branch group that holds the header, the answer and the optional second
      // section.
      impl.endReplaceGroup()
    }
    // These six calls close, innermost first: the group from S(1837738597), the inner column,
    // S(-430802996), the box, S(-1886063597) and the outer column. Every branch above must leave
    // exactly these open.
    impl.endReplaceGroup()
    impl.endNode()
    impl.endReplaceGroup()
    impl.endNode()
    impl.endReplaceGroup()
    impl.endNode()
  }
  // Reached only when the early return was not taken, so the restart group closes exactly once on
  // either path.
  val scope = impl.endRestartGroup()
  if (scope != null) {
    scope.updateScope { c, _ -> AnswerBodyContent(inputType, explanation, answer, rewrittenExplanation, errorType, responseText,
      isStillThinking, hasError, onWrongAnswerTap, htmlFileAsString, deviceUserProfile, canGetCitationsReport,
      isDownloadingCitationsReport, onBubbleLinkIntercepted, onBubbleClose, onTimerReset,
      onGetCitationsReportClicked, c, updateChangedFlags(changed or 1), updateChangedFlags(changed1)) }
  }
}

/**
 * Column with the title when non-empty, an optional image, the answer body and, once complete and
 * unlocked, the rating row.
 */
fun AICAMessageContent(
  message: AICAMessageResult,
  onRetryClick: Function0<*>?,
  onCancelClick: Function0<*>?,
  onSourceClick: Function0<*>?,
  trackRatingCallback: Function1<*, *>,
  htmlFileAsString: String,
  userInfo: UserInfo,
  onQuoteReferenceClick: Function0<*>?,
  onFeedbackDialogOpened: Function0<*>?,
  onFeedbackUnlockCallback: Function0<*>?,
  getCitationsReport: Function0<*>?,
  onBubbleLinkClicked: Function1<*, *>?,
  composer: androidx.compose.runtime.Composer?,
  changed: Int,
  changed1: Int,
  defaults: Int,
) {
  val impl = composer as androidx.compose.runtime.Composer
  impl.startRestartGroup(-1262057143)
  var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(message)) 4 else 2) or changed else changed
  // Here onRetryClick is parameter 1, so its default bit is 2. The other bits follow positions:
  // 0x80 for parameter 7, 0x800 for parameter 11.
  val defaultRetry = defaults and 2
  // retryClick and cancelClick start as the passed values, so the skip path needs no assignment
  // for them. The substitutes further down replace them only when their default bit is set.
  var retryClick = onRetryClick
  if (defaultRetry != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.changedInstance(onRetryClick)) 32 else 16)
  }
  val defaultCancel = defaults and 4
  var cancelClick = onCancelClick
  if (defaultCancel != 0) {
    dirty = dirty or 0x180
  } else if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.changedInstance(onCancelClick)) 256 else 128)
  }
  val defaultSource = defaults and 8
  if (defaultSource != 0) {
    dirty = dirty or 0xc00
  } else if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (impl.changedInstance(onSourceClick)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (impl.changedInstance(trackRatingCallback)) 16384 else 8192)
  }
  if ((0x30000 and changed) == 0) {
    dirty = dirty or (if (impl.changed(htmlFileAsString)) 131072 else 65536)
  }
  if ((0x180000 and changed) == 0) {
    dirty = dirty or (if (impl.changedInstance(userInfo)) 1048576 else 524288)
  }
  val defaultQuote = defaults and 0x80
  if (defaultQuote != 0) {
    dirty = dirty or 0xc00000
  } else if ((0xc00000 and changed) == 0) {
    dirty = dirty or (if (impl.changedInstance(onQuoteReferenceClick)) 8388608 else 4194304)
  }
  val defaultFeedback = 0x100 and defaults
  if (defaultFeedback != 0) {
    dirty = dirty or 0x6000000
  } else if ((changed and 0x6000000) == 0) {
    dirty = dirty or (if (impl.changedInstance(onFeedbackDialogOpened)) 67108864 else 33554432)
  }
  val defaultUnlock = defaults and 0x200
  if (defaultUnlock == 0) {
    if ((changed and 0x30000000) == 0) {
      dirty = dirty or (if (impl.changedInstance(onFeedbackUnlockCallback)) 536870912 else 268435456)
    }
  } else {
    // 805306368 is 0x30000000, slot 9 set to 6 like the other omitted parameters.
    dirty = dirty or 805306368
  }
  val defaultCitations = 0x400 and defaults
  // dirty1 holds parameters 10 and 11, getCitationsReport and onBubbleLinkClicked, with default
  // bits 0x400 and 0x800.
  var dirty1 = if (defaultCitations != 0) {
    changed1 or 6
  } else if ((changed1 and 6) == 0) {
    changed1 or (if (impl.changedInstance(getCitationsReport)) 4 else 2)
  } else {
    changed1
  }
  val defaultLink = 0x800 and defaults
  if (defaultLink != 0) {
    dirty1 = dirty1 or 0x30
  } else if ((changed1 and 0x30) == 0) {
    dirty1 = dirty1 or (if (impl.changedInstance(onBubbleLinkClicked)) 32 else 16)
  }
  val sourceClick: Function0<*>?
  val quoteClick: Function0<*>?
  val feedbackOpened: Function0<*>?
  val unlockClick: Function0<*>?
  val citationsClick: Function0<*>?
  val linkClick: Function1<*, *>?
  if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x13) == 18 && impl.skipping) {
    impl.skipToGroupEnd()
    // On a skip, these locals take the passed values only so the restart lambda has something to
    // pass back.
    sourceClick = onSourceClick
    quoteClick = onQuoteReferenceClick
    feedbackOpened = onFeedbackDialogOpened
    unlockClick = onFeedbackUnlockCallback
    citationsClick = getCitationsReport
    linkClick = onBubbleLinkClicked
  } else {
    val empty = Composer.Empty
    if (defaultRetry != 0) {
      impl.startReplaceGroup(-1517064384)
      var cached = impl.rememberedValue()
      if (cached === empty) {
        cached = { }
        impl.updateRememberedValue(cached)
      }
      retryClick = cached as Function0<*>
      impl.endReplaceGroup()
    }
    if (defaultCancel != 0) {
      impl.startReplaceGroup(-1517063232)
      var cached = impl.rememberedValue()
      if (cached === empty) {
        cached = { }
        impl.updateRememberedValue(cached)
      }
      cancelClick = cached as Function0<*>
      impl.endReplaceGroup()
    }
    if (defaultSource != 0) {
      impl.startReplaceGroup(-1517061952)
      var cached = impl.rememberedValue()
      if (cached === empty) {
        cached = { }
        impl.updateRememberedValue(cached)
      }
      sourceClick = cached as Function0<*>
      impl.endReplaceGroup()
    } else {
      sourceClick = onSourceClick
    }
    if (defaultQuote != 0) {
      impl.startReplaceGroup(-1517057792)
      var cached = impl.rememberedValue()
      if (cached === empty) {
        cached = { }
        impl.updateRememberedValue(cached)
      }
      quoteClick = cached as Function0<*>
      impl.endReplaceGroup()
    } else {
      quoteClick = onQuoteReferenceClick
    }
    if (defaultFeedback != 0) {
      impl.startReplaceGroup(-1517056576)
      var cached = impl.rememberedValue()
      if (cached === empty) {
        cached = { }
        impl.updateRememberedValue(cached)
      }
      feedbackOpened = cached as Function0<*>
      impl.endReplaceGroup()
    } else {
      feedbackOpened = onFeedbackDialogOpened
    }
    if (defaultUnlock != 0) {
      impl.startReplaceGroup(-1517055392)
      var cached = impl.rememberedValue()
      if (cached === empty) {
        cached = { }
        impl.updateRememberedValue(cached)
      }
      unlockClick = cached as Function0<*>
      impl.endReplaceGroup()
    } else {
      unlockClick = onFeedbackUnlockCallback
    }
    if (defaultCitations != 0) {
      impl.startReplaceGroup(-1517054208)
      var cached = impl.rememberedValue()
      if (cached === empty) {
        cached = { }
        impl.updateRememberedValue(cached)
      }
      citationsClick = cached as Function0<*>
      impl.endReplaceGroup()
    } else {
      citationsClick = getCitationsReport
    }
    if (defaultLink != 0) {
      impl.startReplaceGroup(-1517052640)
      var cached = impl.rememberedValue()
      if (cached === empty) {
        cached = { _: Any? -> }
        impl.updateRememberedValue(cached)
      }
      linkClick = cached as Function1<*, *>
      impl.endReplaceGroup()
    } else {
      linkClick = onBubbleLinkClicked
    }
    // Ten flows are collected in a fixed order, and any of them emitting recomposes this card.
    // Reordering them would shift their slots.
    val answer: State<*> = callComposable(impl) { message.answer.collectAsState() }
    val explanation: State<*> = callComposable(impl) { message.explanation.collectAsState() }
    val isWaiting: State<*> = callComposable(impl) { message.isWaitingForAnswer.collectAsState() }
    val hasErrored: State<*> = callComposable(impl) { message.hasMessageErrored.collectAsState() }
    val hasStreamEnded: State<*> = callComposable(impl) { message.hasStreamEnded.collectAsState() }
    val thumbsUpSelected: State<*> = callComposable(impl) { message.thumbsUpSelected.collectAsState() }
    val thumbsDownSelected: State<*> = callComposable(impl) { message.thumbsDownSelected.collectAsState() }
    val unlockInProgress: State<*> = callComposable(impl) { message.answerCardUnlockInProgress.collectAsState() }
    val answerCardUnlocked: State<*> = callComposable(impl) { message.answerCardUnlocked.collectAsState() }
    val image: State<*> = callComposable(impl) { message.image.collectAsState() }
    val arrangement = Arrangement.spacedBy(Dp(16f))
    val modifierCompanion = Modifier
    val columnPolicy = callComposable(impl) { columnMeasurePolicy(arrangement, Alignment.Start) }
    val hash = impl.compoundKeyHash
    val localMap = impl.currentCompositionLocalMap
    val materialized = impl.materialize(modifierCompanion)
    val factory = ComposeUiNode.Constructor
    impl.startReusableNode()
    if (impl.inserting) {
      impl.createNode(factory)
    } else {
      impl.useNode()
    }
    Updater<ComposeUiNode>(impl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
    Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
    val setHash = ComposeUiNode.SetCompositeKeyHash
    if (impl.inserting || impl.rememberedValue() != hash) {
      impl.updateRememberedValue(hash)
      impl.apply(hash, setHash)
    }
    Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
    impl.startReplaceGroup(92767137)
    // An empty title emits nothing, but the surrounding group still opens and closes.
    if (message.title.length > 0) {
      ComposeJ.Text(message.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        impl.consume(LocalTypography).headlineSmall.copy(color = Color.Black, fontWeight = FontWeight.Medium),
        impl, 0, 0, 65534)
    }
    impl.endReplaceGroup()
    // With no attachment or no compressed bitmap nothing is drawn, but the group around the image
    // still opens and closes.
    val attachment = image.value as AICAAttachment?
    val compressedBitmap: Bitmap? = attachment?.compressedBitmap
    val imageBitmap = if (compressedBitmap != null) compressedBitmap.asImageBitmap() else null
    impl.startReplaceGroup(92778729)
    if (imageBitmap != null) {
      val painter = androidx.compose.ui.graphics.painter.BitmapPainter(imageBitmap)
      val contentScale = ContentScale.FillWidth
      // The image keeps 8 dp below it and is held to a height between 0 and 200 dp.
      val imageModifier = modifierCompanion.padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(8f)).heightIn(Dp(0f), Dp(200f))
      impl.startReplaceGroup(886626608)
      // (dirty1 and 0xe) == 4 means getCitationsReport's slot holds 4. The image click wraps
      // citationsClick, so it is rebuilt then.
      val invalid = (dirty1 and 0xe) == 4
      var cached = impl.rememberedValue()
      if (invalid || cached === empty) {
        // A null citationsClick throws only when the image is clicked.
        cached = { citationsClick!!.invoke() }
        impl.updateRememberedValue(cached)
      }
      val onImageClick = cached as Function0<*>
      impl.endReplaceGroup()
      // clickable comes before fillMaxWidth in the chain, and both come after the padding, so the
      // tap area includes the bottom padding.
      val clickableImage = imageModifier.clickable(onClick = onImageClick as () -> Unit).fillMaxWidth(1.0f)
      val borderColor = gray30
      val shapes = LocalShapes
      // The border is drawn in the large shape, and the content is then clipped to that same
      // shape.
      callComposable(impl) { androidx.compose.foundation.Image(painter, "Camera icon",
          clickableImage.border(Dp(1f), borderColor, impl.consume(shapes).large)
          .clip(impl.consume(shapes).large),
        contentScale = contentScale) }
    }
    impl.endReplaceGroup()
    val answerSource = message.answerSource
    // Both values may be null. In AnswerBodyContent they become explanation and responseText, and
    // a null there throws at its !! once the thinking and error branches are passed.
    val answerValue = answer.value as String?
    val normalizedAnswerAfterStreaming = message.normalizedAnswerAfterStreaming
    val normalizedExplanationAfterStreaming = message.normalizedExplanationAfterStreaming
    val explanationSource = message.explanationSource
    val explanationValue = explanation.value as String?
    val waitingValue = isWaiting.value as Boolean
    val erroredValue = hasErrored.value as Boolean
    val unlockedValue = answerCardUnlocked.value as Boolean
    val unlockInProgressValue = unlockInProgress.value as Boolean
    val dirtyShl12 = dirty shl 12
    // Only arguments passed straight through get flags in the call below. onRetryClick moves from
    // slot 1 to slot 8 with shl 21, and htmlFileAsString from slot 5 to slot 9 with shl 12.
    // userInfo moves from slot 6 to changed1 slot 0. Quote, feedback and unlock drop from slots
    // 7-9 to changed1 slots 3-5, and dirty1's link slot rises to slot 6. Values read from flows
    // get 0, so the callee compares them itself.
    val dirtyShr12 = dirty shr 12
    // Arguments bind by position, not by name. The answer text goes in as explanation, and the
    // normalized answer and explanation as answer and rewrittenExplanation. explanationSource
    // becomes errorType and the explanation text becomes responseText. The unlocked and
    // unlock-in-progress flags land in canGetCitationsReport and isDownloadingCitationsReport.
    // retryClick fills onWrongAnswerTap, and quote, feedback, unlock and link fill
    // onBubbleLinkIntercepted, onBubbleClose, onTimerReset and onGetCitationsReportClicked in that
    // order.
    AnswerBodyContent(answerSource, answerValue, normalizedAnswerAfterStreaming,
      normalizedExplanationAfterStreaming, explanationSource, explanationValue, waitingValue, erroredValue,
      retryClick, htmlFileAsString, userInfo, unlockedValue, unlockInProgressValue, quoteClick, feedbackOpened,
      unlockClick, linkClick, impl,
      ((dirty shl 21) and 0xe000000) or (0x70000000 and dirtyShl12),
      ((dirty shr 18) and 0xe) or (dirtyShr12 and 0x1c00) or (0xe000 and dirtyShr12) or (dirtyShr12 and 0x70000)
        or ((dirty1 shl 15) and 0x380000))
    // The rating group opens whether or not the row is drawn, keeping later slots in place.
    impl.startReplaceGroup(92829202)
    // The rating row needs the stream ended, no error, nothing pending and the card unlocked.
    if (!(isWaiting.value as Boolean) && !(hasErrored.value as Boolean) && (hasStreamEnded.value as Boolean)
      && (answerCardUnlocked.value as Boolean)) {
      // Whether rating is enabled follows userInfo.isLoggedIn on each pass.
      val ratingEnabled = userInfo.isLoggedIn
      val thumbsUp = thumbsUpSelected.value as Boolean
      val thumbsDown = thumbsDownSelected.value as Boolean
      // Each rating wrapper sits in its own group, so the two remembered lambdas keep separate
      // slots.
      impl.startReplaceGroup(92840648)
      // Both rating actions depend only on message and are rebuilt when impl.changedInstance(message) is true.
      val invalidUp = impl.changedInstance(message)
      var cachedUp = impl.rememberedValue()
      if (invalidUp || cachedUp === empty) {
        // The wrapper writes straight into message's flow. A changed value then reaches the
        // thumbsUpSelected state collected above and recomposes this card.
        cachedUp = { selected: Boolean -> message.thumbsUpSelected.value = selected }
        impl.updateRememberedValue(cachedUp)
      }
      val onThumbsUp = cachedUp as Function1<*, *>
      impl.endReplaceGroup()
      impl.startReplaceGroup(92844362)
      // changedInstance is called again here, because each call consumes a slot of its own.
      val invalidDown = impl.changedInstance(message)
      var cachedDown = impl.rememberedValue()
      if (invalidDown || cachedDown === empty) {
        cachedDown = { selected: Boolean -> message.thumbsDownSelected.value = selected }
        impl.updateRememberedValue(cachedDown)
      }
      val onThumbsDown = cachedDown as Function1<*, *>
      impl.endReplaceGroup()
      // cancelClick, trackRatingCallback and sourceClick go to the rating row through unchecked
      // casts. A null cancelClick or sourceClick fails at its cast.
      callComposable(impl) { UserActionsComponent(message, ratingEnabled, thumbsUp, thumbsDown, onThumbsUp as (Boolean) -> Unit,
        onThumbsDown as (Boolean) -> Unit, cancelClick as () -> Unit, trackRatingCallback as (Int) -> Unit, sourceClick as () -> Unit) }
    }
    impl.endReplaceGroup()
    impl.endNode()
  }
  val scope = impl.endRestartGroup()
  if (scope != null) {
    // The restart passes the resolved callbacks back with the same defaults, so each omitted one
    // is again replaced by its remembered no-op.
    scope.updateScope { c, _ -> AICAMessageContent(message, retryClick, cancelClick, sourceClick, trackRatingCallback,
      htmlFileAsString, userInfo, quoteClick, feedbackOpened, unlockClick, citationsClick, linkClick, c,
      updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults) }
  }
}

/**
 * Two 8-high placeholder entries with an 8-high gap, each using line height 16. With changed 0 it
 * can be skipped when impl.skipping is true.
 */
fun LoadingHeader(changed: Int, composer: androidx.compose.runtime.Composer?) {
  val impl = composer as androidx.compose.runtime.Composer
  impl.startRestartGroup(1575301085)
  // Any nonzero changed, including the bit 0 that the restart sets, makes the body run.
  if (changed == 0 && impl.skipping) {
    impl.skipToGroupEnd()
  } else {
    val typography = LocalTypography
    val bodyStyle = impl.consume(typography).bodyMedium
    val textColor = gray80
    val style = bodyStyle.copy(color = textColor)
    val modifierCompanion = Modifier
    val placeholderColor = gray20
    val rectangleShape = RectangleShape
    // The background comes before the height in the chain, so each bar is 8 dp tall and filled
    // with gray20.
    val background = modifierCompanion.background(placeholderColor, rectangleShape)
    val height = 8f
    val lineModifier = background.height(Dp(height))
    val lineHeight = 16f
    callComposable(impl) { ShimmerText("", style, lineModifier, Dp(lineHeight), 4) }
    callComposable(impl) { Spacer(modifierCompanion.height(Dp(height))) }
    // The second entry rebuilds the same style and modifier instead of reusing style and
    // lineModifier. The two entries match.
    callComposable(impl) { ShimmerText("",
      impl.consume(typography).bodyMedium.copy(color = textColor),
      modifierCompanion.background(placeholderColor, rectangleShape).height(Dp(height)),
      Dp(lineHeight), 4) }
  }
  val scope = impl.endRestartGroup()
  if (scope != null) {
    scope.updateScope { c, _ -> LoadingHeader(updateChangedFlags(changed or 1), c) }
  }
}

/**
 * The defaults are modifier Modifier and padding 8 horizontal by 4 vertical.
 */
fun StyledText(
  modifier: androidx.compose.ui.Modifier?,
  text: String,
  backgroundColor: Long,
  textStyle: androidx.compose.ui.text.TextStyle?,
  contentPadding: androidx.compose.foundation.layout.PaddingValues?,
  composer: androidx.compose.runtime.Composer?,
  changed: Int,
  defaults: Int,
) {
  val impl = composer as androidx.compose.runtime.Composer
  impl.startRestartGroup(456394103)
  // Bit 0 of defaults marks modifier as omitted and bit 4 (0x10) marks contentPadding, matching
  // their parameter positions.
  val defaultModifier = defaults and 1
  var dirty: Int
  var modifierValue = modifier
  if (defaultModifier != 0) {
    dirty = changed or 6
  } else if ((changed and 6) == 0) {
    dirty = (if (impl.changed(modifier)) 4 else 2) or changed
  } else {
    dirty = changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.changed(text)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.changed(backgroundColor)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (impl.changed(textStyle)) 2048 else 1024)
  }
  val defaultPadding = defaults and 0x10
  var paddingValue = contentPadding
  if (defaultPadding != 0) {
    dirty = dirty or 0x6000
  } else if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (impl.changed(contentPadding)) 16384 else 8192)
  }
  // Five slots plus bit 0 must read unchanged: 2+16+128+1024+8192 = 9362.
  if ((dirty and 0x2493) == 9362 && impl.skipping) {
    impl.skipToGroupEnd()
  } else {
    // startDefaults and endDefaults must wrap the default block as a pair, even when that block is
    // skipped.
    impl.startDefaults()
    // With bit 0 of changed set and impl.defaultsInvalid false, the default block is not run and modifier and
    // padding are used as passed.
    if ((changed and 1) != 0 && !impl.defaultsInvalid) {
      // This skipToGroupEnd skips only the defaults group, so modifierValue and paddingValue keep
      // the values passed in.
      impl.skipToGroupEnd()
    } else {
      if (defaultModifier != 0) {
        modifierValue = Modifier
      }
      if (defaultPadding != 0) {
        val horizontal = 8f
        val vertical = 4f
        // The padding order is start 8, top 4, end 8, bottom 4.
        paddingValue = androidx.compose.foundation.layout.PaddingValues(Dp(horizontal), Dp(vertical), Dp(horizontal), Dp(vertical))
      }
    }
    impl.endDefaults()
    // The chain clips to the large shape, fills backgroundColor inside it, then pads, so the
    // background covers the padding. A non-defaulted null modifier or padding throws at its !!.
    // 65532 differs from the 65534 of the other Text calls only in bit 1, the modifier position
    // that only this call fills.
    ComposeJ.Text(text,
      modifierValue!!.clip(impl.consume(LocalShapes).large).background(Color(backgroundColor.toULong()), RectangleShape).padding(paddingValue!!),
      0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, impl,
      (dirty shr 3) and 0xe, (dirty shl 9) and 0x380000, 65532)
  }
  val scope = impl.endRestartGroup()
  if (scope != null) {
    // The restart passes modifierValue and paddingValue, already resolved on a full pass, together
    // with the same defaults bits.
    scope.updateScope { c, _ -> StyledText(modifierValue, text, backgroundColor, textStyle, paddingValue, c, updateChangedFlags(changed or 1), defaults) }
  }
}

/**
 * Opens a bottom sheet showing the rating flow. The chosen reasons and the typed other reason are
 * kept in remembered holders across passes, and both go to onSubmitFeedback when the flow submits.
 * A null bottomSheetState throws at its !!.
 */
fun FeedbackSheet(
  isFeedbackAlreadySubmitted: Boolean,
  reasons: ArrayList<*>,
  onSubmitFeedback: Function2<*, *, *>,
  onDismissReques: Function0<*>,
  bottomSheetState: SheetState?,
  composer: androidx.compose.runtime.Composer?,
  changed: Int,
) {
  val impl = composer as androidx.compose.runtime.Composer
  impl.startRestartGroup(-435873898)
  var dirty = if ((changed and 6) == 0) (if (impl.changed(isFeedbackAlreadySubmitted)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.changedInstance(reasons)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.changedInstance(onSubmitFeedback)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (impl.changedInstance(onDismissReques)) 2048 else 1024)
  }
  val dirtyAll = if ((changed and 0x6000) == 0) dirty or (if (impl.changed(bottomSheetState)) 16384 else 8192) else dirty
  if ((dirtyAll and 0x2493) == 9362 && impl.skipping) {
    impl.skipToGroupEnd()
  } else {
    impl.startDefaults()
    if ((changed and 1) != 0 && !impl.defaultsInvalid) {
      impl.skipToGroupEnd()
    }
    impl.endDefaults()
    var cachedReasons = impl.rememberedValue()
    if (cachedReasons === Composer.Empty) {
      // A plain ArrayList rather than snapshot state: adding or removing a reason changes it in
      // place and does not by itself trigger recomposition.
      cachedReasons = ArrayList<Any?>()
      impl.updateRememberedValue(cachedReasons)
    }
    val selectedReasons = cachedReasons as ArrayList<Any?>
    var cachedOther = impl.rememberedValue()
    if (cachedOther === Composer.Empty) {
      // The other-reason text starts as an empty string and is replaced whenever the flow reports
      // new text.
      cachedOther = kotlin.jvm.internal.Ref.ObjectRef<Any?>().also { it.element = "" }
      impl.updateRememberedValue(cachedOther)
    }
    val otherReason = cachedOther as kotlin.jvm.internal.Ref.ObjectRef<Any?>
    impl.startReplaceGroup(338424207)
    // (dirtyAll and 0x1c00) == 2048 means onDismissReques's slot holds 4, so the dismiss wrapper
    // is rebuilt.
    val invalid = (dirtyAll and 0x1c00) == 2048
    var cached = impl.rememberedValue()
    if (invalid || cached === Composer.Empty) {
      cached = { onDismissReques.invoke() }
      impl.updateRememberedValue(cached)
    }
    val onDismiss = cached as Function0<*>
    impl.endReplaceGroup()
    // bottomSheetState's slot 0xe000 passes straight through as the fifth argument. 0x30000000 is
    // 6 in slot 9, the content lambda.
    callComposable(impl) { BottomSheet(onDismissRequest = onDismiss as () -> Unit, state = bottomSheetState!!) {
      // The four trailing lambdas store the other-reason text, submit the current list and text,
      // add a reason and remove one. Submit passes the remembered list itself, not a copy.
      RatingNavGraph(isFeedbackAlreadySubmitted, reasons as List<Pair<String, Boolean>>, selectedReasons as List<String>, { otherReason.element = it },
        { (onSubmitFeedback as (List<String>, String) -> Unit)(selectedReasons as List<String>, otherReason.element as String) }, { selectedReasons.add(it) }, { selectedReasons.remove(it) }) } }
  }
  val scope = impl.endRestartGroup()
  if (scope != null) {
    scope.updateScope { c, _ -> FeedbackSheet(isFeedbackAlreadySubmitted, reasons, onSubmitFeedback, onDismissReques,
      bottomSheetState, c, updateChangedFlags(changed or 1)) }
  }
}

/**
 * Sizes down the column: 16 top padding, 130 by 24, then three full-width 108-high entries each
 * followed by a 16 gap, 428 in all.
 */
fun LoadingPlaceholder(changed: Int, composer: androidx.compose.runtime.Composer?) {
  val impl = composer as androidx.compose.runtime.Composer
  impl.startRestartGroup(-1948845868)
  // The restart passes changed or 1, which is never 0, so only a caller passing 0 lets this skip.
  if (changed == 0 && impl.skipping) {
    impl.skipToGroupEnd()
  } else {
    val modifierCompanion = Modifier
    val background = modifierCompanion.background(Color(packedWhite.toULong()), RectangleShape)
    val spacing = 16f
    // background comes before padding in the chain, so the background also covers the 16 dp top
    // gap.
    val columnModifier = background.padding(start = Dp(0.0f), top = Dp(spacing), end = Dp(0.0f), bottom = Dp(0.0f)).fillMaxWidth(1.0f)
    val columnPolicy = callComposable(impl) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
    val hash = impl.compoundKeyHash
    val localMap = impl.currentCompositionLocalMap
    val materialized = impl.materialize(columnModifier)
    val factory = ComposeUiNode.Constructor
    impl.startReusableNode()
    if (impl.inserting) {
      impl.createNode(factory)
    } else {
      impl.useNode()
    }
    Updater<ComposeUiNode>(impl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
    Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
    val setHash = ComposeUiNode.SetCompositeKeyHash
    if (impl.inserting || impl.rememberedValue() != hash) {
      impl.updateRememberedValue(hash)
      impl.apply(hash, setHash)
    }
    Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
    callComposable(impl) { LoadingView(modifierCompanion.width(Dp(130f)).height(Dp(24f))) }
    callComposable(impl) { Spacer(modifierCompanion.height(Dp(spacing))) }
    val fullWidth = modifierCompanion.fillMaxWidth(1.0f)
    val blockHeight = 108f
    callComposable(impl) { LoadingView(fullWidth.height(Dp(blockHeight))) }
    callComposable(impl) { Spacer(modifierCompanion.height(Dp(spacing))) }
    callComposable(impl) { LoadingView(modifierCompanion.fillMaxWidth(1.0f).height(Dp(blockHeight))) }
    callComposable(impl) { Spacer(modifierCompanion.height(Dp(spacing))) }
    callComposable(impl) { LoadingView(modifierCompanion.fillMaxWidth(1.0f).height(Dp(blockHeight))) }
    callComposable(impl) { Spacer(modifierCompanion.height(Dp(spacing))) }
    impl.endNode()
  }
  val scope = impl.endRestartGroup()
  if (scope != null) {
    scope.updateScope { c, _ -> LoadingPlaceholder(updateChangedFlags(changed or 1), c) }
  }
}

/**
 * Thousands are truncated: 1999 gives "1k" and 999 gives "999". Negatives fall through, so -5000
 * stays "-5000".
 */
fun formatCountShort(like: Long): String {
  // Division truncates toward zero: 1999 / 1000 = 1, and -1500 / 1000 = -1, which fails both range
  // tests.
  val thousands = like / 1000L
  if (1L <= thousands && thousands < 1000L) {
    return "${thousands}k"
  }
  // The quotient reaches 1000 from 1,000,000 upward, while 999,999 still gives "999k".
  if (thousands >= 1000L) {
    return "999k+"
  }
  return like.toString()
}

/**
 * Offsets are packed with x high and y low. Scale 1 gives zero. Otherwise each axis is bounded by
 * half of |container times scale minus child|. A container width of 1000, child 800 and scale 2
 * give |2000 - 800| / 2 = 600, so x is clamped to -600..600.
 */
fun clampOffsetWithin(
  childEdge: Long,
  containerEdge: Long,
  maximumScale: Float,
  pivotFraction: Long,
  scale: Long,
): Long {
  val result: Long
  // Only an exact 1.0f takes the zero path; 1.0001f goes through the clamping.
  if (maximumScale == 1.0f) {
    result = 0L
  } else {
    // The size halves are read as Ints, not as float bits, so childEdge and containerEdge hold
    // packed integers.
    val overflowX = Math.abs((containerEdge shr 32).toInt() * maximumScale - (childEdge shr 32).toInt())
    val half = 2f
    val maxX = overflowX / half
    val maxY = Math.abs((containerEdge and 0xffffffffL).toInt() * maximumScale - (childEdge and 0xffffffffL).toInt()) / half
    // pivotFraction and scale are added as packed float Offsets, then split back into x and y.
    val sum = (Offset(pivotFraction) + Offset(scale)).packedValue
    // Each bound is non-negative because of the abs, so coerceIn accepts it. A zero bound pins
    // that axis to 0.
    val x = Float.fromBits((sum shr 32).toInt()).coerceIn(-maxX, maxX)
    val y = Float.fromBits((sum and 0xffffffffL).toInt()).coerceIn(-maxY, maxY)
    // y is masked to its low 32 bits before the OR, so its sign bits cannot overwrite x.
    result = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
  }
  return result
}

/**
 * A null closeable is ignored. RuntimeException still propagates; checked exceptions from close
 * are dropped.
 */
fun closeQuietly(closeable: Closeable?) {
  if (closeable != null) {
    try {
      closeable.close()
    } catch (e: RuntimeException) {
      // The rethrow is needed because the Exception catch below would otherwise also catch
      // RuntimeException. Errors are not caught at all.
      throw e
    } catch (e: Exception) {
      // checked exceptions from close are ignored
    }
  }
}

/**
 * An IntArray is widened into a new array. A LongArray is returned as the same instance, so writes
 * reach the caller. Anything else, null included, gives null.
 */
fun Serializable?.toLongArray(): LongArray? {
  if (this is IntArray) {
    val list = LongArray(this.size)
    for (index in this.indices) {
      // Each Int widens with its sign, so -1 becomes -1L.
      list[index] = this[index].toLong()
    }
    return list
  }
  if (this is LongArray) {
    return this
  }
  return null
}

/**
 * Copies until read returns -1. Neither stream is flushed or closed here.
 */
@Throws(IOException::class)
fun InputStream.copyStream(output: OutputStream) {
  // One 8192-byte buffer is reused for every read.
  val buffer = ByteArray(8192)
  var bytesRead: Int
  // read blocks until data arrives, the stream ends or an error occurs. A read of 0 bytes just
  // loops again, and an IOException from either stream stops the copy partway.
  while (read(buffer).also { bytesRead = it } != -1) {
    // Only bytesRead bytes are written, because a read may fill just part of the buffer.
    output.write(buffer, 0, bytesRead)
  }
}
