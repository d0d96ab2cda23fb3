package app.fines.factory;

import e5.c_2;

import g6.a_2;

import ru.quasano.sdk.fines.domain.fines_counts.FinesCountInteractorImpl;

/**
 * Each get() asks the provider for a repository again and builds a new FinesCountInteractorImpl
 * from it.
 */
public final class FinesCountInteractorFactory implements c_2<FinesCountInteractorImpl> {
  private final a_2<FinesCountRepository> provider;

  public FinesCountInteractorFactory(a_2<FinesCountRepository> provider) {
    this.provider = provider;
  }

  public static FinesCountInteractorFactory create(a_2<FinesCountRepository> provider) {
    return new FinesCountInteractorFactory(provider);
  }

  /**
   * Builds the interactor directly from a repository, with no provider involved.
   */
  public static FinesCountInteractorImpl newInstance(FinesCountRepository repository) {
    return new FinesCountInteractorImpl(repository);
  }

  @Override
  public FinesCountInteractorImpl get() {
    return newInstance(provider.get());
  }
}
