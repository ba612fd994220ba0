/*
 * An outlined Material button with a 1 dp gray30 border. It uses a white container whether enabled
 * or disabled, and only the content colour changes, from gray80 to gray30. The icon sits at the
 * start, and the label takes the rest of the row.
 */
package widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray80

/**
 * The white, gray-bordered counterpart of PrimaryBlueButton's icon variant: icon first, then the
 * label centred in the width left. The height is in dp, 56 by default.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    text: String,
    style: TextStyle = MaterialTheme.typography.labelLarge,
    icon: Painter,
    height: Int = 56
) {
    // The caller's modifier is applied after fillMaxWidth, so padding it adds shrinks the button
    // inside the full width. The height parameter is applied last.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().then(modifier).height(height.dp),
        enabled = enabled,
        shape = MaterialTheme.shapes.small,
        border = BorderStroke(1.dp, gray30),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.White,
            contentColor = gray80,
            disabledContainerColor = Color.White,
            disabledContentColor = gray30
        )
    ) {
        // The icon has no content description, so accessibility services read only the label.
        Icon(painter = icon, contentDescription = null)
        // weight(1f) gives the label all the row width left after the icon, so the text is centred
        // in that remaining space, not across the whole button. With a 24 dp icon, the label's
        // centre sits 12 dp right of the button's centre.
        Text(
            text,
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight(500),
            textAlign = TextAlign.Center,
            style = style
        )
    }
}
