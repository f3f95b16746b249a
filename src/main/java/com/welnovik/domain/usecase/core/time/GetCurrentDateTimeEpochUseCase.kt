/*
 * Reads the system-zone wall-clock time as if it were UTC and returns its epoch seconds.
 */
package com.welnovik.domain.usecase.core.time

import java.time.LocalDateTime
import java.time.ZoneOffset
import javax.inject.Inject

class GetCurrentDateTimeEpochUseCase @Inject constructor() {
    operator fun invoke(): Long {
        return LocalDateTime.now().toEpochSecond(ZoneOffset.UTC)
    }
}
