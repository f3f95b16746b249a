/*
 * Declares the Retrofit endpoints of the general service for settings, FAQs, videos, provinces and
 * cities, all plain GET requests with no body or query. Each method is suspend and returns the
 * decoded body directly, so under Retrofit's usual behaviour a non-2xx response, network error or
 * parse failure is thrown from the call instead of being returned. Path arguments are put into the
 * URL templates and URL-encoded by default.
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
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Paths that start with a slash resolve from the host root of the base URL and drop any path the
 * base URL has, while paths without one are appended to the base URL's path, so the two forms
 * reach the same address only when the base URL's path is just a slash.
 */
interface GeneralApi {
    @GET("/general/api/v1/settings/bankpromotion-android/")
    suspend fun fetchBankPromotion(): BankPromotionDto

    /**
     * videoId is URL-encoded into a single segment, so a slash inside it becomes %2F rather than
     * adding another path level.
     */
    @GET("/general/api/v1/video/{videoId}/")
    suspend fun fetchVideo(@Path("videoId") videoId: String): VideoDto

    @GET("/general/api/v1/settings/referral-home-setting/")
    suspend fun fetchReferralHomeSetting(): ReferralDto

    /**
     * The body is a top-level JSON array decoded into a list, unlike most calls here, which decode
     * a single object.
     */
    @GET("general/api/v1/faq/categories/")
    suspend fun fetchFaqCategories(): List<FaqCategoryDto>

    @GET("general/api/v1/faqs/category/{categoryId}/")
    suspend fun fetchFaqCategoryQuestion(@Path("categoryId") categoryId: String): List<FaqCategoryQuestionDto>

    @GET("/general/api/v1/settings/android/")
    suspend fun fetchAppSetting(): AppSettingDto

    @GET("/general/api/v1/province/")
    suspend fun fetchProvinces(): ProvinceDto

    @GET("general/api/v1/province/{provinceId}/city/")
    suspend fun fetchCities(@Path("provinceId") provinceId: String): CityDto

    @GET("general/api/v1/settings/home-config/")
    suspend fun fetchBanners(): HomeConfigBannersDto

    @GET("general/api/v1/settings/funds-list/")
    suspend fun fetchFundListSetting(): FundListSettingDto

    @GET("general/api/v1/settings/pma-list/")
    suspend fun fetchPmaListSetting(): PmaListSettingDto

    @GET("general/api/v1/settings/investment-config/")
    suspend fun fetchInvestmentTabSettings(): InvestmentSettingDto

    @GET("general/api/v1/settings/profile-setting/")
    suspend fun fetchProfileSetting(): ProfileSettingDto

    @GET("general/api/v1/settings/voucher-config/")
    suspend fun fetchVoucherSetting(): VoucherSettingDto

    @GET("general/api/v1/settings/event-whitelist/")
    suspend fun fetchEventWhitelist(): EventWhitelistDto

    /**
     * The key fills the whole last segment, so the caller chooses which settings document is read:
     * a key of abc requests settings/abc/.
     */
    @GET("general/api/v1/settings/{asset_back_key}/")
    suspend fun fetchAssetBackSettings(@Path("asset_back_key") key: String): AssetBackSettingDto

    /**
     * The id is joined to a fixed fund- prefix inside one segment, so fundId 42 requests
     * general/api/v1/settings/fund-42/.
     */
    @GET("general/api/v1/settings/fund-{fund_id}/")
    suspend fun fetchFundDetailSetting(@Path("fund_id") fundId: String): FundDetailSettingDto

    /**
     * Same pattern with a pma- prefix: planId 7 requests general/api/v1/settings/pma-7/.
     */
    @GET("general/api/v1/settings/pma-{planId}/")
    suspend fun fetchPmaPlanSetting(@Path("planId") planId: String): PmaPlanSettingDto

    @GET("general/api/v1/settings/recommendation-onb/")
    suspend fun fetchRecommendationOfferOnb(): RecommendationOfferDto

    @GET("general/api/v1/settings/recommendation-list/")
    suspend fun fetchRecommendationSettings(): RecommendationSettingsDto

    @GET("general/api/v1/settings/prize-home-setting/")
    suspend fun fetchPrize(): PrizeDto

    @GET("general/api/v1/settings/regulations-setting/")
    suspend fun fetchRegulationSetting(): RegulationSettingDto
}
