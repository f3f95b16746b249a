/*
 * Renders the user-facing parts of a fund detail screen from one FundDetailUiModel. UserFundInfo
 * shows the user's holding: total value, update time, unit count and, when present, today's
 * return. FundAdditionalInfo builds a list of title/value rows for fund size and the buy and sell
 * unit prices, then draws them in a bordered card. getFundAdditionalInfoItem builds one such row,
 * and the two-argument UserFundInfoItem lays out a single row. Row content is built as
 * MultiStyleTextItem segments, so numbers and units can carry different styles.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.badge.GrowDropTag
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.formatDoubleToPersian
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.helper.percentage
import com.welnovik.designSystem.helper.roundUp
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.sectionTopBar.SectionTopBar
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.growGreen
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import kotlinx.collections.immutable.persistentListOf
import kotlin.math.abs

@Composable
fun UserFundInfo(fund: FundDetailUiModel, modifier: Modifier) {
	// The caller's modifier is chained after the built-in background and padding, so any padding
	// it adds falls inside the gray area.
	Column(
		Modifier.fillMaxWidth().background(gray_12).padding(vertical = 16.dp).then(modifier),
		Arrangement.Top,
		Alignment.CenterHorizontally
	) {
		val userAssetInfo = fund.userAssetInfo
		// All content depends on userAssetInfo; when it is null, only an empty gray, padded column
		// is drawn.
		userAssetInfo?.let {
			Text(
				stringResource(R.string.fund_total_value_title),
				Modifier.padding(bottom = 8.dp),
				style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
			)
			Text(
				userAssetInfo.remainingAmount.toString().formatNumber(),
				Modifier.padding(bottom = 16.dp),
				style = MaterialTheme.typography.headlineLarge.copy(
					fontWeight = FontWeight.Bold,
					fontFamily = numberFont
				)

			)
			// A missing update time shows "-" instead of leaving the value blank.
			WelnovikInfoRow(
				title = stringResource(R.string.update) + ":",
				multiStyleValue = persistentListOf(
					MultiStyleTextItem(
						userAssetInfo.updatedAt ?: "-",
						style = MaterialTheme.typography.labelMedium.copy(
							color = gray,
							fontFamily = numberFont
						)
					),
				)
			)
			HorizontalDivider(
				Modifier.padding(vertical = 12.dp),
				color = gray_7
			)
			// The unit count comes from totalUnit only when isAssetBack is exactly true; both
			// false and null fall back to availableUnit.
			WelnovikInfoRow(
				title = stringResource(R.string.unit_count) + ":",
				multiStyleValue = persistentListOf(
					MultiStyleTextItem(
						(if (userAssetInfo.isAssetBack == true) userAssetInfo.totalUnit else userAssetInfo.availableUnit).toString().formatNumber(),
						MaterialTheme.typography.bodyMedium.copy(fontFamily = numberFont)
					),
					MultiStyleTextItem(
						" " + stringResource(R.string.unit),
						MaterialTheme.typography.labelMedium.copy(color = gray)
					)
				)
			)
			// The divider and return row appear only when dailyReturn is non-null, so no stray
			// divider is left behind.
			fund.dailyReturn?.let { dailyReturn ->
				HorizontalDivider(
					modifier = Modifier.padding(vertical = 12.dp),
					color = gray_7
				)
				// The sign chooses the tag direction and color, and the magnitude is shown as the
				// text. For example, -0.8 shows 0.8 as a percentage with the drop state and the
				// error color. A value of 0.0 is not greater than zero, so it is also shown as a
				// drop in the error color.
				WelnovikInfoRow(
					title = stringResource(R.string.fund_detail_today_revenue).collen(),
					customValue = {
						GrowDropTag(
							abs(dailyReturn).roundUp().toString().percentage(),
							dailyReturn > 0.0,
							backgroundColor = Color.Transparent,
							textStyle = MaterialTheme.typography.labelMedium.copy(
								color = if (dailyReturn > 0.0) growGreen else error,
								fontWeight = FontWeight.Bold,
								fontFamily = numberFont
							),
						)
					},
				)
			}
		}
	}
}

@Composable
fun FundAdditionalInfo(
	fund: FundDetailUiModel,
	onAdditionalInfoClick: () -> Unit,
	modifier: Modifier
) {
	Column(
		modifier = Modifier
			.background(Color.White)
			.padding(top = 20.dp, bottom = 10.dp)
			.then(modifier),
		Arrangement.Top,
		Alignment.Start
	) {
		// The header's button forwards taps to onAdditionalInfoClick, so the caller decides what
		// happens.
		SectionTopBar(
			Modifier.fillMaxWidth(),
			stringResource(R.string.fund_info),
			buttonText = stringResource(R.string.view_additional_info),
			onClick = onAdditionalInfoClick,
		)
		Spacer(Modifier.size(12.dp))
		// formatDoubleToPersian yields a pair that is split into the number part and a unit part.
		// When aum is null, both parts are empty, so the row shows only the rial suffix.
		val (aum, rial) = fund.aum?.formatDoubleToPersian() ?: ("" to "")
		persistentListOf(
			UserFundInfoItem(
				title = stringResource(R.string.fund_asset).collen(),
				value = persistentListOf(
					MultiStyleTextItem(
						aum, style = MaterialTheme.typography.labelMedium.copy(
							fontWeight = FontWeight.Bold,
							fontFamily = numberFont
						)
					),
					MultiStyleTextItem(
						rial,
						style = MaterialTheme.typography.labelMedium.copy(
							color = gray
						)
					),
					MultiStyleTextItem(
						" " + stringResource(R.string.rial),
						style = MaterialTheme.typography.labelMedium.copy(
							color = gray
						)
					)
				)
			),
			getFundAdditionalInfoItem(
				title = stringResource(R.string.buy_price_per_unit) + ":",
				value = fund.buyNav.toString().formatNumber() ?: ""
			),
			getFundAdditionalInfoItem(
				title = stringResource(R.string.sell_price_per_unit) + ":",
				value = fund.sellNav.toString().formatNumber() ?: ""
			)
		).let {
			// The card's white fill and border use the same 8dp corner shape, so the outline
			// follows the rounded background.
			Column(
				Modifier
					.background(Color.White, RoundedCornerShape(8.dp))
					.border(1.dp, gray_7, RoundedCornerShape(8.dp))
					.padding(horizontal = 4.dp),
				Arrangement.Top,
				Alignment.Start
			) {
				// Rows alternate between white and gray backgrounds
				it.forEachIndexed { index, item ->
					UserFundInfoItem(
						item,
						Modifier.fillMaxWidth()
							.background(
								color = if (index % 2 == 0) Color.White else gray_12,
								shape = RoundedCornerShape(4.dp),
							).padding(horizontal = 20.dp, vertical = 8.dp),
					)
				}
			}
		}
	}
}

@Composable
fun getFundAdditionalInfoItem(title: String, value: String) = UserFundInfoItem(
	title = title,
	value = persistentListOf(
		MultiStyleTextItem(
			value,
			style = MaterialTheme.typography.labelMedium.copy(
				fontWeight = FontWeight.Bold,
				fontFamily = numberFont
			)
		),
		MultiStyleTextItem(
			" " + stringResource(R.string.rial),
			style = MaterialTheme.typography.labelMedium.copy(
				color = gray
			)
		)
	)
)

@Composable
fun UserFundInfoItem(item: UserFundInfoItem, modifier: Modifier) {
	// SpaceBetween pushes the gray title to one edge and the value segments to the other.
	Row(
		modifier = modifier,
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.Top
	) {
		Text(
			text = item.title,
			style = MaterialTheme.typography.labelMedium.copy(
				color = gray
			)
		)
		// MultiStyleText draws each segment of item.value in list order, each with its own style.
		MultiStyleText(item.value)
	}
}

@Preview
@Composable
fun UserFundInfoPrev() {
	PreviewWrapper {
	}
}

@Preview
@Composable
fun FundAdditionalInfoPrev() {
	PreviewWrapper {
	}
}
