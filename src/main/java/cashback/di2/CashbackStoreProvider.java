package cashback.di2;

import android.content.Context;
import shortcut.CashbackShortcutHelper;
import ui.theme.ThemeRepository;

/**
 * Despite its name, this supplies a CashbackShortcutHelper built from a context and a
 * ThemeRepository.
 */
public final class CashbackStoreProvider implements e5.c_2<CashbackShortcutHelper> {

    private final CashbackFeatureModule cashbackModule;
    private final g6.a_2<Context> contextProvider;
    /**
     * Holds a ThemeRepository provider even though the name mentions an API.
     */
    private final g6.a_2<ThemeRepository> evtaTiaApiProvider;

    public CashbackStoreProvider(CashbackFeatureModule cashbackModule, g6.a_2<Context> contextProvider, g6.a_2<ThemeRepository> evtaTiaApiProvider) {
        this.cashbackModule = cashbackModule;
        this.contextProvider = contextProvider;
        this.evtaTiaApiProvider = evtaTiaApiProvider;
    }

    public static CashbackStoreProvider create(CashbackFeatureModule cashbackModule, g6.a_2<Context> contextProvider, g6.a_2<ThemeRepository> evtaTiaApiProvider) {
        return new CashbackStoreProvider(cashbackModule, contextProvider, evtaTiaApiProvider);
    }

    /**
     * Static form used when the caller already has both inputs; the module builds the helper.
     */
    public static CashbackShortcutHelper provideCashbackStore(CashbackFeatureModule cashbackModule,
                                                              Context context, ThemeRepository evtaTiaApi) {
        return e5.f_2.f(
                cashbackModule.createCashbackShortcutHelper(context, evtaTiaApi));
    }

    @Override
    public CashbackShortcutHelper get() {
        // Every get resolves both providers and builds a new helper; no instance is kept.
        return provideCashbackStore(cashbackModule, contextProvider.get(), evtaTiaApiProvider.get());
    }
}
