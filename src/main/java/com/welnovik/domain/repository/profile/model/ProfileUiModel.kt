/*
 * Carries a user's profile with bank accounts, name, mobile, level, referral data and status
 * flags; mobile is the only var, so it can be reassigned on an instance.
 */
package com.welnovik.domain.repository.profile.model

import com.welnovik.core.model.UiModel

data class ProfileUiModel(
    val accounts: List<AccountUiModel>,
    val firstName: String,
    val lastName: String,
    var mobile: String,
    val useLevel:Int,
    val isActive: Boolean=false,
    val referralCode: String?,
    val referralUrl: String?,
    val canReferral: Boolean,
    val isPremium: Boolean = false,




):UiModel{
    companion object{
        /**
         * Positional arguments fill accounts through canReferral in order, leaving isPremium at
         * its default of false.
         */
        val PREVIEW=ProfileUiModel(listOf(AccountUiModel("123456789","بانک سامان","69",true,"IR6285975452141212544","",true)
        ),"کاربر", "نمونه", "09120000000",0, true,"","" ,false)

        /**
         * Matches PREVIEW in every field except the values of its single account.
         */
        val ACTIVE_USER_PROFILE=ProfileUiModel(listOf(AccountUiModel("00000001","بانک نمونه","شعبه نمونه",true,"IR0000000000000000001","",true)
        ),"کاربر", "نمونه", "09120000000",0, true,"","" ,false)
    }
}
