/*
 * Dagger factory that turns a TalroDexSource into the addfunds.logic ActionSource through the
 * module's coordinatorInteractor. Its input type is the one TopUpWidgetRepositoryFactory yields,
 * and its output type is the ActionSource that TopUpWidgetViewModelFactory takes.
 */
package app.injection.topup;

import addfunds.logic.ActionSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import talrodex.TalroDexSource;

import ru.quasano.money.topUpWidget.di.TopUpWidgetModule;

/**
 * Supplies the coordinator's ActionSource from a TalroDexSource.
 */
public final class TopUpWidgetPresenterFactory implements Factory<ActionSource> {
    private final TopUpWidgetModule module;
    /**
     * Read on each get, and the module receives that instance unchanged.
     */
    private final Provider<TalroDexSource> talroDexSourceProvider;

    public TopUpWidgetPresenterFactory(TopUpWidgetModule topUpWidgetModule, Provider<TalroDexSource> provider) {
        this.module = topUpWidgetModule;
        this.talroDexSourceProvider = provider;
    }

    /**
     * Static creation point matching the constructor's argument order.
     */
    public static TopUpWidgetPresenterFactory create(TopUpWidgetModule topUpWidgetModule, Provider<TalroDexSource> provider) {
        return new TopUpWidgetPresenterFactory(topUpWidgetModule, provider);
    }

    @Override
    public ActionSource get() {
        // Reads the provider and then delegates to the static provide, which callers already
        // holding a TalroDexSource can use directly.
        return provide(this.module, this.talroDexSourceProvider.get());
    }

    /**
     * Calls coordinatorInteractor on the module; a null result throws.
     */
    public static ActionSource provide(TopUpWidgetModule topUpWidgetModule, TalroDexSource talroDexSource) {
        return Preconditions.checkNotNullFromProvides(topUpWidgetModule.coordinatorInteractor(talroDexSource));
    }
}
