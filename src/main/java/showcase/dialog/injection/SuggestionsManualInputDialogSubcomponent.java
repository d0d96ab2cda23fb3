/*
 * Dagger Android injector for SuggestionsManualInputDialog, with a nested Factory interface that
 * Dagger uses to create it.
 */
package showcase.dialog.injection;

import dagger.android.AndroidInjector;

import ru.quasano.money.showcase.screens.dialog.SuggestionsManualInputDialog;

public interface SuggestionsManualInputDialogSubcomponent extends AndroidInjector<SuggestionsManualInputDialog> {

    interface Factory extends AndroidInjector.Factory<SuggestionsManualInputDialog> {}

}
