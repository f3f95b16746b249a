/*
 * Lists the six states a StageItem's status field can take.
 */
package com.welnovik.domain.repository.general.model

enum class StageStatus {
    ACTIVE,
    INACTIVE,
    FAILED,
    DONE,
    BLOCKED,
    WAITING_FOR_ACTION
}
