/*
 * Returns today's date in the system default zone as ISO yyyy-MM-dd text.
 */
package com.welnovik.domain.usecase.core.time

import java.time.LocalDate
import javax.inject.Inject

class GetCurrentDateIsoUseCase @Inject constructor() {
    operator fun invoke(): String {
        return LocalDate.now().toString()
    }
}
