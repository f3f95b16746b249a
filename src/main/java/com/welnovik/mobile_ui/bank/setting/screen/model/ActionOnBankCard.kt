/*
 * Closed set of card actions, each with a fixed lowercase name.
 */
package com.welnovik.mobile_ui.bank.setting.screen.model

sealed class ActionOnBankCard(val name: String) {
    data object SetPin : ActionOnBankCard("set-pin")
    data object Block : ActionOnBankCard("block")
}
