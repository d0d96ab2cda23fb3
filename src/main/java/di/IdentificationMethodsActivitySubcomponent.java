/*
 * Dagger Android injector for IdentificationMethodsActivity; the nested Factory creates a separate
 * one per activity.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.identification.IdentificationMethodsActivity;

public interface IdentificationMethodsActivitySubcomponent extends AndroidInjector<IdentificationMethodsActivity> {

    interface Factory extends AndroidInjector.Factory<IdentificationMethodsActivity> {
    }
}
