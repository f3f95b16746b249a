/*
 * Ordinals follow declaration order, from MESSAGE at 0 to SUCCESS at 2.
 */
package com.welnovik.designSystem

/**
 * The kind of a snackbar, which picks its colours and icon in WelnovikSnackBar.
 */
enum class SnackBarMessageType {
    MESSAGE,
    ERROR,
    SUCCESS,
}
