/*
 * Supplies the ViewModel built by IdentificationEsiaSuccessModule.createViewModel, which needs no
 * inputs, so the module is the factory's only state. Each get() calls createViewModel again, and a
 * null result throws NullPointerException instead of being returned.
 */
package app.identification.di2;

import androidx.lifecycle.ViewModel;

import ru.quasano.money.identification.di.IdentificationEsiaSuccessModule;

public final class EsiaSuccessViewModelFactory implements dagger.internal.Factory<ViewModel> {
    private final IdentificationEsiaSuccessModule module;

    public EsiaSuccessViewModelFactory(IdentificationEsiaSuccessModule module) {
        this.module = module;
    }

    public static EsiaSuccessViewModelFactory create(IdentificationEsiaSuccessModule module) {
        return new EsiaSuccessViewModelFactory(module);
    }

    public static ViewModel provideViewModel(IdentificationEsiaSuccessModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createViewModel());
    }

    @Override
    public ViewModel get() {
        return provideViewModel(module);
    }
}
