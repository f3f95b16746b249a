/*
 * Renders a card for picking a collateral. A tappable bordered row shows the current item's
 * optional logo, its name and its collateral percentage, and tapping it calls toggleBottomSheet. A
 * boxed section below lists the total and available unit counts. No state is kept here: the caller
 * supplies every value, and both interactions go back out as lambdas. FundSelectionRow draws each
 * label and count pair, and only the available-units row hands it a click that calls
 * showCollateralDesc.
 */
package com.welnovik.mobile_ui.bnpl.collateral.calculator.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.helper.noRippleClickable
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray2
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont

/**
 * The modifier parameter is applied only to the outer card. Every inner layout starts from a fresh
 * Modifier, so caller sizing never reaches the rows.
 */
@Composable
fun CollateralSelection(
    modifier: Modifier = Modifier,
    name: String,
    logoUrl: String?,
    collateralPercentage: Float,
    totalUnit: Long,
    availableUnit: Long,
    toggleBottomSheet: () -> Unit,
    showCollateralDesc: () -> Unit,
) {
    WelnovikCard(modifier, 12.dp, 3.dp) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "انتخاب وثیقه",
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = gray4,
                    letterSpacing = 0.1.em,
                    lineHeight = 24.sp
                )
            )
            // Modifier order matters here. The clip comes before clickable so the press indication
            // stays inside the rounded corners. The border is drawn outside the padding, and the
            // padding sits inside the clickable area, so the whole bordered box responds to taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(
                        onClick = toggleBottomSheet,
                    )
                    .border(1.dp, gray2, RoundedCornerShape(8.dp))
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a null logoUrl no image or placeholder is drawn, so the name starts right
                // at the row's leading edge.
                if (logoUrl != null) {
                    NetworkImage(
                        Modifier
                            .size(18.dp)
                            .padding(end = 4.dp), logoUrl
                    )

                }
                Text(
                    text = name,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = gray4,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = 0.1.em,
                        lineHeight = 24.sp
                    )
                )
                // This weighted spacer takes all leftover width, which pushes the percentage label
                // and arrow to the far end of the row.
                Spacer(Modifier.weight(1f))
                // The Float is interpolated with its default formatting, so 25f displays as "25.0"
                // and 12.5f as "12.5".
                Text(
                    text = "${collateralPercentage}٪ وثیقه",
                    modifier = Modifier.padding(end = 4.dp),
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = gray,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = numberFont,
                        lineHeight = 22.sp

                    )
                )
                // The arrow is decorative and has no content description. The tap action belongs
                // to the enclosing row.
                Image(
                    imageVector = ImageVector.vectorResource(
                        id = R.drawable.ic_arrow_down
                    ),
                    contentDescription = null
                )
            }
            Spacer(
                modifier = Modifier.height(4.dp)
            )
            Column(
                modifier = Modifier
                    .border(1.dp, gray_7, RoundedCornerShape(8.dp))
                    .padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This row passes no onClick, so the default null leaves its label
                // non-interactive.
                FundSelectionRow("دارایی شما", totalUnit)
                // Only this label carries the ⓘ marker and a click handler, which is forwarded to
                // showCollateralDesc.
                FundSelectionRow("قابل توثیق ⓘ", availableUnit, showCollateralDesc)
            }
        }
    }
}

@Composable
private fun FundSelectionRow(
    rightStr: String,
    fundCount: Long,
    onClick: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click is attached only to the label text, not to the count or the whole row, and it
        // shows no ripple.
        val modifier = if (onClick != null) Modifier.noRippleClickable(onClick) else Modifier
        Text(
            text = rightStr, modifier = modifier,
            style = fundSelectionTextStyle
        )
        // The Long is printed as raw digits with no grouping, so 1500000 appears as "1500000"
        // before the unit word.
        Text("$fundCount واحد", style = fundSelectionTextStyle)
    }
}

/**
 * This getter is composable, so it reads MaterialTheme.typography from the current composition on
 * every access. Both texts in each FundSelectionRow share this style.
 */
private val fundSelectionTextStyle
    @Stable
    @Composable
    get() = MaterialTheme.typography.labelMedium.copy(
        color = gray,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = numberFont,
        lineHeight = 22.sp
    )
