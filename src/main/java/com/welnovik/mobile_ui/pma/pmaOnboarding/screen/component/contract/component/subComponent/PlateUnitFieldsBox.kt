package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.subComponent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.viewModel.ConfirmUserInfoContract

@Composable
internal fun PlateUnitFieldsBox() {
    Box(
        modifier = Modifier.padding(8.dp), contentAlignment = Alignment.TopStart
    ) {
        // Each of the three FocusRequesters is remembered separately, so recomposition keeps the
        // same instance for each field. onAddressUpdated ignores updates, so the fields always
        // render State.EMPTY.
        PlateUnitFields(
            state = ConfirmUserInfoContract.State.EMPTY,
            plateFocusRequester = remember { FocusRequester() },
            unitFocusRequester = remember { FocusRequester() },
            nextFocusRequester = remember { FocusRequester() },
            onAddressUpdated = {}
        )
    }
}
