package catalog.di2;

import dagger.android.AndroidInjector;

import ru.quasano.money.catalog.lifestyle.presentation.CatalogLifestyleFragment;

/**
 * Subcomponent through which dagger.android injects a CatalogLifestyleFragment. Its nested Builder
 * is the injector factory for that fragment.
 */
public interface CatalogLifestyleFragmentSubcomponent extends AndroidInjector<CatalogLifestyleFragment> {
    interface Builder extends AndroidInjector.Factory<CatalogLifestyleFragment> {
    }
}
