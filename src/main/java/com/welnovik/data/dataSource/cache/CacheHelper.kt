/*
 * Groups the user asset, app setting and profile cache managers so they can be emptied together;
 * invalidateAllCaches calls clear on each in list order, one suspend call after another.
 */
package com.welnovik.data.dataSource.cache

import com.welnovik.core.model.Dto
import com.welnovik.data.dataSource.remote.asset.model.UserAssetDto
import com.welnovik.data.dataSource.remote.general.model.AppSettingDto
import com.welnovik.data.dataSource.remote.profile.model.ProfileDto

import javax.inject.Inject

class CacheHelper @Inject constructor(
    cacheUserAsset: CacheManager<UserAssetDto>,
    cacheAppSetting: CacheManager<AppSettingDto>,
    cacheProfile: CacheManager<ProfileDto>,
) {
    private val cacheManagers = listOf<CacheManager<out Dto>>(
        cacheUserAsset,
        cacheAppSetting,
        cacheProfile
    )

    suspend fun invalidateAllCaches() = cacheManagers.forEach { it.clear() }
}
