package com.welnovik.mobile_ui.onBoarding.activation.viewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Never assigned here, so it stays null. lazyClassKeyName must stay equal to
  // ActivationViewModel's fully qualified name, or the key no longer matches.
  static ActivationViewModel keepFieldType;

  /**
   * This class represents the key in a map to be used when injecting
   * {@code Map<Class<? extends ViewModel>, Provider<ViewModel>>}.
   *
   * <p>It provides a unique mapping for the hiltViewModelKey in
   * the {@link com.welnovik.mobile_ui.onBoarding.activation.viewModel.ActivationViewModel} class.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.onBoarding.activation.viewModel.ActivationViewModel";
}
