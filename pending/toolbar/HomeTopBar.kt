package toolbar

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.ui.theme.gray80

/**
 * The home screen's bar: the title (moved down by titleOffset) at the start and, when showAvatar,
 * the user's round avatar at the end; the placeholder drawable stands in until a bitmap is loaded.
 */
@Composable
fun HomeTopBar(
    modifier: Modifier = Modifier,
    avatarModifier: Modifier = Modifier,
    showAvatar: Boolean,
    title: String,
    titleOffset: Dp = 0.dp,
    avatar: Bitmap?,
    avatarPlaceholder: Int,
    onTitleClick: () -> Unit,
    onAvatarClick: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.offset(y = titleOffset).clickable(onClick = onTitleClick),
            color = gray80,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge
        )
        if (showAvatar) {
            val avatarClickModifier = avatarModifier.clip(CircleShape).clickable(onClick = onAvatarClick)
            if (avatar != null) {
                Image(
                    bitmap = avatar.asImageBitmap(),
                    contentDescription = null,
                    modifier = avatarClickModifier,
                    contentScale = ContentScale.Crop
                )
            } else {
                Image(
                    painter = painterResource(avatarPlaceholder),
                    contentDescription = null,
                    modifier = avatarClickModifier
                )
            }
        }
    }
}
