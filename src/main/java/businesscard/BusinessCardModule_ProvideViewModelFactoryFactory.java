/*
 * Supplies a ViewModelProvider.Factory to the dependency graph. On each call, get reads the
 * current map of ViewModel creators from creatorsProvider and passes it to the module's
 * provideViewModelFactory. The static create and provideViewModelFactory run the same steps for
 * callers that hold no instance.
 */
package businesscard;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import ru.quasano.money.business_card.di.BusinessCardModule;

/**
 * Wraps the business card feature's map of ViewModel providers in one ViewModelProvider.Factory
 * through BusinessCardModule.provideViewModelFactory.
 */
public final class BusinessCardModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    private final BusinessCardModule module;

    private final Provider<Map<String, Provider<ViewModel>>> creatorsProvider;

    public BusinessCardModule_ProvideViewModelFactoryFactory(BusinessCardModule module,
            Provider<Map<String, Provider<ViewModel>>> creatorsProvider) {
        this.module = module;
        this.creatorsProvider = creatorsProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return provideViewModelFactory(module, creatorsProvider.get());
    }

    public static BusinessCardModule_ProvideViewModelFactoryFactory create(BusinessCardModule module,
            Provider<Map<String, Provider<ViewModel>>> creatorsProvider) {
        return new BusinessCardModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
    }

    public static ViewModelProvider.Factory provideViewModelFactory(BusinessCardModule instance,
            Map<String, Provider<ViewModel>> creators) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
        // missing factory fails here instead of at the first ViewModel lookup.
        return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(creators));
    }
}
