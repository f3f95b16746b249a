/*
 * Exposes the remote configuration and reference-data endpoints of `GeneralApi` as suspend
 * functions that never throw to the caller. Every method follows the same path: it switches to the
 * injected IO dispatcher, calls exactly one `GeneralApi` method, and wraps the outcome in a
 * `Result`. The class keeps no state besides its two injected dependencies, so no call depends on
 * another having been made first. Arguments are forwarded unchanged, except for
 * `fetchAssetBackSettings`, which adds a prefix to its id.
 */
package com.welnovik.data.dataSource.remote.general

import com.welnovik.data.dataSource.di.IoDispatcher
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
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The implementation is built by constructor injection, with the dispatcher chosen through the
 * `IoDispatcher` qualifier. Replacing that dispatcher, for example in tests, changes where every
 * request runs.
 */
class GeneralRemoteDataSourceImpl @Inject constructor(
    private val generalApi: GeneralApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : GeneralRemoteDataSource {

    /**
     * This method shows the pattern every method here repeats. `withContext` runs the request on
     * `ioDispatcher` and returns the block's value, which is the `Result`. `runCatching` turns
     * anything thrown by the API call into `Result.failure`, so callers branch on the `Result`
     * instead of using try/catch.
     */
    override suspend fun fetchAppSetting(): Result<AppSettingDto> = withContext(ioDispatcher) {
        runCatching {
            generalApi.fetchAppSetting()
        }
    }

    override suspend fun fetchReferralHomeSetting(): Result<ReferralDto> = withContext(ioDispatcher) {
        runCatching {
            generalApi.fetchReferralHomeSetting()
        }
    }

    override suspend fun fetchBankPromotion(): Result<BankPromotionDto> = withContext(ioDispatcher) {
        runCatching {
            generalApi.fetchBankPromotion()
        }
    }

    override suspend fun fetchProvinces(): Result<ProvinceDto> = withContext(ioDispatcher) {
        runCatching {
            generalApi.fetchProvinces()
        }
    }

    /**
     * `provinceId` is passed by name to the API without any checks, so an empty or unknown id is
     * still sent, and any error comes back as a failure.
     */
    override suspend fun fetchCities(provinceId: String): Result<CityDto> = withContext(ioDispatcher) {
        runCatching {
            generalApi.fetchCities(provinceId = provinceId)
        }
    }

    /**
     * The id sent is built by adding a prefix, not by using `fundId` as is. For example, a
     * `fundId` of "123" becomes the argument "assetback-123".
     */
    override suspend fun fetchAssetBackSettings(fundId: String): Result<AssetBackSettingDto> =
        withContext(ioDispatcher) {
            runCatching {
                generalApi.fetchAssetBackSettings("assetback-$fundId")
            }
        }

    override suspend fun fetchPrize(): Result<PrizeDto> = withContext(ioDispatcher) {
        runCatching {
            generalApi.fetchPrize()
        }
    }

    /**
     * `videoId` is passed straight through. Whether the lookup succeeds depends only on the API's
     * response.
     */
    override suspend fun fetchVideo(videoId: String): Result<VideoDto> = withContext(ioDispatcher) {
        runCatching {
            generalApi.fetchVideo(videoId)
        }
    }

    override suspend fun fetchEventWhitelist(): Result<EventWhitelistDto> = withContext(ioDispatcher) {
        runCatching {
            generalApi.fetchEventWhitelist()
        }
    }

    override suspend fun fetchProfileSetting(): Result<ProfileSettingDto> = withContext(ioDispatcher) {
        runCatching {
            generalApi.fetchProfileSetting()
        }
    }

    /**
     * A successful call that returns an empty list is still `Result.success`. Only a thrown
     * exception gives a failure.
     */
    override suspend fun fetchFaqCategories(): Result<List<FaqCategoryDto>> = withContext(ioDispatcher) {
        runCatching {
            generalApi.fetchFaqCategories()
        }
    }

    /**
     * Questions are fetched one category at a time, using the `categoryId` exactly as given.
     */
    override suspend fun fetchFaqCategoryQuestion(categoryId: String): Result<List<FaqCategoryQuestionDto>> =
        withContext(ioDispatcher) {
            runCatching {
                generalApi.fetchFaqCategoryQuestion(categoryId)
            }
        }

    override suspend fun fetchFundListSetting(): Result<FundListSettingDto> = withContext(ioDispatcher) {
        runCatching {
            generalApi.fetchFundListSetting()
        }
    }

    /**
     * Unlike `fetchAssetBackSettings`, the `fundId` here is passed to the API with no prefix.
     */
    override suspend fun fetchFundDetailSetting(fundId: String): Result<FundDetailSettingDto> =
        withContext(ioDispatcher) {
            runCatching {
                generalApi.fetchFundDetailSetting(fundId = fundId)
            }
        }

    override suspend fun fetchRegulationSetting(): Result<RegulationSettingDto> = withContext(ioDispatcher) {
        runCatching {
            generalApi.fetchRegulationSetting()
        }
    }

    override suspend fun fetchPmaListSetting(): Result<PmaListSettingDto> = withContext(ioDispatcher) {
        runCatching {
            generalApi.fetchPmaListSetting()
        }
    }

    /**
     * `planId` is forwarded positionally and unchanged. No planId-specific handling happens here;
     * this method has the same shape as the other wrappers.
     */
    override suspend fun fetchPmaPlanSetting(planId: String): Result<PmaPlanSettingDto> =
        withContext(ioDispatcher) {
            runCatching {
                generalApi.fetchPmaPlanSetting(planId)
            }
        }

    override suspend fun fetchVoucherSetting(): Result<VoucherSettingDto> = withContext(ioDispatcher) {
        runCatching {
            generalApi.fetchVoucherSetting()
        }
    }

    override suspend fun fetchBanners(): Result<HomeConfigBannersDto> = withContext(ioDispatcher) {
        runCatching {
            generalApi.fetchBanners()
        }
    }

    /**
     * The singular method name delegates to the API's plural `fetchRecommendationSettings`. The
     * payload comes back as `RecommendationSettingsDto`.
     */
    override suspend fun fetchRecommendationSetting(): Result<RecommendationSettingsDto> =
        withContext(ioDispatcher) {
            runCatching {
                generalApi.fetchRecommendationSettings()
            }
        }

    override suspend fun fetchRecommendationOfferOnb(): Result<RecommendationOfferDto> =
        withContext(ioDispatcher) {
            runCatching {
                generalApi.fetchRecommendationOfferOnb()
            }
        }

    /**
     * Each request here is separate from the others, so a failure in this call is returned only to
     * its own caller and has no effect on the other settings fetched through this class.
     */
    override suspend fun fetchInvestmentTabSettings(): Result<InvestmentSettingDto> =
        withContext(ioDispatcher) {
            runCatching {
                generalApi.fetchInvestmentTabSettings()
            }
        }
}
