/*
 * Maps a CredentialPaymentMethods value to the localized labels to display for it. It must be
 * called from a composable because stringResource reads the current composition's resources. ALL
 * yields three labels, and the others yield one.
 */
package com.welnovik.mobile_ui.bnpl.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.welnovik.app.R
import com.welnovik.domain.repository.bnpl.common.model.CredentialPaymentMethods

@Composable
fun CredentialPaymentMethods.getPaymentMethodTitle(): List<String> =
    when (this) {
        CredentialPaymentMethods.CREDIT -> listOf(
            stringResource(R.string.bnpl_merchant_credential_payment_methods_bnpl)
        )

        CredentialPaymentMethods.LOAN -> listOf(
            stringResource(R.string.bnpl_merchant_credential_payment_methods_loan)
        )

        CredentialPaymentMethods.CASH -> listOf(
            stringResource(R.string.bnpl_merchant_credential_payment_methods_cash)
        )

        // ALL lists the three labels in cash, bnpl, loan order, which differs from the order the
        // single cases appear above.
        CredentialPaymentMethods.ALL -> listOf(
            stringResource(R.string.bnpl_merchant_credential_payment_methods_cash),
            stringResource(R.string.bnpl_merchant_credential_payment_methods_bnpl),
            stringResource(R.string.bnpl_merchant_credential_payment_methods_loan),
        )
    }
