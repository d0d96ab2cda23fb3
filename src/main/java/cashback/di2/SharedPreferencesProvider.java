/*
 * Supplies SharedPreferences for the cashback feature by asking the cashback module with an
 * Android Context. The context is taken from its provider on each get() and passed, together with
 * the module fixed at construction, to the static method, which also serves callers that already
 * hold a context.
 */
package cashback.di2;

import android.content.Context;
import android.content.SharedPreferences;

import ru.quasano.money.cashback.di.CashbackModule;

public final class SharedPreferencesProvider implements dagger.internal.Factory<SharedPreferences> {
    private final CashbackModule cashbackModule;

    private final javax.inject.Provider<Context> contextProvider;

    public SharedPreferencesProvider(CashbackModule cashbackModule, javax.inject.Provider<Context> contextProvider) {
        this.cashbackModule = cashbackModule;
        this.contextProvider = contextProvider;
    }

    public static SharedPreferencesProvider create(CashbackModule cashbackModule, javax.inject.Provider<Context> contextProvider) {
        return new SharedPreferencesProvider(cashbackModule, contextProvider);
    }

    /**
     * The module decides which preferences file is used; a null result
     * throws.
     */
    public static SharedPreferences provideSharedPreferences(CashbackModule cashbackModule,
        Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(cashbackModule.provideSharedPreferences(context));
    }

    @Override
    public SharedPreferences get() {
        // Each call resolves the context anew and asks the module again; nothing is cached here.
        return provideSharedPreferences(cashbackModule, contextProvider.get());
    }
}
