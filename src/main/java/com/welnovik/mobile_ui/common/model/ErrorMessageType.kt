package com.welnovik.mobile_ui.common.model

/**
 * Specifies the valid types of error messages. Utilizes in following cases:
 *  * 1. data validation
 *  * 2. file upload failure
 *
 */
enum class ErrorMessageType {
    /**
     * Adding a constant forces every exhaustive when expression over this type to handle it.
     */
    VALIDATION, UPLOAD_FAILURE
}
