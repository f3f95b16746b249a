/*
 * Turns bank transfer type codes into localized labels for Compose screens. It also classifies a
 * string as an IBAN or card number by its digit count, and passes a captured bitmap to shared
 * helpers to share or save it. The translators call stringResource, so they must run inside
 * composition.
 */
package com.welnovik.mobile_ui.bank.common.helper

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnovik.app.R
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.common.saveBitmapToCache
import com.welnovik.mobile_ui.common.saveImageToDownloads
import com.welnovik.mobile_ui.common.shareImage

@Composable
fun String.translateIbanType(): String {
    // Matching here is case-sensitive, and an unknown code is returned unchanged.
    return when (this) {
        "SATNA" -> stringResource(R.string.iban_type_satna)
        "PAYA" -> stringResource(R.string.iban_type_paya)
        "POL" -> stringResource(R.string.iban_type_pol)
        "INTERNAL" -> stringResource(R.string.iban_type_internal)
        else -> this
    }
}

@Composable
fun TransactionType.translateTransactionType(): String {
    // For IBAN, subType is compared case-insensitively; a null or unmatched subType falls back to
    // the lowercased type name.
    return when (this) {
        is TransactionType.CARD -> stringResource(R.string.bank_transaction_card_to_card)
        is TransactionType.IBAN -> when (subType?.lowercase()) {
            "PAYA".lowercase() -> stringResource(R.string.bank_transaction_iban_paya)
            "SATNA".lowercase() -> stringResource(R.string.bank_transaction_iban_satna)
            "POL".lowercase() -> stringResource(R.string.bank_transaction_iban_pol)
            "INTERNAL".lowercase() -> stringResource(R.string.iban_type_internal)
            else -> name.lowercase()
        }
    }
}

@Composable
fun String.translateTransactionTypeName(): String {
    // Input is lowercased before matching, so "Paya" and "PAYA" both match; unmatched input keeps
    // its original casing.
    return when (lowercase()) {
        TransactionType.CARD().name.lowercase() -> stringResource(R.string.bank_transaction_card_to_card)
        "PAYA".lowercase() -> stringResource(R.string.bank_transaction_iban_paya)
        "SATNA".lowercase() -> stringResource(R.string.bank_transaction_iban_satna)
        "POL".lowercase() -> stringResource(R.string.bank_transaction_iban_pol)
        "INTERNAL".lowercase() -> stringResource(R.string.iban_type_internal)
        else -> this
    }
}

// Only the digits are counted, so separators and prefixes are ignored.
fun String?.isIbanNumber(): Boolean {
    if (this.isNullOrBlank()) return false
    val digits = this.filter { it.isDigit() }
    // A 24-digit IBAN with spaces or a letter prefix passes, while 23 or 25 digits fail.
    return digits.length == 24
}

fun String?.isCardNumber(): Boolean {
    if (this.isNullOrBlank()) return false
    val digits = this.filter { it.isDigit() }
    // For example, "1234-5678-9012-3456" has 16 digits and passes.
    return digits.length == 16
}

fun onCaptureAndShareImage(image: Bitmap, context: Context, title: String) {
    // If caching returns null, the share step is skipped.
    saveBitmapToCache(context, image)
        ?.let { it ->
            context.shareImage(it, title)
        }
}

fun onCaptureAndSave(
    image: Bitmap,
    context: Context,
) {
    // Below API 29 nothing is saved.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        saveImageToDownloads(context, image)
    }
}
