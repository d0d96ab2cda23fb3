/*
 * Dagger Android injector for HceResultActivity; Factory makes one per activity it receives.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.result.HceResultActivity;

public interface HceResultActivitySubcomponent extends AndroidInjector<HceResultActivity> {

    interface Factory extends AndroidInjector.Factory<HceResultActivity> {
    }
}
