/*
 * Assigns the view-model creator and the theme repository onto a QrCodeNotActiveBottomSheetDialog
 * through two independent static setters. Each setter writes one field directly, so calling it
 * again replaces what it set before.
 */
package app.bills.injection;

import ru.quasano.money.bills.impl.QrCodeNotActiveViewModelFactory;
import ru.quasano.money.bills.presentation.QrCodeNotActiveBottomSheetDialog;

import ui.theme.ThemeRepository;

public final class QrCodeNotActiveBottomSheetDialogInjector {

    public static void injectViewModelFactory(QrCodeNotActiveBottomSheetDialog instance, QrCodeNotActiveViewModelFactory.QrCodeNotActiveViewModelCreator viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectThemeResolver(QrCodeNotActiveBottomSheetDialog instance, ThemeRepository themeResolver) {
        instance.themeResolver = themeResolver;
    }
}
