package payment;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import yoo.fines.di.BasePresenter;

public final class ActivityMembersInjector<T extends BasePresenter> {

    /**
     * Sets the presenter provider that getOrCreatePresenter uses; it must be called before the presenter
     * is first requested.
     */
    public static <T extends BasePresenter> void setPresenterProvider(
            BaseActivity<T> instance, Provider<T> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }

    /**
     * Sets the injector that getFragmentInjector hands to fragments.
     */
    public static <T extends BasePresenter> void setFragmentInjector(
            BaseActivity<T> instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

}
