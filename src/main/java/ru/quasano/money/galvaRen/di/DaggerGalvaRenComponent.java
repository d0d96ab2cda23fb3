/*
 * Assembles the linked cards component. Builder collects the feature module and the failure
 * message dependency. build() fills in a default module, checks that the dependency was given, and
 * passes both to GalvaRenComponentImpl. The implementation creates a fragment factory from the
 * module and a new initial state on each request. inject hands a fragment the error message
 * repository taken from the dependency.
 */
package ru.quasano.money.galvaRen.di;

import app.results.di.ErrorMessageRepositoryProvider;
import app.results.di.GalvaRenFeatureModule;
import app.results.di.GalvaRenFragmentFactory;
import app.results.di.InitialStateFactory;
import app.results.di.ViewStateFactory;

import cards.GalvaRenFragmentInjector;

import dagger.internal.Preconditions;

import ru.quasano.money.galvaRen.presentation.GalvaRenFragment;

/**
 * Component of the linked cards feature: its one dependency gives the failure messages, its module
 * binds the fragment factory.
 */
public final class DaggerGalvaRenComponent {
  private DaggerGalvaRenComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private GalvaRenFeatureModule galvaRenFeatureModule;

    private ErrorMessageRepositoryProvider errorMessageRepositoryProvider;

    private Builder() {
    }

    public Builder galvaRenFeatureModule(GalvaRenFeatureModule galvaRenFeatureModule) {
      // A null module is rejected here, at the setter, rather than at build time.
      this.galvaRenFeatureModule = Preconditions.checkNotNull(galvaRenFeatureModule);
      return this;
    }

    public Builder dependencies(ErrorMessageRepositoryProvider errorMessageRepositoryProvider) {
      this.errorMessageRepositoryProvider = Preconditions.checkNotNull(errorMessageRepositoryProvider);
      return this;
    }

    /**
     * The module defaults when unset; build() throws if dependencies was never called.
     */
    public GalvaRenFeatureComponent build() {
      // A missing module is created with its no-argument constructor, so calling
      // galvaRenFeatureModule is optional.
      if (galvaRenFeatureModule == null) {
        this.galvaRenFeatureModule = new GalvaRenFeatureModule();
      }
      Preconditions.checkBuilderRequirement(errorMessageRepositoryProvider, ErrorMessageRepositoryProvider.class);
      return new GalvaRenComponentImpl(galvaRenFeatureModule, errorMessageRepositoryProvider);
    }
  }

  private static final class GalvaRenComponentImpl implements GalvaRenFeatureComponent {
    private final GalvaRenFeatureModule galvaRenFeatureModule;

    private final ErrorMessageRepositoryProvider errorMessageRepositoryProvider;

    private GalvaRenComponentImpl(GalvaRenFeatureModule galvaRenFeatureModuleParam,
        ErrorMessageRepositoryProvider errorMessageRepositoryProviderParam) {
      this.galvaRenFeatureModule = galvaRenFeatureModuleParam;
      this.errorMessageRepositoryProvider = errorMessageRepositoryProviderParam;
    }

    /**
     * A new factory on every call, as the module binds no scope.
     */
    @Override
    public GalvaRenFragmentFactory getFragmentFactory() {
      // InitialStateFactory.newInstance supplies the initial state the factory starts from, and
      // each factory gets its own.
      return ViewStateFactory.provideFragmentFactory(galvaRenFeatureModule, InitialStateFactory.newInstance());
    }

    @Override
    public void inject(GalvaRenFragment fragment) {
      // The repository is fetched from the dependency at each injection and checked for null, so a
      // provider that returns null fails here rather than later inside the fragment.
      GalvaRenFragmentInjector.injectFailureMessageProvider(fragment, Preconditions.checkNotNullFromComponent(errorMessageRepositoryProvider.getErrorMessageRepository()));
    }
  }
}
