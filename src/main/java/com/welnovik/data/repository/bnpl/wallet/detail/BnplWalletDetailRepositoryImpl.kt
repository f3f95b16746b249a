/*
 * Reads BNPL wallet details, settings and settle-all data from BnplWalletDetailsApi and returns
 * each outcome as a Result. Every method runs its network call on safeApiCall's IO dispatcher,
 * then switches to its default dispatcher to turn the response into domain values. A
 * KotlinNullPointerException becomes an UnknownException with a fixed message. Any other Throwable
 * is returned as a failure unchanged. The methods share no mutable state, so they can be called in
 * any order.
 */
package com.welnovik.data.repository.bnpl.wallet.detail

import com.welnovik.core.network.UnknownException
import com.welnovik.data.dataSource.remote.bnpl.wallets.detail.BnplWalletDetailsApi
import com.welnovik.data.dataSource.remote.bnpl.wallets.detail.model.BnplSettlementAllRequest
import com.welnovik.data.dataSource.remote.util.SafeApiCall
import com.welnovik.domain.repository.bnpl.wallets.detail.BnplWalletDetailRepository
import com.welnovik.domain.repository.bnpl.wallets.detail.model.BnplWalletDetailSetting
import com.welnovik.domain.repository.bnpl.wallets.detail.model.BnplWalletDetails
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import javax.inject.Inject
import kotlin.KotlinNullPointerException
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.withContext

class BnplWalletDetailRepositoryImpl @Inject constructor(
    val bnplWalDetailApi: BnplWalletDetailsApi,
    private val safeApiCall: SafeApiCall,
    private val dateConverter: PersianDateConvertorUseCase
) : BnplWalletDetailRepository {

    override suspend fun fetchBnplWalletDetailsSettings(): Result<ImmutableList<BnplWalletDetailSetting>> {
        return withContext(safeApiCall.ioDispatcher) {
            try {
                val response = bnplWalDetailApi.fetchBnplWalletDetailsSettings()

                val items = withContext(safeApiCall.defaultDispatcher) {
                    response.items.map { it.toDomainModel() }.toPersistentList()
                }
                Result.success(items)

            } catch (e: KotlinNullPointerException) {
                // A KotlinNullPointerException from the call or the mapping is replaced by this
                // generic UnknownException, so the original exception is not passed on to callers.
                Result.failure(UnknownException("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"))
            } catch (t: Throwable) {
                // Every other error, such as a network or HTTP failure, reaches the caller as it
                // was thrown.
                Result.failure(t)
            }
        }
    }

    override suspend fun getBnplWalletDetailById(id: String): Result<BnplWalletDetails> {
        return withContext(safeApiCall.ioDispatcher) {
            try {
                val response = bnplWalDetailApi.getBnplWalletDetailById(id)

                val result = withContext(safeApiCall.defaultDispatcher) {
                    val walDetailsModel = response.toDomainModel()
                    // A missing expiresAt becomes "-"; otherwise the ISO date is passed to
                    // dateConverter with the output pattern "Y/m/d".
                    val formattedExpirationTime: String =
                        response.expiresAt?.let { safeExpiresAt ->
                            dateConverter(
                                isoDate = safeExpiresAt,
                                outputPattern = "Y/m/d"
                            )
                        } ?:
                        "-"


                    walDetailsModel.copy(
                        expiresAt = formattedExpirationTime,
                    )

                }
                Result.success(result)
            } catch (e: KotlinNullPointerException) {
                // Same null handling as the settings call, with the same fixed message.
                Result.failure(UnknownException("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"))
            } catch (t: Throwable) {
                Result.failure(t)
            }
        }
    }

    override suspend fun getSettleAllInstallmentsAmount(
        walletId: String
    ): Result<Long> {
        return withContext(safeApiCall.ioDispatcher) {
            try {
                val response = bnplWalDetailApi.getSettleAllInstallmentsAmount(walletId)

                val settleAllAmount = withContext(safeApiCall.defaultDispatcher) {
                    // The amount is returned as received, with no rounding or unit conversion.
                    response.amount
                }
                Result.success(settleAllAmount)

            } catch (e: KotlinNullPointerException) {
                Result.failure(UnknownException("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"))
            } catch (t: Throwable) {
                Result.failure(t)
            }
        }
    }

    override suspend fun getSettleAllInstallmentsHandler(walletId: String): Result<String?> {
        return withContext(safeApiCall.ioDispatcher) {
            try {
                // The wallet id is wrapped in a BnplSettlementAllRequest body.
                val response = bnplWalDetailApi.getSettleAllInstallmentsHandler(
                    BnplSettlementAllRequest(walletId)
                )

                val landingUrl = withContext(safeApiCall.defaultDispatcher) {
                    // Picks the first item whose paymentMethodType equals "IPG" ignoring case, so
                    // "ipg" also matches. If no item matches or the list is empty, the result is a
                    // success holding null, so callers must handle a null URL.
                    response.items.firstOrNull { it.paymentMethodType.equals("IPG", ignoreCase = true) }?.landingUrl
                }
                Result.success(landingUrl)

            } catch (e: KotlinNullPointerException) {
                Result.failure(UnknownException("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"))
            } catch (t: Throwable) {
                Result.failure(t)
            }
        }
    }


}
