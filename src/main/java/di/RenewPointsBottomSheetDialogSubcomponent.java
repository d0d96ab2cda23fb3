/*
 * Dagger Android injector for RenewPointsBottomSheetDialog; the nested Factory takes each dialog
 * instance and returns its injector.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.zalbeVel.bonuses.presentation.RenewPointsBottomSheetDialog;

public interface RenewPointsBottomSheetDialogSubcomponent extends AndroidInjector<RenewPointsBottomSheetDialog> {

    interface Factory extends AndroidInjector.Factory<RenewPointsBottomSheetDialog> {
    }
}
