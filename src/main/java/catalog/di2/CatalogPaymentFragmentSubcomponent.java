package catalog.di2;

import dagger.android.AndroidInjector;

import ru.quasano.money.catalog.payment.presentation.CatalogPaymentFragment;

/**
 * Subcomponent through which dagger.android injects a CatalogPaymentFragment. Its nested Builder
 * is the injector factory for that fragment.
 */
public interface CatalogPaymentFragmentSubcomponent extends AndroidInjector<CatalogPaymentFragment> {
    interface Builder extends AndroidInjector.Factory<CatalogPaymentFragment> {
    }
}
