/*
 * Captures the current view as a bitmap and hands it to the save helper, then closes the share
 * sheet and shows a success snackbar.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.receipt.screen

import android.content.Context
import android.graphics.Bitmap
import android.view.View

import androidx.core.view.drawToBitmap

import com.welnovik.designSystem.SnackBarMessageType
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.bank.common.helper.onCaptureAndSave

import kotlin.jvm.internal.Ref

/**
 * The holder is written here so that BitmapReleaseEffect, given the same holder, can clear the
 * reference on dispose.
 */
fun saveReceipt(
    bitmap: Ref.ObjectRef<Bitmap?>,
    view: View,
    onToggleShareReceiptSheet: (Boolean) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    saveReceiptSuccessfully: String,
    context: Context
) {
    bitmap.element = view.drawToBitmap() // Offscreen bitmap
    val element = bitmap.element
    if (element != null) {

        onCaptureAndSave(element, context)
    }
    // The sheet is closed and the success message is shown whether or not a bitmap was produced.
    onToggleShareReceiptSheet(false)
    onDisplayMessage(
        SnackbarMessage(
            saveReceiptSuccessfully,
            SnackBarMessageType.SUCCESS
        )
    )
}
