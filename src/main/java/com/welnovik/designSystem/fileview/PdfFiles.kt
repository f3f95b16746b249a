/*
 * Fetches a PDF over HTTP into the cache, then opens it in another app. A caller runs
 * downloadPdfToCache in a coroutine and passes the returned file to openPdfWithExternalApp. Only
 * the download is moved to the IO dispatcher.
 */
package com.welnovik.designSystem.fileview

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Downloads the PDF at url into the app's cache, sending token as a bearer token when it is not
 * blank. Returns the file, or null when the request fails or answers with an error.
 */
suspend fun downloadPdfToCache(context: Context, url: String, token: String): File? =
    withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder().url(url).apply {
                if (token.isNotBlank()) header("Authorization", "Bearer $token")
            }.build()
            OkHttpClient().newCall(request).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return@withContext null
                // The name comes from the URL's hash, so a later download of the same URL
                // overwrites the same file. toUInt turns a negative hash such as -5 into
                // 4294967291, so the name never holds a minus sign.
                val file = File(context.cacheDir, "document_${url.hashCode().toUInt()}.pdf")
                file.outputStream().use { out -> body.byteStream().copyTo(out) }
                file
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

/**
 * Hands file to an installed PDF viewer through the app's FileProvider
 * (authority: the package name plus ".fileprovider").
 */
fun openPdfWithExternalApp(context: Context, file: File) {
    val uri: Uri = FileProvider.getUriForFile(
        context,
        "${context.packageName}.fileprovider",
        file,
    )
    val intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(uri, "application/pdf")
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    // The chooser lets the user pick a viewer. NEW_TASK is added to both intents because context
    // may not be an activity.
    context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
