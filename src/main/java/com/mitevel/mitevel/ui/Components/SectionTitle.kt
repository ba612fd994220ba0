package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

/**
 * A section's leading mark (the legal notice's info icon) that accessibility reads as the section's
 * heading, titled by title.
 */
@Composable
fun SectionTitle(title: String, leadingContent: @Composable () -> Unit) {
    Box(Modifier.semantics { heading(); contentDescription = title }) {
        leadingContent()
    }
}

/** The legal notice's leading icon. */
val sectionTitleIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Info, contentDescription = null) }
