/*
 * Holds the string key for the lazy class-keyed binds map entry, which is
 * BnplInstallmentViewModel's fully qualified name.
 */
package com.welnovik.mobile_ui.bnpl.installment;

public final class BnplInstallmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static BnplInstallmentViewModel keepFieldType;

  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bnpl.installment.BnplInstallmentViewModel";
}
