/*
 * Declares the Dagger Android injector for CategoryDetailsFragment; the nested factory creates one
 * from a given fragment instance.
 */
package app.network;

import ru.quasano.money.pfm.categoryDetails.view.CategoryDetailsFragment;

public interface CategoryDetailsFragmentSubcomponent extends dagger.android.AndroidInjector<CategoryDetailsFragment> {

    interface CategoryDetailsFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<CategoryDetailsFragment> {
    }
}
