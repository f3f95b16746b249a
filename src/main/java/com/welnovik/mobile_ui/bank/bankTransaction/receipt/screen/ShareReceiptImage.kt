/*
 * Captures the current view as a bitmap and passes it, with the chooser title, to the share
 * helper, then closes the share sheet.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.receipt.screen

import android.content.Context
import android.graphics.Bitmap
import android.view.View

import androidx.core.view.drawToBitmap

import com.welnovik.mobile_ui.bank.common.helper.onCaptureAndShareImage

import kotlin.jvm.internal.Ref

fun shareReceiptImage(
    bitmap: Ref.ObjectRef<Bitmap?>,
    view: View,
    onToggleShareReceiptSheet: (Boolean) -> Unit,
    context: Context,
    shareReceiptModalTitle: String
) {
    // Storing the bitmap in the shared holder lets BitmapReleaseEffect clear it on dispose.
    bitmap.element = view.drawToBitmap() // Offscreen bitmap
    val element = bitmap.element
    if (element != null) {
        onCaptureAndShareImage(element, context, shareReceiptModalTitle)
    }
    onToggleShareReceiptSheet(false)

}
