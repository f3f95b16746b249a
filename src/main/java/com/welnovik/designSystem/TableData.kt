/*
 * Describes a titled table: an optional styled title and title button, an optional header row, the
 * body rows and optional multi-style footer text.
 */
package com.welnovik.designSystem

import androidx.compose.ui.text.TextStyle

import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem

import kotlinx.collections.immutable.ImmutableList

/**
 * titleButton has no default, so callers must pass it explicitly, even as null.
 */
data class TableData(
    val title: String?,
    val titleStyle: TextStyle? = null,
    val titleButton: TitleButton?,
    val headerRow: TableRow? = null,
    val rows: ImmutableList<TableRow>,
    val footerMessage: ImmutableList<MultiStyleTextItem>? = null,
)
