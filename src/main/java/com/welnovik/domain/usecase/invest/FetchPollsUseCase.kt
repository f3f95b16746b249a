/*
 * Fetches polls and keeps only those whose voting window contains the current moment, giving any
 * poll without an intended date today's ISO date. The current epoch seconds are read once before
 * the fetch, and each poll's start and end strings are parsed to seconds for the comparison, so a
 * failed fetch comes back unchanged.
 */
package com.welnovik.domain.usecase.invest

import com.welnovik.domain.repository.common.model.EpochUnit
import com.welnovik.domain.repository.invest.InvestRepository
import com.welnovik.domain.repository.invest.model.PollInformation
import com.welnovik.domain.usecase.core.conversion.GregorianToEpochTimeUseCase
import com.welnovik.domain.usecase.core.time.DatePattern
import com.welnovik.domain.usecase.core.time.GetCurrentDateIsoUseCase
import com.welnovik.domain.usecase.core.time.GetCurrentDateTimeEpochUseCase

import javax.inject.Inject

class FetchPollsUseCase @Inject constructor(
    private val repo: InvestRepository,
    private val getCurrentDateTimeEpoch: GetCurrentDateTimeEpochUseCase,
    private val gregorianToEpochTime: GregorianToEpochTimeUseCase,
    private val getCurrentDateIso: GetCurrentDateIsoUseCase
) {
    suspend operator fun invoke(): Result<List<PollInformation>> {
        val now = getCurrentDateTimeEpoch()      //seconds
        return repo.fetchPolls().map { polls ->              // runs ONLY on success
            polls
                .filter { poll ->
                    val s = gregorianToEpochTime(
                        poll.voteStartTime,
                        DatePattern.YYYY_MM_DD_T_HH_MM_SS,
                        EpochUnit.SECONDS
                    ) ?: 0L
                    // An unparseable start becomes 0, so the poll counts as already open, but an
                    // unparseable end also becomes 0, which drops the poll for any positive
                    // current time.
                    val e = gregorianToEpochTime(
                        poll.voteEndTime,
                        DatePattern.YYYY_MM_DD_T_HH_MM_SS,
                        EpochUnit.SECONDS
                    ) ?: 0L
                    // Both bounds are inclusive: with start 100 and end 200, a current time of 200
                    // keeps the poll, and an end before the start gives an empty range that drops
                    // it.
                    now in s..e
                }
                .map { poll ->
                    if (poll.intendedDate.isNullOrEmpty()) {
                        // Only null or empty dates are replaced, and any date already set is kept.
                        poll.copy(
                            intendedDate = getCurrentDateIso()
                        )
                    } else poll
                }
        }
    }
}
