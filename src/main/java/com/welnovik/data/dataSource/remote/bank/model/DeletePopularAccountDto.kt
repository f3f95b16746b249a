/*
 * Holds only the response's status string and defines no UI-model conversion.
 */
package com.welnovik.data.dataSource.remote.bank.model

data class DeletePopularAccountDto(
    val status: String
)
