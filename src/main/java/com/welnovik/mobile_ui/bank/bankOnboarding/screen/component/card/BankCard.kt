/*
 * Card shown during onboarding; only key is required, the other fields may be null.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.card

data class BankCard(val key:String,val frontLink:String?,val backLink:String?,val color:String?,val text:String?)
