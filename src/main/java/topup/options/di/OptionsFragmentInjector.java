/*
 * Field-injection helpers for OptionsFragment; each assigns one dependency directly, and the
 * ThemeRepository argument is stored in the fragment's themeResolver field.
 */
package topup.options.di;

import androidx.lifecycle.ViewModelProvider;

import ru.quasano.money.topUpWidget.options.presentation.OptionsFragment;

import ui.theme.ThemeRepository;

public final class OptionsFragmentInjector {
    public static void injectThemeResolver(OptionsFragment injectedObject, ThemeRepository themeRepository)  {
        injectedObject.themeResolver = themeRepository;
    }

    public static void injectViewModelFactory(OptionsFragment injectedObject, ViewModelProvider.Factory viewModelFactory)  {
        injectedObject.viewModelFactory = viewModelFactory;
    }

}
