/*
 * Exposes a property reference that reads the image URL of a banner setting item.
 */
package com.welnovik.mobile_ui.bnpl.wallet.detail

import com.welnovik.domain.repository.bnpl.common.model.BnplSettingItem
import kotlin.reflect.KProperty1

internal fun BannerImageUrl(): KProperty1<BnplSettingItem.Banner, String> {
    return BnplSettingItem.Banner::imageUrl
}
