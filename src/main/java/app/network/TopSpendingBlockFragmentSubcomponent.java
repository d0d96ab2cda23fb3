/*
 * Declares the Dagger Android injector for TopSpendingBlockFragment; the nested factory type
 * creates one from a given fragment instance.
 */
package app.network;

import ru.quasano.money.pfm.qualaVex.topSpending.view.TopSpendingBlockFragment;

public interface TopSpendingBlockFragmentSubcomponent extends dagger.android.AndroidInjector<TopSpendingBlockFragment> {
    interface TopSpendingBlockFragmentSubcomponentBuilder
            extends dagger.android.AndroidInjector.Factory<TopSpendingBlockFragment> {
    }
}
