/*
 * Injects AutoLockActivity members; the nested Factory creates an injector per activity.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.view.AutoLockActivity;

public interface AutoLockActivitySubcomponent extends AndroidInjector<AutoLockActivity> {

    interface Factory extends AndroidInjector.Factory<AutoLockActivity> {
    }
}
