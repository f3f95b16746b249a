/*
 * Shows a plan's investment horizon as a semibold title over three labeled cylinder images (large,
 * medium, small), followed by a divider. PmaInvestmentHorizon compares pma.investmentHorizon with
 * the exact strings "LONG_TERM", "MID_TERM" and "SHORT_TERM". For each slot it passes
 * InvestmentCylinder either turquoise1 with the selected drawable or gray with the plain one. Any
 * other value, including a different letter case, leaves all three gray.
 */
package com.welnovik.mobile_ui.pma.pmaPlan.screen.component.subComponent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.turquoise1
import com.welnovik.domain.repository.pma.model.PmaPlanDetailUiModel

/**
 * modifier applies only to the outer Column. The divider is emitted after the Column, into
 * whatever layout the caller places this in, so the modifier does not reach it.
 */
@Composable
fun PmaInvestmentHorizon(
    modifier: Modifier,
    pma: PmaPlanDetailUiModel,
    title: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(vertical = 8.dp),
            color = gray,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = gray,
                fontWeight = FontWeight.SemiBold
            )
        )
        // Bottom alignment lines the images up on their lower edges, so their different heights
        // read like a bar chart. SpaceEvenly spreads them across the row's width.
        Row(
            modifier = Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom
        ) {
            // Each slot is checked on its own, so at most one cylinder is highlighted. For
            // "LONG_TERM" the first is turquoise and the other two stay gray.
            if (pma.investmentHorizon == "LONG_TERM") {
                InvestmentCylinder(
                    R.string.investment_horizon_long_term,
                    turquoise1,
                    R.drawable.ic_cylinder_large_selected
                )
            } else
                InvestmentCylinder(
                    R.string.investment_horizon_long_term,
                    gray,
                    R.drawable.ic_cylinder_large
                )
            if (pma.investmentHorizon == "MID_TERM") {
                InvestmentCylinder(
                    R.string.investment_horizon_short_term,
                    turquoise1,
                    R.drawable.ic_cylinder_medium_selected
                )
            } else
                InvestmentCylinder(
                    R.string.investment_horizon_short_term,
                    gray,
                    R.drawable.ic_cylinder_medium
                )
            if (pma.investmentHorizon == "SHORT_TERM") {
                InvestmentCylinder(
                    R.string.investment_horizon_small,
                    turquoise1,
                    R.drawable.ic_cylinder_small_selected
                )
            } else
                InvestmentCylinder(R.string.investment_horizon_small, gray, R.drawable.ic_cylinder_small)
        }
    }
    // The chained paddings give 16dp above, 8dp below and 20dp on each side.
    HorizontalDivider(
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(bottom = 8.dp)
            .padding(horizontal = 20.dp),
        color = gray_7
    )
}
/**
 * label and drawable are resource ids resolved here. color tints only the text, since the image is
 * highlighted by choosing a different drawable.
 */
@Composable
private fun InvestmentCylinder(label: Int, color: Color, drawable: Int) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(label),
            modifier = Modifier.padding(vertical = 8.dp),
            color = color,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = color,
                fontWeight = FontWeight.SemiBold
            )
        )
        Image(
            painter = painterResource(id = drawable),
            contentDescription = "Cylinder Chart"
        )
    }
}
