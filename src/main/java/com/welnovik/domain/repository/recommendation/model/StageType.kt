/*
 * Names three stage types; each ordinal follows declaration order, starting at zero.
 */
package com.welnovik.domain.repository.recommendation.model

enum class StageType() {
    INVESTMENT_HORIZON,
    RISK_ASSESSMENT,
    FINISHED
}
