package com.welnovik.data.repository.bnpl.merchant.detail

import com.welnovik.core.network.UnknownException
import com.welnovik.data.dataSource.remote.bnpl.merchant.detail.MerchantDetailApi
import com.welnovik.data.dataSource.remote.bnpl.merchant.detail.model.BnplPaymentMethodDto
import com.welnovik.data.dataSource.remote.bnpl.merchant.detail.model.ChargeWalletBodyDto
import com.welnovik.data.dataSource.remote.bnpl.merchant.detail.model.MerchantDetailSettingDto
import com.welnovik.data.dataSource.remote.util.SafeApiCall
import com.welnovik.domain.repository.bnpl.merchant.detail.BnplMerchantDetailRepository
import com.welnovik.domain.repository.bnpl.merchant.detail.model.BnplPaymentMethod
import com.welnovik.domain.repository.bnpl.merchant.detail.model.ChargeableMerchantSetting
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetailSetting
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetails
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.withContext

/**
 * Implements BnplMerchantDetailRepository; safeApiCall is used here only for its two dispatchers.
 */
class BnplMerchantDetailRepositoryImpl @Inject constructor(
    private val bnplHomeApi: MerchantDetailApi,
    private val safeApiCall: SafeApiCall
) : BnplMerchantDetailRepository {
    // The request runs on the IO dispatcher and the mapping on the default dispatcher;
    // a KotlinNullPointerException becomes an UnknownException, any other error a failed Result.
    override suspend fun fetchMerchantDetailSetting(): Result<ImmutableList<MerchantDetailSetting>> =
        withContext(safeApiCall.ioDispatcher) {
            // The value of the try block becomes the success value. Any exception other than
            // KotlinNullPointerException, from the request or the mapping, becomes Result.failure.
            runCatching {
                try {
                    val dto = bnplHomeApi.fetchMerchantDetailSetting()
                    withContext(safeApiCall.defaultDispatcher) {
                        // An empty items list gives an empty success; null items are skipped. toPersistentList is needed
                        // to match the ImmutableList return type.
                        dto.items.filterNotNull().map(MerchantDetailSettingDto::toDomainModel).toPersistentList()
                    }
                } catch (e: KotlinNullPointerException) {
                    // return@withContext leaves the whole withContext block and skips runCatching,
                    // so this failure is returned as the method's result.
                    return@withContext Result.failure(UnknownException("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"))
                }
            }
        }

    /**
     * Passes merchantId to the API as given and maps the single DTO returned into MerchantDetails.
     */
    override suspend fun getMerchantDetail(merchantId: String): Result<MerchantDetails> =
        withContext(safeApiCall.ioDispatcher) {
            runCatching {
                try {
                    val dto = bnplHomeApi.getMerchantDetail(merchantId)
                    // The mapping sits inside the try, so a KotlinNullPointerException thrown
                    // while mapping gets the same UnknownException failure as one thrown by the
                    // request.
                    withContext(safeApiCall.defaultDispatcher) {
                        dto.toDomainModel()
                    }
                } catch (e: KotlinNullPointerException) {
                    return@withContext Result.failure(UnknownException("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"))
                }
            }
        }

    /**
     * Same flow as getMerchantDetail, but calls the API's fetchSetting and yields a
     * ChargeableMerchantSetting.
     */
    override suspend fun fetchChargeableSettings(merchantId: String): Result<ChargeableMerchantSetting> =
        withContext(safeApiCall.ioDispatcher) {
            runCatching {
                try {
                    val dto = bnplHomeApi.fetchSetting(merchantId)
                    withContext(safeApiCall.defaultDispatcher) {
                        dto.toDomainModel()
                    }
                } catch (e: KotlinNullPointerException) {
                    return@withContext Result.failure(UnknownException("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"))
                }
            }
        }

    /**
     * Returns a plain List rather than an ImmutableList. Each item keeps its order from the
     * response, and an empty items list gives an empty success.
     */
    override suspend fun chargeWallet(
        amount: Long,
        merchantId: String
    ): Result<List<BnplPaymentMethod>> {
        return withContext(safeApiCall.ioDispatcher) {
            runCatching {
                try {
                    // amount and merchantId are passed to the body as given, with no range check
                    // in this method.
                    val dto = bnplHomeApi.chargeWallet(ChargeWalletBodyDto(amount, merchantId))
                    withContext(safeApiCall.defaultDispatcher) {
                        dto.items.map(BnplPaymentMethodDto::toDomainModel)
                    }
                } catch (e: KotlinNullPointerException) {
                    return@withContext Result.failure(UnknownException("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"))
                }
            }
        }
    }

}
