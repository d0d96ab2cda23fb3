/*
 * Supplies the ShortcutSettings that the cashback module builds on top of SharedPreferences. The
 * module reference is fixed at construction, while the preferences are resolved through their
 * provider on every get() call, so whether the same storage object comes back each time depends on
 * the module and that provider.
 */
package cashback.di2;

import android.content.SharedPreferences;
import app.shortcut.prefs.ShortcutSettings;

import ru.quasano.money.cashback.di.CashbackModule;

public final class CashbackPreferencesProvider implements dagger.internal.Factory<ShortcutSettings> {
    private final CashbackModule cashbackModule;
    private final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

    public CashbackPreferencesProvider(CashbackModule cashbackModule, javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
        this.cashbackModule = cashbackModule;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    /**
     * Only forwards to the constructor and resolves nothing, so building this factory does not
     * need the preferences yet.
     */
    public static CashbackPreferencesProvider create(CashbackModule cashbackModule, javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
        return new CashbackPreferencesProvider(cashbackModule, sharedPreferencesProvider);
    }

    /**
     * Static form used when preferences are already at hand; a null result throws.
     */
    public static ShortcutSettings provideCashbackLocalStorage(CashbackModule cashbackModule,
                                                              SharedPreferences preferences) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(cashbackModule.provideCashbackLocalStorage(preferences));
    }

    @Override
    public ShortcutSettings get() {
        return provideCashbackLocalStorage(cashbackModule, sharedPreferencesProvider.get());
    }
}
