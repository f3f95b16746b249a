/*
 * Renders the header card of a buy-now-pay-later order details screen. The top row shows an
 * optional merchant logo, an optional merchant name and purchase date, and a circular indicator of
 * paid versus total installments. A shaded row beneath it shows the total spent amount with a
 * currency suffix. All data arrives through parameters and the composable keeps no state of its
 * own, so it redraws from its arguments on each recomposition. Null name, date or logo values are
 * left out rather than replaced with placeholders.
 */
package com.welnovik.mobile_ui.bnpl.purchase.details.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.mobile_ui.bnpl.component.MerchantImage
import com.welnovik.mobile_ui.common.component.progress_indicator.FractionCircularProgressIndicator

import kotlinx.collections.immutable.persistentListOf

/**
 * The caller's modifier is chained before the inner column's padding, so it applies to the content
 * inside the card rather than to the card itself.
 */
@Composable
fun BnplOrderDetailsHeaderItem(
    modifier: Modifier = Modifier,
    merchantName: String?,
    merchantLogo: String?,
    totalPurchaseAmount: Long,
    purchaseDate: String?,
    totalInstallments: Int,
    paidInstallments: Int,
) {
    WelnovikCard(elevation = 3.dp) {
        Column(
            modifier = modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The logo slot appears only when the URL is non-null. An empty string still
                // reaches MerchantImage and takes up the 48dp box. Clipping comes first, so the
                // white background is also cut to the same 8dp rounded corners.
                merchantLogo?.let {
                    MerchantImage(
                        imageUrl = it,
                        modifier = Modifier
                            .clip(shape = RoundedCornerShape(8.dp))
                            .size(48.dp)
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(size = 8.dp)
                            )
                    )
                }
                // A weight of 1f lets the name and date column take all the width the logo and
                // indicator leave. This keeps the indicator pushed to the row's end however long
                // the merchant name is.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // If the name is null, the text is skipped entirely and only the date, if
                    // present, fills the column.
                    merchantName?.let {
                        Text(
                            text = merchantName,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontWeight = FontWeight.SemiBold,
                                lineHeight = 24.sp,
                                letterSpacing = 0.1.em
                            )
                        )
                    }
                    // The date string is shown as given, with no parsing or formatting. It uses
                    // the numeric font so its digits match the amount below.
                    purchaseDate?.let {
                        Text(
                            text = purchaseDate,
                            style = MaterialTheme.typography.labelMedium.copy(
                                color = gray,
                                lineHeight = 22.sp,
                                fontWeight = FontWeight.Medium,
                                fontSize = 12.sp,
                                fontFamily = numberFont
                            )
                        )
                    }
                }
                // The installment counts are passed straight through with no clamping or checking
                // here. For example, the preview passes 1 paid out of 4 total.
                FractionCircularProgressIndicator(
                    totalCount = totalInstallments,
                    completedCount = paidInstallments,
                    modifier = Modifier.size(48.dp)
                )
            }
            Spacer(modifier = modifier.height(20.dp))
            // The order of modifiers matters here. Clipping before the background gives the gray
            // fill the theme's small shape, and padding after the background keeps the fill under
            // the padded area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(MaterialTheme.shapes.small)
                    .background(
                        color = gray_12
                    )
                    .padding(vertical = 8.dp, horizontal = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.bnpl_order_details_spent_amount_title),
                    color = gray,
                    style = MaterialTheme.typography.labelMedium.copy(
                        lineHeight = 22.sp
                    )
                )
                // The amount is turned into a plain digit string before formatNumber runs. For
                // example, 2_000_100_000 becomes "2000100000", which is then formatted. The two
                // items give the number a larger semi-bold numeric style and the currency label a
                // lighter style, and the leading space separates them.
                MultiStyleText(
                    texts = persistentListOf(
                        MultiStyleTextItem(
                            text = totalPurchaseAmount.toString().formatNumber(),
                            style = MaterialTheme.typography.labelMedium.copy(
                                color = gray4,
                                lineHeight = 28.sp,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = numberFont,
                                letterSpacing = 0.1.em
                            )
                        ),
                        MultiStyleTextItem(
                            text = " " + stringResource(R.string.rial),
                            style = MaterialTheme.typography.labelMedium.copy(
                                color = gray4,
                                lineHeight = 22.sp
                            )
                        )
                    ),
                    textAlign = TextAlign.Left
                )
            }
        }

    }
}

/**
 * The preview passes an empty logo string, which is non-null, so the MerchantImage branch is
 * drawn. It also uses 1 of 4 installments and a large amount to check how the layout handles
 * width.
 */
@Preview
@Composable
private fun Preview_BnplOrderDetailsHeaderItem() {
    PreviewWrapper {
        BnplOrderDetailsHeaderItem(
            merchantName = "December 01, 2024",
            merchantLogo = "",
            totalPurchaseAmount = 2_000_100_000,
            totalInstallments = 4,
            paidInstallments = 1,
            purchaseDate = "فروشگاه نمونه"
        )

    }
}
