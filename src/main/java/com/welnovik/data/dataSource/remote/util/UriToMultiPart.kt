/*
 * Turns a content Uri into an OkHttp multipart form part named "file". The content is read fully
 * into memory, and its media type comes from the extension in the given file name.
 */
package com.welnovik.data.dataSource.remote.util

import android.content.Context
import android.net.Uri
import java.io.FileNotFoundException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.text.substringAfterLast

class UriToMultiPart {
    companion object {

        fun uriToMultiPart(imageUri: Uri, imageName: String, context: Context): MultipartBody.Part {
            val imageRequestBody = uriToRequestBody(imageUri, getImageExtension(imageName), context)
            return MultipartBody.Part.createFormData("file", imageName, imageRequestBody)
        }

        private fun uriToRequestBody(imageUri: Uri, imageExtension: String, context: Context): RequestBody {
            val inputStream = context.contentResolver.openInputStream(imageUri)

            // Reads all bytes into memory. If the resolver returns a null stream, this throws
            // FileNotFoundException. An unparsable type string leaves the body with no media type.
            return inputStream?.readBytes()?.toRequestBody("image/${imageExtension}".toMediaTypeOrNull())
                ?: throw FileNotFoundException(" File Not Found")
        }

        private fun getImageExtension(imageName: String): String {
            return when (val imageExtension = imageName.substringAfterLast(".", "*")) {
                "jpg" -> "jpeg"
                else -> imageExtension
            }
        }
    }

}
