/*
 * Dagger Android injector for TransferContractFragment; its nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package app.di.subcomponents;

import dagger.android.AndroidInjector;

import ru.quasano.money.transfers.TransferContractFragment;

public interface TransferContractFragmentSubcomponent extends AndroidInjector<TransferContractFragment> {

    interface Builder extends AndroidInjector.Factory<TransferContractFragment> {

    }

}
