/*
 * Draws a tappable card styled like an outlined text field that only displays a value, and reports
 * taps by setting a caller-owned flag instead of taking input. Each recomposition derives the
 * border colour, label colour, label text and animation speed from the shared error state and a
 * local focus flag, with error taking precedence. A floating label animates its size and vertical
 * offset between a centred resting position and a raised one above the value. A preview at the end
 * renders the field with fixed sample values.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mitevel.mitevel.ui.theme.errorRed
import com.mitevel.mitevel.ui.theme.fontFamily
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray50
import com.mitevel.mitevel.ui.theme.primaryBlue

/**
 * Both MutableState parameters belong to the caller: the field only reads showErrorState and only
 * ever writes true into onCardClickedState, so clearing that flag after handling a tap is up to
 * the caller.
 */
@Composable
fun ReadOnlyInputField(
    modifier: Modifier = Modifier,
    nonErrorLabelText: String,
    textFieldValue: String,
    showErrorState: MutableState<Boolean>,
    errorLabelText: String,
    onCardClickedState: MutableState<Boolean>
) {
    // Local focus flag, updated by onFocusChanged on the card and remembered so it survives
    // recomposition.
    val isFocused = remember { mutableStateOf(false) }
    // Error is checked first, so a focused card in the error state still gets the errorRed border
    // rather than primaryBlue.
    val cardBorderColor = when {
        showErrorState.value -> errorRed
        isFocused.value -> primaryBlue
        else -> gray30
    }
    val labelTextColor = when {
        showErrorState.value -> errorRed
        else -> gray50
    }
    val labelText = when {
        showErrorState.value -> errorLabelText
        else -> nonErrorLabelText
    }
    // In the error state the label moves in 20 ms, almost instantly, instead of the normal 300 ms
    // ease.
    val animationDuration = when {
        showErrorState.value -> 20
        else -> 300
    }
    // The label shrinks and moves up once there is a value, focus or an error
    val labelMustAnimateUp = textFieldValue.isNotEmpty()  || isFocused.value || showErrorState.value
    // The dp values are used as bare floats, 12 or 16, and later passed to sp, so the label
    // animates between a 16 sp and a 12 sp font size.
    val labelScale by animateFloatAsState(
        targetValue = if(labelMustAnimateUp) 12.dp.value else 16.dp.value,
        animationSpec = tween(durationMillis = animationDuration),
        label = "scale value"
    )
    // A target of -14 lifts the label 14 dp above the vertical centre given by the Box's
    // CenterStart alignment, while 0 leaves it centred.
    val labelOffset by animateFloatAsState(
        targetValue = if(labelMustAnimateUp) (-14).dp.value else 0f,
        animationSpec = tween(durationMillis = animationDuration),
        label = "translate Y"
    )
    // Keyed on the state object, so the click lambda is rebuilt only when a different MutableState
    // is passed in.
    val onClick = remember(onCardClickedState){ { onCardClickedState.value = true} }
    Card(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .onFocusChanged { isFocused.value = it.isFocused },
        shape = MaterialTheme.shapes.small,
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        border = BorderStroke(
            1.dp,
            color = cardBorderColor
        )
    ){
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            contentAlignment = Alignment.CenterStart
        ){
            // The value is pinned to the bottom with 10 dp of padding, leaving room for the raised
            // label above it, and is cut to one line with an ellipsis.
            Text(
                text = textFieldValue,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 16.dp, end = 16.dp, bottom = 10.dp),
                color = Color.Black,
                fontSize = 16.sp,
                fontFamily = fontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = labelText,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .wrapContentSize()
                    .offset(y = labelOffset.dp),
                color = labelTextColor,
                fontSize = labelScale.sp,
                fontFamily = fontFamily,
                lineHeight = labelScale.sp
            )
        }

    }
}

@Preview
@Composable
fun test(){
    val tempState = remember{ mutableStateOf("first") }
    val tempState3 = remember{ mutableStateOf(false) }
    val tempState2 = remember{ mutableStateOf(false) }
    // Both flags start false and the value is non-empty, so the preview shows a grey border with
    // the label already raised.
    ReadOnlyInputField(
        nonErrorLabelText = "University or college",
        textFieldValue = "textFieldValueState",
        showErrorState = tempState3,
        errorLabelText = "Please select a university or college",
        onCardClickedState = tempState2
    )
}
