/*
 * Entry in `InvestmentSolutions` and `MiddleBanner` lists. Only priority is non-null, so every
 * display field needs null handling.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel
import com.welnovik.domain.repository.common.model.ActionDetails

data class Item(
    val priority:Int,
    val icon:String?,
    val title:String?,
    val description:String?,
    val actionDetails: ActionDetails?
):UiModel
