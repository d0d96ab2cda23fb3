package cashback.di2;

import android.content.SharedPreferences;
import app.shortcut.prefs.ShortcutSettings;

import ru.quasano.money.cashback.di.CashbackModule;

/**
 * Supplies shortcut settings stored in SharedPreferences, built by the module.
 */
public final class CashbackPreferencesProvider implements e5.c_2<ShortcutSettings> {
    private final CashbackModule cashbackModule;
    /**
     * The preferences come from a provider, so the module sees whatever file that provider yields.
     */
    private final g6.a_2<SharedPreferences> sharedPreferencesProvider;

    public CashbackPreferencesProvider(CashbackModule cashbackModule, g6.a_2<SharedPreferences> sharedPreferencesProvider) {
        this.cashbackModule = cashbackModule;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static CashbackPreferencesProvider create(CashbackModule cashbackModule, g6.a_2<SharedPreferences> sharedPreferencesProvider) {
        return new CashbackPreferencesProvider(cashbackModule, sharedPreferencesProvider);
    }

    /**
     * Static form used when preferences are already at hand; the result passes through e5.f_2.f.
     */
    public static ShortcutSettings provideCashbackPreferences(CashbackModule cashbackModule,
                                                              SharedPreferences preferences) {
        return e5.f_2.f(cashbackModule.provideCashbackLocalStorage(preferences));
    }

    @Override
    public ShortcutSettings get() {
        // Resolves the preferences provider on every call and builds new settings each time.
        return provideCashbackPreferences(cashbackModule, sharedPreferencesProvider.get());
    }
}
