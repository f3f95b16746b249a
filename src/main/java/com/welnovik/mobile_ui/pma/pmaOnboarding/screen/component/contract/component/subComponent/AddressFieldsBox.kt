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
internal fun AddressFieldsBox() {
    Box(
        modifier = Modifier.padding(8.dp), contentAlignment = Alignment.TopStart
    ) {
        // onAddressUpdated is a no-op, so typing never changes what is shown and the fields stay at
        // State.EMPTY. Each FocusRequester is remembered so recomposition reuses the same
        // instance.
        AddressFields(
            state = ConfirmUserInfoContract.State.EMPTY,
            currentFocusRequester = remember { FocusRequester() },
            nextFocusRequester = remember { FocusRequester() },
            onAddressUpdated = {}
        )
    }
}
