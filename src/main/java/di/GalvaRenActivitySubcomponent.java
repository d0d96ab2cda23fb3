package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.galvaRen.GalvaRenActivity;

/**
 * Injector for GalvaRenActivity, created through its nested Factory.
 */
public interface GalvaRenActivitySubcomponent  extends AndroidInjector<GalvaRenActivity> {

    interface Factory extends AndroidInjector.Factory<GalvaRenActivity> {
    }
}
