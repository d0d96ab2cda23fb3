package app.identification.di2;

import identification.data.FnsRepository;

import ru.quasano.money.identification.di.IdentificationFnsInputPersonalDataModule;

import fnspersonaldata.FnsInputPersonalDataPresenter;

/**
 * Supplies the personal-data presenter, built by the module from the FNS repository.
 */
public final class FnsInputPersonalDataPresenterFactory implements e5.c_2<FnsInputPersonalDataPresenter> {
    private final IdentificationFnsInputPersonalDataModule module;
    private final g6.a_2<FnsRepository> fnsRepositoryProvider;

    public FnsInputPersonalDataPresenterFactory(
            IdentificationFnsInputPersonalDataModule module,
            g6.a_2<FnsRepository> fnsRepositoryProvider
    ) {
        this.module = module;
        this.fnsRepositoryProvider = fnsRepositoryProvider;
    }

    public static FnsInputPersonalDataPresenterFactory create(
            IdentificationFnsInputPersonalDataModule module,
            g6.a_2<FnsRepository> fnsRepositoryProvider
    ) {
        return new FnsInputPersonalDataPresenterFactory(module, fnsRepositoryProvider);
    }

    /**
     * The module method called is provideInteractor, but the result is typed as the presenter.
     */
    public static FnsInputPersonalDataPresenter providePresenter(
            IdentificationFnsInputPersonalDataModule module,
            FnsRepository fnsRepository
    ) {
        return e5.f_2.f(module.provideInteractor(fnsRepository));
    }

    @Override
    public FnsInputPersonalDataPresenter get() {
        // The repository is resolved on each call, and nothing is cached here.
        return providePresenter(module, fnsRepositoryProvider.get());
    }
}
