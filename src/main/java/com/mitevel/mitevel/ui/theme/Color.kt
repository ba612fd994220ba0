/*
 * ARGB palette used by the theme and the screens. The leading byte is alpha, so every entry is
 * fully opaque except gray72 and gray75. The numeric suffixes are names only and do not run in a
 * consistent light-to-dark order.
 */
package com.mitevel.mitevel.ui.theme

import androidx.compose.ui.graphics.Color

val primaryBlue10 = Color(0xFFF5F7FF)
val primaryBlue = Color(0xFF002DE4)
val primaryBlue40 = Color(0xFF375FFF)
val primaryBlue20 = Color(0xFF879FFF)
val primaryText = Color(0xFF1E1F24)
val secondaryText = Color(0xFF696969)
val gray10 = Color(0xFFF9FAFC)
val gray20 = Color(0xFFEDF0F5)
val gray30 = Color(0xFFD9E0E6)
val gray40 = Color(0xFFC1CBD4)
val gray45 = Color(0xFFA6AEB9)
val gray50 = Color(0xFF8A95A3)
val gray60 = Color(0xFF6C7687)
val gray70 = Color(0xFF515966)
/**
 * Alpha byte E5 leaves this gray slightly see-through.
 */
val gray72 = Color(0xE5545252)
/**
 * Black at 0x99 alpha, a translucent dark overlay rather than a solid gray.
 */
val gray75 = Color(0x99000000)
val gray80 = Color(0xFF090B19)
val green20 = Color(0xFFDBEBD0)
val green50 = Color(0xFF006450)
val teal20 = Color(0xFFDEEEF2)
val teal50 = Color(0xFF046573)
val yellow = Color(0xFFFEF9EC)
val yellow10 = Color(0xFFFCEEB7)
val yellow20 = Color(0xFFF9BE19)
val yellow50 = Color(0xFF9A5F08)
val teal40 = Color(0xFF15ACAF)
val errorRed = Color(0xFFE81549)
val purple50 = Color(0xFFECE2F8)
val purple700 = Color(0xFF7E48BB)
/**
 * Holds the same color value as gray20, written in lowercase hex.
 */
val neutral200 = Color(0xFFedf0f5)
val errorRed10 = Color(0xFFFEF3F6)
