/*
 * Enumerates the four tab kinds the fund list screen distinguishes.
 */
package com.welnovik.mobile_ui.fund.fundList.screen

enum class FundListTab {
    ALL,
    USER_FUNDS,
    JOINT_STOCK,
    FIXED_INCOME
}
