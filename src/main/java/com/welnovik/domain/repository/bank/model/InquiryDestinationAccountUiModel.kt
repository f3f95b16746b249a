/*
 * Holds a destination account inquiry result: required bank name and full name, and an optional
 * icon.
 */
package com.welnovik.domain.repository.bank.model

import com.welnovik.core.model.UiModel

data class InquiryDestinationAccountUiModel(
    val bankName: String,
    val fullName: String,
    val icon: String?,
) : UiModel
