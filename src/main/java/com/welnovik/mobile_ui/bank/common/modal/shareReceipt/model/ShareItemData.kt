/*
 * Describes one share option for a receipt: its label, icon resource id, click action, and
 * optional colours that default to null.
 */
package com.welnovik.mobile_ui.bank.common.modal.shareReceipt.model

import androidx.compose.ui.graphics.Color

data class ShareItemData(
    val label: String,
    val iconId: Int,
    val onClick: () -> Unit,
    val iconColor: Color? = null,
    val iconBackgroundColor: Color? = null,
    val labelColor: Color? = null,
)
