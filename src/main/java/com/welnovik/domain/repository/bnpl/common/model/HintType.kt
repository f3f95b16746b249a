/*
 * Three hint kinds: info, warning and alert.
 */
package com.welnovik.domain.repository.bnpl.common.model

enum class HintType {
    INFO,
    WARNING,
    ALERT
}
