/*
 * Static helpers that assign a child-fragment injector and a presenter provider directly to a
 * BaseFragment's fields. They mirror the dialog variant, with a looser presenter bound, and keep
 * no state.
 */
package yoo.fines.di;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import ru.quasano.sdk.fines.presentation.BaseFragment;

public final class BaseFragmentMembersInjector<T extends BasePresenter<?>> {

	public static <T extends BasePresenter<?>> void injectChildFragmentInjector(BaseFragment<T> instance,
			DispatchingAndroidInjector<Fragment> childFragmentInjector) {
		instance.childFragmentInjector = childFragmentInjector;
	}

	public static <T extends BasePresenter<?>> void injectPresenter(BaseFragment<T> instance, Provider<T> presenterProvider) {
		// Stores the provider rather than a presenter instance.
		instance.presenterProvider = presenterProvider;
	}
}
