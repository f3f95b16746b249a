/*
 * Declares the contract for loading general configuration and content: regions, FAQ, fund and PMA
 * settings, referral, prizes, videos, banners and app settings. Every fetch is a suspend call
 * returning a Result, so callers run it from a coroutine and handle failure as a value instead of
 * catching an exception. Several calls take an id string that selects which record to load, such
 * as a province for cities or a fund for its settings. The app setting alone has a cache-aware
 * fetch, paired with a Flow that exposes the cached value for observation.
 */
package com.welnovik.domain.repository.general

import com.welnovik.domain.repository.general.model.AppSettingUiModel
import com.welnovik.domain.repository.general.model.AssetBackSettingUiModel
import com.welnovik.domain.repository.general.model.BankPromotionUiModel
import com.welnovik.domain.repository.general.model.CityUiModel
import com.welnovik.domain.repository.general.model.EventWhitelistUiModel
import com.welnovik.domain.repository.general.model.FaqCategoryQuestionUiModel
import com.welnovik.domain.repository.general.model.FaqCategoryUiModel
import com.welnovik.domain.repository.general.model.FundDetailSettingUiModel
import com.welnovik.domain.repository.general.model.FundListSettingUiModel
import com.welnovik.domain.repository.general.model.HomeConfigBannersUiModel
import com.welnovik.domain.repository.general.model.InvestmentSettings
import com.welnovik.domain.repository.general.model.PmaListSettingUiModel
import com.welnovik.domain.repository.general.model.PmaPlanSettingUiModel
import com.welnovik.domain.repository.general.model.PrizeUiModel
import com.welnovik.domain.repository.general.model.ProfileSettingUiModel
import com.welnovik.domain.repository.general.model.ProvinceUiModel
import com.welnovik.domain.repository.general.model.RecommendationOfferSettingsUiModel
import com.welnovik.domain.repository.general.model.RecommendationSettingsUiModel
import com.welnovik.domain.repository.general.model.ReferralUiModel
import com.welnovik.domain.repository.general.model.RegulationSettingUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.general.model.VoucherSettingUiModel
import kotlinx.coroutines.flow.Flow

interface GeneralRepository {
    /**
     * Returns one CityUiModel wrapper for the given provinceId rather than a list; fetchProvinces
     * likewise returns a single ProvinceUiModel.
     */
    suspend fun fetchCities(provinceId: String): Result<CityUiModel>
    suspend fun fetchProvinces(): Result<ProvinceUiModel>
    suspend fun fetchFaqCategories(): Result<List<FaqCategoryUiModel>>
    /**
     * Pairs with fetchFaqCategories: categoryId picks the category whose questions are listed.
     */
    suspend fun fetchFaqCategoryQuestion(categoryId: String): Result<List<FaqCategoryQuestionUiModel>>
    suspend fun fetchAssetBackSettings(fundId: String): Result<AssetBackSettingUiModel>
    suspend fun fetchFundListSetting(): Result<FundListSettingUiModel>
    suspend fun fetchReferralHomeSetting(): Result<ReferralUiModel>
    suspend fun fetchPrize(): Result<PrizeUiModel>
    suspend fun fetchVideo(videoId: String): Result<VideoUiModel>
    suspend fun fetchFundDetailSetting(fundId: String): Result<FundDetailSettingUiModel>
    suspend fun fetchPmaListSetting(): Result<PmaListSettingUiModel>
    /**
     * The plan is named by a plain string key, not by a typed model.
     */
    suspend fun fetchPmaPlanSetting(pmaPlan: String): Result<PmaPlanSettingUiModel>
    suspend fun fetchRecommendationSetting(): Result<RecommendationSettingsUiModel>
    suspend fun fetchBankPromotion(): Result<BankPromotionUiModel>
    suspend fun fetchEventsWhitelist(): Result<EventWhitelistUiModel>
    suspend fun fetchRecommendationOfferOnb(): Result<RecommendationOfferSettingsUiModel>
    suspend fun fetchRegulationSetting(): Result<RegulationSettingUiModel>
    suspend fun fetchVoucherSetting(): Result<VoucherSettingUiModel>
    suspend fun fetchInvestmentTabSettings(): Result<InvestmentSettings>
    suspend fun fetchProfileSetting(): Result<ProfileSettingUiModel>
    suspend fun fetchBanners(): Result<HomeConfigBannersUiModel>
    /**
     * skipCache defaults to false, so a plain call may be answered from the cache; pass true to
     * force a fresh load.
     */
    suspend fun fetchAppSetting(skipCache: Boolean = false): Result<AppSettingUiModel>
    /**
     * Not a suspend function: it returns a Flow at once, and the nullable element type means
     * collectors must handle null emissions.
     */
    fun getCachedAppSettingFlow(): Flow<AppSettingUiModel?>
}
