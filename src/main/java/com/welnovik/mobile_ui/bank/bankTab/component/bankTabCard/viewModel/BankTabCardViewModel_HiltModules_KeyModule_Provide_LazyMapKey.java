/*
 * Records BankTabCardViewModel's full class name as a string, beside a field of that type, for
 * KeyModule's lazy key.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.viewModel;

public final class BankTabCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.viewModel.BankTabCardViewModel";

    static BankTabCardViewModel keepFieldType;

}
