/*
 * Draws a section heading as a single Text in the theme's titleLarge style, overridden with the
 * gray80 color, medium weight and a 24 sp line height.
 */
package com.mitevel.mitevel.ui.profile

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.mitevel.mitevel.ui.theme.gray80

@Composable
fun ProfileSectionTitle( 
  title: String,
) {
  Text(
    text = title,
    style = MaterialTheme.typography.titleLarge.copy(
      color = gray80,
      fontWeight = FontWeight.Medium,
      lineHeight = 24.sp,
    ),
  )
}
