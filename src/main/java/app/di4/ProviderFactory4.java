/*
 * Supplies app.wallet.AccountProvider by calling InformerModule.provideAccountRepository(), which
 * takes no arguments. get() goes through the static provideInstance, which throws
 * NullPointerException if the module returns null. There is no create() method.
 */
package app.di4;

import app.wallet.AccountProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderFactory4 implements Factory<AccountProvider> {
    private final InformerModule module;

    public ProviderFactory4(InformerModule module) {
        this.module = module;
    }

    public static AccountProvider provideInstance(InformerModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAccountRepository());
    }

    @Override
    public AccountProvider get() {
        return provideInstance(module);
    }
}
