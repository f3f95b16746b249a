/*
 * Describes one bank account on a profile; only selected has a default (false), and PREVIEW is a
 * sample account marked both default and selected.
 */
package com.welnovik.domain.repository.profile.model

import com.welnovik.core.model.UiModel

data class AccountUiModel(
    val accountNumber: String?,
    val bankName: String?,
    val branchCode: String?,
    val isDefault: Boolean,
    val sheba: String?,
    val type: String?,
    val selected:Boolean=false
):UiModel{
   companion object{
       val PREVIEW=AccountUiModel("1111111111","سامان","1010",true,"IR100000000000000","",true)
   }
}
