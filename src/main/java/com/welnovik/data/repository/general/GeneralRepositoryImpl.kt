/*
 * Serves app configuration to the domain layer from a remote data source and maps each DTO to its
 * UI model with asUiModel. Most settings go through a CacheWithFallback, which pairs one
 * CacheManager with one remote fetcher and one mapper. Each public method then calls either
 * fetchPreferCache or fetchPreferRemote on that holder. Referral, promotion, province, city,
 * asset-back, prize, video and banner data skip caching and are mapped straight from the remote
 * Result. The two FAQ methods run their own read-through cache: check the CacheManager, otherwise
 * fetch from the remote source, store the result and map it.
 */
package com.welnovik.data.repository.general

import com.welnovik.data.dataSource.cache.CacheManager
import com.welnovik.data.dataSource.cache.CacheWithFallback
import com.welnovik.data.dataSource.remote.general.GeneralRemoteDataSource
import com.welnovik.data.dataSource.remote.general.model.AppSettingDto
import com.welnovik.data.dataSource.remote.general.model.EventWhitelistDto
import com.welnovik.data.dataSource.remote.general.model.FaqCategoryDto
import com.welnovik.data.dataSource.remote.general.model.FaqCategoryListDto
import com.welnovik.data.dataSource.remote.general.model.FaqCategoryQuestionDto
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
import com.welnovik.domain.repository.general.GeneralRepository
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
import com.welnovik.domain.repository.general.model.ReferralBannersUiModel
import com.welnovik.domain.repository.general.model.ReferralDefaultUiModel
import com.welnovik.domain.repository.general.model.ReferralInvitationCardUiModel
import com.welnovik.domain.repository.general.model.ReferralInvitationStepUiModel
import com.welnovik.domain.repository.general.model.ReferralInvitedPrizeUiModel
import com.welnovik.domain.repository.general.model.ReferralRulesUiModel
import com.welnovik.domain.repository.general.model.ReferralUiModel
import com.welnovik.domain.repository.general.model.RegulationSettingUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.general.model.VoucherSettingUiModel

import javax.inject.Inject

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Each injected CacheManager is typed to one DTO and backs one setting. The two FAQ managers are
 * called directly by the FAQ methods. The others are reached only through the CacheWithFallback
 * holders below.
 */
class GeneralRepositoryImpl @Inject constructor(
    internal val remoteDataSource: GeneralRemoteDataSource,
    private val appSettingCacheManager: CacheManager<AppSettingDto>,
    private val eventWhitelistCacheManager: CacheManager<EventWhitelistDto>,
    private val profileSettingCacheManager: CacheManager<ProfileSettingDto>,
    private val faqCategoryListCacheManager: CacheManager<FaqCategoryListDto>,
    private val faqCategoryQuestionListCacheManager: CacheManager<FaqCategoryQuestionListDto>,
    private val fundListSettingCacheManager: CacheManager<FundListSettingDto>,
    private val regulationSettingCacheManager: CacheManager<RegulationSettingDto>,
    private val pmaListSettingCacheManager: CacheManager<PmaListSettingDto>,
    private val pmaPlanSettingCacheManager: CacheManager<PmaPlanSettingDto>,
    private val fundDetailSettingCacheManager: CacheManager<FundDetailSettingDto>,
    private val recommendationSettingCacheManager: CacheManager<RecommendationSettingsDto>,
    private val recommendationOfferOnbCacheManager: CacheManager<RecommendationOfferDto>,
    private val investmentSettingsCacheManager: CacheManager<InvestmentSettingDto>,
    private val voucherSettingCacheManager: CacheManager<VoucherSettingDto>,
) : GeneralRepository {

    /**
     * This is built on first access, but cachedAppSettingFlow reads it during construction, so in
     * practice it exists as soon as the repository does. The mapper turns a successful Result of
     * AppSettingDto into AppSettingUiModel and passes a failure through untouched, as Result.map
     * does.
     */
    private val fetchAppSettingCacheWithFallback by lazy {
        CacheWithFallback(
            cacheManager = appSettingCacheManager,
            remoteDataFetcher = { remoteDataSource.fetchAppSetting() },
            mapper = { result -> result.map { dto -> dto.asUiModel() } }
        )
    }

    /**
     * The instance is created once and kept, so every fetchEventsWhitelist call reuses the same
     * cache manager, fetcher and mapper instead of building new ones.
     */
    private val fetchEventWhitelistCacheWithFallback by lazy {
        CacheWithFallback(
            cacheManager = eventWhitelistCacheManager,
            remoteDataFetcher = { remoteDataSource.fetchEventWhitelist() },
            mapper = { result -> result.map { dto -> dto.asUiModel() } }
        )
    }

    private val fetchProfileSettingCacheWithFallback by lazy {
        CacheWithFallback(
            cacheManager = profileSettingCacheManager,
            remoteDataFetcher = { remoteDataSource.fetchProfileSetting() },
            mapper = { result -> result.map { dto -> dto.asUiModel() } }
        )
    }

    /**
     * The only caller is fetchFundListSetting, which uses fetchPreferRemote. So this setting takes
     * the remote path first, unlike most of its neighbours.
     */
    private val fetchFundListSettingCacheWithFallback by lazy {
        CacheWithFallback(
            cacheManager = fundListSettingCacheManager,
            remoteDataFetcher = { remoteDataSource.fetchFundListSetting() },
            mapper = { result -> result.map { dto -> dto.asUiModel() } }
        )
    }
    private val fetchRegulationSettingCacheWithFallback by lazy {
        CacheWithFallback(
            cacheManager = regulationSettingCacheManager,
            remoteDataFetcher = { remoteDataSource.fetchRegulationSetting() },
            mapper = { result -> result.map { dto -> dto.asUiModel() } }
        )
    }
    private val fetchPmaListSettingCacheWithFallback by lazy {
        CacheWithFallback(
            cacheManager = pmaListSettingCacheManager,
            remoteDataFetcher = { remoteDataSource.fetchPmaListSetting() },
            mapper = { result -> result.map { dto -> dto.asUiModel() } }
        )
    }
    private val fetchPmaPlanSettingCacheWithFallback by lazy {
        CacheWithFallback(
            cacheManager = pmaPlanSettingCacheManager,
            remoteDataFetcher = { key -> fetchPmaPlanSettingCacheWithFallback(key) },
            mapper = { result -> result.map { dto -> dto.asUiModel() } }
        )
    }

    private val fetchVoucherSettingCacheWithFallback by lazy {
        CacheWithFallback(
            cacheManager = voucherSettingCacheManager,
            remoteDataFetcher = { remoteDataSource.fetchVoucherSetting() },
            mapper = { result -> result.map { dto -> dto.asUiModel() } }
        )
    }

    // A new instance per call, since the remote fetch is bound to the given fund.
    fun fetchFundDetailSettingCacheWithFallback(fundId: String): CacheWithFallback<FundDetailSettingDto, FundDetailSettingUiModel> {
        // Every instance made here writes through the same fundDetailSettingCacheManager. Only the
        // fetcher lambda differs between instances, because it captures fundId.
        return CacheWithFallback(
            cacheManager = fundDetailSettingCacheManager,
            remoteDataFetcher = { remoteDataSource.fetchFundDetailSetting(fundId) },
            mapper = { result -> result.map { dto -> dto.asUiModel() } }
        )
    }

    private val fetchRecommendationSettingCacheWithFallback by lazy {
        CacheWithFallback(
            cacheManager = recommendationSettingCacheManager,
            remoteDataFetcher = { remoteDataSource.fetchRecommendationSetting() },
            mapper = { result -> result.map { dto -> dto.asUiModel() } }
        )
    }

    private val fetchRecommendationOfferOnbCacheWithFallback by lazy {
        CacheWithFallback(
            cacheManager = recommendationOfferOnbCacheManager,
            remoteDataFetcher = { remoteDataSource.fetchRecommendationOfferOnb() },
            mapper = { result -> result.map { dto -> dto.asUiModel() } }
        )
    }

    /**
     * The mapper targets InvestmentSettings, the one domain type in this class without the UiModel
     * suffix.
     */
    private val fetchInvestmentSettingCacheWithFallback by lazy {
        CacheWithFallback(
            cacheManager = investmentSettingsCacheManager,
            remoteDataFetcher = { remoteDataSource.fetchInvestmentTabSettings() },
            mapper = { response -> response.map { it.asUiModel() } }
        )
    }

    /**
     * This is initialised eagerly during construction, so it must stay below the delegate it
     * reads. Kotlin runs property initializers in declaration order, and reading
     * fetchAppSettingCacheWithFallback before its delegate is assigned would fail. filterNotNull
     * drops null emissions, so collectors receive only real AppSettingUiModel values.
     */
    private val cachedAppSettingFlow: Flow<AppSettingUiModel> =
        fetchAppSettingCacheWithFallback.fetchPreferCacheFlow().filterNotNull()

    /**
     * The same Flow instance is returned on every call; no new Flow is built per collector.
     */
    override fun getCachedAppSettingFlow(): Flow<AppSettingUiModel> = cachedAppSettingFlow

    /**
     * skipCache picks the strategy. For example, true calls fetchPreferRemote and false calls
     * fetchPreferCache. Both run on the holder that also feeds getCachedAppSettingFlow.
     */
    override suspend fun fetchAppSetting(skipCache: Boolean): Result<AppSettingUiModel> {
        return if (skipCache) {
            fetchAppSettingCacheWithFallback.fetchPreferRemote()
        } else {
            fetchAppSettingCacheWithFallback.fetchPreferCache()
        }
    }

    override suspend fun fetchReferralHomeSetting(): Result<ReferralUiModel> {
        // Result.map runs the item mapping only on success, so a failure from the remote source is
        // returned as it is. Each item is converted with asUiModel and then cast to the subtype
        // named by its type string. The mapped items are wrapped in an immutable list, so an empty
        // items list gives a ReferralUiModel with no entries.
        return remoteDataSource.fetchReferralHomeSetting()
            .map { referralHomeDto ->
                ReferralUiModel(referralHomeDto.items.map { referralItem ->
                    when (referralItem.type) {
                        "INVITATION_CARD" -> {
                            referralItem.asUiModel() as ReferralInvitationCardUiModel
                        }

                        "INVITATION_STEP" -> {
                            referralItem.asUiModel() as ReferralInvitationStepUiModel
                        }

                        "RULES" -> {
                            // Each branch expects asUiModel to return the matching subtype. For
                            // example, an item with type RULES must come back as a
                            // ReferralRulesUiModel.
                            referralItem.asUiModel() as ReferralRulesUiModel
                        }

                        "BANNER_LIST" -> {
                            referralItem.asUiModel() as ReferralBannersUiModel
                        }

                        "INVITED_PRIZE_CARD" -> {
                            referralItem.asUiModel() as ReferralInvitedPrizeUiModel
                        }

                        else -> {
                            // Any type string not listed above lands here, and asUiModel must then
                            // produce a ReferralDefaultUiModel.
                            referralItem.asUiModel() as ReferralDefaultUiModel
                        }
                    }
                }.toImmutableList())
            }
    }

    override suspend fun fetchBankPromotion(): Result<BankPromotionUiModel> {
        // There is no caching here: each call goes to the remote source and maps only a successful
        // result.
        return remoteDataSource.fetchBankPromotion().map { it.asUiModel() }
    }

    override suspend fun fetchProvinces(): Result<ProvinceUiModel> {
        return remoteDataSource.fetchProvinces().map { it.asUiModel() }
    }

    override suspend fun fetchCities(provinceId: String): Result<CityUiModel> {
        // provinceId is forwarded unchanged, and nothing is cached. Repeated calls for the same
        // province therefore each reach the remote source.
        return remoteDataSource.fetchCities(provinceId).map { it.asUiModel() }
    }

    override suspend fun fetchAssetBackSettings(fundId: String): Result<AssetBackSettingUiModel> {
        return remoteDataSource.fetchAssetBackSettings(fundId).map { it.asUiModel() }
    }

    override suspend fun fetchPrize(): Result<PrizeUiModel> {
        return remoteDataSource.fetchPrize().map { it.asUiModel() }
    }

    override suspend fun fetchVideo(videoId: String): Result<VideoUiModel> {
        // videoId is forwarded unchanged and the result is not cached.
        return remoteDataSource.fetchVideo(videoId).map { it.asUiModel() }
    }

    override suspend fun fetchEventsWhitelist(): Result<EventWhitelistUiModel> {
        // This always uses fetchPreferCache. Unlike fetchAppSetting, callers have no way to force
        // the remote path.
        return fetchEventWhitelistCacheWithFallback.fetchPreferCache()
    }

    override suspend fun fetchProfileSetting(): Result<ProfileSettingUiModel> {
        return fetchProfileSettingCacheWithFallback.fetchPreferCache()
    }

    override suspend fun fetchFaqCategories(): Result<List<FaqCategoryUiModel>> {
        // A cached list wins outright, even an empty one. If retrieve returns a DTO whose
        // faqCategories is empty, the method returns success with zero items and skips the remote
        // call. Only a null from retrieve reaches the fetch below.
        faqCategoryListCacheManager.retrieve()?.let { dto ->
            return Result.success(dto.faqCategories.map(FaqCategoryDto::asUiModel))
        }
        // getOrElse with a return inside its lambda exits the whole method on failure. Nothing is
        // stored in that case, so the next call tries the remote source again.
        val faqCategories = remoteDataSource.fetchFaqCategories().getOrElse { error ->
            return Result.failure(error)
        }
        // The raw list is wrapped in FaqCategoryListDto before storing, which is the same shape
        // retrieve hands back above.
        faqCategoryListCacheManager.store(FaqCategoryListDto(faqCategories))
        return Result.success(faqCategories.map(FaqCategoryDto::asUiModel))
    }

    override suspend fun fetchFaqCategoryQuestion(categoryId: String): Result<List<FaqCategoryQuestionUiModel>> {
        // These are the same read-through steps as fetchFaqCategories. The difference is that
        // categoryId is passed to both retrieve and store, so each category's questions are read
        // and written under their own id.
        faqCategoryQuestionListCacheManager.retrieve(categoryId)?.let { dto ->
            return Result.success(dto.faqCategoryQuestions.map(FaqCategoryQuestionDto::asUiModel))
        }
        // If the fetch fails, the method returns early. Nothing is cached for this categoryId, and
        // the next call goes remote again.
        val faqCategoryQuestions = remoteDataSource.fetchFaqCategoryQuestion(categoryId).getOrElse { error ->
            return Result.failure(error)
        }
        faqCategoryQuestionListCacheManager.store(
            FaqCategoryQuestionListDto(faqCategoryQuestions),
            categoryId
        )
        return Result.success(faqCategoryQuestions.map(FaqCategoryQuestionDto::asUiModel))
    }

    override suspend fun fetchFundListSetting(): Result<FundListSettingUiModel> {
        // Unlike the neighbouring settings, this one calls fetchPreferRemote.
        return fetchFundListSettingCacheWithFallback.fetchPreferRemote()
    }

    override suspend fun fetchFundDetailSetting(fundId: String): Result<FundDetailSettingUiModel> {
        // A fresh holder is built for fundId, and fundId is passed again to fetchPreferCache. The
        // holder is not kept after the call.
        return fetchFundDetailSettingCacheWithFallback(fundId).fetchPreferCache(fundId)
    }

    override suspend fun fetchRegulationSetting(): Result<RegulationSettingUiModel> {
        return fetchRegulationSettingCacheWithFallback.fetchPreferCache()
    }

    override suspend fun fetchPmaListSetting(): Result<PmaListSettingUiModel> {
        return fetchPmaListSettingCacheWithFallback.fetchPreferCache()
    }

    override suspend fun fetchPmaPlanSetting(pmaPlan: String): Result<PmaPlanSettingUiModel> {
        // pmaPlan is the only argument handed on; the holder itself is the shared instance created
        // once above.
        return fetchPmaPlanSettingCacheWithFallback.fetchPreferCache(pmaPlan)
    }

    override suspend fun fetchVoucherSetting(): Result<VoucherSettingUiModel> {
        return fetchVoucherSettingCacheWithFallback.fetchPreferCache()
    }

    override suspend fun fetchBanners(): Result<HomeConfigBannersUiModel> {
        // Banners are not cached here, so each call maps whatever the remote source returns.
        return remoteDataSource.fetchBanners().map { it.asUiModel() }
    }

    override suspend fun fetchRecommendationSetting(): Result<RecommendationSettingsUiModel> {
        return fetchRecommendationSettingCacheWithFallback.fetchPreferCache()
    }

    override suspend fun fetchRecommendationOfferOnb(): Result<RecommendationOfferSettingsUiModel> {
        return fetchRecommendationOfferOnbCacheWithFallback.fetchPreferCache()
    }

    override suspend fun fetchInvestmentTabSettings(): Result<InvestmentSettings> {
        // This reads through the shared investment holder with fetchPreferCache and yields the
        // domain InvestmentSettings type.
        return fetchInvestmentSettingCacheWithFallback.fetchPreferCache()
    }
}
