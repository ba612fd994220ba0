package com.mitevel.mitevel.ui.aica

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.mitevel.mitevel.Activities.AIcaQAActivity

/**
 * Opens the AI answer screen for [question] (and the attached image at [imagePath], if any) through
 * [resultLauncher], then clears the input field.
 */
fun Context.startSearch(
    question: String,
    textFieldState: MutableState<TextFieldValue>,
    resultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    imagePath: String?,
) {
    val intent = Intent(this, AIcaQAActivity::class.java).apply {
        putExtra(AIcaQAActivity.AICA_QUERY_TEXT_MODEL, question)
        putExtra(AIcaQAActivity.AICA_QUERY_IMAGE_PATH, imagePath)
        putExtra(AIcaQAActivity.AICA_QUERY_IS_ACCOUNT_USER, false)
    }
    resultLauncher.launch(intent)
    textFieldState.value = TextFieldValue("", selection = TextRange(0, 0))
}
