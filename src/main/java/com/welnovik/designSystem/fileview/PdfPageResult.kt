package com.welnovik.designSystem.fileview

import android.graphics.Bitmap

/**
 * One rendered page, and how many pages the document has. A failed render gives a null bitmap
 * and a count of 0.
 */
data class PdfPageResult(
    val bitmap: Bitmap?,
    val pageCount: Int,
)
