/*
 * Hands text and images to other apps. An image is first written by saveBitmapToCache, and the
 * content uri it returns goes to shareImage; saveImageToDownloads instead keeps a lasting copy in
 * the public Downloads. shareToSocialMedia only forwards to shareText.
 */
package com.welnovik.mobile_ui.common

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

/**
 * Opens the system share sheet for plain text; title heads the sheet.
 */
fun Context.shareText(text: String, title: String? = null) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    // A null title leaves the chooser without a custom heading.
    startActivity(Intent.createChooser(intent, title))
}

fun shareToSocialMedia(text: String, title: String, context: Context) {
    context.shareText(text, title)
}

/**
 * Shares an image that saveBitmapToCache wrote; the receiving app may read it through the uri.
 */
fun Context.shareImage(uri: Uri, title: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "image/png"
        putExtra(Intent.EXTRA_STREAM, uri)
        // Without this grant the receiving app could not read the FileProvider uri.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    startActivity(Intent.createChooser(intent, title))
}

/**
 * Writes the bitmap as a PNG under the cache directory and returns its content uri from the
 * app's FileProvider, or null when the file cannot be written.
 */
fun saveBitmapToCache(context: Context, bitmap: Bitmap): Uri? {
    return try {
        val directory = File(context.cacheDir, "images").apply { mkdirs() }
        // The fixed name means each call overwrites the last saved image, and an earlier uri then
        // reads the new one.
        val file = File(directory, "shared_image.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // getUriForFile throws IllegalArgumentException when no provider serves this authority,
        // and only IOException is caught here.
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    } catch (e: IOException) {
        null
    }
}

/**
 * Adds the bitmap as a PNG to the public Downloads collection and returns its uri, or null when
 * the entry cannot be created or written.
 */
@RequiresApi(Build.VERSION_CODES.Q)
fun saveImageToDownloads(context: Context, bitmap: Bitmap): Uri? {
    val resolver = context.contentResolver
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, "receipt_${System.currentTimeMillis()}.png")
        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        // IS_PENDING 1 keeps other apps from seeing the entry until it is complete.
        put(MediaStore.MediaColumns.IS_PENDING, 1)
    }
    val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: return null
    // use closes the stream before the result is checked; a null stream counts as not written.
    val written = resolver.openOutputStream(uri)?.use {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
    } ?: false
    if (!written) {
        // The half-made entry is deleted, so no empty file stays in Downloads.
        resolver.delete(uri, null, null)
        return null
    }
    // Cleared so that the update changes only IS_PENDING, which makes the file visible.
    values.clear()
    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
    resolver.update(uri, values, null, null)
    return uri
}
