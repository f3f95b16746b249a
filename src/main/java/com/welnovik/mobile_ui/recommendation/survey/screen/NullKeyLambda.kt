/*
 * Singleton function that ignores its argument and always returns null.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen

private object NullKeyLambda : (Any?) -> Nothing? { override fun invoke(it: Any?) = null }
