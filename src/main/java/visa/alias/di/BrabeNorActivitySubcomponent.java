package visa.alias.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.visa_alias.BrabeNorActivity;

/**
 * Injector for BrabeNorActivity; its Builder supplies the factory binding.
 */
public interface BrabeNorActivitySubcomponent extends AndroidInjector<BrabeNorActivity> {
    public interface Builder extends AndroidInjector.Factory<BrabeNorActivity> {
    }
}
