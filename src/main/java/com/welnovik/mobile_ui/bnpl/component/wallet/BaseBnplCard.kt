/*
 * Builds the wallet and plan cards of the BNPL section from two layers: a card face that the
 * caller fills and a folder drawn over it. BaseFolderContent2 is meant for the folder slot, since
 * its weighted spacer needs the folder's fixed height to push content down. CardLogo, cardBorder
 * and bnplCardTagStyle are the shared pieces for the face and the tags.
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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.welnovik.app.R
import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.badge.Tag
import com.welnovik.designSystem.helper.toPrice
import com.welnovik.designSystem.ui.theme.Gray4
import com.welnovik.designSystem.ui.theme.Gray_5
import com.welnovik.designSystem.ui.theme.Gray_7
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.bnpl.common.model.BnplCardTag
import com.welnovik.mobile_ui.common.util.toComposeColor

/**
 * A card face (cardContent) tucked into a folder (folderContent). The folder is drawn over the
 * lower part of the face, so the face's square bottom edge stays hidden.
 */
@Composable
fun BaseBnplCard(
    modifier: Modifier = Modifier,
    width: Dp = 218.dp,
    isInactive: Boolean = false,
    cardContent: @Composable () -> Unit,
    folderContent: @Composable ColumnScope.() -> Unit,
) {
    // The height is fixed at 204dp; the width defaults to 218dp and the caller may set it.
    Box(modifier = modifier.width(width).height(204.dp)) {
        // The face gets the top 92dp of the card.
        Box(modifier = Modifier.fillMaxWidth().height(92.dp)) {
            cardContent()
        }
        // The 144dp folder is aligned to the bottom, so it starts at 204 - 144 = 60dp and overlaps
        // the 92dp face by 32dp; zIndex(3f) keeps it drawn above the face. Background and border
        // use the same FolderShape so the outline follows the fill, and an inactive card gets a
        // Gray_7 fill instead of white.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .zIndex(3f)
                .fillMaxWidth()
                .height(144.dp)
                .background(if (isInactive) Gray_7 else Color.White, FolderShape())
                .border(1.dp, Gray_5, FolderShape())
                .padding(start = 12.dp, top = 20.dp, end = 12.dp, bottom = 12.dp),
            content = folderContent,
        )
    }
}

/**
 * Folder body of a wallet or plan: title, tags, the credit line and the action button. The button
 * keeps its colours when disabled. The increase-limit action shows only when allowed and given.
 */
@Composable
fun ColumnScope.BaseFolderContent2(
    title: String,
    tags: List<BnplCardTag>,
    creditTitle: String,
    creditAmount: Long,
    buttonText: String,
    onButtonClick: () -> Unit,
    buttonContainerColor: Color = Color.White,
    buttonBorderColor: Color? = null,
    buttonTextColor: Color = gray4,
    buttonEnabled: Boolean = true,
    canIncreaseCreditLimit: Boolean = false,
    onIncreaseCreditLimit: (() -> Unit)? = null,
) {
    // An empty title is left out rather than kept as an empty line, and a long one is cut to one
    // line.
    if (title.isNotEmpty()) {
        Text(
            text = title,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.W600),
        )
    }
    if (tags.isNotEmpty()) {
        Row(
            modifier = Modifier.padding(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Each tag's colours come from its model values through toComposeColor.
            tags.forEach { tag ->
                Tag(
                    text = tag.title,
                    textColor = tag.textColor.toComposeColor(),
                    backgroundColor = tag.backgroundColor.toComposeColor(),
                    textStyle = bnplCardTagStyle,
                )
            }
        }
    }

    // Takes all free height of the 144dp folder, pushing the credit line and buttons to its bottom
    // edge however many title and tag rows sit above.
    Spacer(modifier = Modifier.weight(1f))

    Text(
        text = creditTitle,
        color = gray4,
        style = MaterialTheme.typography.labelSmall,
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The amount is grouped by toPrice and followed by the rial label from resources, in the
        // number font.
        Text(
            text = "${creditAmount.toPrice()} ${stringResource(R.string.rial)}",
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.W600,
                fontFamily = numberFont,
            ),
        )
        // Pushes the plus button and the main button to the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        // Both the flag and a callback are needed; either one alone hides the plus button.
        if (canIncreaseCreditLimit && onIncreaseCreditLimit != null) {
            TextButton(
                onClick = onIncreaseCreditLimit,
                modifier = Modifier.height(30.dp),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_plus),
                    contentDescription = null,
                    tint = Gray4,
                )
            }
        }
        val buttonColors = ButtonDefaults.textButtonColors(
            containerColor = buttonContainerColor,
            contentColor = buttonTextColor,
            disabledContainerColor = buttonContainerColor,
            disabledContentColor = buttonTextColor,
        )
        // A border is drawn only when buttonBorderColor is given; the 30dp height matches the plus
        // button beside it.
        TextButton(
            onClick = onButtonClick,
            enabled = buttonEnabled,
            modifier = Modifier.height(30.dp),
            colors = buttonColors,
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
            border = buttonBorderColor?.let { BorderStroke(1.dp, it) },
            shape = RoundedCornerShape(8.dp),
        ) {
            Text(text = buttonText)
        }
    }
}

/**
 * The provider logo on a card face: a white rounded tile.
 */
@Composable
fun CardLogo(logoUrl: String, modifier: Modifier = Modifier) {
    // Padding comes after size and background, so the logo image gets 28 - 2 × 4 = 20dp inside the
    // white tile.
    NetworkImage(
        modifier = modifier
            .size(28.dp)
            .background(Color.White, RoundedCornerShape(6.dp))
            .padding(4.dp),
        url = logoUrl,
    )
}

/**
 * The light edge of a card face: white at 30% fading out toward the far corner.
 */
fun Modifier.cardBorder(): Modifier = border(
    width = 1.dp,
    brush = Brush.linearGradient(
        0.0f to Color.White.copy(0.3f),
        0.7f to Color.White.copy(0.3f),
        1.0f to Color.Transparent,
    ),
    shape = RoundedCornerShape(12.dp),
)

/**
 * The getter is composable because it reads MaterialTheme.typography, so it can only be read
 * during composition and builds the style from the current theme on each read.
 */
val bnplCardTagStyle: TextStyle
    @Composable
    get() = MaterialTheme.typography.labelSmall.copy(
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 16.sp,
    )
