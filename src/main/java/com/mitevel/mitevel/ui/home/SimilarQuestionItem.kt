/*
 * A lazy-list item that renders the entry at the given index as a SimilarItem. The item is
 * stretched to full width, clipped to the theme's large shape and outlined with a 1 dp border in
 * the app's border colour.
 */
package com.mitevel.mitevel.ui.home

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.Models.QA.SimilarQuestionObject
import app.compose.theme.AppColors

@Composable
fun LazyItemScope.SimilarQuestionItem(items: List<*>, index: Int) {
    // The cast throws ClassCastException if the list holds anything other than a
    // SimilarQuestionObject at that index.
    val item = items.get(index) as SimilarQuestionObject
    SimilarItem(
        modifier = Modifier
            .fillMaxWidth(fraction = 1.0f)
            .clip(MaterialTheme.shapes.large)
            .border(1.dp, Color(AppColors.borderColor.toULong()), MaterialTheme.shapes.large),
        similarQuestion = item,
    )
}
