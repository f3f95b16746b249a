/*
 * Request body that carries only the destination string to be looked up.
 */
package com.welnovik.data.dataSource.remote.bank.model

data class InquiryDestinationAccountBody(
    val destination: String
)
