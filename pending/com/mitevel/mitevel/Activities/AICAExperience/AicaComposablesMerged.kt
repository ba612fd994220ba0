/*
 * Builds Compose content lambdas for this screen. Each top-level function takes its state and
 * callbacks and returns a @Composable () -> Unit instead of drawing UI on the spot, so the caller
 * decides where the lambda runs. Inside each lambda, click and input handlers are small action
 * objects created under remember and keyed on the values they capture, so a handler is rebuilt
 * only when one of those keys changes. MutableState values are read inside the lambdas, so writing
 * them recomposes the content, and several of them are passed into the actions as state objects.
 */
package com.mitevel.mitevel.Activities.AICAExperience

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import buttons.SheetButton
import callbacks.HideSheetThenAction
import callbacks.LaunchTargetAction
import callbacks.SaveSelectionAction
import catalog.OptionCatalog
import com.mitevel.mitevel.ui.Components.DismissSheetAction
import com.mitevel.mitevel.ui.Components.PasswordVisibilityIcon
import com.google.android.gms.internal.measurement.AicaHeader
import com.google.android.gms.internal.measurement.AicaLinkButton
import inputs.ValueChangeHandler
import kotlinx.coroutines.CoroutineScope
import optionrows.OptionRow
import org.slf4j.helpers.PromptSheet
import selection.SelectOptionAction
import textfields.AicaTextField
import app.compose.theme.AppColors

/**
 * Emits the activity's ScreenContent before the header. Title and subtitle are read during
 * composition, so writing either state recomposes this lambda with the new text. The close action
 * is remembered per activity.
 */
fun aicaScreenContent(
  activity: AICAExperienceActivity,
  viewModelStoreOwner: ViewModelStoreOwner,
  title: MutableState<String>,
  subtitle: MutableState<String>
): @Composable () -> Unit = {
  activity.ScreenContent(viewModelStoreOwner)
  val titleText = title.value
  val subtitleText = subtitle.value
  val onClose = remember(activity) { CloseScreenAction(activity) }
  AicaHeader(titleText, subtitleText, activity.screenData, onClose)
}

/**
 * The click handler is remembered per onAction, scope and sheetState. A caller that builds a new
 * onAction lambda on each of its recompositions gets a new handler each time.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun sheetActionButtonContent(
  text: String,
  onAction: () -> Unit,
  scope: CoroutineScope,
  sheetState: SheetState
): @Composable () -> Unit = {
  val onClick = remember(onAction, scope, sheetState) { HideSheetThenAction(onAction, scope, sheetState) }
  SheetButton(text, onClick)
}

/**
 * Label and placeholder come from resource ids through stringResource during composition, so they
 * follow the current configuration. The change handler is remembered per onValueChange, and the
 * keyboard is set to password input.
 */
fun passwordFieldContent(
  valueState: MutableState<String>,
  errorState: MutableState<String>,
  passwordVisible: MutableState<Boolean>,
  onValueChange: (String) -> Unit
): @Composable () -> Unit = {
  val modifier = Modifier.padding(top = 8.dp, bottom = 8.dp)
  val label = stringResource(2131952544)
  val placeholder = stringResource(2131952546)
  // Text is shown in clear only while the visibility toggle is on
  val visualTransformation =
    if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation()
  val handleValueChange = remember(onValueChange) { ValueChangeHandler(onValueChange) }
  AicaTextField(
    modifier,
    label,
    valueState,
    errorState,
    placeholder,
    visualTransformation,
    { PasswordVisibilityIcon(passwordVisible) },
    KeyboardOptions(keyboardType = KeyboardType.Password),
    handleValueChange,
    null,
    false,
    false,
    true
  )
}

/**
 * Lists the choices stored for option.second as rows and marks the row whose index equals
 * selectedIndex. It ends with Dismiss and Save texts, and the whole pair is passed to the save
 * action.
 */
fun optionPickerContent(
  option: Pair<String, String>,
  selectedIndex: MutableState<Int>,
  onDismiss: () -> Unit,
  onSave: (String, Int) -> Unit
): @Composable () -> Unit = {
  Column(
    modifier = Modifier
      .background(Color.White, MaterialTheme.shapes.small)
      .padding(24.dp),
    verticalArrangement = Arrangement.spacedBy(12.dp)
  ) {
    // The !! throws NullPointerException during composition when the key is absent, so every
    // option.second passed here must be a key in OptionCatalog.optionsByKey.
    val options = OptionCatalog.optionsByKey[option.second]!!
    // With three options and selectedIndex 1, rows 0 and 1 get a divider and row 2 does not, and
    // only row 1 gets true for the selection flag. Reading selectedIndex.value here recomposes the
    // rows whenever the selection changes.
    options.forEachIndexed { index, text ->
      val onSelect = remember(index) { SelectOptionAction(index, selectedIndex) }
      // Every row but the last gets a divider
      OptionRow(
        Modifier.clickable(onClick = onSelect),
        text,
        index != options.size - 1,
        index == selectedIndex.value
      )
    }
    Spacer(Modifier.height(10.dp))
    // Both texts are packed toward the end edge with 10dp between them, so in a left-to-right
    // layout Dismiss sits left of Save.
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End),
      verticalAlignment = Alignment.CenterVertically
    ) {
      val dismissStyle = MaterialTheme.typography.bodyMedium.copy(
        color = AppColors.dismissTextColor,
        fontWeight = FontWeight.Bold
      )
      val dismissIndication = ripple(color = AppColors.rippleColor)
      // Each text has its own remembered interaction source, so pressing one does not drive the
      // other's ripple.
      val dismissInteractionSource = remember { MutableInteractionSource() }
      Text(
        "Dismiss",
        Modifier.clickable(
          interactionSource = dismissInteractionSource,
          indication = dismissIndication,
          onClick = onDismiss
        ),
        style = dismissStyle
      )
      val saveStyle = MaterialTheme.typography.bodyMedium.copy(
        color = AppColors.saveTextColor,
        fontWeight = FontWeight.Bold
      )
      val saveIndication = ripple(color = AppColors.rippleColor)
      val saveInteractionSource = remember { MutableInteractionSource() }
      // The save action receives the selectedIndex state object rather than a copy of its current
      // value. It is remembered per onSave and option.
      val onSaveClick = remember(onSave, option) { SaveSelectionAction(onSave, option, selectedIndex) }
      Text(
        "Save",
        Modifier.clickable(
          interactionSource = saveInteractionSource,
          indication = saveIndication,
          onClick = onSaveClick
        ),
        style = saveStyle
      )
    }
  }
}

/**
 * Resolves an image and four strings by resource id and builds two actions. It hands them to
 * PromptSheet in this order: image, title, message, confirm text, dismiss text, confirm action,
 * dismiss action.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun promptSheetContent(
  scope: CoroutineScope,
  launcher: ManagedActivityResultLauncher<*, *>,
  context: Context,
  sheetState: SheetState
): @Composable () -> Unit = {
  val painter = painterResource(2131231276)
  val title = stringResource(2131952571)
  val message = stringResource(2131952570)
  val confirmText = stringResource(2131952965)
  val dismissText = stringResource(2131952402)
  val onConfirm = remember(scope, launcher, context, sheetState) {
    // Captures launcher and context together with scope and sheetState, and a change in any of
    // these four keys rebuilds the action.
    SheetLauncherAction(scope, launcher, context, sheetState)
  }
  val onDismiss = remember(scope, sheetState) { DismissSheetAction(scope, sheetState) }
  PromptSheet(painter, title, message, confirmText, dismissText, onConfirm, onDismiss)
}

/**
 * Binds AicaLinkButton to a LaunchTargetAction remembered per context, launcher and target, so a
 * different target string gives a new handler.
 */
fun linkButtonContent(
  text: String,
  context: Context,
  launcher: ManagedActivityResultLauncher<*, *>,
  target: String
): @Composable () -> Unit = {
  val onClick = remember(context, launcher, target) { LaunchTargetAction(context, launcher, target) }
  AicaLinkButton(text, onClick)
}
