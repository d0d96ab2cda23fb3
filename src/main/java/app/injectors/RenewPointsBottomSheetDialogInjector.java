/*
 * Assigns a RemoteConfigProvider to the dialog's applicationConfig and a UrlOpener to its
 * webManager. The setters only write fields and check nothing, so a null argument is stored as
 * given.
 */
package app.injectors;

import app.remoteconfig.RemoteConfigProvider;

import app.resources.third.UrlOpener;

import ru.quasano.money.zalbeVel.bonuses.presentation.RenewPointsBottomSheetDialog;

public final class RenewPointsBottomSheetDialogInjector {

    public static void setRouter(
            RenewPointsBottomSheetDialog dialog,
            RemoteConfigProvider applicationConfig) {
        dialog.applicationConfig = applicationConfig;
    }

    public static void setViewModelFactory(RenewPointsBottomSheetDialog dialog, UrlOpener webManager) {
        dialog.webManager = webManager;
    }
}
