/*
 * Lists the interval lengths that can be chosen, from daily to yearly.
 */
package com.welnovik.domain.repository.fund.model

enum class Interval {
    DAILY,
    MONTHLY,
    QUARTERLY,
    SEMI_ANNUAL,
    YEARLY
}
