package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.auth.jaldaLin.presentation.JaldaLinFragment;

/**
 * Injector for JaldaLinFragment, built per fragment by its Factory.
 */
public interface JaldaLinFragmentSubcomponent extends AndroidInjector<JaldaLinFragment> {

    interface Factory extends AndroidInjector.Factory<JaldaLinFragment> {
    }
}
