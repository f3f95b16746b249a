/*
 * Classifies a timeline step as passed, current or not yet reached.
 */
package com.welnovik.designSystem.timeline

enum class TimeLineStepStatus {
    PASSED,
    CURRENT,
    NOT_REACHED,
}
