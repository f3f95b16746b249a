/*
 * Models collateral info entries as a sealed interface, so callers can match its four variants
 * exhaustively with when. Only Mandate's bank list and Calculator's two bounds are non-nullable.
 */
package com.welnovik.domain.repository.bnpl.collateral.model

import com.welnovik.domain.repository.bnpl.collateral.mandate.model.CollateralBank

sealed interface CollateralInfoItem {
    data class General(val type: String?, val label: String?, val icon: String?, val key: String?,val value:String?) : CollateralInfoItem
    data class TitleDescription(val title: String?, val description: String?) : CollateralInfoItem

    data class Mandate(
        val title: String?,
        val descriptionMarkdownText: String?,
        val bankList: List<CollateralBank>
    ) : CollateralInfoItem

    data class Calculator(val maxAmount: Long, val minAmount: Long) : CollateralInfoItem

}
