/*
 * Declares the Dagger Android injector for CurtainBottomSheetFragment, with a Builder that creates
 * that injector from a fragment instance.
 */
package app.injection.topup;

import dagger.android.AndroidInjector;

import ru.quasano.money.topUpWidget.curtain.presentation.CurtainBottomSheetFragment;

public interface CurtainBottomSheetSubcomponent extends AndroidInjector<CurtainBottomSheetFragment> {

    public interface Builder extends AndroidInjector.Factory<CurtainBottomSheetFragment> {}
}
