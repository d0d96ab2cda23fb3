/*
 * Supplies BankFinder by calling AppModule.provideBanksComponent(), which takes no arguments.
 * get() goes through the static provideInstance, which throws NullPointerException if the module
 * returns null.
 */
package app.di4;

import bank.lookup.BankFinder;
import ru.quasano.money.di.AppModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProviderFactory implements Factory<BankFinder> {
    private final AppModule module;

    public ModuleProviderFactory(AppModule module) {
        this.module = module;
    }

    public static ModuleProviderFactory create(AppModule module) {
        return new ModuleProviderFactory(module);
    }

    public static BankFinder provideInstance(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideBanksComponent());
    }

    @Override
    public BankFinder get() {
        // No caching is done here, so each call runs the module method.
        return provideInstance(module);
    }
}
