/*
 * Dagger factory that supplies a BooleanFlag by calling addFundsHandler on TopUpWidgetModule. It
 * has no other dependencies, so each get just asks the module again.
 */
package app.injection.topup;

import app.settings.BooleanFlag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasano.money.topUpWidget.di.TopUpWidgetModule;

public final class TopUpWidgetApiFactory implements Factory<BooleanFlag> {
    private final TopUpWidgetModule module;

    public TopUpWidgetApiFactory(TopUpWidgetModule topUpWidgetModule) {
        this.module = topUpWidgetModule;
    }

    public static TopUpWidgetApiFactory create(TopUpWidgetModule topUpWidgetModule) {
        return new TopUpWidgetApiFactory(topUpWidgetModule);
    }

    @Override
    public BooleanFlag get() {
        return provide(this.module);
    }

    public static BooleanFlag provide(TopUpWidgetModule topUpWidgetModule) {
        // A null from addFundsHandler throws NullPointerException here rather than entering the
        // graph.
        return Preconditions.checkNotNullFromProvides(topUpWidgetModule.addFundsHandler());
    }
}
