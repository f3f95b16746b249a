/*
 * Listens for one incoming SMS through the Play services SMS User Consent API and pulls an OTP out
 * of the text the user approves. When composed, `OtpSmsReceiver` starts a consent request, and on
 * success it sets a state flag that brings `SystemBroadcastReceiver` into composition. A
 * successful retrieval broadcast carries a consent intent, which is launched through an
 * activity-result launcher. The result hands the message text to `OtpCodeRetriever`, which passes
 * the first run of digits of the requested length to the caller. Every launcher result clears the
 * flag, which removes the receiver from composition and unregisters it.
 */
package com.welnovik.mobile_ui.common.component.otp

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

@Composable
fun OtpCodeRetriever(
    onOtpValueChanged: (String) -> Unit,
    otpCodeLength: Int,
) {
    // Only a successful match reaches onOtpValueChanged, so messages without a code are silently
    // ignored.
    OtpSmsReceiver(onSmsReceived = { otpSmsText ->
        extractOtpCodeFromText(otpSmsText = otpSmsText, otpCodeLength = otpCodeLength)
            ?.let(onOtpValueChanged)
    })
}

private fun extractOtpCodeFromText(otpCodeLength: Int, otpSmsText: String): String? {
    // For length 6 the pattern is \d{6}, and there are no word boundaries, so "Code 1234567"
    // yields "123456".
    val otpCodePattern = "\\d{$otpCodeLength}".toRegex()
    return otpCodePattern.find(otpSmsText)?.value
}

@Composable
private fun OtpSmsReceiver(onSmsReceived: (String) -> Unit) {
    // This flag alone decides whether the broadcast receiver exists; setting it false disposes the
    // receiver composable and so unregisters it.
    var shouldRegisterReceiver by remember {
        mutableStateOf(false)
    }
    val turnOnReceiver: () -> Unit = { shouldRegisterReceiver = true }
    val turnOffReceiver: () -> Unit = { shouldRegisterReceiver = false }

    val context = LocalContext.current

    // The launcher is registered during composition, so consent intents can be launched later from
    // the broadcast callback.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // An OK result without data stops listening without calling onSmsReceived.
            if (data == null) {
                turnOffReceiver()
                return@rememberLauncherForActivityResult
            }

            // If the extra is missing, onSmsReceived is skipped, but the receiver is still turned
            // off below.
            val message: String? = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)

            message?.let(onSmsReceived)
        }
        // Whether successful or not, we no longer need to listen for system events
        turnOffReceiver()
    }

    // The Unit key makes the consent request once per entry into composition, and no failure
    // listener is attached, so on failure the receiver is never registered.
    LaunchedEffect(Unit) {
        // Start listening for SMS Retrieved system messages
        val task = SmsRetriever.getClient(context).startSmsUserConsent(null)

        task.addOnSuccessListener { turnOnReceiver() }
    }

    if (shouldRegisterReceiver) {
        SystemBroadcastReceiver(
            onSystemEvent = { intent ->
                if (intent == null) return@SystemBroadcastReceiver

                if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
                    val extras = intent.extras
                    val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                    when (smsRetrieverStatus.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            // The consent screen's outcome comes back through the launcher
                            // callback above.
                            extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)?.let { consentIntent ->
                                launcher.launch(consentIntent)
                            }
                        }

                        CommonStatusCodes.TIMEOUT -> {
                            // This can happen if the Google Play Service API wasn't able to detect an OTP
                            // Thus, there is no point in listening anymore.
                            turnOffReceiver()
                        }
                    }
                }
            }
        )
    }
}

/**
 * Keeps a broadcast receiver registered for systemAction only while it is in composition, and
 * requires senders to hold SmsRetriever.SEND_PERMISSION.
 */
@Composable
private fun SystemBroadcastReceiver(
    systemAction: String = SmsRetriever.SMS_RETRIEVED_ACTION,
    onSystemEvent: (intent: Intent?) -> Unit,
) {
    // Grab the current context in this part of the UI tree
    val context = LocalContext.current

    // Safely update the current lambdas when a new one is provided
    val currentOnSystemEvent by rememberUpdatedState(onSystemEvent)

    // If either context or systemAction changes, unregister and register again
    DisposableEffect(context, systemAction) {
        val intentFilter = IntentFilter(systemAction)
        // Calling through currentOnSystemEvent delivers to the newest lambda without registering
        // the receiver again.
        val smsRetrieverReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                currentOnSystemEvent(intent)
            }
        }

        // From API 33 onward an export flag must be given; RECEIVER_EXPORTED lets Play services,
        // another app, deliver the broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                smsRetrieverReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED,
            )
        } else {
            context.registerReceiver(
                smsRetrieverReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
            )
        }

        onDispose {
            // Pairs with the registration above, so a change of key or leaving composition never
            // leaves a receiver behind.
            context.unregisterReceiver(smsRetrieverReceiver)
        }
    }
}
