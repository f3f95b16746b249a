/*
 * Fund risk levels, named like the risk codes translateFundRiskToPersian matches.
 */
package com.welnovik.mobile_ui.common.asset.fund

enum class FundRiskType {
    Low, High, Without
}
