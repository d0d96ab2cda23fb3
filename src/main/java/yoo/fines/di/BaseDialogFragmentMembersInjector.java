/*
 * Static helpers that write a child-fragment injector and a presenter provider straight into a
 * BaseDialogFragment's fields, in the style of Dagger's members injectors. They keep no state of
 * their own, and each call simply overwrites the target field.
 */
package yoo.fines.di;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import ru.quasano.sdk.fines.presentation.BaseDialogFragment;

public final class BaseDialogFragmentMembersInjector<T extends BasePresenter<? extends BaseView>> {

    public static <T extends BasePresenter<? extends BaseView>> void injectChildFragmentInjector(
            BaseDialogFragment<T> instance,
            DispatchingAndroidInjector<Fragment> childFragmentInjector) {
        // This is a direct field write, so the field must be accessible from this package. No null
        // check is made.
        instance.childFragmentInjector = childFragmentInjector;
    }

    public static <T extends BasePresenter<? extends BaseView>> void injectPresenter(
            BaseDialogFragment<T> instance, Provider<T> presenterProvider) {
        // Only the Provider is stored here. No presenter is created until the fragment calls get
        // on it.
        instance.presenterProvider = presenterProvider;
    }
}
