/*
 * Builds a read-only summary card for one portfolio: a centered title, the net asset value in
 * large bold number type, and a column of label/value rows separated by a divider. Every value is
 * read directly from the passed PmaDetailUiModel or pmaId, and no state is kept between
 * recompositions.
 */
package com.welnovik.mobile_ui.pma.pmaDetail.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designsystem.R
import com.welnovik.domain.repository.pma.model.PmaDetailUiModel

@Composable
fun PmaInfo(detail: PmaDetailUiModel,pmaId:String,modifier: Modifier = Modifier) {
    // The caller's modifier is chained after this card's own background and padding, so any
    // padding it adds sits inside the gray card and the 20dp/16dp inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(gray_12)
            .padding(horizontal = 20.dp,vertical=16.dp)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier=Modifier.padding(bottom = 8.dp),
            text = stringResource(R.string.pma_total_value_title),
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
        )
        // The value is converted with toString before formatNumber, so the displayed digits depend
        // on that string form of netAssetValue.
        Text(
            modifier=Modifier.padding(bottom=16.dp),
            text = detail.netAssetValue.toString().formatNumber(),
            style = MaterialTheme.typography.headlineLarge.copy(
                fontWeight = FontWeight.Bold,
                fontFamily = numberFont
            ),
        )
        // Only the two date rows pass isValueDigit = true; the code and age rows keep the default. The
        // "update" and "day" strings come from the app module's R, not the design-system R.
        WelnovikInfoRow(title = stringResource(id= com.welnovik.app.R.string.update).collen(), value = detail.lastUpdate, isValueDigit = true)
        // The divider separates the update row from the block of portfolio facts below it.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 12.dp),
            color = gray_7
        )
        // The code shown here comes from the pmaId argument, not from the detail model.
        WelnovikInfoRow(
            modifier=Modifier.padding(bottom=4.dp),
            title = stringResource(id=R.string.pma_code).collen(),
            value = pmaId,
        )
        WelnovikInfoRow(
            modifier=Modifier.padding(bottom=4.dp),
            title = stringResource(id=R.string.pma_contract_date).collen(),
            value = detail.portfolioStartDate,
            isValueDigit = true
        )

        // As the last row, this one has no bottom padding. Its value joins the day count and the
        // localized day word with a space, so 45 becomes "45 " plus that word.
        WelnovikInfoRow(
            title = stringResource(id=R.string.pma_age).collen(),
            value = "${detail.portfolioAgeInDays} ${stringResource(com.welnovik.app.R.string.day)}",
        )

    }
}
