/*
 * Renders two Compose cards for a document entry: a tall card with a 101×132 thumbnail, title,
 * optional solutions row, school row and type label, and a compact card with a 70×76 thumbnail,
 * optional check badge, school name, type label and view count. Both are stateless, so what they
 * show comes only from their parameters. Both load the thumbnail with Glide and show the same
 * default drawable while loading and on failure. Both add the type label only when the type is
 * non-empty, capitalized first. The previews run each card with fixed sample values inside the app
 * theme.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.text.HtmlCompat
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.FormUtils.capitalize
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray60
import com.mitevel.mitevel.ui.theme.primaryBlue

/**
 * Each parameter maps straight to one visual element; only solutionsAvailable and an empty type
 * change which children are emitted.
 */
@Composable
fun DocumentCard(
    modifier: Modifier = Modifier,
    thumbnailUrl: String?,
    documentTitle: String,
    solutionsAvailable: Boolean,
    schoolName: String,
    type: String,
) {
    // The caller's modifier comes first. Background and border share shapes.small so their corners
    // line up. Padding is applied last so the 16dp inset falls inside the border.
    Row(
        modifier = modifier
            .background(Color.White, MaterialTheme.shapes.small)
            .clip(MaterialTheme.shapes.small)
            .border(1.dp, gray30, MaterialTheme.shapes.small)
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
        verticalAlignment = Alignment.Top
    ) {
        // The fixed 101×132 size with FillBounds stretches any image to exactly that box, ignoring
        // its aspect ratio. The null contentDescription leaves the thumbnail out of accessibility
        // output.
        GlideImage(
            model = thumbnailUrl,
            contentDescription = null,
            modifier = Modifier.size(101.dp, 132.dp),
            contentScale = ContentScale.FillBounds,
            failure = placeholder(R.drawable.default_document_thumbnail),
            loading = placeholder(R.drawable.default_document_thumbnail),
        )

        // The column is 132dp tall to match the thumbnail. The weighted spacer further down takes
        // all leftover height, so SpaceBetween has no free space left to distribute.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(132.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {

            // The title is passed on as HTML markup and capped at two lines.
            HtmlText(
                htmlText = documentTitle,
                modifier = Modifier
                    .fillMaxWidth(),
                style = MaterialTheme.typography.titleSmall.copy(color = Color.Black, fontWeight = FontWeight.Medium),
                maxLines = 2
            )
            // Fixed gap between the title and the rows below it; it is always present, whether or
            // not the solutions row follows.
            Spacer(modifier = Modifier.height(24.dp))
            // The 8dp spacer sits inside this branch, so no stray gap is left above the school row
            // when solutions are absent.
            if (solutionsAvailable) {
                IconText(
                    painter = painterResource(R.drawable.ic_light_bulb_black_no_shadow),
                    text = stringResource(R.string.solutions_available),
                    maxLines = 1,
                    color = Color.Black
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            // The school row is always shown and limited to one line, so a long name cannot push
            // the label down.
            IconText(
                painter = painterResource(R.drawable.ic_school),
                text = schoolName,
                maxLines = 1,
                color = Color.Black
            )

            // pushes the type label to the bottom of the card
            Spacer(Modifier.weight(1f))
            // With an empty type nothing is added, but the weighted spacer stays, so the rows
            // above keep their positions.
            if (type.isNotEmpty()) {
                LabelType(text = capitalize(type), cardType = CardType.DOCUMENT)
            }

        }
    }
}

@Preview(
    name = "DocumentCard Solutions Available",
    widthDp = 360,
    heightDp = 291
)
/**
 * Shows the fullest layout: solutions row present and an "assignment" label, which capitalize
 * turns into the displayed label text.
 */
@Composable
fun DocumentCardSolutionsAvailablePreview() {
    MiteVelAppTheme {
        DocumentCard(
            thumbnailUrl = "https://images.example/transform/fit-in/228x304/thumbnail.png",
            documentTitle = "COP3503 Intro to DS AL v2 - Solutions",
            solutionsAvailable = true,
            schoolName = "University of Florida",
            type = "assignment"
        )
    }
}

// No label
@Preview(
    name = "DocumentCard No Solutions Available",
    widthDp = 360,
    heightDp = 112
)
/**
 * Exercises both hidden branches at once: false solutionsAvailable and an empty type.
 */
@Composable
fun DocumentCardNoSolutionsAvailablePreview() {
    MiteVelAppTheme {
        DocumentCard(
            thumbnailUrl = "https://images.example/transform/fit-in/228x304/thumbnail.png",
            documentTitle = "COP3503 Intro to DS AL v2 - Solutions",
            solutionsAvailable = false,
            schoolName = "University of Florida",
            type = ""
        )
    }
}


/**
 * Compact variant with a smaller thumbnail and extra state: isChecked overlays a badge on the
 * thumbnail, and viewCount selects a plural string. The title is turned to plain text with
 * HtmlCompat inside this function instead of being passed on as markup.
 */
@Composable
fun DocumentCardCompat(
    modifier: Modifier = Modifier,
    thumbnailUrl: String?,
    documentTitle: String,
    schoolName: String,
    type: String,
    viewCount: Int,
    isChecked: Boolean,

    ) {
    Row(
        modifier = modifier
            .background(Color.White, MaterialTheme.shapes.large)
            .clip(MaterialTheme.shapes.small)
            .border(1.dp, gray30, MaterialTheme.shapes.large)
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
        verticalAlignment = Alignment.Top
    ) {

        // A Box stacks its children in order at its top-start corner, so the badge is drawn over
        // the thumbnail's top-left. Clipping to shapes.large rounds the image corners under the
        // 1dp border.
        Box(
            modifier = Modifier
                .clip(MaterialTheme.shapes.large)
                .border(1.dp, gray30, MaterialTheme.shapes.large)
        ) {
            GlideImage(
                model = thumbnailUrl,
                contentDescription = null,
                modifier = Modifier.size(70.dp, 76.dp),
                contentScale = ContentScale.FillBounds,
                failure = placeholder(R.drawable.default_document_thumbnail),
                loading = placeholder(R.drawable.default_document_thumbnail),
            )

            // The badge is emitted only when checked. Its 24×19 white box squares off the topEnd
            // and bottomStart corners and keeps the other two rounded.
            if (isChecked) {
                Box(
                    modifier = Modifier
                        .size(24.dp, 19.dp)
                        .background(
                            color = Color.White,
                            shape = MaterialTheme.shapes.small.copy(
                                topEnd = CornerSize(0.dp),
                                bottomStart = CornerSize(0.dp)
                            )
                        )
                        .clip(MaterialTheme.shapes.small)
                        .padding(horizontal = 2.dp, vertical = 1.dp)
                    // keeps the check badge above the thumbnail
                        .zIndex(1f)
                ) {
                    // The tint replaces the drawable's own colour, so the check appears in
                    // primaryBlue. The 16dp size with 1dp padding leaves a 14dp glyph centred in
                    // the badge.
                    Icon(
                        painter = painterResource(R.drawable.ic_check_white),
                        modifier = Modifier
                            .size(16.dp)
                            .padding(1.dp)
                            .align(Alignment.Center),
                        contentDescription = null,
                        tint = primaryBlue
                    )

                }

            }

        }

        // The column is 76dp tall to match the thumbnail. With no weighted child here,
        // SpaceBetween pins the title to the top, the type/count row to the bottom, and the school
        // name between them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(76.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {

            // documentTitle
            Text(
                text = HtmlCompat.fromHtml(
                    documentTitle,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ).toString(),
                modifier = Modifier
                    .fillMaxWidth(),
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall.copy(color = Color.Black, fontWeight = FontWeight.Medium)
            )
            // schoolName
            Text(
                text = schoolName,
                style = MaterialTheme.typography.bodySmall.copy(color = gray60),
                maxLines = 1
            )

            // type label and view count
            Row (verticalAlignment = Alignment.CenterVertically) {
                // With an empty type the count Text fills the whole row and stays right-aligned
                // through TextAlign.End. Otherwise the label takes its width first and the count
                // fills the rest. viewCount both picks the plural form and fills the number, so in
                // English 1 uses the "one" string and 40 the "other" string.
                if (type.isNotEmpty()) {
                    LabelType(text = capitalize(type), cardType = CardType.DOCUMENT)
                }
                // viewCount
                Text(
                    text = pluralStringResource(id = R.plurals.view_count_text, count = viewCount, viewCount),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodySmall.copy(color = gray60)
                )
            }

        }
    }
}

@Preview(
    name = "DocumentCardCompat",
    widthDp = 360,
    heightDp = 107
)
/**
 * The very long title exercises the two-line cap. The 40 views select the plural "other" form.
 */
@Composable
fun DocumentCardCompatPreview() {
    MiteVelAppTheme {
        DocumentCardCompat(
            thumbnailUrl = "https://images.example/transform/fit-in/228x304/thumbnail.png",
            documentTitle = "COP3503 Intro to DS AL v2 - Solutions COP3503 Intro to DS AL v2 - SolutionsCOP3503 Intro to DS AL v2 - Solutions COP3503 Intro to DS AL v2 - Solutions COP3503 Intro to DS AL v2 - Solutions1",
            schoolName = "University of Florida",
            type = "assignment",
            viewCount = 40,
            isChecked = false,

        )
    }
}

@Preview(
    name = "DocumentCardCompat - No Type",
    widthDp = 360,
    heightDp = 88
)
/**
 * A viewCount of 1 exercises the singular plural form, and an empty type shows the count alone in
 * the bottom row.
 */
@Composable
fun DocumentCardCompatPreview_NoType() {
    MiteVelAppTheme {
        DocumentCardCompat(
            thumbnailUrl = "https://images.example/transform/fit-in/228x304/thumbnail.png",
            documentTitle = "COP3503",
            schoolName = "University of Florida",
            type = "",
            viewCount = 1,
            isChecked = false

        )
    }
}
