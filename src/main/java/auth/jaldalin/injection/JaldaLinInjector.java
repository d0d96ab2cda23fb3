/*
 * Static helpers that assign the state mapper, navigator, view-model factory and URL opener into
 * JaldaLinFragment's fields, one dependency per method.
 */
package auth.jaldalin.injection;

import navigation.Navigator;

import app.auth.jaldalin.JaldaLinStateMapper;

import app.resources.third.UrlOpener;

import ru.quasano.money.auth.jaldaLin.impl.JaldaLinViewModelFactory;
import ru.quasano.money.auth.jaldaLin.presentation.JaldaLinFragment;

public final class JaldaLinInjector {
    /**
     * Each method only stores its argument; no null check is made, and calling one twice
     * overwrites the earlier value.
     */
    public static void injectStateMapper(JaldaLinFragment fragment, JaldaLinStateMapper stateMapper) {
        fragment.stateMapper = stateMapper;
    }

    public static void injectNavigator(JaldaLinFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }

    public static void injectViewModelFactory(JaldaLinFragment fragment, JaldaLinViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectUrlOpener(JaldaLinFragment fragment, UrlOpener urlOpener) {
        fragment.urlOpener = urlOpener;
    }
}
