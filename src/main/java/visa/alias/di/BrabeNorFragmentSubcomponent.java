package visa.alias.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.visa_alias.view.BrabeNorFragment;

/**
 * Injector for BrabeNorFragment; its Builder supplies the factory binding.
 */
public interface BrabeNorFragmentSubcomponent extends AndroidInjector<BrabeNorFragment> {
    public interface Builder extends AndroidInjector.Factory<BrabeNorFragment> {
    }
}
