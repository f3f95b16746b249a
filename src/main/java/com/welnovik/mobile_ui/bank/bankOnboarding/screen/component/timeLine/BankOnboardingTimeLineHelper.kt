/*
 * Turns an activation timeline model into a BankTimeLine for display, in two variants that map
 * each stage, in order, to one item. Both pick the icon and colour from the stage's status string,
 * and they treat an ACTIVE stage differently depending on whether it is the current stage. Any
 * unknown status falls back to the disabled icon and gray. The bank variant keeps each stage's
 * non-blank messages. The PMA variant drops messages and instead adds a status label and action
 * labels, based on the statuses of the SIGN_CONTRACT, ADDITIONAL_AMOUNT and RISK stages, which it
 * reads once before mapping.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.timeLine

import com.welnovik.app.R
import com.welnovik.designSystem.timeline.model.BankTimeLine
import com.welnovik.designSystem.timeline.model.BankTimeLineItem
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_3
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.domain.repository.activation.model.ActivationTimeLineUiModel
import com.welnovik.domain.repository.activation.model.StageUiModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

fun ActivationTimeLineUiModel.toBankTimeLine(): BankTimeLine {
    return BankTimeLine(
        stages.map {
            // Only the stage whose key equals currentStage gets the wait icon and gray4 while
            // ACTIVE; if currentStage matches no key, every ACTIVE stage shows as disabled in
            // gray_3.
            val isCurrentStage = currentStage == it.key
            BankTimeLineItem(
                key = it.key,
                iconId = when (it.status) {
                    "DONE" -> R.drawable.ic_tick_circle
                    "BLOCKED" -> R.drawable.ic_close_circle
                    "ACTIVE" -> if (isCurrentStage) R.drawable.ic_bnk_time_line_wait else R.drawable.ic_time_line_disable
                    "FAILED" -> R.drawable.ic_close_circle
                    else -> R.drawable.ic_time_line_disable
                },
                color = when (it.status) {
                    "DONE" -> turquoise
                    "BLOCKED" -> error
                    "ACTIVE" -> {
                        if (isCurrentStage) gray4
                        else gray_3
                    }

                    "FAILED" -> error
                    else -> gray
                },
                text = it.title ?: "",
                messages = it.message.filter { it.isNotBlank() }.toImmutableList(),
                actionLabel = null
            )
        }.toImmutableList()
    )
}

fun ActivationTimeLineUiModel.toPmaTimeLine(): BankTimeLine {

    // find takes the first stage with that key; a missing stage gives null, which is not "DONE",
    // so the flag is false.
    val isContractSigned =
        stages.find { it.key == "SIGN_CONTRACT" }?.status == "DONE"
    // Used only for the status label, which shows while ADDITIONAL_AMOUNT is the current stage and
    // not yet DONE.
    val isAdditionalDone =
        stages.find { it.key == "ADDITIONAL_AMOUNT" }?.status == "DONE"
    // Risk can only be edited while the contract is not yet signed
    val isRiskEditable =
        isContractSigned.not() && stages.find { it.key == "RISK" }?.status == "DONE"

    return BankTimeLine(
        stages.map {
            val isCurrentStage = currentStage == it.key
            BankTimeLineItem(
                key = it.key,
                iconId = when (it.status) {
                    "DONE" -> R.drawable.ic_tick_circle
                    "BLOCKED" -> R.drawable.ic_close_circle
                    "ACTIVE" -> if (isCurrentStage) R.drawable.ic_bnk_time_line_wait else R.drawable.ic_time_line_disable
                    "FAILED" -> R.drawable.ic_close_circle
                    else -> R.drawable.ic_time_line_disable
                },
                color = when (it.status) {
                    "DONE" -> turquoise
                    "BLOCKED" -> error
                    "ACTIVE" -> if (isCurrentStage) gray4 else gray_3
                    "FAILED" -> error
                    else -> gray
                },
                text = it.title ?: "",
                messages = persistentListOf(),
                statusLabel = if (it.key == "ADDITIONAL_AMOUNT" && currentStage == it.key && isAdditionalDone.not()) "در انتظار پرداخت" else null,
                actionLabel = when {
                    // Example: with RISK DONE and SIGN_CONTRACT still ACTIVE, RISK gets this
                    // label; once SIGN_CONTRACT turns DONE, RISK loses it and SIGN_CONTRACT gets
                    // the label on the next line instead.
                    it.key == "RISK" && isRiskEditable -> "ویرایش"
                    it.key == "SIGN_CONTRACT" && isContractSigned -> "مشاهده"
                    else -> null
                },
            )
        }.toImmutableList()
    )
}
