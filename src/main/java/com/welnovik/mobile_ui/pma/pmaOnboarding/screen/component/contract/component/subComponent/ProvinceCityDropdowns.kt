/*
 * Shows a province dropdown and a city dropdown side by side, each drawn entirely from the
 * passed-in state: its loading flag, whether it is enabled, its options and its error messages.
 * Province options come from `state.provinces` (a `DataState`), and city options come from
 * `state.cities` (a `DataStateEmpty`). Picks are passed up through the callbacks, so the caller
 * must update the state for the shown text to change.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.subComponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.DropDownItemModel
import com.welnovik.designSystem.WelnovikDropDownMenu
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.domain.repository.general.model.CityUiModel
import com.welnovik.domain.repository.general.model.ProvinceUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.errorMessage
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.viewModel.ConfirmUserInfoContract

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Holds no state of its own and reads only `state`, so each recomposition reflects the latest
 * province and city data and field errors.
 */
@Composable
fun ProvinceCityDropdowns(
    modifier: Modifier = Modifier,
    state: ConfirmUserInfoContract.State,
    onProvinceSelected: (DropDownItemModel) -> Unit,
    onCitySelected: (DropDownItemModel) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The dropdown is enabled only on `Success`. In any other data state it is disabled with
        // an empty option list, and it shows a spinner only while `Loading`.
        WelnovikDropDownMenu(
            text = state.newAddress.province.value,
            title = stringResource(R.string.pma_onboarding_address_province_title),
            placeHolderText = stringResource(R.string.pma_onboarding_address_placeholder),
            iconId = R.drawable.ic_arrow_down,
            isLoading = state.provinces is DataState.Loading,
            enabled = state.provinces is DataState.Success,
            modifier = Modifier.weight(1f),
            selectorModifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            hasError = state.newAddress.province.hasError,
            messages = if (state.newAddress.province.hasError) errorMessage() else persistentListOf(),
            dropDownList = if (state.provinces is DataState.Success) state.provinces.data.data.convertProvincesToDropDownList() else persistentListOf(),
            onDropDownItemClick = onProvinceSelected,
        )

        // Inside a `Row` this 16dp square acts as a horizontal gap between the two dropdowns.
        Spacer(modifier = Modifier.size(16.dp))

        // Gated the same way as the province dropdown, but on the `DataStateEmpty` variants of
        // `state.cities`.
        WelnovikDropDownMenu(
            text = state.newAddress.city.value,
            title = stringResource(R.string.pma_onboarding_address_city_title),
            placeHolderText = stringResource(R.string.pma_onboarding_address_placeholder),
            iconId = R.drawable.ic_arrow_down,
            isLoading = state.cities is DataStateEmpty.Loading,
            enabled = state.cities is DataStateEmpty.Success,
            modifier = Modifier.weight(1f),
            selectorModifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            hasError = state.newAddress.city.hasError,
            messages = if (state.newAddress.city.hasError) errorMessage() else persistentListOf(),
            dropDownList = if (state.cities is DataStateEmpty.Success) state.cities.data.cities.convertCitiesToDropDownList() else persistentListOf(),
            onDropDownItemClick = onCitySelected,
        )

    }
}

/**
 * Maps each province's `code` to the item id and its `value` to the shown text, keeping list
 * order. An empty list gives an empty immutable list.
 */
fun List<ProvinceUiModel.ProvinceItemUiModel>.convertProvincesToDropDownList(): ImmutableList<DropDownItemModel> {
    return map {
        DropDownItemModel(
            id = it.code,
            text = it.value
        )
    }.toImmutableList()
}

/**
 * Same mapping as for provinces, applied to city items.
 */
fun List<CityUiModel.CityItemUiModel>.convertCitiesToDropDownList(): ImmutableList<DropDownItemModel> {
    return map {
        DropDownItemModel(
            id = it.code,
            text = it.value
        )
    }.toImmutableList()
}


/**
 * Previews the row with `State.EMPTY` and callbacks that do nothing, so picking an option changes
 * nothing.
 */
@Preview
@Composable
fun ProvinceCityDropdownsPrev() {
    PreviewWrapper {
        ProvinceCityDropdowns(
            state = ConfirmUserInfoContract.State.EMPTY,
            onProvinceSelected = {},
            onCitySelected = {}
        )

    }

}
