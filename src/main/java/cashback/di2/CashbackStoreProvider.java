/*
 * Produces a CashbackShortcutHelper through CashbackFeatureModule from an Android Context and a
 * ThemeRepository. Each get() resolves both providers, context first, and hands them with the
 * fixed module to the static builder, which turns a null module result into a
 * NullPointerException.
 */
package cashback.di2;

import android.content.Context;
import shortcut.CashbackShortcutHelper;
import ui.theme.ThemeRepository;

public final class CashbackStoreProvider implements dagger.internal.Factory<CashbackShortcutHelper> {

    private final CashbackFeatureModule cashbackModule;
    private final javax.inject.Provider<Context> contextProvider;
    /**
     * Provider of the ThemeRepository that is passed to the module as its second argument.
     */
    private final javax.inject.Provider<ThemeRepository> evtaTiaApiProvider;

    public CashbackStoreProvider(CashbackFeatureModule cashbackModule, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ThemeRepository> evtaTiaApiProvider) {
        this.cashbackModule = cashbackModule;
        this.contextProvider = contextProvider;
        this.evtaTiaApiProvider = evtaTiaApiProvider;
    }

    public static CashbackStoreProvider create(CashbackFeatureModule cashbackModule, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ThemeRepository> evtaTiaApiProvider) {
        return new CashbackStoreProvider(cashbackModule, contextProvider, evtaTiaApiProvider);
    }

    /**
     * Callable without a factory instance when the context and theme repository are already
     * resolved; the module is asked again on every call.
     */
    public static CashbackShortcutHelper createCashbackShortcutHelper(CashbackFeatureModule cashbackModule,
                                                              Context context, ThemeRepository evtaTiaApi) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                cashbackModule.createCashbackShortcutHelper(context, evtaTiaApi));
    }

    @Override
    public CashbackShortcutHelper get() {
        return createCashbackShortcutHelper(cashbackModule, contextProvider.get(), evtaTiaApiProvider.get());
    }
}
