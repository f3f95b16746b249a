/*
 * Carries one description text, with a fixed sample instance in PREVIEW built from a Persian
 * sentence.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class AssetBackSettingUiModel(val description: String) : UiModel {

    companion object {
        val PREVIEW = AssetBackSettingUiModel(
            "کلیه وجوه فیروزه کارت روزانه به صورت خودکار در ساعت ۲۲ هر شب در صندوق ساحل سرمایه گذاری میگردد."
        )
    }

}
