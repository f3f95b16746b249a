/*
 * Defines the only two vote directions: UP and DOWN.
 */
package com.welnovik.domain.repository.invest.model

enum class InvestVote { UP, DOWN }
