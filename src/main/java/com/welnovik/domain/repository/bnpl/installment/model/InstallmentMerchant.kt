/*
 * Holds an installment's merchant display data; every field may be null.
 */
package com.welnovik.domain.repository.bnpl.installment.model

import com.welnovik.domain.repository.bnpl.common.model.ShoppingTypes

data class InstallmentMerchant(
    val shoppingTypes: ShoppingTypes?,
    val logo: String?,
    val title: String?
)
