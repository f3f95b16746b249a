/*
 * Builds one InvestFund display model per repository fund, in ascending priority order. For each
 * fund it picks the longest return period present, requires a dsCode, and fetches weekly chart
 * points for that period when showCharts is set. A repository failure or any fund without a dsCode
 * fails the whole call, while a missing chart only leaves that fund's chartInfo empty.
 */
package com.welnovik.domain.usecase.invest

import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.fund.model.Interval
import com.welnovik.domain.repository.invest.model.InvestFund
import io.sentry.android.core.SentryLogcatAdapter
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

private const val TAG = "FetchInvestFundUseCase"

private const val UNKNOWN_ERROR_MSG = "خطا در دریافت اطلاعات"

class FetchInvestFundsUseCase @Inject constructor(private val repo: FundRepository) {

    suspend operator fun invoke(showCharts: Boolean): Result<List<InvestFund>> {
        val result = repo.fetchFundList()
        // Passes the repository's exception through, and the fallback Throwable is used only when
        // no exception is attached.
        if (result.isFailure) return Result.failure(
            result.exceptionOrNull() ?: Throwable(UNKNOWN_ERROR_MSG)
        )

        // getOrThrow cannot throw here because failure returned above, and sortedBy is stable, so
        // funds with equal priority keep the repository's order.
        val fundList = result.getOrThrow()
            .sortedBy { it.priority }
        val uiModels = mutableListOf<InvestFund>()
        for (fund in fundList) {
            // Use the longest available return period, falling back to a zero monthly return
            val (interval, fundReturn) = when {
                fund.annualReturn != null -> Interval.YEARLY to fund.annualReturn
                fund.semiYearly != null -> Interval.SEMI_ANNUAL to fund.semiYearly
                fund.quarterReturn != null -> Interval.QUARTERLY to fund.quarterReturn
                fund.monthlyReturn != null -> Interval.MONTHLY to fund.monthlyReturn
                fund.dailyReturn != null -> Interval.DAILY to fund.dailyReturn
                else -> {
                    SentryLogcatAdapter.w(TAG, "Fund ${fund.fundName} does not have any return information")
                    Interval.MONTHLY to 0.0
                }
            }
            val dsCode = fund.dsCode
            // One fund without a dsCode stops the loop and discards every model built so far,
            // because dsCode keys both the chart request and the model.
            if (dsCode == null) {
                SentryLogcatAdapter.e(TAG, "Fund ${fund.fundName} does not have any dsCode\n$fund")
                return Result.failure(IllegalStateException(UNKNOWN_ERROR_MSG))
            }

            val chartResultList =
                if (showCharts) {
                    // The chosen period's name becomes the chart range, so SEMI_ANNUAL is sent as
                    // semi_annual, and getOrNull turns a failed chart fetch into null instead of
                    // failing.
                    repo.fetchFundChartInfo(dsCode, interval.name.lowercase(), "weekly")
                        .getOrNull()
                } else {
                    null
                }

            if (chartResultList == null) {
                SentryLogcatAdapter.e(TAG, "Failed to get chart info for the following fund:\n$fund")
            }

            uiModels.add(
                InvestFund(
                    dsCode = dsCode,
                    priority = fund.priority ?: Int.MAX_VALUE,
                    fundName = fund.fundName,
                    fundIcon = fund.fundIcon,
                    fundReturn = fundReturn,
                    interval = interval,
                    riskType = fund.riskType,
                    chartInfo = chartResultList?.toPersistentList() ?: persistentListOf()
                )
            )
        }
        return Result.success(uiModels)
    }
}
