/*
 * Assigns the theme repository and the ViewModel factory directly to fields of
 * VallaNexSubscribeFragment. The fields must be reachable from this package.
 */
package zw;

import androidx.lifecycle.ViewModelProvider;

import ru.quasano.money.vallaNex.subscribe.presentation.VallaNexSubscribeFragment;

import ui.theme.ThemeRepository;

/**
 * Injects fields to {@link VallaNexSubscribeFragment}
 */
public final class VallaNexSubscribeInjector {

    public static void injectThemeResolver(VallaNexSubscribeFragment target, ThemeRepository themeResolver) {
        target.themeResolver = themeResolver;
    }

    /**
     * The fragment reads this field when it builds its ViewModels.
     */
    public static void injectViewModelFactory(VallaNexSubscribeFragment target, ViewModelProvider.Factory viewModelFactory){
        target.viewModelFactory = viewModelFactory;
    }
}
