/*
 * Lists the recommendation states as singleton objects, each carrying the exact string used as a
 * key in RECOMMENDATION_STATUS. Matching is on that string, not on the object's name.
 */
package com.welnovik.mobile_ui.recommendation.util

sealed class RecommendationState(val state: String) {
    data object Initialized : RecommendationState(state = "INITIALIZED")
    data object PaymentFailed : RecommendationState(state = "PAYMENT_FAILED")
    /**
     * The string is spelled "PAYMENT_CANCELLED", with two Ls, unlike the object name.
     */
    data object PaymentCanceled : RecommendationState(state = "PAYMENT_CANCELLED")
    data object InProgress : RecommendationState(state = "IN_PROGRESS")
    data object Pending : RecommendationState(state = "PENDING")
    data object Success : RecommendationState(state = "SUCCESS")
    data object Failed : RecommendationState(state = "FAILED")
    data object PartiallyDone : RecommendationState(state = "PARTIALLY_DONE")
    data object WaitingForPayment : RecommendationState(state = "WAITING_FOR_PAYMENT")
}
