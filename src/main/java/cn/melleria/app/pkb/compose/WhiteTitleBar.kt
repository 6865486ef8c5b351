package cn.melleria.app.pkb.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.melleria.app.pkb.ui.theme.Neutral6
import cn.melleria.app.pkb.ui.theme.Neutral8
import cn.melleria.app.pkb.ui.theme.White
import com.google.accompanist.insets.statusBarsPadding

/**
 * The white title bar of the Compose screens: below the status bar (needs ProvideWindowInsets
 * above it), 48 dp high, a back arrow on the left, the title centred, an optional action area on
 * the right and a hairline at the bottom.
 *
 * @param modifier applied to the back button's touch area; screens give it the click that closes
 *                 them, e.g. `Modifier.myclickable { finish() }`
 * @param title    the centred title
 * @param color    colour of the title and the arrow
 * @param actions  optional content at the right end
 */
@Composable
fun WhiteTitleBar(
    modifier: Modifier = Modifier,
    title: String,
    color: Color = Neutral8,
    backgroundColor: Color = White,
    actions: (@Composable RowScope.() -> Unit)? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .statusBarsPadding()
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(56.dp)
                    .then(modifier),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "返回",
                    tint = color,
                    modifier = Modifier.size(24.dp),
                )
            }
            Text(
                text = title,
                color = color,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 64.dp),
            )
            if (actions != null) {
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .fillMaxHeight()
                        .padding(end = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    content = actions,
                )
            }
        }
        Divider(color = Neutral6, thickness = 0.5.dp)
    }
}
