/*
 * Models collateral form fields as a sealed interface with three variants that share a title,
 * type, required flag and optional sort. The variants differ only in their value type: free text,
 * a list of calculator items, or an amount.
 */
package com.welnovik.domain.repository.bnpl.collateral.model

import com.welnovik.domain.repository.bnpl.collateral.calculator.model.CollateralCalculatorItem

sealed interface CollateralField {
    val title: String
    val type: String
    val isRequired: Boolean
    val sort: Int?

    data class General(
        override val title: String,
        override val type: String,
        override val isRequired: Boolean,
        val value: String?,
        override val sort: Int?,
    ) : CollateralField

    data class SelectedCollateral(
        override val title: String,
        override val type: String,
        override val isRequired: Boolean,
        override val sort: Int?,
        val value: List<CollateralCalculatorItem>?
    ) : CollateralField


    /**
     * Declares sort before type, unlike its siblings, so positional construction must follow this
     * order.
     */
    data class SelectedAmount(
        override val title: String,
        override val isRequired: Boolean,
        override val sort: Int?,
        override val type: String,
        val value: Long?
    ) : CollateralField

}
