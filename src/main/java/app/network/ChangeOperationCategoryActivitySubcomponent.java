/*
 * Declares the Dagger Android injector for ChangeOperationCategoryActivity; the nested factory
 * type takes an activity instance and returns the injector that fills its fields.
 */
package app.network;

import ru.quasano.money.pfm.categoryDetails.changeCategory.presentation.ChangeOperationCategoryActivity;

public interface ChangeOperationCategoryActivitySubcomponent extends dagger.android.AndroidInjector<ChangeOperationCategoryActivity> {
    interface ChangeOperationCategoryActivitySubcomponentBuilder extends dagger.android
            .AndroidInjector.Factory<ChangeOperationCategoryActivity> {
    }
}
