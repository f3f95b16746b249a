/*
 * Records BankTabOnboardingVideoModel's full class name as a string, beside a static field of that
 * type, for KeyModule's lazy key.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabOnboarding.viewModel;

public final class BankTabOnboardingVideoModel_HiltModules_KeyModule_Provide_LazyMapKey {

    public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.bankTab.component.bankTabOnboarding.viewModel.BankTabOnboardingVideoModel";

    static BankTabOnboardingVideoModel keepFieldType;

}
