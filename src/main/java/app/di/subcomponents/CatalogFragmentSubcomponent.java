/*
 * Dagger Android injector for CatalogFragment, created through the nested Builder, an
 * AndroidInjector.Factory.
 */
package app.di.subcomponents;

import dagger.android.AndroidInjector;

import ru.quasano.money.catalog.main.presentation.CatalogFragment;

public interface CatalogFragmentSubcomponent extends AndroidInjector<CatalogFragment> {

    interface Builder extends AndroidInjector.Factory<CatalogFragment> {

    }

}
