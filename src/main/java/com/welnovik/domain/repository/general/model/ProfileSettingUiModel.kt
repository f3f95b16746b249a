/*
 * Pairs two required user settings, one under activeUserSetting and one under deactiveUserSetting,
 * and supplies a fixed sample instance.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class ProfileSettingUiModel(
    val activeUserSetting: UserSettingUiModel,
    val deactiveUserSetting: UserSettingUiModel,
) : UiModel {

    /**
     * In the sample, the active setting uses action type REFERRAL and the inactive one uses ONB,
     * while both share action INTERNAL.
     */
    companion object {
        /**
         * The two sample settings differ only in bannerLink and actionType.
         */
        val PREVIEW = ProfileSettingUiModel(
            activeUserSetting = UserSettingUiModel(
                bannerLink = "https://cdn.app.example/public/profile-referral-banner.png",
                action = "INTERNAL",
                actionType = "REFERRAL",
            ),
            deactiveUserSetting = UserSettingUiModel(
                bannerLink = "https://cdn.app.example/public/profile-onboarding-banner.png",
                action = "INTERNAL",
                actionType = "ONB",
            ),
        )
    }
}
