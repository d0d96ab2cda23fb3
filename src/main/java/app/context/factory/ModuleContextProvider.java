/*
 * Supplies a BankFinder for Dagger: get() pulls a Context from the injected provider on each call
 * and hands it, with the module, to the static createComponent, which delegates to the module and
 * rejects a null result.
 */
package app.context.factory;

import android.content.Context;

import bank.lookup.BankFinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleContextProvider implements Factory<BankFinder> {
    private final BankFinderModule module;

    private final Provider<Context> contextProvider;

    public ModuleContextProvider(BankFinderModule module,
                                 Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ModuleContextProvider create(BankFinderModule module,
                                               Provider<Context> contextProvider) {
        return new ModuleContextProvider(module, contextProvider);
    }

    public static BankFinder createComponent(BankFinderModule module,
                                                              Context context) {
        // checkNotNullFromProvides throws if the module returns null, so callers of get() never
        // receive a null BankFinder.
        return Preconditions.checkNotNullFromProvides(module.createComponent(context));
    }

    @Override
    public BankFinder get() {
        return createComponent(module, contextProvider.get());
    }
}
