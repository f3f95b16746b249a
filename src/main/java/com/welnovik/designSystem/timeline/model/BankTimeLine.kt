/*
 * Wraps an immutable list of BankTimeLineItem entries as one bank timeline.
 */
package com.welnovik.designSystem.timeline.model

import kotlinx.collections.immutable.ImmutableList

data class BankTimeLine(
    val items: ImmutableList<BankTimeLineItem>,
)
