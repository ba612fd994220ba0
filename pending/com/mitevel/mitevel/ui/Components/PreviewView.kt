/*
 * Renders a design gallery for Compose previews: sample buttons, answer cards, a chat message, a
 * search suggestion list and a live list of message cells, all built from fixed demo data.
 * PreviewView stacks these sections in one vertically scrolling column and passes the screen
 * height down so that nested lists get a bounded size. AICAPreview owns a remembered state list of
 * messages. It seeds that list once from a launched effect, keeps the index of the last answer
 * card in sync with the list size, and appends a new answer card each time its button is clicked.
 */
package com.mitevel.mitevel.ui.Components

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.ui.aica.AicaCell
import com.mitevel.mitevel.ui.common.SuggestionsView
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.falcon.aica.model.AICAResponseType
import com.mitevel.falcon.aica.model.AICASourceType
import com.mitevel.falcon.search.SearchSuggestion
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The canvas is 320 by 768 dp with an opaque white background, so the gallery is laid out as it
 * would be on a narrow phone.
 */
@Preview(widthDp = 320, heightDp = 768, backgroundColor = 0xffffffff, showBackground = true)
@Composable
fun PreviewView() {
    // The context is read here during composition because CompositionLocals cannot be read inside
    // the onClick lambdas that later show the toasts.
    val context = LocalContext.current
    MiteVelAppTheme {
        // The same 16 dp value serves as the column's outer padding and as the gap between the two
        // buttons.
        val padding = 16.dp
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(padding),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Buttons",
                style = MaterialTheme.typography.headlineLarge.copy(fontWeight = FontWeight.Medium)
            )

            // Both buttons use weight(1f), so they share the width left after the spacer. In the
            // 320 dp preview that is 320 - 2 * 16 padding - 16 spacer = 272 dp, which gives each
            // button 136 dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                SecondaryWhiteButton(
                    modifier = Modifier.weight(1f),
                    text = "Clear",
                    onClick = {
                        Toast.makeText(
                            context,
                            "Hello from secondary button",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                )

                Spacer(Modifier.width(padding))

                PrimaryBlueButton(
                    modifier = Modifier.weight(1f),
                    text = "Results",
                    onClick = {
                        Toast.makeText(
                            context,
                            "Hello from primary button",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                )

            }

            Text("Aica Answer Card", style = MaterialTheme.typography.headlineLarge.copy(fontWeight = FontWeight.Medium))

            // This is an AI-sourced answer with no explanation set. The feedback and height
            // callbacks are no-ops because the preview only renders the card.
            AnswerCardView(
                result = AICAMessageResult(0L).apply {
                    questionText = "This is an example of question"
                    answer = MutableStateFlow("This is an example answer")
                    answerSource = AICASourceType.AI
                },
                onFeedback = {_, _ ->
                },
                onHeightChanged = {},
                screenName = "",
                userInfo = UserInfo()
            )

            AnswerCardView(
                result = AICAMessageResult(0L).apply {
                    questionText = "This is an example of question"
                    answer = MutableStateFlow("This is an example answer")
                    answerSource = AICASourceType.AI
                },
                onFeedback = {_, _ ->
                },
                onHeightChanged = {},
                screenName = "",
                userInfo = UserInfo()
            )

            // This card adds a tutor-sourced explanation to the AI answer, so the card renders
            // with both parts filled.
            AnswerCardView(
                result = AICAMessageResult(0L).apply {
                    questionText = "This is an example of question"
                    answer = MutableStateFlow("This is an example answer")
                    answerSource = AICASourceType.AI
                    explanation = MutableStateFlow("This is an example of explanation")
                    explanationSource = AICASourceType.TUTOR
                },
                onFeedback = {_, _ ->
                },
                onHeightChanged = {},
                screenName = "",
                userInfo = UserInfo()
            )

            // The only difference from the card above is the answer source, which is DOCUMENT
            // here.
            AnswerCardView(
                result = AICAMessageResult(0L).apply {
                    questionText = "This is an example of question"
                    answer = MutableStateFlow("This is an example answer")
                    answerSource = AICASourceType.DOCUMENT
                    explanation = MutableStateFlow("This is an example of explanation")
                    explanationSource = AICASourceType.TUTOR
                },
                onFeedback = {_, _ ->
                },
                onHeightChanged = {},
                screenName = "",
                userInfo = UserInfo()
            )

            // This card variant also takes regenerate and explain-more callbacks. Each callback
            // receives the message and toasts the current value of its answer flow.
            AicaAnswerCardView(
                result = AICAMessageResult(0L).apply {
                    questionText = "This is an example of question"
                    answer = MutableStateFlow("This is an example answer")
                    answerSource = AICASourceType.DOCUMENT
                    explanation = MutableStateFlow("This is an example of explanation")
                    explanationSource = AICASourceType.TUTOR
                },
                onFeedback = { _, _ -> },
                onRegenerate = {
                    Toast.makeText(context, "rewrite ${it.answer.value}", Toast.LENGTH_SHORT).show()
                },
                onExplainMore = {
                    Toast.makeText(context, "more explanation for ${it.answer.value}", Toast.LENGTH_SHORT).show()
                },
                isLast = true,
                onHeightChanged = {},
                screenName = "",
                userInfo = UserInfo()
            )

            // This is the same variant with only an AI answer and no explanation, and with empty
            // callbacks.
            AicaAnswerCardView(
                result = AICAMessageResult(0L).apply {
                    questionText = "This is an example of question"
                    answer = MutableStateFlow("This is an example answer")
                    answerSource = AICASourceType.AI
                },
                onFeedback = { _, _ -> },
                onRegenerate = {},
                onExplainMore = {},
                isLast = true,
                onHeightChanged = {},
                screenName = "",
                userInfo = UserInfo()
            )

            Text("Aica message", style = MaterialTheme.typography.headlineLarge.copy(fontWeight = FontWeight.Medium))

            // The message uses the no-argument AICAMessageResult constructor, so it renders
            // whatever default state that class provides.
            AicaChatMessage(
                result = AICAMessageResult(),
                isLast = true,
                onHeightChanged = {},
                screenName = ""
            )

            Text("Search Suggestions", style = MaterialTheme.typography.headlineLarge.copy(fontWeight = FontWeight.Medium))
            // The list is a plain mutable list rebuilt during composition, not remembered state.
            // That is enough here because the contents are fixed.
            val list = mutableListOf<SearchSuggestion>()

            // The range 0..9 is inclusive, so it yields ten suggestions with typeTag values 0
            // through 9.
            for (i in 0..9) {
                list.add(SearchSuggestion(value = "Item $i", typeTag = i, source = "source", highlight = "Item $i"))
            }

            // Children of a verticalScroll column get an unbounded maximum height. Giving the list
            // one screen height explicitly keeps it measurable inside the scrolling column.
            val height = LocalConfiguration.current.screenHeightDp.dp
            SuggestionsView(modifier = Modifier.height(height), suggestions = list) {
                Toast.makeText(context, "Clicked on ${it.highlight}", Toast.LENGTH_SHORT).show()
            }

            Text("Aica Cell", style = MaterialTheme.typography.headlineLarge.copy(fontWeight = FontWeight.Medium))

            // The same screen height is reused, so this section is also exactly one screen tall.
            AICAPreview(height)
        }
    }
}

/**
 * Shows a fixed-height column with a scrolling list of message cells and a button below it that
 * appends answer cards. Only the last answer card in the list is flagged to show its extra button.
 */
@Composable
private fun AICAPreview(height: Dp) {
    Column(
        modifier = Modifier
            .height(height),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The list is a snapshot state list held in remember, so it survives recomposition and
        // each add recomposes the LazyColumn.
        val list = remember { mutableStateListOf<AICAMessageResult>() }

        // The effect is keyed on Unit, so it runs once when the composable enters composition. The
        // inclusive range 0..20 adds 21 messages.
        LaunchedEffect(Unit) {
            for (i in 0..20) {
                // Every fifth item is an answer card, every tenth also carries an explanation
                val isAnswerAvailable = i % 5 == 0
                // For example, i = 0, 10 and 20 are answer cards with explanations, i = 5 and 15
                // are answer cards without one, and every other index is a chat message.
                val isExplanationAvailable = isAnswerAvailable && i % 10 == 0
                list.add(AICAMessageResult(0L).apply {
                    title = "Item $i"
                    questionText = "This is question $i"
                    answer = MutableStateFlow("This is answer $i")
                    responseType.value = if (isAnswerAvailable) AICAResponseType.ANSWER_CARD else AICAResponseType.CHAT
                    answerSource = if (isAnswerAvailable) AICASourceType.AI else null
                    // Items without an explanation get an empty flow instead of null, while their
                    // explanationSource stays null.
                    explanation = if (isExplanationAvailable) MutableStateFlow("This is an explanation $i") else MutableStateFlow("")
                    explanationSource = if (isExplanationAvailable) AICASourceType.AI else null
                })
            }
        }

        // This initializer runs while the list is still empty, so indexOfLast returns -1 and no
        // cell matches until the effect below updates the value.
        val state = remember {
            val index = list.indexOfLast { it.responseType.value == AICAResponseType.ANSWER_CARD }
            mutableIntStateOf(index)
        }

        // Keep track of the last answer card whenever the message count changes
        LaunchedEffect(list.size) {
            // After seeding, the list size is 21 and the last answer card sits at index 20. After
            // one button click, the new card sits at index 21 and the value moves there.
            state.intValue = list.indexOfLast { it.responseType.value == AICAResponseType.ANSWER_CARD }
        }

        // The list is 50 dp shorter than the enclosing column, which leaves that space for the
        // button placed after it.
        LazyColumn(
            modifier = Modifier
                .height(height - (50.dp)),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // isLast is true only for the final index. showDndButton is true only for the index
            // held in state, so at most one cell shows the button; with the seeded list, index 20
            // has both flags.
            itemsIndexed(list) { index, item ->
                val isLast = index == list.size - 1
                val showDndButton = state.intValue == index

                AicaCell(
                    isLast = isLast,
                    result = item,
                    showDndButton = showDndButton,
                    onFeedback = { _, _ -> },
                    onRegenerate = {},
                    onExplainMore = {},
                    onHeightChanged = {},
                    screenName = "",
                    userInfo = UserInfo()
                )
            }
        }

        // Each click builds the title and texts from the size before the add, so the first click
        // creates "Item 21". Both sources are TUTOR, and the size change relaunches the tracking
        // effect.
        PrimaryBlueButton(
            text = "Add answer card to messages",
            onClick = {
                val item = AICAMessageResult(0L).apply {
                    title = "Item ${list.size}"
                    questionText = "This is question ${list.size}"
                    answer = MutableStateFlow("This is answer ${list.size}")
                    responseType.value = AICAResponseType.ANSWER_CARD
                    answerSource = AICASourceType.TUTOR
                    explanation = MutableStateFlow("This is an explanation ${list.size}")
                    explanationSource = AICASourceType.TUTOR
                }
                list.add(item)
            }
        )

    }
}

/**
 * This preview entry point uses the default size and wraps the gallery in the theme again around
 * PreviewView's own theme call.
 */
@Preview(showBackground = true)
@Composable
fun previewPreviewView() {
    MiteVelAppTheme {
        PreviewView()
    }
}
