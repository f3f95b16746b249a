/*
 * Maps each InvestError to a fixed user-facing message string.
 */
@file:JvmName("InvestErrorKt")

package com.welnovik.mobile_ui.invest.model

/**
 * The when has no else branch, so a new InvestError constant will not compile until it is mapped
 * here.
 */
fun InvestError.localizedMessage(): String = when (this) {
    InvestError.VOTE_FAILED -> "خطا در ارسال رأی"
}
