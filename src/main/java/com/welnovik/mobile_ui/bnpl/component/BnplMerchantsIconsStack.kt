/*
 * Draws a horizontal stack of overlapping circular merchant logos, led by a circular "more"
 * button. BnplMerchantsIconsStack lays out a Row whose negative spacing makes neighbouring circles
 * overlap. It places MoreMerchantsCircle first, then one tooltip-wrapped circle for each merchant,
 * up to the requested count. Each merchant's logo and title come straight from its BnplMerchant,
 * and tapping one hands its action details to navigate together with the caller's two navigation
 * callbacks. A preview composes the stack with six sample merchants.
 */
package com.welnovik.mobile_ui.bnpl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.domain.repository.bnpl.common.model.BnplMerchant
import com.welnovik.mobile_ui.common.util.navigate

import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.tooling.preview.Preview
import com.welnovik.domain.repository.common.model.getActionDetails2
import kotlinx.collections.immutable.persistentListOf

@Composable
private fun Preview_BnplMerchantsIconsStack() {
    PreviewWrapper {
    }
}

/**
 * showingMerchantsCount caps how many merchants are drawn and is passed to take, so it must not be
 * negative. A count of 0 or an empty list leaves only the more circle. Both navigation callbacks
 * pass through unchanged to every merchant's click handler.
 */
@Composable
fun BnplMerchantsIconsStack(
    modifier: Modifier = Modifier ,
    merchantsList : ImmutableList<BnplMerchant> ,
    showingMerchantsCount:Int = 5,
    onNavigateInternally : (route : String) -> Unit ,
    onNavigateWithWebView : (url : String, pageTitle : String?) -> Unit
) {

    // The -16dp spacing pulls each 48dp circle over the previous one, so each starts 32dp after
    // the last. With the more circle and five merchants the row is 6 × 48 − 5 × 16 = 208dp wide.
    // Later children are drawn over earlier ones.
    Row(
        modifier
            ,
        horizontalArrangement = Arrangement.spacedBy( ( -16 ).dp ) ,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Composed before the merchants, so it sits at the start of the row, partly covered by the
        // first logo.
        MoreMerchantsCircle(
            onMoreItemClicked = {}
        )
        // With six merchants and the default count of 5, only the first five in list order are
        // shown and the sixth is dropped.
        merchantsList.take(showingMerchantsCount).forEach { bnplMerchant ->
            TooltipBox(
                positionProvider = TooltipDefaults.rememberTooltipPositionProvider(
                    TooltipAnchorPosition.Below ,
                    spacingBetweenTooltipAndAnchor = 8.dp
                ) ,
                tooltip = {
                    if ( bnplMerchant.title.isNotEmpty() ) {
                        // Reached only when the title has text; for an empty title the tooltip
                        // content emits nothing.
                        PlainTooltip {
                            Text( text = bnplMerchant.title )
                        }
                    }
                } ,
                state = rememberTooltipState() ,
                modifier = Modifier
                    .size( 48.dp )
                    .shadow(
                        elevation = 1.dp ,
                        shape = CircleShape ,
                        clip = true
                    )
                    .clip( CircleShape )
                    .background( color = Color.White )
                    .debounceClickable {
                        // A merchant whose actionDetails is null ignores the tap. Otherwise
                        // navigate receives both callbacks.
                        bnplMerchant.actionDetails?.let { actionDetails ->
                            actionDetails.navigate( onNavigateInternally , onNavigateWithWebView )
                        }
                    }

            ) {
                // The 12dp padding inside the 48dp circle leaves a 24dp area for the logo given by
                // logoUrl.
                WelnovikIcon(
                    icon = bnplMerchant.logoUrl ,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(12.dp)
                )
            }
        }

    }
}

/**
 * Uses the same 48dp white circle and shadow as a merchant item but has no tooltip. Its click only
 * forwards to onMoreItemClicked.
 */
@Composable
private fun MoreMerchantsCircle(
    onMoreItemClicked: () -> Unit
) {
    Box(
        modifier = Modifier
            .size( 48.dp )
            .shadow(
                elevation = 1.dp ,
                shape = CircleShape ,
                clip = true
            )
            .clip( CircleShape )
            .background( color = Color.White )
            .debounceClickable {
                onMoreItemClicked()
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The 16dp padding inside the 48dp box leaves a 16dp gray icon, smaller than the 24dp
        // merchant logos.
        WelnovikIcon(
            icon = R.drawable.ic_more_horiz ,
            modifier = Modifier
                .fillMaxSize()
                .padding( 16.dp ) ,
            tint = gray
        )
    }
}

/**
 * Preview entry point that only invokes the shared content lambda below.
 */
@Preview
@Composable
fun MerchantsIconsStackRTL() {
    merchantsIconsStackContent()
}

/**
 * Builds six sample merchants, one more than the default count, so the preview shows five logos
 * after the more circle. Both navigation callbacks are empty, so tapping a logo has no visible
 * effect.
 */
private val merchantsIconsStackContent: @Composable () -> Unit = {
    val merchants = persistentListOf(
        BnplMerchant(
            id = "1",
            title = "دیجیکالا",
            logoUrl = "https://s.cafebazaar.ir/images/icons/com.digikala-bc2c8992-6f13-4338-a9cb-7fda8f0c6402_512x512.png",
            "",
            "",
            actionDetails = "INTERNAL".getActionDetails2("", null)
        ),
        BnplMerchant(
            id = "2",
            title = "بانی مد",
            logoUrl = "https://s.cafebazaar.ir/images/icons/com.banimode.app_512x512.png",
            "",
            "",
            actionDetails = "INTERNAL".getActionDetails2("", null)
        ),
        BnplMerchant(
            id = "3",
            title = "تپ\u200cسی\u200cشاپ",
            logoUrl = "https://s.cafebazaar.ir/images/icons/com.tapsi.tapsishop-bb483fee-0f71-4622-bfd9-1f5c1f1ecf3b_512x512.png",
            "",
            "",
            actionDetails = "INTERNAL".getActionDetails2("", null)
        ),
        BnplMerchant(
            id = "4",
            title = "دیجیکالا",
            logoUrl = "https://s.cafebazaar.ir/images/icons/com.digikala-bc2c8992-6f13-4338-a9cb-7fda8f0c6402_512x512.png",
            "",
            "",
            actionDetails = "INTERNAL".getActionDetails2("", null)
        ),
        BnplMerchant(
            id = "5",
            title = "بانی مد",
            logoUrl = "https://s.cafebazaar.ir/images/icons/com.banimode.app_512x512.png",
            "",
            "",
            actionDetails = "INTERNAL".getActionDetails2("", null)
        ),
        BnplMerchant(
            id = "6",
            title = "تپ\u200cسی\u200cشاپ",
            logoUrl = "https://s.cafebazaar.ir/images/icons/com.tapsi.tapsishop-bb483fee-0f71-4622-bfd9-1f5c1f1ecf3b_512x512.png",
            "",
            "",
            actionDetails = "INTERNAL".getActionDetails2("", null)
        )
    )

    BnplMerchantsIconsStack(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        merchantsList = merchants,
        onNavigateInternally = {},
        onNavigateWithWebView = { _, _ -> }
    )
}
