/*
 * Supplies FinesCountInteractorImpl instances to Dagger, each built from the repository that the
 * single provider returns.
 */
package app.fines.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quasano.sdk.fines.domain.fines_counts.FinesCountInteractorImpl;

public final class FinesCountInteractorFactory implements Factory<FinesCountInteractorImpl> {
  private final Provider<FinesCountRepository> provider;

  public FinesCountInteractorFactory(Provider<FinesCountRepository> provider) {
    this.provider = provider;
  }

  public static FinesCountInteractorFactory create(Provider<FinesCountRepository> provider) {
    return new FinesCountInteractorFactory(provider);
  }

  public static FinesCountInteractorImpl newInstance(FinesCountRepository repository) {
    return new FinesCountInteractorImpl(repository);
  }

  @Override
  public FinesCountInteractorImpl get() {
    // A new interactor per call, with the repository fetched from the provider each time.
    return newInstance(provider.get());
  }
}
