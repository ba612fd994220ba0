/*
 * Previews IconText with a drawable from app resources as the icon and a fixed text string.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.mitevel.mitevel.R

@Preview("IconText Component")
@Composable
private fun IconTextPreview() {
    IconText(
        icon = painterResource(id = R.drawable.btn_remove),
        text = "Hello text"
    )
}
