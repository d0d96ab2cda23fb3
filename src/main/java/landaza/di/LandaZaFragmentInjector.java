/*
 * Field-injection helpers for LandaZaFragment: each static method writes one dependency, the
 * account provider or the view-model assisted factory, straight into a fragment field visible from
 * this package.
 */
package landaza.di;

import account.AccountProvider;

import ru.quasano.money.cards.landaZa.impl.LandaZaViewModelFactory;
import ru.quasano.money.cards.landaZa.presentation.LandaZaFragment;

public final class LandaZaFragmentInjector {
    public static void injectAccountProvider(LandaZaFragment injectedObject, AccountProvider accountProvider)  {
        injectedObject.accountProvider = accountProvider;
    }

    public static void injectAssistedFactory(LandaZaFragment injectedObject, LandaZaViewModelFactory.AssistedFactory assistedFactory)  {
        injectedObject.assistedFactory = assistedFactory;
    }

}
