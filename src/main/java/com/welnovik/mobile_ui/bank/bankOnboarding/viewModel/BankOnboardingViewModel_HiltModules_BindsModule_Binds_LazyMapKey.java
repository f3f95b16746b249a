/*
 * Records BankOnboardingViewModel's full class name as a string, beside a field of that type, for
 * BindsModule's lazy key.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.viewModel;

public final class BankOnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.bankOnboarding.viewModel.BankOnboardingViewModel";

    static BankOnboardingViewModel keepFieldType;

}
