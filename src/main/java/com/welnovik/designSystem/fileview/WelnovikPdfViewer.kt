/*
 * Downloads a PDF from a URL and shows it one page at a time, with buttons to move between pages.
 * The composable gets the file from downloadPdfToCache once per URL. A second effect then calls
 * renderPdfPage whenever the file or the page index changes. The result sets the bitmap, page
 * count and error state that drive the layout. renderPdfPage opens and closes the document on
 * every call, so no renderer is held between pages.
 */
package com.welnovik.designSystem.fileview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.IconButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.createBitmap
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designsystem.R
import java.io.File
import kotlin.ranges.coerceIn

/**
 * Renders one page of a local PDF into a bitmap sized to fit the screen. Returns the bitmap with
 * the document's page count, or PdfPageResult(null, 0) if any step throws.
 */
fun renderPdfPage(
    context: Context,
    file: File,
    pageIndex: Int
): PdfPageResult {
    return try {
        val pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val renderer = PdfRenderer(pfd)
        // An out-of-range index is clamped to the first or last page, so callers can pass any
        // value. With zero pages the range 0..-1 is empty and coerceIn throws, which lands in the
        // catch below.
        val safeIndex = pageIndex.coerceIn(0, renderer.pageCount - 1)
        val count = renderer.pageCount
        val page = renderer.openPage(safeIndex)

        val metrics = context.resources.displayMetrics
        val screenW = metrics.widthPixels
        val screenH = metrics.heightPixels

        val pageWidth = page.width
        val pageHeight = page.height
        val pageAspect = pageWidth.toFloat() / pageHeight.toFloat()
        val screenAspect = screenW.toFloat() / screenH.toFloat()

        // Fit the page inside the screen while keeping its aspect ratio
        val (outWidth, outHeight) = if (pageAspect > screenAspect) {
            // For example, a 612x792 page (aspect about 0.773) on a 1080x2400 screen (aspect 0.45)
            // is wider than the screen, so it becomes 1080 wide and 1080 / 0.773, truncated to
            // 1397, high.
            screenW to (screenW / pageAspect).toInt()
        } else {
            (screenH * pageAspect).toInt() to screenH
        }

        val bitmap = createBitmap(outWidth, outHeight)
        // The bitmap and the destination rect have the same size, so the whole bitmap is drawn.
        page.render(bitmap, Rect(0, 0, outWidth, outHeight), null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        // The page must be closed before the renderer, and the renderer before its descriptor.
        page.close()
        renderer.close()
        pfd.close()

        PdfPageResult(bitmap, count)
    } catch (e: Exception) {
        // Callers only see a null bitmap and a zero count, so the cause is only in the log.
        e.printStackTrace()
        PdfPageResult(null, 0)
    }
}

@Composable
fun WelnovikPdfViewer(
    url: String?,
    token: String,
    modifier: Modifier = Modifier
) {
    // A null URL renders nothing at all, not even the progress indicator.
    if (url == null) return
    val context = LocalContext.current
    var file by remember { mutableStateOf<File?>(null) }
    var pageIndex by remember { mutableIntStateOf(0) }
    var pageCount by remember { mutableIntStateOf(0) }
    var bitmap by remember { mutableStateOf<Bitmap?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    // Both messages are resolved during composition because stringResource cannot be called inside
    // the effect coroutines below.
    val downloadError = stringResource(R.string.failed_to_download_document)
    val renderError = stringResource(R.string.failed_to_render_document)

    // Restarts only when the URL changes. A null result sets the download error, and the render
    // effect then stays idle because file is null.
    LaunchedEffect(url) {
        file = downloadPdfToCache(context, url, token)
        if (file == null) {
            error = downloadError
        }
    }

    // Re-runs on every page change and re-opens the file each time. The previous bitmap stays
    // visible until the new one is assigned.
    LaunchedEffect(file, pageIndex) {
        file?.let { f ->
            val result = renderPdfPage(context, f, pageIndex)
            bitmap = result.bitmap
            // Navigation bounds come from this count, which stays 0 until the first render
            // succeeds.
            pageCount = result.pageCount
            if (result.bitmap == null) {
                // Nothing here clears error, so once set it keeps replacing the page for the rest
                // of this composition.
                error = renderError
            }
        }
    }

    Column(
        modifier = modifier
            .wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Takes the height left after the button row, and scrolls when the rendered page is taller
        // than that space.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart,
        ) {
            // The order matters: an error wins over a stale bitmap, and the spinner shows only
            // while neither exists.
            when {
                error != null -> Text(
                    text = error ?: "",
                    modifier = Modifier
                        .padding(20.dp)
                        .align(Alignment.Center),
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        lineHeight = 32.sp
                    )
                )
                // ContentScale.None draws the bitmap at its pixel size. renderPdfPage already
                // limits that size to the screen.
                bitmap != null -> Image(
                    bitmap = bitmap!!.asImageBitmap(),
                    contentDescription = null,
                    contentScale = ContentScale.None,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopStart)
                )
                else -> CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Moves one page back and is disabled on the first page.
            IconButton(
                onClick = { if (pageIndex > 0) pageIndex-- },
                enabled = pageIndex > 0
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = null,
                    modifier = Modifier
                        .background(
                            color = gray,
                            shape = CircleShape
                        )
                        .padding(10.dp),
                )
            }
            // The indicator stays hidden until a page has rendered, so it never shows a count of
            // 0.
            AnimatedVisibility(
                bitmap != null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
            ) {
                Text(
                    text = stringResource(R.string.document_page_indicator).format(pageIndex + 1, pageCount),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = gray,
                        fontWeight = FontWeight.Medium,
                        fontFamily = numberFont,
                    )
                )
            }
            IconButton(
                onClick = { if (pageIndex < pageCount - 1) pageIndex++ },
                enabled = pageIndex < pageCount - 1
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier
                        .background(
                            color = gray,
                            shape = CircleShape
                        )
                        .padding(10.dp),
                )
            }
        }
    }
}
