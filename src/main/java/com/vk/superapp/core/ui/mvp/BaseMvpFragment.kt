/*
 * Fragment base that forwards its lifecycle callbacks to an optional presenter, calling super
 * first and then the presenter's matching hook, so the presenter sees each event after the
 * fragment has handled it. When no presenter is set, the forwarding is skipped and back handling
 * reports false.
 */
package com.vk.superapp.core.ui.mvp

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * @deprecated Please don't use it for new features.
 */
@Deprecated("Please don't use it for new features.", ReplaceWith("MviFragment"))
open class BaseMvpFragment<P : MvpPresenter> : Fragment() {

    /**
     * Events that fire while this is null are not replayed once a presenter is assigned later.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open var presenter: P? = null

    /**
     * Returns the host activity rather than the base context, so this is null while the fragment
     * is not attached.
     */
    override fun getContext(): Context? = activity

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onStop() {
        super.onStop()
        presenter?.onStop()
    }

    override fun onStart() {
        super.onStart()
        presenter?.onStart()

    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.onViewCreated()
    }

    /**
     * False when no presenter is set, which leaves the back press to the caller.
     */
    open fun handleBackPressed(): Boolean = presenter?.isBackHandled ?: false
}
