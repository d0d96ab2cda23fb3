/*
 * Dagger Android injector for DetailsResultActivity; Factory takes each activity and returns its
 * injector.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.result.details.DetailsResultActivity;

public interface DetailsResultActivitySubcomponent extends AndroidInjector<DetailsResultActivity> {

    interface Factory extends AndroidInjector.Factory<DetailsResultActivity> {
    }
}
