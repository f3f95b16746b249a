/*
 * Pairs one page of items with the metadata that places that page among all pages.
 */
package com.welnovik.domain.repository.common.model

data class PaginationList<T>(
    val items: List<T>,
    val metadata: PaginationMetadata
)
