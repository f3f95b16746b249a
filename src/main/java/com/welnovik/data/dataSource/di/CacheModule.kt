/*
 * Supplies one singleton CacheManager for each of twenty DTO types to the Dagger graph. Every
 * provider follows the same steps: it asks the injected DataStoreCacheStorageFactory for storage
 * built from the DTO's class token, then wraps that storage with a string key and a Long duration
 * in milliseconds. Dagger tells these bindings apart only by the generic argument of CacheManager,
 * so no qualifier is needed. A second provider for a DTO type that is already covered would be
 * rejected as a duplicate binding. Every key string in the module is distinct.
 */
package com.welnovik.data.dataSource.di

import com.welnovik.data.dataSource.cache.CacheManager
import com.welnovik.data.dataSource.cache.providers.DataStoreCacheStorageFactory
import com.welnovik.data.dataSource.remote.asset.model.UserAssetDto
import com.welnovik.data.dataSource.remote.bnpl.collateral.model.OnboardingCollateralSettingsDto
import com.welnovik.data.dataSource.remote.bnpl.common.model.BnplSettingListDto
import com.welnovik.data.dataSource.remote.chatbot.model.ChatbotSettingDto
import com.welnovik.data.dataSource.remote.fund.model.FundChartItemListDto
import com.welnovik.data.dataSource.remote.general.model.AppSettingDto
import com.welnovik.data.dataSource.remote.general.model.EventWhitelistDto
import com.welnovik.data.dataSource.remote.general.model.FaqCategoryListDto
import com.welnovik.data.dataSource.remote.general.model.FaqCategoryQuestionListDto
import com.welnovik.data.dataSource.remote.general.model.FundDetailSettingDto
import com.welnovik.data.dataSource.remote.general.model.FundListSettingDto
import com.welnovik.data.dataSource.remote.general.model.InvestmentSettingDto
import com.welnovik.data.dataSource.remote.general.model.PmaListSettingDto
import com.welnovik.data.dataSource.remote.general.model.PmaPlanSettingDto
import com.welnovik.data.dataSource.remote.general.model.ProfileSettingDto
import com.welnovik.data.dataSource.remote.general.model.RecommendationOfferDto
import com.welnovik.data.dataSource.remote.general.model.RecommendationSettingsDto
import com.welnovik.data.dataSource.remote.general.model.RegulationSettingDto
import com.welnovik.data.dataSource.remote.general.model.VoucherSettingDto
import com.welnovik.data.dataSource.remote.profile.model.ProfileDto

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

@Module
object CacheModule {

    /**
     * The class token passed to the factory must match the CacheManager type argument. The third
     * argument here is a literal 0L, not a kotlin.time value like the one most other providers
     * pass.
     */
    @Provides
    @Singleton
    fun provideAppSettingCacheStorage(factory: DataStoreCacheStorageFactory): CacheManager<AppSettingDto> {
        return CacheManager(
            factory.create(AppSettingDto::class.java), "app-setting-cache-key", 0L
        )
    }

    /**
     * This is the same 0L pattern as the app-setting provider, with the profile DTO type and its
     * own key.
     */
    @Provides
    @Singleton
    fun provideProfileCacheStorage(factory: DataStoreCacheStorageFactory): CacheManager<ProfileDto> {
        return CacheManager(
            factory.create(ProfileDto::class.java), "profile-cache-key", 0L
        )
    }

    /**
     * 30.minutes.inWholeMilliseconds evaluates to 30 × 60 × 1000 = 1,800,000.
     */
    @Provides
    @Singleton
    fun provideUserAssetCacheStorage(factory: DataStoreCacheStorageFactory): CacheManager<UserAssetDto> {
        return CacheManager(
            factory.create(UserAssetDto::class.java),
            "user-asset-cache-key",
            30.minutes.inWholeMilliseconds
        )
    }

    /**
     * 1.days.inWholeMilliseconds evaluates to 24 × 3,600,000 = 86,400,000. The same value is
     * repeated by every other one-day provider below.
     */
    @Provides
    @Singleton
    fun provideChartCacheStorage(factory: DataStoreCacheStorageFactory): CacheManager<FundChartItemListDto> {
        return CacheManager(

            factory.create(FundChartItemListDto::class.java),
            "fund-chart-cache-key",
            1.days.inWholeMilliseconds
        )
    }

    /**
     * This is the third provider that passes 0L instead of a converted Duration.
     */
    @Provides
    @Singleton
    fun provideEventWhitelistCacheStorage(factory: DataStoreCacheStorageFactory): CacheManager<EventWhitelistDto> {
        return CacheManager(
            factory.create(EventWhitelistDto::class.java), "event-whitelist-cache-key", 0L
        )
    }

    @Provides
    @Singleton
    fun provideProfileSettingCacheStorage(factory: DataStoreCacheStorageFactory): CacheManager<ProfileSettingDto> {
        return CacheManager(
            factory.create(ProfileSettingDto::class.java),
            "profile-setting-cache-key",
            1.days.inWholeMilliseconds
        )
    }

    @Provides
    @Singleton
    fun provideFaqCategoryListCacheStorage(factory: DataStoreCacheStorageFactory): CacheManager<FaqCategoryListDto> {
        return CacheManager(
            factory.create(FaqCategoryListDto::class.java),
            "faq-category-list-cache-key",
            1.days.inWholeMilliseconds
        )
    }

    @Provides
    @Singleton
    fun provideFaqQuestionListCacheStorage(factory: DataStoreCacheStorageFactory): CacheManager<FaqCategoryQuestionListDto> {
        return CacheManager(
            factory.create(FaqCategoryQuestionListDto::class.java),
            "faq-category-question-list-cache-key",
            1.days.inWholeMilliseconds
        )
    }

    @Provides
    @Singleton
    fun provideFundListSettingCacheStorage(factory: DataStoreCacheStorageFactory): CacheManager<FundListSettingDto> {
        return CacheManager(
            factory.create(FundListSettingDto::class.java),
            "fund-list-setting-cache-key",
            1.days.inWholeMilliseconds
        )
    }

    @Provides
    @Singleton
    fun provideRegulationSettingCacheStorage(factory: DataStoreCacheStorageFactory): CacheManager<RegulationSettingDto> {
        return CacheManager(
            factory.create(RegulationSettingDto::class.java),
            "regulation-setting-cache-key",
            1.days.inWholeMilliseconds
        )
    }

    @Provides
    @Singleton
    fun providePmaListSettingCacheStorage(factory: DataStoreCacheStorageFactory): CacheManager<PmaListSettingDto> {
        return CacheManager(
            factory.create(PmaListSettingDto::class.java),
            "pma-list-setting-cache-key",
            1.days.inWholeMilliseconds
        )
    }

    @Provides
    @Singleton
    fun provideVoucherSettingCacheStorage(factory: DataStoreCacheStorageFactory): CacheManager<VoucherSettingDto> {
        return CacheManager(
            factory.create(VoucherSettingDto::class.java),
            "voucher-setting-cache-key",
            1.days.inWholeMilliseconds
        )
    }

    /**
     * 10.minutes.inWholeMilliseconds is 600,000. It is the shortest non-zero duration in this
     * module, a third of the 1,800,000 used for user assets.
     */
    @Provides
    @Singleton
    fun provideFundDetailSettingCacheStorage(factory: DataStoreCacheStorageFactory): CacheManager<FundDetailSettingDto> {
        return CacheManager(
            factory.create(FundDetailSettingDto::class.java),
            "fund-detail-setting-cache-key",
            10.minutes.inWholeMilliseconds
        )
    }

    @Provides
    @Singleton
    fun providePmaPlanSettingCacheStorage(factory: DataStoreCacheStorageFactory): CacheManager<PmaPlanSettingDto> {
        return CacheManager(
            factory.create(PmaPlanSettingDto::class.java),
            "pma-plan-setting-cache-key",
            1.days.inWholeMilliseconds
        )
    }

    /**
     * 6.hours.inWholeMilliseconds is 6 × 3,600,000 = 21,600,000. No other provider here uses six
     * hours.
     */
    @Provides
    @Singleton
    fun provideRecommendationSettingCacheManager(factory: DataStoreCacheStorageFactory): CacheManager<RecommendationSettingsDto> {
        return CacheManager(
            factory.create(RecommendationSettingsDto::class.java),
            "recommendation-setting-cache-key",
            6.hours.inWholeMilliseconds
        )
    }

    /**
     * 4.hours.inWholeMilliseconds is 14,400,000. The investment, BNPL setting and collateral
     * providers below pass the same value.
     */
    @Provides
    @Singleton
    fun provideRecommendationOfferOnbCacheManager(factory: DataStoreCacheStorageFactory): CacheManager<RecommendationOfferDto> {
        return CacheManager(
            factory.create(RecommendationOfferDto::class.java),
            "recommendation-offer-onb-cache-key",
            4.hours.inWholeMilliseconds
        )
    }

    @Provides
    @Singleton
    fun provideInvestmentSettingsCacheManager(factory: DataStoreCacheStorageFactory): CacheManager<InvestmentSettingDto> {
        return CacheManager(
            factory.create(InvestmentSettingDto::class.java),
            "investment-settings-cache-key",
            4.hours.inWholeMilliseconds
        )
    }

    @Provides
    @Singleton
    fun provideChatbotSettingCacheStorage(factory: DataStoreCacheStorageFactory): CacheManager<ChatbotSettingDto> {
        return CacheManager(
            factory.create(ChatbotSettingDto::class.java),
            "chatbot-setting-cache-key",
            1.days.inWholeMilliseconds
        )
    }

    @Provides
    @Singleton
    fun provideBnplSettingsCacheStorage(factory: DataStoreCacheStorageFactory): CacheManager<BnplSettingListDto> {
        return CacheManager(
            factory.create(BnplSettingListDto::class.java),
            "bnpl-setting-cache-key",
            4.hours.inWholeMilliseconds
        )
    }

    /**
     * This key has no "-cache-key" suffix, unlike the others, so any code that looks it up must
     * use the string exactly as written here.
     */
    @Provides
    @Singleton
    fun provideOnboardingCollateralSettings(factory: DataStoreCacheStorageFactory): CacheManager<OnboardingCollateralSettingsDto> {
        return CacheManager(
            factory.create(OnboardingCollateralSettingsDto::class.java),
            "bnpl-collateral-onb-settings",
            4.hours.inWholeMilliseconds
        )
    }
}
