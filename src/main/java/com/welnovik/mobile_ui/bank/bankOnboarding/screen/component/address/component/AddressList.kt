/*
 * Renders a scrollable address picker for bank onboarding: a title, then the address cards, a
 * loading item or nothing depending on the DataState, then an outlined add-address button and a
 * bottom spacer. Each card reports its own item through the click callback. Which radio is
 * selected comes only from the model, so the caller must supply an updated model before a
 * selection shows. The caller owns the scroll position through scrollState.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikRadioButton
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.activation.model.AddressUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState

/**
 * The whole Column scrolls rather than a lazy list, so every address card is composed at once.
 */
@Composable
internal fun AddressList(
    addresses: DataState<AddressUiModel>,
    onItemsClick: (AddressUiModel.AddressItemUiModel) -> Unit,
    onAddNewAddressButtonClick: () -> Unit,
    scrollState: ScrollState
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = stringResource(R.string.bank_onboarding_address_list_title),
            style = MaterialTheme.typography.bodyMedium.copy(gray),
            modifier = Modifier
                .padding(bottom = 8.dp)
        )


        when (addresses) {
            is DataState.Success -> addresses.data.addresses.mapIndexed { index, item ->
                AddressItem(
                    item = item,
                    onClick = { onItemsClick(item) }
                )
                // Spacers go only between cards. With 3 addresses lastIndex is 2, so spacers
                // follow indices 0 and 1 but not 2. An empty list draws no cards and no spacers,
                // so the button sits right under the title.
                if (index < addresses.data.addresses.lastIndex)
                    Spacer(modifier = Modifier.size(8.dp))
            }

            is DataState.Loading -> {
                LoadingItem()
            }

            is DataState.Error -> {

            }
        }


        WelnovikButton(
            text = stringResource(R.string.bank_onboarding_address_add_new_address),
            type = WelnovikButtonType.OUTLINE,
            onClick = onAddNewAddressButtonClick,
            leftIconId = R.drawable.ic_plus,
            textColor = gray_12,
            iconModifier = Modifier.size(16.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
        )


        // Adds 100dp of scrollable space after the button.
        Spacer(modifier = Modifier.size(100.dp))

    }

}


@Composable
private fun AddressItem(
    item: AddressUiModel.AddressItemUiModel,
    onClick: () -> Unit
) {


    WelnovikCard(
        elevation = 0.dp,
        borderWidth = 0.dp
    ) {


        // The row and the radio button share one onClick, so a tap on either reports the same
        // item.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .debounceClickable
                {
                    onClick()
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // The radio shows item.selected as given and holds no state of its own.
            WelnovikRadioButton(
                selected = item.selected,
                onClick = onClick
            )


            // The address comes first, then a line break, then the postal code label passed
            // through collen, a space and the postal code.
            val text = item.address + "\n" + stringResource(R.string.postal_code).collen() + " " + item.postalCode

            Text(
                text = text,
                style = MaterialTheme.typography.bodyMedium.copy(fontFamily = numberFont),
                modifier = Modifier
                    .padding(start = 8.dp)
            )


        }


    }


}


@Preview(showBackground = true, showSystemUi = true)
@Composable
fun AddressItemPrev() {
    PreviewWrapper {
    }
}
