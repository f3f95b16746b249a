/*
 * Renders a read-only card summarising a user's investment answers: a gray section heading above a
 * four-row key/value table built from one RecommendationOrderOfferUiModel. Data flows one way,
 * from the model's fields through toString into MultiStyleTextItem values that WelnovikInfoTable
 * lays out. All labels come from string resources, so text changes belong in resources rather than
 * here. A private preview renders the card with fixed sample values in light and dark themes.
 */
package com.welnovik.mobile_ui.recommendation.fund.screen.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikInfoTable
import com.welnovik.designSystem.TableData
import com.welnovik.designSystem.TableRow
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.recommendation.model.RecommendationOrderOfferUiModel

import kotlinx.collections.immutable.persistentListOf

/**
 * Stateless: every value is read from yourData on each recomposition and the card holds no state
 * of its own. The caller's modifier is applied first, so caller sizing or padding wraps the whole
 * card.
 */
@Composable
fun YourInformationCard(modifier: Modifier = Modifier, yourData: RecommendationOrderOfferUiModel) {
    // spacedBy(12.dp) puts exactly 12dp between the heading row and the table, with no space added
    // before the first child or after the last.
    Column(
        modifier = modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Full width so the heading spans the card. With only the title as a child, SpaceBetween
        // leaves it at the start edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 4dp horizontal padding insets only the heading, not the table below it.
            Text(
                text = stringResource(R.string.recommendation_your_information_title),
                modifier = Modifier.padding(horizontal = 4.dp),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = gray,
                    fontWeight = FontWeight.SemiBold,
                ),
            )
        }
        // Rows appear in list order: goal, horizon, amount, risk result. Only the horizon and
        // amount rows set hasDivider. All keys share gray Medium bodyMedium. Only the horizon and
        // amount values use numberFont. The amount row holds two items: the model's Long is turned
        // into a string and passed through formatNumber, then the rial label follows in plain
        // bodyMedium. For example, 1000000L becomes "1000000" before formatNumber is applied. The
        // goal and risk values are shown exactly as their toString returns them.
        WelnovikInfoTable(
            TableData(
                title = null,
                titleButton = null,
                rows = persistentListOf(
                    TableRow(
                        key = stringResource(R.string.recommendation_your_information_investment_goal_title),
                        keyStyle = MaterialTheme.typography.bodyMedium.copy(
                            color = gray,
                            fontWeight = FontWeight.Medium,
                        ),
                        value = persistentListOf(
                            MultiStyleTextItem(yourData.investmentGoal.toString(), MaterialTheme.typography.bodyMedium),
                        ),
                        hasDivider = false,
                    ),
                    TableRow(
                        key = stringResource(R.string.recommendation_your_information_investment_horizon_title),
                        keyStyle = MaterialTheme.typography.bodyMedium.copy(
                            color = gray,
                            fontWeight = FontWeight.Medium,
                        ),
                        value = persistentListOf(
                            MultiStyleTextItem(yourData.investmentHorizon.toString(), MaterialTheme.typography.bodyMedium.copy(fontFamily = numberFont)),
                        ),
                        hasDivider = true,
                    ),
                    TableRow(
                        key = stringResource(R.string.recommendation_your_information_investment_amount_title),
                        keyStyle = MaterialTheme.typography.bodyMedium.copy(
                            color = gray,
                            fontWeight = FontWeight.Medium,
                        ),
                        value = persistentListOf(
                            MultiStyleTextItem(yourData.initialInvestmentAmount.toString().formatNumber(), MaterialTheme.typography.bodyMedium.copy(fontFamily = numberFont)),
                            MultiStyleTextItem(stringResource(R.string.rial), MaterialTheme.typography.bodyMedium),
                        ),
                        hasDivider = true,
                    ),
                    TableRow(
                        key = stringResource(R.string.recommendation_your_information_risk_taking_result_title),
                        keyStyle = MaterialTheme.typography.bodyMedium.copy(
                            color = gray,
                            fontWeight = FontWeight.Medium,
                        ),
                        value = persistentListOf(
                            MultiStyleTextItem(yourData.riskTakingResult.toString(), MaterialTheme.typography.bodyMedium),
                        ),
                        hasDivider = false,
                    ),
                ),
            ),
        )
    }
}

/**
 * Both annotations apply, so the tool shows the light/dark pair plus one default-theme render.
 */
@PreviewLightDark
@Preview()
@Composable
private fun YourInformationCardPreview() {
    // The card is wrapped so it has the surrounding theme it expects when drawn outside the app.
    PreviewWrapper {
        // Only the four fields the card reads carry values; the unused fields are null. Because
        // toString of a String returns the string itself, the goal, horizon and risk literals
        // appear exactly as written here.
        YourInformationCard(
            yourData = RecommendationOrderOfferUiModel(
                extraInfo = null,
                recommendationManagerId = null,
                recommendationOffers = null,
                riskTakingResult = "domain.RiskTakingEnum.flexible",
                investmentGoal = "domain.InvestmentGoalEnum.DevelopmentOfInvestment",
                initialInvestmentAmount = 1000000L,
                investmentHorizon = "12",
            ),
        )
    }
}
