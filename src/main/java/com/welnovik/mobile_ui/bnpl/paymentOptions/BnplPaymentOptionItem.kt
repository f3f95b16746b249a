/*
 * Draws one payment option card and reports its detail tap as a user interaction event built from
 * the option and the full options list.
 */
package com.welnovik.mobile_ui.bnpl.paymentOptions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.domain.repository.bnpl.paymentOptions.model.BnplPaymentOption
import com.welnovik.mobile_ui.bnpl.paymentOptions.component.BnplCardPaymentOption
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * One row of the payment options list: the option's card, whose detail click is reported with the
 * option's id and its place among options.
 */
@Composable
internal fun BnplPaymentOptionItem(
    item: BnplPaymentOption,
    options: ImmutableList<BnplPaymentOption>,
    sendUserInteractionEvent: (event: AppEvent, metadata: ImmutableList<Pair<String, String>>) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Position is 1-based, so the third option gives "3". indexOf matches by equals, so among
    // equal options the first wins, and an item missing from options gives "0".
    BnplCardPaymentOption(
        modifier = modifier,
        card = item,
        onMoreDetailClick = {
            sendUserInteractionEvent(
                AppEvent.ClickButtonCFPlanDetails,
                persistentListOf(
                    "Object ID" to item.id,
                    "Position" to (options.indexOf(item) + 1).toString(),
                ),
            )
        },
    )
}
