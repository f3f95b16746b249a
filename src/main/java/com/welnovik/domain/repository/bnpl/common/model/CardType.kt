/*
 * Card kinds: wallet, plan, or a show-all entry.
 */
package com.welnovik.domain.repository.bnpl.common.model

enum class CardType {
    WALLET,
    PLAN,
    SHOW_ALL
    ;

}
