package identification3;

import ru.quasano.money.identification.identificationConfirmation.PrepareConfirmationFragment;

/**
 * Injector for PrepareConfirmationFragment (its wallet identification repository), with its factory declared inside.
 */
public interface PrepareConfirmationFragmentSubcomponent extends dagger.android.AndroidInjector<PrepareConfirmationFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<PrepareConfirmationFragment> {
    }
}
