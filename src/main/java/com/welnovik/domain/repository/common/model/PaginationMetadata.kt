package com.welnovik.domain.repository.common.model

/**
 * Metadata for pagination, providing information about the pagination
 *
 * @property page Current page number (e.g., 1, 2, 3)
 * @property pageSize Number of items per page
 * @property totalItems Total number of items across all pages
 */
data class PaginationMetadata(
    val page: Int,
    val pageSize: Int,
    val totalItems: Int
) {
    /**
     * Returns the previous page number
     *
     * @return the previous page number, or null when on the first page
     */
    fun prevPage(): Int? = if (page == 1) null else page - 1

    /**
     * Returns the next page number
     *
     * @return the next page number, or null when there are no more pages
     */
    fun nextPage(): Int? {
        // Ceiling division: 25 items at pageSize 10 gives (25+9)/10 = 3 pages. With 0 items there
        // are 0 pages, so this returns null. A pageSize of 0 throws ArithmeticException.
        val totalPages = (totalItems + pageSize - 1) / pageSize
        return if (page < totalPages) page + 1 else null
    }


}
