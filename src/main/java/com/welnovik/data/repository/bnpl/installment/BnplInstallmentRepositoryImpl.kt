/*
 * Adapts the remote installment API to the domain repository: each method wraps its network call
 * in safeApiCall.safeRun, which returns a Result. Mapping the response then switches to
 * safeApiCall.defaultDispatcher, keeping that work off the calling context.
 */
package com.welnovik.data.repository.bnpl.installment

import com.welnovik.data.dataSource.remote.bnpl.installment.BnplInstallmentApi
import com.welnovik.data.dataSource.remote.bnpl.installment.model.InstallmentPaymentHandlerRequest
import com.welnovik.data.dataSource.remote.util.SafeApiCall
import com.welnovik.domain.repository.bnpl.installment.BnplInstallmentRepository
import com.welnovik.domain.repository.bnpl.installment.model.BnplInstallmentResponse
import javax.inject.Inject
import kotlinx.coroutines.withContext

class BnplInstallmentRepositoryImpl @Inject constructor(
    val api: BnplInstallmentApi,
    private val safeApiCall: SafeApiCall
) : BnplInstallmentRepository {

    /**
     * Nullable filters are forwarded unchanged, by name, so the API's parameter order doesn't
     * matter here.
     */
    override suspend fun getInstallments(
        page: Int,
        pageSize: Int,
        period: String?,
        installmentType: String?,
        purchaseId: String?,
        walletId: String?
    ): Result<BnplInstallmentResponse> = safeApiCall.safeRun {
        val installmentsResponse = api.getInstallments(
            installmentType = installmentType,
            period = period,
            purchaseId = purchaseId,
            walletId = walletId,
            page = page,
            pageSize = pageSize
        )
        withContext(safeApiCall.defaultDispatcher) {
            installmentsResponse.toDomainModel()
        }
    }

    override suspend fun getInstallmentsPaymentHandler(installments: List<String>): Result<String?> {
        return safeApiCall.safeRun {
            val handlerResponse = api.requestInstallmentPaymentHandler(
                InstallmentPaymentHandlerRequest(installments = installments)
            )
            withContext(safeApiCall.defaultDispatcher) {
                // Takes the landingUrl of the first item whose paymentMethodType matches "IPG" in
                // any case, so "ipg" also counts. The value is null when items is empty, no item
                // matches, or the match has no landingUrl.
                handlerResponse.items.firstOrNull { it.paymentMethodType.equals("IPG", ignoreCase = true) }?.landingUrl
            }

        }
    }
}
