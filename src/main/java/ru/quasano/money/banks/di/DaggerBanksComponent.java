/*
 * Wires a BankFinder for the banks feature. The Builder collects a ContextHolder, and build() adds
 * a default BankFinderModule before creating the component. The component hands out a BankFinder
 * that ModuleContextProvider makes from the module and the context. The context is fetched from
 * the ContextHolder whenever the provider is asked for it, while the BankFinder is made once and
 * cached for the life of the component.
 */
package ru.quasano.money.banks.di;

import android.content.Context;

import app.context.factory.BankFinderModule;
import app.context.factory.ContextHolder;
import app.context.factory.ModuleContextProvider;

import bank.lookup.BankFinder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBanksComponent {

  public static Builder builder() {
    return new Builder();
  }

  private static final class BanksComponentImpl implements BanksFeatureComponent {
    private final BanksComponentImpl self = this;

    private Provider<Context> contextProvider;

    private Provider<BankFinder> dataProvider;

    /**
     * Runs initialize once from the constructor, so both providers are set before getComponent can
     * be called.
     */
    private BanksComponentImpl(
        BankFinderModule adModuleParam,
        ContextHolder contextModuleParam) {

      initialize(adModuleParam, contextModuleParam);
    }

    private void initialize(final BankFinderModule adModuleParam,
        final ContextHolder contextModuleParam) {
      this.contextProvider = new ContextProvider(contextModuleParam);
      // DoubleCheck memoizes the factory: the first getComponent call creates the BankFinder, and
      // later calls on the same component return that same instance.
      this.dataProvider = DoubleCheck.provider(ModuleContextProvider
          .create(adModuleParam, contextProvider));
    }

    @Override
    public BankFinder getComponent() {
      return dataProvider.get();
    }

    private static final class ContextProvider implements Provider<Context> {
      private final ContextHolder contextModule;

      ContextProvider(ContextHolder contextModule) {
        this.contextModule = contextModule;
      }

      @Override
      public Context get() {
        // Fails with an exception when the holder returns a null context, instead of passing null
        // into the BankFinder factory.
        return Preconditions.checkNotNullFromComponent(contextModule.getContext());
      }
    }
  }

  public static final class Builder {
    private BankFinderModule adModule;

    private ContextHolder contextModule;

    private Builder() {
    }

    public BanksFeatureComponent build() {
      // The module is optional; a default BankFinderModule is created when none was set.
      if (adModule == null) {
        this.adModule = new BankFinderModule();
      }
      // Throws if setContextModule was never called, because the context holder has no default.
      Preconditions.checkBuilderRequirement(contextModule, ContextHolder.class);
      return new BanksComponentImpl(adModule, contextModule);
    }

    public Builder setContextModule(ContextHolder contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }
  }
}
