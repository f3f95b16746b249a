/*
 * Outcome of fetching one turnover page: Success holds the FundTurnoverDto, and Failure holds
 * nothing.
 */
package com.welnovik.data.dataSource.remote.fund

import com.welnovik.data.dataSource.remote.fund.model.FundTurnoverDto

sealed class FundTurnoverPagingResult {
    class Success(val data: FundTurnoverDto) : FundTurnoverPagingResult()
    data object Failure : FundTurnoverPagingResult()
}
