/*
 * Text styles that all use one font family. Each face is picked by weight and style, so a
 * TextStyle's fontWeight decides which font file is drawn. Typography fills ten Material slots
 * that the theme installs. Two extension properties add styles outside those slots, built fresh on
 * each read.
 */
package com.mitevel.mitevel.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.mitevel.mitevel.R

/**
 * Four faces are registered: Normal, Medium and Bold upright, plus Normal italic. A request for
 * another weight makes the platform pick the nearest registered face.
 */
val fontFamily =
    FontFamily(
        Font(R.font.neuehaasgrottext_55roman_app, FontWeight.Normal),
        Font(R.font.neuehaasgrottext_65medium_app, FontWeight.Medium),
        Font(R.font.neuehaasgrottext_75bold_app, FontWeight.Bold),
        Font(R.font.neuehaasgrottext_56italic_app, FontWeight.Normal, FontStyle.Italic),
    )

/**
 * None of these styles sets fontWeight, so each renders in the Normal face. Any Typography slot
 * not listed here keeps the library default, whose font family is not this one.
 */
val typography =
    Typography(
        headlineLarge =
            TextStyle(
                fontSize = 24.sp,
                fontFamily = fontFamily,
                lineHeight = 32.sp,
            ),
        headlineMedium =
            TextStyle(
                fontSize = 20.sp,
                fontFamily = fontFamily,
                lineHeight = 32.sp,
            ),
        headlineSmall =
            TextStyle(
                fontSize = 18.sp,
                fontFamily = fontFamily,
                lineHeight = 24.sp,
            ),
        titleLarge =
            TextStyle(
                fontSize = 18.sp,
                fontFamily = fontFamily,
                lineHeight = 32.sp,
            ),
        titleMedium =
            TextStyle(
                fontSize = 18.sp,
                fontFamily = fontFamily,
                lineHeight = 24.sp,
            ),
        titleSmall =
            TextStyle(
                fontSize = 14.sp,
                fontFamily = fontFamily,
                lineHeight = 16.sp,
            ),
        bodyLarge =
            TextStyle(
                fontSize = 16.sp,
                fontFamily = fontFamily,
                lineHeight = 24.sp,
            ),
        bodyMedium =
            TextStyle(
                fontSize = 14.sp,
                fontFamily = fontFamily,
                lineHeight = 24.sp,
            ),
        bodySmall =
            TextStyle(
                fontSize = 12.sp,
                fontFamily = fontFamily,
                lineHeight = 16.sp,
            ),
        labelLarge =
            TextStyle(
                fontSize = 16.sp,
                fontFamily = fontFamily,
                lineHeight = 24.sp,
            ),
    )
/**
 * Same size and line height as headlineMedium but at Medium weight, which selects the medium face.
 * The receiver is unused, so the style does not follow a typography passed to MaterialTheme.
 */
val Typography.subHeading: TextStyle
    @Composable
    get() =
        TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = fontFamily,
            lineHeight = 32.sp,
        )

/**
 * Same 12.sp size as bodySmall but with a 24.sp line height instead of 16.sp, giving looser line
 * spacing.
 */
val Typography.bodyExtraSmall: TextStyle
    @Composable
    get() =
        TextStyle(
            fontSize = 12.sp,
            fontFamily = fontFamily,
            lineHeight = 24.sp,
        )
