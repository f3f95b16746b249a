/*
 * Fixed set of stage keys; adding a constant breaks exhaustive when expressions over it.
 */
package com.welnovik.domain.repository.bnpl.collateral.model

enum class StagesKeys {
    CALCULATOR, DIRECT_DEBIT, SIGN_CONTRACT, MESSAGE
}
