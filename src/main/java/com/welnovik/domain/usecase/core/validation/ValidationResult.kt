package com.welnovik.domain.usecase.core.validation

/**
 * Represents the result of input validation.
 */
sealed interface ValidationResult
