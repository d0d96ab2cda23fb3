/*
 * Declares the Dagger Android injector for ChangeOperationCategoryFragment; the nested factory
 * type takes a fragment instance and returns the injector that fills its fields.
 */
package app.network;

import ru.quasano.money.pfm.categoryDetails.changeCategory.presentation.ChangeOperationCategoryFragment;

public interface ChangeOperationCategoryFragmentSubcomponent extends dagger.android.AndroidInjector<ChangeOperationCategoryFragment> {
    interface ChangeOperationCategoryFragmentSubcomponentBuilder
            extends dagger.android.AndroidInjector.Factory<ChangeOperationCategoryFragment> {
    }
}
