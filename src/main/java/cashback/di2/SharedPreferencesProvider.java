package cashback.di2;

import android.content.Context;
import android.content.SharedPreferences;

import ru.quasano.money.cashback.di.CashbackModule;

/**
 * Builds SharedPreferences through the cashback module, reading the context lazily from its
 * provider.
 */
public final class SharedPreferencesProvider implements e5.c_2<SharedPreferences> {
    private final CashbackModule cashbackModule;

    private final g6.a_2<Context> contextProvider;

    public SharedPreferencesProvider(CashbackModule cashbackModule, g6.a_2<Context> contextProvider) {
        this.cashbackModule = cashbackModule;
        this.contextProvider = contextProvider;
    }

    public static SharedPreferencesProvider create(CashbackModule cashbackModule, g6.a_2<Context> contextProvider) {
        return new SharedPreferencesProvider(cashbackModule, contextProvider);
    }

    /**
     * The module decides which preferences file is used; this wrapper passes the result through
     * e5.f_2.f.
     */
    public static SharedPreferences provideSharedPreferences(CashbackModule cashbackModule,
        Context context) {
        return e5.f_2.f(cashbackModule.provideSharedPreferences(context));
    }

    @Override
    public SharedPreferences get() {
        // Each call asks the context provider again and calls the module again; nothing is cached
        // here.
        return provideSharedPreferences(cashbackModule, contextProvider.get());
    }
}
