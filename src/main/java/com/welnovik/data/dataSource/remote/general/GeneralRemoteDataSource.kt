/*
 * Defines the data-layer contract over the general service, with one suspend method for each
 * GeneralApi endpoint and the same payload type wrapped in Kotlin's Result. Callers read success
 * or failure from the returned Result, for example with getOrNull or fold, rather than receiving
 * the bare DTO. The methods are declared in a different order from GeneralApi, so they pair up by
 * name and type, not by position.
 */
package com.welnovik.data.dataSource.remote.general

import com.welnovik.data.dataSource.remote.general.model.AppSettingDto
import com.welnovik.data.dataSource.remote.general.model.AssetBackSettingDto
import com.welnovik.data.dataSource.remote.general.model.BankPromotionDto
import com.welnovik.data.dataSource.remote.general.model.CityDto
import com.welnovik.data.dataSource.remote.general.model.EventWhitelistDto
import com.welnovik.data.dataSource.remote.general.model.FaqCategoryDto
import com.welnovik.data.dataSource.remote.general.model.FaqCategoryQuestionDto
import com.welnovik.data.dataSource.remote.general.model.FundDetailSettingDto
import com.welnovik.data.dataSource.remote.general.model.FundListSettingDto
import com.welnovik.data.dataSource.remote.general.model.HomeConfigBannersDto
import com.welnovik.data.dataSource.remote.general.model.InvestmentSettingDto
import com.welnovik.data.dataSource.remote.general.model.PmaListSettingDto
import com.welnovik.data.dataSource.remote.general.model.PmaPlanSettingDto
import com.welnovik.data.dataSource.remote.general.model.PrizeDto
import com.welnovik.data.dataSource.remote.general.model.ProfileSettingDto
import com.welnovik.data.dataSource.remote.general.model.ProvinceDto
import com.welnovik.data.dataSource.remote.general.model.RecommendationOfferDto
import com.welnovik.data.dataSource.remote.general.model.RecommendationSettingsDto
import com.welnovik.data.dataSource.remote.general.model.ReferralDto
import com.welnovik.data.dataSource.remote.general.model.RegulationSettingDto
import com.welnovik.data.dataSource.remote.general.model.VideoDto
import com.welnovik.data.dataSource.remote.general.model.VoucherSettingDto

interface GeneralRemoteDataSource {
    suspend fun fetchBankPromotion(): Result<BankPromotionDto>
    suspend fun fetchAppSetting(): Result<AppSettingDto>
    suspend fun fetchVideo(videoId: String): Result<VideoDto>
    suspend fun fetchProvinces(): Result<ProvinceDto>
    suspend fun fetchCities(provinceId: String): Result<CityDto>
    suspend fun fetchReferralHomeSetting(): Result<ReferralDto>
    suspend fun fetchBanners(): Result<HomeConfigBannersDto>
    suspend fun fetchFundListSetting(): Result<FundListSettingDto>
    suspend fun fetchPmaListSetting(): Result<PmaListSettingDto>
    /**
     * The Result holds the list itself, so an empty list is still a successful value.
     */
    suspend fun fetchFaqCategories(): Result<List<FaqCategoryDto>>
    suspend fun fetchFaqCategoryQuestion(categoryId: String): Result<List<FaqCategoryQuestionDto>>
    suspend fun fetchInvestmentTabSettings(): Result<InvestmentSettingDto>
    suspend fun fetchProfileSetting(): Result<ProfileSettingDto>
    suspend fun fetchVoucherSetting(): Result<VoucherSettingDto>
    suspend fun fetchEventWhitelist(): Result<EventWhitelistDto>
    /**
     * The parameter is named fundId here, while GeneralApi.fetchAssetBackSettings uses its
     * argument as the whole last segment of settings/{key}/ with no fund- prefix, unlike
     * fetchFundDetailSetting.
     */
    suspend fun fetchAssetBackSettings(fundId: String): Result<AssetBackSettingDto>
    /**
     * Only the bare id is taken; the fund- prefix lives in GeneralApi's path template.
     */
    suspend fun fetchFundDetailSetting(fundId: String): Result<FundDetailSettingDto>
    suspend fun fetchPmaPlanSetting(planId: String): Result<PmaPlanSettingDto>
    suspend fun fetchRecommendationOfferOnb(): Result<RecommendationOfferDto>
    /**
     * The name is singular here; its counterpart by return type is
     * GeneralApi.fetchRecommendationSettings.
     */
    suspend fun fetchRecommendationSetting(): Result<RecommendationSettingsDto>
    suspend fun fetchPrize(): Result<PrizeDto>
    suspend fun fetchRegulationSetting(): Result<RegulationSettingDto>
}
