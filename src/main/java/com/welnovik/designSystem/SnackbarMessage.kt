/*
 * Carries a snackbar's text, a severity type that defaults to ERROR, and an optional dsCode.
 */
package com.welnovik.designSystem

data class SnackbarMessage(
    val message: String?,
    val type: SnackBarMessageType = SnackBarMessageType.ERROR,
    val dsCode: String? = null
)
