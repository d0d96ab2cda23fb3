package vallanex.injection;

import dagger.android.AndroidInjector;

import ru.quasano.money.vallaNex.subscribe.presentation.VallaNexSubscribeActivity;

/**
 * Injector for VallaNexSubscribeActivity, with a builder that creates it per instance.
 */
public interface VallaNexSubscribeActivitySubcomponent extends AndroidInjector<VallaNexSubscribeActivity> {
    interface Builder extends AndroidInjector.Factory<VallaNexSubscribeActivity> {}
}
