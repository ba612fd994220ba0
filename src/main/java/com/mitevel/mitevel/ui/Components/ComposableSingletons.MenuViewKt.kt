package com.mitevel.mitevel.ui.Components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun MenuViewPreview() {
    // Only reportedUrl is passed, so any other parameters keep their defaults.
    MenuView(reportedUrl = "https://dev.example/tutors-problems/Biology/10110846-Multiple-choice-Bio-101-3-Questions-Phases-Phenotype/")
}
