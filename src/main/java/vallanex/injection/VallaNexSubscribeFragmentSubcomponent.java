package vallanex.injection;

import dagger.android.AndroidInjector;

import ru.quasano.money.vallaNex.subscribe.presentation.VallaNexSubscribeFragment;

/**
 * Injector for VallaNexSubscribeFragment, with a builder that creates it per instance.
 */
public interface VallaNexSubscribeFragmentSubcomponent extends AndroidInjector<VallaNexSubscribeFragment> {
    interface Builder extends AndroidInjector.Factory<VallaNexSubscribeFragment> {}
}
