/*
 * Wraps the Compose StartActivityForResult launcher so the caller launches an Intent through the
 * returned launcher and its callback receives only RESULT_OK results.
 */
package com.welnovik.mobile_ui.common.util

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable

@Composable
fun launcherForActivityResult(
    onResult: (result: ActivityResult) -> Unit
): ManagedActivityResultLauncher<Intent, ActivityResult> {

    val startForResult = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result: ActivityResult ->
            when (result.resultCode) {
                // Any other code, including RESULT_CANCELED, matches no branch, so the caller is
                // never told the activity was dismissed.
                Activity.RESULT_OK -> onResult(result)
            }
        }
    )
    return startForResult
}
