/*
 * Holds only a status string, with no Dto interface or UI-model conversion.
 */
package com.welnovik.data.dataSource.remote.fund.model

data class UploadReceiptDto(val status: String)
