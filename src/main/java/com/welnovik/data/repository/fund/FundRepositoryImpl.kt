/*
 * Adapts a remote fund data source to the domain repository interface. Most methods forward their
 * arguments to the matching remote call and map a successful Result through asUiModel, leaving
 * failures untouched. Chart data is the only path that uses the cache: a list found under its key
 * is reused, and a newly fetched list is filtered to points with a final price before it is
 * stored. Order lists and revenue history rewrite their date strings through the Persian date use
 * case before mapping. The calls typed as Result<Any?> hand back the remote Result unchanged.
 */
package com.welnovik.data.repository.fund

import android.net.Uri

import com.welnovik.data.dataSource.cache.CacheManager
import com.welnovik.data.dataSource.remote.fund.FundRemoteDataSource
import com.welnovik.data.dataSource.remote.fund.model.FundChartItemListDto
import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.fund.model.CancelOrderSubmitUiModel
import com.welnovik.domain.repository.fund.model.CancelOrderVerifyUiModel
import com.welnovik.domain.repository.fund.model.ChangeBrokerStateUiModel
import com.welnovik.domain.repository.fund.model.FundAgreementUiModel
import com.welnovik.domain.repository.fund.model.FundAssetUiModel
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.domain.repository.fund.model.FundCertificateUiModel
import com.welnovik.domain.repository.fund.model.FundChartItemUiModel
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.fund.model.FundDivideRevenueUiModel
import com.welnovik.domain.repository.fund.model.HomeNavigationItemUiModel
import com.welnovik.domain.repository.fund.model.OrderDetailUiModel
import com.welnovik.domain.repository.fund.model.OrderItemUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.domain.repository.fund.model.PaymentRequestUiModel
import com.welnovik.domain.repository.fund.model.PendingOrderCountUiModel
import com.welnovik.domain.repository.fund.model.ProfitSharingInfoUiModel
import com.welnovik.domain.repository.fund.model.SellRequestUiModel
import com.welnovik.domain.repository.fund.model.UserInfoInFundUiModel
import com.welnovik.domain.repository.home.model.FundItemUiModel
import com.welnovik.domain.repository.invest.model.MarketInfo
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase

import javax.inject.Inject

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * All collaborators are injected. cacheChart is only read and written in fetchFundChartInfo, under
 * keys built there, and it holds chart DTOs rather than UI models.
 */
class FundRepositoryImpl @Inject constructor(
    private val fundRemoteDataSource: FundRemoteDataSource,
    private val persianDateConvertorUseCase: PersianDateConvertorUseCase,
    private val cacheChart: CacheManager<FundChartItemListDto>,
) : FundRepository {

    /**
     * Result.map converts only on success, so a remote failure reaches the caller with its
     * original exception.
     */
    override suspend fun fetchFundDetailById(id: String): Result<FundDetailUiModel> {
        return fundRemoteDataSource.fetchFundDetailById(id).map {
            it.asUiModel()
        }
    }

    override suspend fun fetchUserInfoInFund(fundId: String): Result<UserInfoInFundUiModel> {
        return fundRemoteDataSource.fetchUserInfoInFund(fundId).map {
            it.asUiModel()
        }
    }

    override suspend fun fetchProfileSharingInfo(id: String): Result<ProfitSharingInfoUiModel> {
        return fundRemoteDataSource.fetchProfileSharingInfo(id).map {
            it.asUiModel()
        }
    }

    /**
     * Returns only points whose finalPrice is non-null, whether the list comes from the cache or
     * from the network.
     */
    override suspend fun fetchFundChartInfo(
        id: String,
        timeInterval: String,
        timeIntervalType: String,
    ): Result<List<FundChartItemUiModel>> {
        // Serve the cached chart when present; otherwise fetch, keep priced points and cache them
        val fundCachePostfix = "$id-$timeInterval-$timeIntervalType"
        // The key joins all three arguments with dashes: id "12", interval "3" and type "daily"
        // give "12-3-daily". Calls that differ in any argument never share an entry.
        cacheChart.retrieve(fundCachePostfix)?.let {
            // A cached empty list is still a non-null hit. It returns an empty success and skips
            // the network. The same finalPrice filter runs here, so a hit and a miss yield lists
            // with the same shape.
            return Result.success(it.charts.filter { it.finalPrice != null }.map { it.asUiModel() })
        }
        val list = fundRemoteDataSource.fetchFundChartInfo(id, timeInterval, timeIntervalType)
            .getOrElse {
                // A failed fetch returns before store runs, so nothing is cached and the next call
                // with the same key goes to the network again.
                return Result.failure(it)
            }.filter { it.finalPrice != null }

        // Storing after the filter keeps unpriced points out of the entries this method writes.
        // For example, 30 fetched points with 4 null prices are cached and returned as 26.
        cacheChart.store(FundChartItemListDto(list), fundCachePostfix)

        return Result.success(list.map {
            it.asUiModel()
        })
    }

    /**
     * Each element maps one-to-one, so an empty remote list becomes an empty success, not a
     * failure.
     */
    override suspend fun fetchFundAsset(id: String): Result<List<FundAssetUiModel>> {
        return fundRemoteDataSource.fetchFundAssetComposition(id).map { list ->
            list.map { it.asUiModel() }
        }
    }


    override suspend fun fetchFundBankAccounts(id: String): Result<List<FundBankAccountItemUiModel>> {
        return fundRemoteDataSource.fetchFundBankAccounts(id).map { list ->
            list.map { it.asUiModel() }
        }
    }

    /**
     * No range check is made here. The percentage reaches the remote call exactly as given.
     */
    override suspend fun setNewReinvestPercentage(id: String, reinvestPercentage: Int): Result<Unit> {
        return fundRemoteDataSource.setNewReinvestPercentage(id,reinvestPercentage)
    }

    override suspend fun fetchFundList(): Result<List<FundItemUiModel>> {
        return fundRemoteDataSource.fetchFundList().map { list->
            list.map {
                it.asUiModel()
            }
        }
    }

    /**
     * Unlike sendDirectPaymentRequest, this maps to a PaymentRequestUiModel rather than
     * payment-method info.
     */
    override suspend fun sendPaymentRequest(
        fundId: String,
        amount: Long,
    ): Result<PaymentRequestUiModel> {
        return fundRemoteDataSource.sendPaymentRequest(fundId, amount).map {
            it.asUiModel()
        }
    }

    override suspend fun sendDirectPaymentRequest(
        fundId: String,
        amount: Long,
    ): Result<PaymentMethodInfoUiModel> {
        return fundRemoteDataSource.sendDirectPaymentRequest(fundId, amount).map {
            it.asUiModel()
        }
    }

    /**
     * Returns the same model type as sendDirectPaymentRequest, so callers can treat both results
     * alike.
     */
    override suspend fun verifyPaymentRequest(
        orderId: String,
        code: String,
    ): Result<PaymentMethodInfoUiModel> {
        return fundRemoteDataSource.verifyPaymentRequest(orderId, code).map { it.asUiModel() }
    }

    /**
     * The upload and submitReceipt both take a uuid. Neither result is typed, so callers can only
     * rely on success or failure.
     */
    override suspend fun uploadReceipt(uuid: String, imageUri: Uri): Result<Any?> {
        return fundRemoteDataSource.uploadReceipt(uuid, imageUri)
    }

    override suspend fun submitReceipt(
        uuid: String,
        amount: Long,
        bankAccount: String,
        date: String,
        trackingNumber: String,
    ):
            Result<Any?> {
        return fundRemoteDataSource.submitReceipt(uuid, amount, bankAccount, date, trackingNumber)
    }

    /**
     * The four filters are nullable and are forwarded as-is. The repository does no defaulting or
     * validation of page and size.
     */
    override suspend fun fetchOrderList(
        fundId: String?,
        status: String?,
        serviceType: String?,
        serviceTrackingCode: String?,
        page: Int,
        size: Int,
    ): Result<List<OrderItemUiModel>> {

        // Only dto.items reaches the caller; the list is mapped element by element after each date
        // is converted.
        return fundRemoteDataSource.fetchOrderList(
            fundId,
            status,
            serviceType,
            serviceTrackingCode,
            page,
            size
        ).map { dto ->
            dto.items.map {
                // createdAt is converted before mapping, so UI models carry the converted date.
                it.copy(
                    createdAt =
                        persianDateConvertorUseCase.invoke(
                            it.createdAt,
                        )
                ).asUiModel()
            }
        }
    }

    override suspend fun sendSellRequest(
        unitCount: Int,
        bankAccountId: String,
        fundId: String,
    ): Result<SellRequestUiModel> {
        return fundRemoteDataSource.sendSellRequest(unitCount, bankAccountId, fundId).map {
            it.asUiModel()
        }
    }

    /**
     * Verification takes an orderId and an OTP, unlike sendSellRequest, which takes the sell
     * details.
     */
    override suspend fun verifySellRequest(orderId: String, otp: String): Result<Any?> {
        return fundRemoteDataSource.verifySellRequest(orderId, otp)
    }

    override suspend fun submitDirectSellRequest(
        unitCount: Int,
        bankAccountId: String,
        fundId: String,
    ): Result<Any?> {
        return fundRemoteDataSource.submitDirectSellRequest(unitCount, bankAccountId, fundId)
    }

    override suspend fun fetchOrderDetail(orderId: String): Result<OrderDetailUiModel> {
        return fundRemoteDataSource.fetchOrderDetail(orderId).map { it.asUiModel() }
    }

    /**
     * Submitting and verifying a cancellation return separate models. The verify step takes the
     * same orderId plus an OTP.
     */
    override suspend fun submitCancelOrderRequest(orderId: String): Result<CancelOrderSubmitUiModel> {
        return fundRemoteDataSource.submitCancelOrderRequest(orderId).map { it.asUiModel() }
    }

    override suspend fun verifyCancelOrderRequest(
        orderId: String,
        otp: String,
    ): Result<CancelOrderVerifyUiModel> {
        return fundRemoteDataSource.verifyCancelOrderRequest(orderId, otp).map {
            it.asUiModel()
        }
    }



    /**
     * Takes no arguments, so the count is whatever the remote call scopes it to.
     */
    override suspend fun fetchPendingOrdersCount(): Result<PendingOrderCountUiModel> {
        return fundRemoteDataSource.fetchPendingOrdersCount().map {
            (it.asUiModel())
        }
    }

    /**
     * The list is returned immutable.
     */
    override suspend fun fetchHomeNavigation(): Result<ImmutableList<HomeNavigationItemUiModel>> {
        return fundRemoteDataSource.fetchHomeNavigation().map {list->
            list.map {
                it.asUiModel()
            }.toImmutableList()
        }
    }

    /**
     * The broker-state read and submitChangeBrokerRequest both take the fund id. The submit result
     * is passed through untyped.
     */
    override suspend fun fetchFundChangeBrokerState(fundId:String): Result<ChangeBrokerStateUiModel> {
        return fundRemoteDataSource.fetchFundChangeBrokerState(fundId).map {
            (it.asUiModel())
        }
    }
    override suspend fun submitChangeBrokerRequest(fundId: String): Result<Any?> {
        return fundRemoteDataSource.submitChangeBrokerRequest(fundId)
    }
    override suspend fun fetchFundCertificate(fundId: String): Result<FundCertificateUiModel> {
        return fundRemoteDataSource.fetchFundCertificate(fundId).map {
            (it.asUiModel())
        }
    }
    override suspend fun fetchFundAgreement(fundId: String): Result<FundAgreementUiModel> {
        return fundRemoteDataSource.fetchFundAgreement(fundId).map {
            (it.asUiModel())
        }
    }


    /**
     * Each date field is rewritten with dateFormatter before asUiModel, so the UI model receives
     * formatted strings.
     */
    override suspend fun fetchFundDivideRevenueHistory(fundId: String): Result<List<FundDivideRevenueUiModel>> {
        return fundRemoteDataSource.fetchFundDivideRevenueHistory(fundId).map { list->
            list.map {
                // totalDate is required. If it is null, the !! throws inside Result.map, which
                // does not catch exceptions, so the exception leaves this suspend call instead of
                // becoming a failure Result. A null paidDate or reinvestedDate stays null.
                it.copy(
                    totalDate = dateFormatter(it.totalDate!!),
                    paidDate = it.paidDate?.let { dateFormatter(it) },
                    reinvestedDate = it.reinvestedDate?.let { dateFormatter(it) },
                ).asUiModel()

            }
        }
    }

    override suspend fun fetchMarketInfo(): Result<List<MarketInfo>> {
        return fundRemoteDataSource.fetchMarketInfo().map { it.map { it.toDomainModel() } }
    }

    /**
     * Every call passes the fixed pattern "yyyy-MM-dd" to withMonth. Order dates go through the
     * use case's invoke instead, so the two kinds of date use different conversion methods.
     */
    private fun dateFormatter(isoDate: String): String {
        return persianDateConvertorUseCase.withMonth(isoDate, "yyyy-MM-dd")
    }
}
