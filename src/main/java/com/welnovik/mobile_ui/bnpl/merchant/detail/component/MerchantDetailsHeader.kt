/*
 * Renders the header of a merchant detail screen from a MerchantDetails value. It draws a cropped
 * banner and an optional logo that overlaps the banner's lower edge, then a centred block with the
 * title, category and shopping type, a tappable action link and payment method tags. Apart from
 * the banner and the category row itself, each piece is composed only when its field is non-null,
 * using run so that `this` is that field's value inside the block. Taps on the link go through
 * navigate, which gets both navigation callbacks passed down by the caller.
 */
package com.welnovik.mobile_ui.bnpl.merchant.detail.component

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnovik.app.R
import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.badge.Tag
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise1
import com.welnovik.designSystem.ui.theme.turquoise_6
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetails
import com.welnovik.domain.repository.common.model.ActionDetails
import com.welnovik.mobile_ui.bnpl.component.getPaymentMethodTitle
import com.welnovik.mobile_ui.bnpl.component.toShoppingTypeTitles
import com.welnovik.mobile_ui.common.util.navigate

/**
 * Holds no state of its own: everything shown comes from info, and both callbacks are only
 * forwarded to navigate when the action link is tapped.
 */
@Composable
internal fun MerchantDetailsHeader(
    modifier: Modifier = Modifier,
    info: MerchantDetails,
    onNavigateToRoute: (String) -> Unit,
    onNavigateWithWebView: (link: String, type: String?) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner is always composed, with an empty string passed when topImage is null; its
        // height is capped at 120dp and Crop fills the full width.
        NetworkImage(
            Modifier
                .fillMaxWidth()
                .heightIn(max = 120.dp),
            info.topImage ?: "",
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The logo is 70dp and moved up by 35dp, half its size, so its centre sits on the
            // banner's bottom edge; offset does not change layout, so the column still reserves
            // the full 70dp slot below the banner.
            info.logo?.run {
                val logoShape = MaterialTheme.shapes.small
                // Modifier order matters: shadow comes before clip with clip = false so the shadow
                // is drawn outside the rounded shape, and clip comes before background so the gray
                // fill stays inside the shape.
                NetworkImage(
                    Modifier
                        .size(70.dp)
                        .offset(y = (-35).dp)
                        .align(Alignment.CenterHorizontally)
                        .shadow(8.dp, shape = logoShape, clip = false)
                        .clip(logoShape)
                        .background(gray_12),
                    this
                )
            }

            // Shifting this block up 20dp pulls the text into the empty space the offset logo
            // leaves; the block keeps its measured height, so about 20dp of blank space shows
            // below it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-20).dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                info.title?.run {
                    Text(
                        this,
                        style = MaterialTheme.typography.displaySmall.copy(
                            color = gray4,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = numberFont,
                            textAlign = TextAlign.Center,
                            lineHeight = 40.sp
                        )
                    )

                    // The spacer is inside run, so the 8dp gap appears only when there is a title.
                    Spacer(Modifier.height(8.dp))
                }

                // IntrinsicSize.Min sizes the row to its tallest text, which gives the
                // VerticalDivider's fillMaxHeight a finite height to fill.
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = 8.dp,
                        alignment = Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.Top
                ) {
                    info.category?.run {
                        Text(
                            joinToString(separator = " \u0648 "),
                            style = MaterialTheme.typography.labelMedium
                        )
                        // The divider follows any non-null category, so when shoppingType is null
                        // it stays at the end of the row.
                        VerticalDivider(modifier = Modifier.fillMaxHeight())
                    }

                    info.shoppingType?.run {

                        Text(
                            toShoppingTypeTitles(),
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
                Spacer(Modifier.height(12.dp))
                info.actionDetails?.run {
                    // remember is keyed on both callbacks and the action details, so the click
                    // lambda is rebuilt only when one of them changes and never keeps an old
                    // action.
                    val onClick: () -> Unit = remember(onNavigateToRoute, this, onNavigateWithWebView) {
                        {
                            navigate(
                                onNavigateInternally = onNavigateToRoute,
                                onNavigateWithWebView = onNavigateWithWebView
                            )
                        }
                    }
                    Text(
                        when (this) {
                            is ActionDetails.External -> Uri.parse(link).host ?: ""
                            is ActionDetails.Internal -> type
                        },
                        modifier = Modifier.clickable(onClick = onClick),
                        textDecoration = TextDecoration.Underline,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = blue,
                            textDirection = TextDirection.Content,
                            fontWeight = FontWeight.Medium
                        )
                    )
                    // The spacer is also inside run, so without actionDetails the payment row
                    // follows the 12dp spacer directly.
                    Spacer(Modifier.height(20.dp))
                }

                info.paymentMethod?.run {
                    // SpaceBetween puts the title at one end and the tag group at the other,
                    // within 20dp of horizontal padding.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            stringResource(R.string.bnpl_merchant_credential_payment_methods_title),
                            style = MaterialTheme.typography.bodyMedium
                                .copy(fontWeight = FontWeight.Medium)
                        )
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // getPaymentMethodTitle is called on the payment method and gives one
                            // Tag per title, 4dp apart.
                            getPaymentMethodTitle().forEach {
                                Tag(
                                    it,
                                    backgroundColor = turquoise1,
                                    textColor = turquoise_6,
                                    textStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * PreviewLightDark renders the header in both light and dark themes, with sample data and
 * callbacks that do nothing.
 */
@PreviewLightDark
@Composable
private fun Preview_MerchantDetailsHeader() {
    PreviewWrapper {
        MerchantDetailsHeader(
            info = PreviewData.merchantDetails,
            onNavigateToRoute = {},
            onNavigateWithWebView = { _, _ -> }
        )
    }

}
