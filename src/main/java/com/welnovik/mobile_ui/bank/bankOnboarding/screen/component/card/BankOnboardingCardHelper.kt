/*
 * Turns each page info item into a BankCard by looking up labelled entries in its infos list,
 * keeping the input order.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.card

import com.welnovik.domain.repository.activation.model.PageInfoItemUiModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

fun ImmutableList<PageInfoItemUiModel>.toBankCard(): ImmutableList<BankCard> = map {
    // The first entry with a matching label wins. A missing name gives an empty key, while a
    // missing link, color or color name stays null.
    BankCard(
        key = it.infos.firstOrNull { it.label == "name" }?.value ?: "",
        frontLink = it.infos.firstOrNull { it.label == "front_url" }?.value,
        backLink = it.infos.firstOrNull { it.label == "back_url" }?.value,
        color = it.infos.firstOrNull { it.label == "color" }?.value,
        text = it.infos.firstOrNull { it.label == "color_name" }?.value
    )
}.toImmutableList()
