/*
 * Base for MVP dialog fragments shown as a bottom sheet. Dependencies are injected on attach, and
 * the presenter is built from an injected provider on first request. Progress and error commands
 * do nothing here, and the view cache is emptied whenever the view is destroyed.
 */
package ru.quasano.sdk.fines.presentation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector

import javax.inject.Provider

import moxy.MvpAppCompatDialogFragment

import payment.BaseActivity

import yoo.fines.di.BasePresenter
import yoo.fines.di.BaseView

import app.fines.di2.HasFragmentInjector
import app.fines.di2.InjectionHelper

abstract class BaseDialogFragment<T : BasePresenter<out BaseView>> : MvpAppCompatDialogFragment(),
    HasFragmentInjector, BaseView {

    lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>
    lateinit var presenterProvider: Provider<T>

    override fun getFragmentInjector(): AndroidInjector<Fragment> {
        return childFragmentInjector
    }

    lateinit var lazyPresenter: T

    // Created from the provider on first access.
    protected fun getPresenterLazy(): T {
        // The isInitialized check keeps a single presenter per fragment instance, because reading
        // lazyPresenter before it is assigned would throw.
        if (!::lazyPresenter.isInitialized) {
            lazyPresenter = presenterProvider.get()
        }
        return lazyPresenter
    }


    val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit provider and child injector are
        // filled in before the superclass attach logic runs.
        InjectionHelper.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the fragment's theme, so subclasses can restyle the bottom sheet by overriding it.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Progress calls are no-ops here, unlike in BaseFragment, which forwards them to the host.
     */
    override fun showProgress() {}
    override fun hideProgress() {}

    /**
     * The other view commands go to the host activity, as for BaseFragment.
     */
    override fun showRetryButton() {
        (requireActivity() as BaseActivity<*>).showRetryButton()
    }

    override fun showResult() {
        (requireActivity() as BaseActivity<*>).showResult()
    }

    override fun showSuccess() {
        (requireActivity() as BaseActivity<*>).showSuccess()
    }

    override fun showError(throwable: Throwable) {
    }

}
