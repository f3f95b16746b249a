/*
 * Draws a wallet card whose upper area shows three overlapping coloured card tabs and whose lower
 * area holds a centred button that leads to the wallet list. OtherWallets hands two slot lambdas
 * to BaseBnplCard: CardContent builds the tab stack from the caller's colours, and FolderContent
 * places the button. FolderContent is a ColumnScope extension, so that slot must be invoked inside
 * a Column. Missing colours or a null title fall back to theme colours and a string resource.
 */
package com.welnovik.mobile_ui.bnpl.component.wallet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.welnovik.app.R
import com.welnovik.designSystem.ui.theme.WelnovikTheme
import com.welnovik.designSystem.ui.theme.blue5
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.turquoise2
import com.welnovik.designSystem.ui.theme.warning_2

/**
 * Only the first three entries of colors are read, and extra entries are ignored; a null title
 * shows the default label.
 */
@Composable
fun OtherWallets(
    title: String?,
    colors: List<Color>,
    navigateToWalletList: () -> Unit,
    modifier: Modifier = Modifier
) {
    BaseBnplCard(
        modifier = modifier,
        cardContent = { CardContent(colors) },
        folderContent = { FolderContent(title, navigateToWalletList) }
    )
}

@Composable
private fun CardContent(colors: List<Color>) {
    // Negative spacing makes the cards overlap like a stack
    Column(
        modifier = Modifier
            .zIndex(2f)
            .fillMaxSize()
            .padding(start = 8.dp, end = 8.dp),
        verticalArrangement = Arrangement.spacedBy((-15).dp),
        horizontalAlignment = Alignment.Start
    ) {
        // getOrNull keeps short lists safe; with colors = [red], the tabs come out red, blue5,
        // warning_2.
        OtherCard(
            backgroundColor = colors.getOrNull(0) ?: turquoise2,
            Modifier.zIndex(1f)
        )
        OtherCard(
            backgroundColor = colors.getOrNull(1) ?: blue5,
            Modifier.zIndex(2f)
        )
        OtherCard(
            backgroundColor = colors.getOrNull(2) ?: warning_2,
            Modifier.zIndex(3f)
        )
    }
}

/**
 * Each tab is a 32 dp strip with only its top corners rounded, so it reads as the top edge of a
 * card tucked behind the next one.
 */
@Composable
private fun OtherCard(
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    // The outline stays at 30% white for the first 70% of the gradient and then fades to
    // transparent. linearGradient's default direction runs from the top-left toward the
    // bottom-right.
    val brush = Brush.linearGradient(
        0.0f to Color.White.copy(0.3f),
        0.7f to Color.White.copy(0.3f),
        1.0f to Color.Transparent,
    )

    // clip comes before background so the fill takes the rounded top corners. border reuses the
    // same shape so the outline follows them.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(32.dp)
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .background(backgroundColor)
            .border(width = 1.dp, brush, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
    )
}

/**
 * The two equally weighted spacers split the leftover column height, which centres the button
 * vertically.
 */
@Composable
private fun ColumnScope.FolderContent(
    title: String?,
    navigateToWalletList: () -> Unit
) {
    Spacer(Modifier.weight(1f))

    TextButton(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        onClick = navigateToWalletList,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, gray4),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(
            text = title ?: stringResource(R.string.bnpl_wallet_view_all),
            modifier = Modifier.padding(end = 4.dp),
            color = gray4,
            style = MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight.Medium,
                lineHeight = 22.sp,
            )
        )
        // contentDescription is null because the text beside the icon already carries the meaning.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_mini_arrow_left),
            contentDescription = null,
            tint = gray4
        )
    }

    Spacer(Modifier.weight(1f))
}

@Preview()
@Composable
private fun Preview_OtherWallets() {
    // The preview passes the same three colours the fallbacks use, and a null title, so it shows
    // the default look.
    WelnovikTheme {
        OtherWallets(
            title = null,
            colors = listOf(
                turquoise2,
                blue5,
                warning_2
            ),
            navigateToWalletList = {},
            modifier = Modifier.padding(16.dp)
        )
    }
}
