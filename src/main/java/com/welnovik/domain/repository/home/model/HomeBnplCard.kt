/*
 * Holds a card's title, its CardType, a total available amount as a Long, and optional
 * ActionDetails; only actionDetails may be null.
 */
package com.welnovik.domain.repository.home.model

import com.welnovik.domain.repository.bnpl.common.model.CardType
import com.welnovik.domain.repository.common.model.ActionDetails

data class HomeBnplCard(
    val title: String,
    val type: CardType,
    val totalAvailable: Long,
    val actionDetails: ActionDetails?,
)
