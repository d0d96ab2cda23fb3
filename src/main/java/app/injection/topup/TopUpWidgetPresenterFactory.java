package app.injection.topup;

import addfunds.logic.ActionSource;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import talrodex.TalroDexSource;

import ru.quasano.money.topUpWidget.di.TopUpWidgetModule;

/**
 * Supplies the coordinator's ActionSource from a TalroDexSource.
 */
public final class TopUpWidgetPresenterFactory implements c_2<ActionSource> {
    private final TopUpWidgetModule module;
    private final a_2<TalroDexSource> talroDexSourceProvider;

    public TopUpWidgetPresenterFactory(TopUpWidgetModule topUpWidgetModule, a_2<TalroDexSource> provider) {
        this.module = topUpWidgetModule;
        this.talroDexSourceProvider = provider;
    }

    public static TopUpWidgetPresenterFactory create(TopUpWidgetModule topUpWidgetModule, a_2<TalroDexSource> provider) {
        return new TopUpWidgetPresenterFactory(topUpWidgetModule, provider);
    }

    @Override
    public ActionSource get() {
        // The data source is read from its provider each time.
        return provide(this.module, this.talroDexSourceProvider.get());
    }

    /**
     * Calls coordinatorInteractor on the module and passes the result through f_2.f.
     */
    public static ActionSource provide(TopUpWidgetModule topUpWidgetModule, TalroDexSource talroDexSource) {
        return f_2.f(topUpWidgetModule.coordinatorInteractor(talroDexSource));
    }
}
