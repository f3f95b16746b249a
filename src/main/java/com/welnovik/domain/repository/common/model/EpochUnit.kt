package com.welnovik.domain.repository.common.model

/**
 * Represents supported units for Unix epoch time.
 */
enum class EpochUnit {
    /**
     * Unix time in full days (24-hour periods) since 1970-01-01T00:00:00Z.
     */
    DAYS,

    /**
     * Unix time in full seconds since 1970-01-01T00:00:00Z.
     */
    SECONDS,

    /**
     * Unix time in milliseconds since 1970-01-01T00:00:00Z.
     */
    MILLISECONDS;
}
