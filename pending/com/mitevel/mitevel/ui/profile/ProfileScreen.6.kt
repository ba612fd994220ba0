package com.mitevel.mitevel.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.GlideSubcomposition
import com.bumptech.glide.integration.compose.RequestState
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray60

@Composable
private fun Balance(info: UserInfo) {
    Row(
        modifier = Modifier
            .padding(top = 32.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Equal weights split the row evenly between the two cards after the 16dp gap.
        BalanceItem(
            remainingBalance = info.unlocksRemaining,
            balanceName = stringResource(R.string.unlocks),
            modifier = Modifier.weight(1f)
        )
        BalanceItem(
            remainingBalance = info.tutorQuestionsRemaining,
            balanceName = stringResource(R.string.tutor_questions),
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
fun BalanceItem(remainingBalance: Number, balanceName: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .border(1.dp, gray30, MaterialTheme.shapes.large)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = remainingBalance.toString(),
            style = MaterialTheme.typography.headlineMedium.copy(
                color = Color.Black,
                fontWeight = FontWeight.Medium
            )
        )
        Text(
            text = balanceName,
            style = MaterialTheme.typography.titleSmall.copy(color = gray60)
        )
    }
}

@Composable
private fun ProfileImage(userInfo: UserInfo, modifier: Modifier = Modifier) {
    val shape = MaterialTheme.shapes.extraLarge
    // The box is 9dp wider than the 72dp photo, so the camera icon at BottomEnd sits partly off
    // the photo's right edge while its bottom lines up with the photo's bottom.
    Box(modifier = modifier.size(81.dp, 72.dp), contentAlignment = Alignment.TopStart) {
        GlideSubcomposition(
            model = userInfo.profilePhoto,
        ) {
            // Loading and Failure both show the letter image, so the slot is never blank while the
            // photo loads or when it fails to load.
            when (state) {
                is RequestState.Failure, RequestState.Loading -> {
                    LetterProfileImage(Modifier.align(Alignment.TopStart), userInfo)
                }

                is RequestState.Success -> {
                    // The 1dp padding keeps the picture inside the 1dp border drawn around the
                    // clipped shape.
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .clip(shape)
                            .border(1.dp, gray30, shape)
                            .padding(1.dp)
                            .size(72.dp),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
        // Declared after the photo so the Box draws the icon on top of it.
        CameraIcon(Modifier.align(Alignment.BottomEnd))
    }
}
