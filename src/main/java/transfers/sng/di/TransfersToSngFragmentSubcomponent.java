package transfers.sng.di;

import ru.quasano.money.transfers.transfersToSng.presentation.TransfersToSngFragment;

/**
 * Injector for TransfersToSngFragment, with its factory declared inside.
 */
public interface TransfersToSngFragmentSubcomponent extends dagger.android.AndroidInjector<TransfersToSngFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<TransfersToSngFragment> {
    }
}
