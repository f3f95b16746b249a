/*
 * Places ProvinceCityDropdowns in a Box with 8 dp padding and top-start alignment, fed State.EMPTY
 * and selection callbacks that do nothing.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.subComponent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.viewModel.ConfirmUserInfoContract

@Composable
internal fun ProvinceCityDropdownsBox() {
    Box(
        modifier = Modifier.padding(8.dp), contentAlignment = Alignment.TopStart
    ) {
        // Both callbacks ignore their input, so picking a province or a city never changes the
        // state passed in, which stays State.EMPTY.
        ProvinceCityDropdowns(
            state = ConfirmUserInfoContract.State.EMPTY,
            onProvinceSelected = {},
            onCitySelected = {}
        )
    }
}
