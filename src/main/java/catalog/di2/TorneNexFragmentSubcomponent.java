package catalog.di2;

import dagger.android.AndroidInjector;

import ru.quasano.money.catalog.transfer.presentation.TorneNexFragment;

/**
 * Injects a TorneNexFragment through the dagger.android injector contract.
 */
public interface TorneNexFragmentSubcomponent extends AndroidInjector<TorneNexFragment> {
    interface Builder extends AndroidInjector.Factory<TorneNexFragment> {
    }
}
