/*
 * Dagger factory that yields a ShowcaseFlowRenderer by passing a CardOrderProvider, fetched from
 * its provider, to ShowcaseFormModule.createShowcaseView.
 */
package showcase.dialog.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import cardorder.api.CardOrderProvider;

import showcase.state.ShowcaseFlowRenderer;

public final class ManualInputPresenterFactory implements Factory<ShowcaseFlowRenderer> {
    private final ShowcaseFormModule module;
    private final Provider<CardOrderProvider> presenterSource;

    public ManualInputPresenterFactory(ShowcaseFormModule module, Provider<CardOrderProvider> presenterSource) {
        this.module = module;
        this.presenterSource = presenterSource;
    }

    @Override
    public ShowcaseFlowRenderer get() {
        // The provider is asked again on every call, so each renderer is built from the value it
        // returns at that moment.
        return provideRenderer(module, presenterSource.get());
    }

    public static ManualInputPresenterFactory create(ShowcaseFormModule module, Provider<CardOrderProvider> presenterSource) {
        return new ManualInputPresenterFactory(module, presenterSource);
    }

    public static ShowcaseFlowRenderer provideRenderer(ShowcaseFormModule module, CardOrderProvider dependencies) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
        // never returns null.
        return Preconditions.checkNotNullFromProvides(module.createShowcaseView(dependencies));
    }
}
