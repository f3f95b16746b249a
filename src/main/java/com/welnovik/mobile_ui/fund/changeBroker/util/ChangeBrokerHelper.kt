/*
 * True only for "etf" funds, any case, whose changeBroker is false.
 */
package com.welnovik.mobile_ui.fund.changeBroker.util

fun isFundNeedChangeBroker(
    fundType: String?,
    changeBroker: Boolean?,
): Boolean {
    return fundType?.lowercase() == "etf" && changeBroker == false
}
