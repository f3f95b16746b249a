/*
 * One popular account entry for display: bank, full name, fav type and value, optional icon and
 * integer id.
 */
package com.welnovik.domain.repository.bank.model

import com.welnovik.core.model.UiModel

data class PopularAccountItemUiModel(
    val bankName: String,
    val favType: String,
    val favValue: String,
    val fullName: String,
    val icon: String?,
    val id: Int,
) : UiModel
