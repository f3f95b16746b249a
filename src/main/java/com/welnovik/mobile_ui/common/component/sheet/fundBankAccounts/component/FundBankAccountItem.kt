/*
 * Renders one bank account as a bordered card of three labeled rows (bank name, account number,
 * IBAN) with alternating backgrounds. FundBankAccountItem builds the row data and handles taps,
 * and InfoRow lays out each label against its value. The isSelectable flag trades copying for
 * selection: when false, tapping the account number or IBAN row sends its value to
 * onCopyValueToClipboard; when true, only the card-wide tap remains.
 */
package com.welnovik.mobile_ui.common.component.sheet.fundBankAccounts.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.badge.Tag
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel

import kotlinx.collections.immutable.toImmutableList

@Composable
fun FundBankAccountItem(
	item: FundBankAccountItemUiModel,
	onSelectBankAccountItem: ((FundBankAccountItemUiModel) -> Unit)?,
	isSelectable: Boolean = false,
	onCopyValueToClipboard: ((String) -> Unit),
	modifier: Modifier,
) {
	
	// Bank name never offers copy; the other two rows offer it only when the card is not
	// selectable, so with the default isSelectable = false both are copyable.
	val infoList = listOf(
		InfoItem(stringResource(R.string.fund_asset_bank_name).collen(), item.bankName, false),
		InfoItem(stringResource(R.string.fund_asset_bank_account).collen(), item.accountNumber, !isSelectable),
		InfoItem(stringResource(R.string.fund_asset_iban_number).collen(), item.iban, !isSelectable),
	).toImmutableList()
	
	Column(
		modifier = modifier.debounceClickable(delayMillis = 400) {
			// With a null callback the tap is still debounced but does nothing.
			onSelectBankAccountItem?.invoke(item)
		}
	) {
		Column(
			Modifier
				.background(Color.White, RoundedCornerShape(8.dp))
				.border(1.dp, gray_7, RoundedCornerShape(8.dp))
				.padding(horizontal = 4.dp)
		) {
			// Backgrounds alternate by index: rows 0 and 2 are white and row 1 (account number) is
			// gray_12. The clickable comes before background and padding, so the whole padded row
			// is the copy target.
			infoList.forEachIndexed { index, data ->
				InfoRow(
					InfoItem(data.title, data.value, data.hasCopy),
					Modifier
						.fillMaxWidth()
						.then(
							if (data.hasCopy) Modifier.clickable { onCopyValueToClipboard(data.value) }
							else Modifier
						)
						.background(
							if (index % 2 == 0) Color.White else gray_12,
							RoundedCornerShape(4.dp)
						)
						.padding(horizontal = 8.dp, vertical = 8.dp)
				)
			}
		}
	}
}

@Composable
fun InfoRow(
	item: InfoItem,
	modifier: Modifier,
) {
	Row(
		modifier = modifier,
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.Top,
	) {
		Text(
			item.title,
			style = MaterialTheme.typography.labelMedium.copy(color = gray),
		)
		Row {
			// Text direction is forced LTR so digits keep their order in right-to-left layouts.
			Text(
				text = item.value,
				style = MaterialTheme.typography.labelMedium.copy(
					fontWeight = FontWeight.SemiBold,
					fontFamily = numberFont,
					textDirection = TextDirection.Ltr
				),
			)
			// The Tag is only a visual cue; the copy action comes from the clickable on the row
			// modifier.
			if (item.hasCopy) {
				Spacer(modifier = Modifier.size(8.dp))
				Tag(
					stringResource(R.string.copy)
				)
			}
		}
	}
}
