/*
 * Renders one buy-now-pay-later wallet as a card face stacked over a folder area, both placed by
 * the shared BaseBnplCard container. BnplWalletItem picks the contents: BnplWalletCardContent
 * draws the coloured face with an optional logo and the title, and the folder shows either the
 * credit, tags and buttons through BaseFolderContent2 or, when the wallet is inactive, a lock tag
 * and a details button. The isInactive flag decides both halves, so the greyed face and the
 * inactive folder always appear together. The previews show the active, active-with-limit-increase
 * and inactive states.
 */
package com.welnovik.mobile_ui.bnpl.component.wallet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.welnovik.app.R
import com.welnovik.designSystem.badge.Tag
import com.welnovik.designSystem.ui.theme.WelnovikTheme
import com.welnovik.designSystem.ui.theme.Gray
import com.welnovik.designSystem.ui.theme.Gray_11
import com.welnovik.designSystem.ui.theme.Gray2
import com.welnovik.designSystem.ui.theme.Gray4
import com.welnovik.designSystem.ui.theme.Gray_6
import com.welnovik.domain.repository.bnpl.common.model.BnplCardTag

/**
 * Public entry point; width defaults to 218 dp and is handed to BaseBnplCard, so callers in lists
 * can narrow the card without touching the inner layout.
 */
@Composable
fun BnplWalletItem(
    modifier: Modifier = Modifier,
    width: Dp = 218.dp,
    title: String,
    cardColor: Color,
    logoUrl: String,
    credit: Long,
    isInactive: Boolean,
    canIncreaseCreditLimit: Boolean = false,
    onIncreaseCreditLimit: (() -> Unit)? = null,
    tags: List<BnplCardTag>,
    onClick: () -> Unit,
) {
    // cardContent takes the card face composable. folderContent fills the folder area below it.
    BaseBnplCard(
        modifier = modifier,
        width = width,
        isInactive = isInactive,
        cardContent = {
            BnplWalletCardContent(
                cardColor = cardColor,
                cardName = title,
                logoUrl = logoUrl,
                isInactive = isInactive
            )
        },
        folderContent = {
            if (isInactive) {
                // Inactive wallets show only the lock tag and details button here, so credit and
                // tags are not displayed.
                InactiveFolderContent()
            } else {
                // Active wallets get the balance label and amount, the tags, a white details
                // button with a Gray4 border that calls onClick, and the limit-increase flag and
                // nullable callback passed through unchanged.
                BaseFolderContent2(
                    title = "",
                    tags = tags,
                    creditTitle = "موجودی",
                    creditAmount = credit,
                    canIncreaseCreditLimit = canIncreaseCreditLimit,
                    buttonText = stringResource(R.string.details),
                    buttonContainerColor = Color.White,
                    buttonBorderColor = Gray4,
                    onIncreaseCreditLimit = onIncreaseCreditLimit,
                    onButtonClick = onClick
                )
            }
        }
    )
}


/**
 * Declared on ColumnScope because Modifier.weight is only available inside a Column, which the
 * folder slot of BaseBnplCard provides.
 */
@Composable
private fun ColumnScope.InactiveFolderContent() {
    // Takes all leftover vertical space so the tag and button row sits at the bottom of the
    // folder.
    Spacer(modifier = Modifier.weight(1f))

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // Uses the shared bnplCardTagStyle so the lock tag matches the text size of the tags shown
        // on active wallets.
        Tag(
            text = stringResource(R.string.bnpl_inactive_wallet_tag),
            backgroundColor = Gray,
            iconId = R.drawable.ic_lock,
            textColor = Gray_11,
            textStyle = bnplCardTagStyle
        )

        // Pushes the button to the end edge; with Arrangement.Start both sides follow the layout
        // direction, so in right-to-left layouts the tag sits on the right.
        Spacer(modifier = Modifier.weight(1f))

        // Fixed 30 dp height with small padding so the button fits in the short folder strip.
        TextButton(
            onClick = { },
            modifier = Modifier.height(30.dp),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
            border = BorderStroke(1.dp, Gray4),
            shape = RoundedCornerShape(8.dp),
            content = {
                Text(text = stringResource(R.string.details))
            }
        )
    }
}

/**
 * Draws the coloured face of the card; isInactive swaps the background to Gray_6 and fades the
 * title.
 */
@Composable
private fun BnplWalletCardContent(
    cardColor: Color,
    cardName: String,
    logoUrl: String,
    isInactive: Boolean,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters: the outer 8 dp side padding insets the face from the folder edges,
    // clip comes before cardBorder and background so both follow the 12 dp rounded corners, and
    // the last padding only insets the content inside the coloured area. zIndex(2f) draws it above
    // siblings with a lower zIndex in the same parent.
    Box(
        modifier = modifier
            .padding(start = 8.dp, end = 8.dp)
            .zIndex(2f)
            .fillMaxSize()
            .clip(RoundedCornerShape(12.dp))
            .cardBorder()
            .background(if (isInactive) Gray_6 else cardColor)
            .padding(start = 8.dp, top = 8.dp, end = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The row aligns children to the top, so the logo sits at the top; the title overrides
        // this below.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {

            // Only an empty string skips the logo; a blank string such as a single space still
            // calls CardLogo.
            val isLogoNotEmpty = logoUrl.isNotEmpty()
            if (isLogoNotEmpty) CardLogo(logoUrl)

            // Align.CenterVertically centres the title against the logo height, even though the
            // row itself aligns to the top.
            Text(
                text = cardName,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = if (isInactive) Gray2.copy(alpha = 0.4f) else Color.White,
                style = MaterialTheme.typography.labelMedium.copy(
                    fontWeight = FontWeight.W600,
                    lineHeight = 22.sp
                )
            )
        }
    }
}

/**
 * Light and dark preview of an active wallet with a logo, three tags and no limit-increase option.
 */
@PreviewLightDark
@Composable
private fun Preview_ActiveWallet() {

    WelnovikTheme {
        // The padded primaryContainer background lets the card edges and border show in both
        // themes.
        Box(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.primaryContainer)
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {

            BnplWalletItem(
                title = "وجه فروشگاه نمونه",
                cardColor = Color(0xFF84A3C5),
                credit = 510_000,
                logoUrl = "https://cdn.example/logo.png",
                isInactive = false,
                canIncreaseCreditLimit = false,
                onIncreaseCreditLimit = {

                },
                tags = listOf(
                    BnplCardTag(
                        title = "کت",
                        textColor = "#1570EF",
                        backgroundColor = "#F1F6FE",
                    ),
                    BnplCardTag(
                        title = "کیف و کفش",
                        textColor = "#1570EF",
                        backgroundColor = "#F1F6FE",
                    ),
                    BnplCardTag(
                        title = "21 پلاس",
                        textColor = "#1570EF",
                        backgroundColor = "#F1F6FE",
                    ),
                ),
                onClick = {

                }
            )
        }
    }
}


/**
 * Same as the first preview but with canIncreaseCreditLimit set to true, to show the folder with
 * the limit-increase control.
 */
@PreviewLightDark
@Composable
private fun Preview_ActiveIncreasableWallet() {
    WelnovikTheme {
        Box(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.primaryContainer)
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            // A lower credit value is used here so the two active previews can be told apart.
            BnplWalletItem(
                title = "وجه فروشگاه نمونه",
                cardColor = Color(0xFF84A3C5),
                credit = 110_000,
                logoUrl = "https://cdn.example/logo.png",
                isInactive = false,
                canIncreaseCreditLimit = true,
                onIncreaseCreditLimit = {

                },
                tags = listOf(
                    BnplCardTag(
                        title = "کت",
                        textColor = "#1570EF",
                        backgroundColor = "#F1F6FE",
                    ),
                    BnplCardTag(
                        title = "کیف و کفش",
                        textColor = "#1570EF",
                        backgroundColor = "#F1F6FE",
                    ),
                    BnplCardTag(
                        title = "21 پلاس",
                        textColor = "#1570EF",
                        backgroundColor = "#F1F6FE",
                    ),
                ),
                onClick = {

                }
            )
        }
    }
}

/**
 * Inactive preview with an empty logo URL and no tags, showing the grey face without a logo and
 * the lock-tag folder.
 */
@PreviewLightDark
@Composable
private fun Preview_InactiveWallet() {

    WelnovikTheme {
        Box(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.primaryContainer)
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {

            // Optional limit-increase arguments fall back to their defaults, false and null.
            BnplWalletItem(
                title = "فروشگاه نمونه",
                cardColor = Color(0xFF84A3C5),
                credit = 510_000,
                logoUrl = "",
                isInactive = true,
                tags = emptyList(),
                onClick = {

                }
            )
        }
    }
}
