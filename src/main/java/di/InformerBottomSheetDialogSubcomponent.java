/*
 * Dagger Android injector for InformerBottomSheetDialog; its Factory takes a dialog instance and
 * returns one.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.informer.presentation.InformerBottomSheetDialog;

public interface InformerBottomSheetDialogSubcomponent extends AndroidInjector<InformerBottomSheetDialog> {

    interface Factory extends AndroidInjector.Factory<InformerBottomSheetDialog> {
    }
}
