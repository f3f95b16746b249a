/*
 * Draws a fund's unit summary as a full-width, centered column on a gray background: a title, the
 * unit price as a large formatted number, then optional rows for the last update, the user's asset
 * and the user's available units. Which optional rows appear depends only on which nullable
 * arguments are non-null. multiStyleValueStyle builds the two-part bold-number-plus-unit value
 * used by the asset and unit rows. It reads MaterialTheme, so it must be called from composition.
 */
package com.welnovik.mobile_ui.fund.buyFund.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun FundUnitInfo(
    title: String,
    unitPrice: Int?,
    latestUpdate: String? = null,
    userAsset: Double? = null,
    availableUnit: Int? = null,
    modifier: Modifier,
) {
    // The gray background is applied before the caller's modifier is chained with then, so padding
    // passed by the caller lands inside the gray area instead of outside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(gray_12)
            .then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
            modifier = Modifier.padding(bottom = 8.dp)
        )
        Text(
            text = unitPrice.toString().formatNumber(),
            style = MaterialTheme.typography.headlineLarge.copy(
                fontWeight = FontWeight.Bold,
                fontFamily = numberFont,
            ),
            modifier = Modifier.padding(bottom = 16.dp),
        )

        // This check and the one below are exact complements, so exactly one divider is always
        // drawn. It sits above the update row when there is no user data and below it otherwise.
        if (userAsset == null && availableUnit == null) {

            HorizontalDivider(
                modifier = Modifier.padding(vertical = 12.dp),
                color = gray_7
            )
        }


        // The row is skipped entirely when latestUpdate is null.
        latestUpdate?.let { updateTime ->
            WelnovikInfoRow(
                title = stringResource(R.string.updates).collen(),
                value = updateTime,
                valueStyle = MaterialTheme.typography.labelMedium.copy(
                    color = gray,
                    fontFamily = numberFont
                ),
                isValueDigit = true,
            )
        }
        if (userAsset != null || availableUnit != null) {

            HorizontalDivider(
                modifier = Modifier.padding(vertical = 12.dp),
                color = gray_7
            )
        }

        // toBigDecimal().toPlainString() avoids the exponent form a Double can print, so 1.0E7
        // reaches formatNumber as 10000000.
        userAsset?.let { asset ->

            WelnovikInfoRow(
                title = stringResource(R.string.your_asset_in_this_fund),
                multiStyleValue = multiStyleValueStyle(
                    formattedNumber = asset.toBigDecimal().toPlainString().formatNumber(),
                    unit = stringResource(R.string.rial)
                ),
                modifier = Modifier.padding(bottom = 12.dp)
            )
        }

        // Unlike the asset row, this row adds no bottom padding, because it is the last item in
        // the column.
        availableUnit?.let { unit ->

            WelnovikInfoRow(
                title = stringResource(R.string.your_available_units),
                multiStyleValue = multiStyleValueStyle(
                    formattedNumber = unit.toString().formatNumber(),
                    unit = stringResource(R.string.unit)
                ),

                )
        }
    }

}


/**
 * Returns a two-item list: the number styled bold in numberFont, then the unit label in plain
 * bodyMedium.
 */
@Composable
fun multiStyleValueStyle(
    formattedNumber: String,
    unit: String
): PersistentList<MultiStyleTextItem> {
    return persistentListOf(

        MultiStyleTextItem(
            text = formattedNumber,
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Bold,
                fontFamily = numberFont,
            )
        ),
        MultiStyleTextItem(
            text = unit,
             style = MaterialTheme.typography.bodyMedium
        ),
        )


}

@Preview
@Composable
fun FundUnitInfoPrev() {
    PreviewWrapper {
        // Only the required arguments are passed, so the preview shows the variant with a single
        // divider and no optional rows.
        FundUnitInfo(
            title = "قیمت هر واحد صندوق",
            unitPrice = 5400.toInt(),
            modifier = Modifier,
        )
    }
}
