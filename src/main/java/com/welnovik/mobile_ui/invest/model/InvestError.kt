/*
 * Lists the invest error kinds; VOTE_FAILED is the only constant.
 */
package com.welnovik.mobile_ui.invest.model

enum class InvestError {
    VOTE_FAILED
}
