/*
 * Key string for the key-set entry; it must match the binds-map key.
 */
package com.welnovik.mobile_ui.pma.deposit;

public final class PmaDepositViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PmaDepositViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.pma.deposit.PmaDepositViewModel";
}
