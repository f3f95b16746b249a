/*
 * Holds a composable lambda that renders one AddressItem from the AddressItemUiModel PREVIEW
 * value, with a no-op callback.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.component

import androidx.compose.runtime.Composable
import com.welnovik.domain.repository.activation.model.AddressUiModel

object ComposableSingletonsAddressListKt {

    internal val `lambda-890051883`: @Composable () -> Unit =
        {
            AddressItem(
                AddressUiModel.AddressItemUiModel.PREVIEW,
                {}
            )
        }
}
