/*
 * Compose building blocks used by screens: a scaffold with back handling, a card that mimics a
 * text field with an animated floating label, titled and labelled rows with dividers, and a
 * bottom-sheet search over suggestions. State is hoisted throughout: callers own the error and
 * click flags, the query text and the sheet state, and the components read them, set a flag or
 * invoke a callback. The suggestion path runs from SuggestionSearchBar to SuggestionListContent,
 * which shows SearchBarField and then either one SuggestionItem per suggestion or an empty-state
 * prompt. The file-level opt-in is needed because SheetState and ModalBottomSheet are experimental
 * Material 3 API.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.bits

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mitevel.mitevel.ui.Components.SearchBarField
import androidx.compose.material3.ModalBottomSheet
import androidx.activity.compose.BackHandler
import app.suggest.SuggestionItem
import selection.SelectableItem
import com.mitevel.mitevel.ui.theme.errorRed
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray50
import com.mitevel.mitevel.ui.theme.primaryBlue
import com.mitevel.mitevel.ui.theme.primaryText

import com.mitevel.mitevel.R



/**
 * The app's dialog, back-press, text-field, row and suggestion composables; the library code R8 merged
 * in is in ComposeUtilsMerged.kt.
 */
object ComposeUtils {
    const val NO_FLAGS = 0x00000000

    /**
     * BackHandler intercepts system back while this is in composition, and the top-bar arrow calls
     * the same dispatch, so both paths run onBackButtonPressed. The remember keys rebuild the
     * lambdas only when the callback changes. backCallBack and isEnabled persist across
     * recompositions and are handed to BackPressContent.
     */
    @Composable
    fun BackPressHandler(onBackButtonPressed: () -> Unit) {
        val backCallBack = remember {
            mutableStateOf<Any?>(null)
        }

        val isEnabled = remember {
            mutableStateOf(false)
        }

        val dispatchEvent = remember(onBackButtonPressed) {
            {
                onBackButtonPressed()
            }
        }

        val currentOnEvent = remember(dispatchEvent) {
            {
                dispatchEvent()
            }
        }

        BackHandler(onBack = currentOnEvent)
        Scaffold(
            topBar = {
                IconButton(onClick = dispatchEvent) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            }
        ) { innerPadding ->
            BackPressContent(innerPadding, backCallBack, isEnabled)
        }
    }

    /**
     * Tapping only raises onCardClickedState; the caller reads and clears it. The border takes
     * errorRed first, then primaryBlue when focused, and gray30 otherwise.
     */
    @Composable
    fun ErrorTextField(
        modifier: Modifier,
        nonErrorLabelText: String,
        textFieldValue: String,
        showErrorState: MutableState<Boolean>,
        errorLabelText: String,
        onCardClickedState: MutableState<Boolean>
    ) {
        val isFocused = remember { mutableStateOf(false) }

        // Determine the line color based on the state
        val lineColor = when {
            showErrorState.value -> errorRed
            isFocused.value -> primaryBlue
            else -> gray30
        }

        val labelColor = if (showErrorState.value) errorRed else gray50

        val finalPlaceHolder = if (showErrorState.value) errorLabelText else nonErrorLabelText

        // 20 ms in error versus 300 ms otherwise, so the error label appears almost at once.
        val animationDuration = if (showErrorState.value) 20 else 300

        // Define the label movement and scale based on focus or if text is present
        val labelScaleFactor = animateFloatAsState(
            targetValue = if (textFieldValue.isNotEmpty() || isFocused.value || showErrorState.value) 12f else 16f,
            animationSpec = tween(durationMillis = animationDuration),
            label = "scale value"
        )

        // Shares its trigger with the scale. Text, focus or error raise the label to -14 dp at 12
        // sp; otherwise it rests at 0 dp and 16 sp.
        val labelTranslateY = animateFloatAsState(
            targetValue = if (textFieldValue.isNotEmpty() || isFocused.value || showErrorState.value) -14f else 0f,
            animationSpec = tween(durationMillis = animationDuration),
            label = "translate Y"
        )

        Card(
            onClick = { onCardClickedState.value = true },
            modifier = modifier
                .fillMaxWidth()
                .height(60.dp),
            shape = MaterialTheme.shapes.small,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            border = BorderStroke(1.dp, lineColor)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = finalPlaceHolder,
                    modifier = Modifier.offset(y = labelTranslateY.value.dp),
                    color = labelColor,
                    fontSize = labelScaleFactor.value.sp
                )
                // Drawn only when non-empty, 8 dp below centre so it sits under the raised label.
                if (textFieldValue.isNotEmpty()) {
                    Text(
                        text = textFieldValue,
                        modifier = Modifier.offset(y = 8.dp),
                        color = primaryText
                    )
                }
            }
        }
    }

    /**
     * The modifier lands on the Row, so the gray30 divider below ignores it; only the icon handles
     * taps.
     */
    @Composable
    fun ClickableTitledRow(
        modifier: Modifier = Modifier,
        title: String,
        icon: Painter? = null,
        isSingleLabelLine: Boolean = true,
        onShowForward: () -> Unit = {}
    ) {
        Column {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
                    .padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                if (icon != null) {
                    Icon(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier.clickable { onShowForward.invoke() },
                        tint = primaryText
                    )
                }
                // weight(1f) fills the width left after the icon, so the title centres in what
                // remains.
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = primaryText,
                        fontWeight = FontWeight.Bold
                    ),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .weight(1f)
                )
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(gray30)
            )
        }
    }

    /**
     * The optional help icon has no click handler; showEnd appends a 12 dp gap and a 1 dp divider.
     */
    @Composable
    fun LabeledIconRow(
        modifier: Modifier,
        text: String,
        showEnd: Boolean,
        showHelpMode: Boolean
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
        ) {
            Row {
                Text(
                    text = text,
                    style = MaterialTheme.typography.bodyLarge.copy(color = primaryText),
                    modifier = Modifier
                        .weight(1f)
                )
                if (showHelpMode) {
                    Icon(
                        painter = painterResource(id = R.drawable.help_mode_24px),
                        contentDescription = null,
                        tint = primaryText
                    )
                }
            }
            if (showEnd) {
                Spacer(modifier = Modifier.height(12.dp))
                Spacer(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(gray30)
                )
            }
        }
    }

    /**
     * ModalBottomSheet calls onShowSuggestions on dismissal, and its SheetState is owned and
     * driven by the caller. The FocusRequester is remembered so the field keeps one instance
     * across recompositions.
     */
    @Composable
    fun SuggestionSearchBar(
        suggestions: List<String>,
        query: String,
        suggestionSource: SelectableItem?,
        onSelectedItem: (String) -> Unit,
        onQueryChange: (String) -> Unit,
        sheetState: SheetState,
        onShowSuggestions: () -> Unit = {}
    ) {
        val focusRequester = remember { FocusRequester() }

        ModalBottomSheet(
            onDismissRequest = onShowSuggestions,
            sheetState = sheetState
        ) {
            SuggestionListContent(
                query,
                onQueryChange,
                focusRequester,
                suggestions,
                suggestionSource,
                onSelectedItem
            )
        }
    }

    /**
     * query is shown as given and edits go out through onQueryChange, so the caller must pass the
     * updated text back. The field's onDone does nothing.
     */
    @Composable
    fun SuggestionListContent(
        query: String,
        onQueryChange: (String) -> Unit,
        focusRequester: FocusRequester,
        suggestions: List<String>,
        suggestionSource: SelectableItem?,
        onSelectedItem: (String) -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight(0.95f)
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val placeHolder = stringResource(id = R.string.ask_anything_about_your_course)
            SearchBarField(
                value = query,
                onValueChange = { onQueryChange(it) },
                onDone = {},
                placeholderText = placeHolder,
                modifier = Modifier.focusRequester(focusRequester),
                backgroundColor = gray30,
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Filled.Search,
                        contentDescription = null
                    )
                }
            )
            // A non-empty list gets a 24 dp gap and a lazy list spaced 16 dp. An empty list,
            // whatever the query, shows the centred logo and prompt in gray50.
            if (suggestions.isNotEmpty()) {
                Spacer(modifier = Modifier.height(24.dp))
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    items(suggestions) { suggestion ->
                        SuggestionItem(suggestion, suggestionSource, onSelectedItem)
                    }
                }
            } else {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_logo_no_words_transparent),
                        contentDescription = null,
                        modifier = Modifier.size(76.dp),
                        tint = gray50
                    )
                    Text(
                        text = stringResource(id = R.string.find_an_example),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge.copy(color = gray50)
                    )
                }
            }
        }
    }

}
