/*
 * Builds FundCertificateViewModel instances for the dependency graph: create stores a
 * FundRepository provider, and each get call takes a repository from it and passes it to
 * newInstance, which runs the constructor.
 */
package com.welnovik.mobile_ui.fund.certificate.viewModel;

import com.welnovik.domain.repository.fund.FundRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FundCertificateViewModel_Factory implements Factory<FundCertificateViewModel> {
  private final Provider<FundRepository> fundRepositoryProvider;

  private FundCertificateViewModel_Factory(Provider<FundRepository> fundRepositoryProvider) {
    this.fundRepositoryProvider = fundRepositoryProvider;
  }

  @Override
  public FundCertificateViewModel get() {
    // The provider is asked on every call, so each get returns a new view model; whether the
    // repository itself is shared is up to the provider given to create.
    return newInstance(fundRepositoryProvider.get());
  }

  public static FundCertificateViewModel_Factory create(
      Provider<FundRepository> fundRepositoryProvider) {
    return new FundCertificateViewModel_Factory(fundRepositoryProvider);
  }

  public static FundCertificateViewModel newInstance(FundRepository fundRepository) {
    return new FundCertificateViewModel(fundRepository);
  }
}
