/*
 * Holds a single status string read from a response body.
 */
package com.welnovik.data.dataSource.remote.activation.model

data class UploadVideoDto(
    val status: String
)
