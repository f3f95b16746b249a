/*
 * Three constants, with no fields or methods, so the name is all each carries.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen

/**
 * Survey question kinds, by the type name the server sends with each question.
 */
enum class QuestionTypeEnum {
    CHOICE,
    TEXT,
    TRADE_OFF,
}
