/*
 * Writes a ThemeRepository into the themeResolver field of a CurtainBottomSheetFragment, replacing
 * any value that field held before.
 */
package app.curtain.injection;

import ru.quasano.money.topUpWidget.curtain.presentation.CurtainBottomSheetFragment;

import ui.theme.ThemeRepository;

public final class CurtainFragmentInjector {
    public static void setThemeResolver(CurtainBottomSheetFragment fragment, ThemeRepository themeResolver) {
        fragment.themeResolver = themeResolver;
    }
}
