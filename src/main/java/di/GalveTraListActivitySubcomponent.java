package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.galveTra.GalveTraListActivity;

/**
 * Injector for GalveTraListActivity, built per activity by its Factory.
 */
public interface GalveTraListActivitySubcomponent extends AndroidInjector<GalveTraListActivity> {

    interface Factory extends AndroidInjector.Factory<GalveTraListActivity> {
    }
}
