/*
 * Dagger Android injector for SimpleResultActivity; its Factory builds one for each activity
 * instance.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.result.SimpleResultActivity;

public interface SimpleResultActivitySubcomponent extends AndroidInjector<SimpleResultActivity> {

    interface Factory extends AndroidInjector.Factory<SimpleResultActivity> {
    }
}
