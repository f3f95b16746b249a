/*
 * Attribution key names for EventContainer entries. Each exact string, including its spaces and
 * case, becomes the key in the attributions map, so editing a value changes the key that gets
 * recorded.
 */
package com.welnovik.core.framwork.eventmanager

const val EVENT_ATTR_UNITS = "units"
const val EVENT_ATTR_PAYMENT_METHOD = "payment_method"
const val EVENT_ATTR_MESSAGE = "message"
const val EVENT_ATTR_IS_SUCCESSFUL = "is_successful"
const val EVENT_ATTR_AMOUNT = "Amount"
const val EVENT_ATTR_OBJECT_ID = "Object ID"
const val EVENT_ATTR_PLAN_ID = "Plan ID"
const val EVENT_ATTR_TYPE = "Type"
const val EVENT_ATTR_ONBOARDING_ID = "Onbording ID"
const val EVENT_ATTR_PRODUCT = "product"
const val EVENT_ATTR_STATE = "state"
const val EVENT_ATTR_PREDICTION_DATE = "Prediction Date"
const val EVENT_ATTR_PREDICTION_VALUE = "Prediction Value"
