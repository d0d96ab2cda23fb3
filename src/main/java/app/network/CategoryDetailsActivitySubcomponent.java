/*
 * Declares the Dagger Android injector for CategoryDetailsActivity; the nested factory creates one
 * from a given activity instance.
 */
package app.network;

import ru.quasano.money.pfm.categoryDetails.view.CategoryDetailsActivity;

public interface CategoryDetailsActivitySubcomponent  extends dagger.android.AndroidInjector<CategoryDetailsActivity> {
    interface CategoryDetailsActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Factory<CategoryDetailsActivity> {

    }
}
