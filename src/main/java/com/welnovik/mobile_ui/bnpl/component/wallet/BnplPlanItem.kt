/*
 * Renders a BNPL plan card by filling the two slots of BaseBnplCard. One slot holds a tilted
 * colored card face with an optional logo. The other is a folder section with the title, tags,
 * credit amount and a fixed-label button. The caller's color, logo, credit, enabled flag and click
 * handler pass straight into those slots. Button colors stay fixed at gray4 with white text
 * whatever buttonEnabled is. Two light/dark previews show a disabled and an enabled variant.
 */
package com.welnovik.mobile_ui.bnpl.component.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.welnovik.designSystem.ui.theme.WelnovikTheme
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.domain.repository.bnpl.common.model.BnplCardTag

/**
 * Width defaults to 218.dp. Width and modifier both go to BaseBnplCard, so the caller's modifier
 * applies to the whole card and not to the tilted face.
 */
@Composable
fun BnplPlanItem(
    modifier: Modifier = Modifier,
    width: Dp = 218.dp,
    title: String,
    cardColor: Color,
    logoUrl: String,
    credit: Long,
    buttonEnabled: Boolean,
    onClick: () -> Unit,
    tags: List<BnplCardTag>
) {
    // The card face is built without a modifier, so InactiveCreditCard falls back to its default
    // Modifier for the inner box.
    BaseBnplCard(
        modifier = modifier,
        width = width,
        cardContent = {
            InactiveCreditCard(
                backgroundColor = cardColor,
                logoUrl = logoUrl
            )
        },
        folderContent = {
            BaseFolderContent2(
                title = title,
                tags = tags,
                creditTitle = "سقف اعتبار",
                creditAmount = credit,
                buttonText = "دریافت",
                buttonContainerColor = gray4,
                buttonTextColor = Color.White,
                buttonEnabled = buttonEnabled,
                onButtonClick = onClick
            )
        }
    )
}

/**
 * Draws the card face as a strip 68.dp tall with 12.dp rounded top corners and square bottom
 * corners.
 */
@Composable
private fun InactiveCreditCard(
    backgroundColor: Color,
    logoUrl: String,
    modifier: Modifier = Modifier
) {
    // Tilts its content by -5.5 degrees and gives it zIndex 2, so it draws above siblings with a
    // lower zIndex in the same parent. The padding comes after rotate in the chain, so the 8.dp
    // side and 14.dp top inset turns with the face.
    Box(
        modifier = Modifier
            .rotate(-5.5f)
            .zIndex(2f)
            .padding(
                start = 8.dp,
                end = 8.dp,
                top = 14.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Clip and background use the same 12.dp top corner radius, so the fill and the logo stay
        // inside one shape. Width fills what the outer 8.dp side padding leaves. The 8.dp
        // horizontal and 12.dp vertical inner padding places the logo from the top-start corner.
        Box(
            modifier = modifier
                .clip(
                    RoundedCornerShape(
                        topStart = 12.dp,
                        topEnd = 12.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(
                        topStart = 12.dp,
                        topEnd = 12.dp
                    )
                )
                .cardBorder()
                .fillMaxWidth()
                .height(68.dp)
                .padding(
                    horizontal = 8.dp,
                    vertical = 12.dp,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // An empty logoUrl skips CardLogo and leaves a plain colored face. Any non-empty
            // string is passed to CardLogo unchanged.
            if (logoUrl.isNotEmpty()) {
                CardLogo(logoUrl)
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun Preview_InactiveWallet() = WelnovikTheme {
    // Disabled variant with 13,000,000 credit on a green face.
    BnplPlanItem(
        title = "کارت وی بای تمیز پرداخت بداست",
        cardColor = Color(0xFF4CAF50),
        credit = 13000000,
        onClick = {},
        tags = emptyList(),
        logoUrl = "https://cdn.example/merchant-logo.svg",
        buttonEnabled = false
    )
}

@PreviewLightDark
@Composable
private fun Preview_InactiveWallet_NEW() = WelnovikTheme {
    // Enabled variant with 1,000,000 credit on a white face.
    BnplPlanItem(
        title = "فروشگاه نمونه",
        cardColor = Color.White,
        credit = 1000000,
        logoUrl = "https://cdn.example/merchant-logo.svg",
        onClick = {},
        tags = emptyList(),
        buttonEnabled = true,
    )
}
