/*
 * Base for MVP screen fragments that depend on a BaseActivity host. Dependencies are injected on
 * attach, and the presenter is built once from an injected provider. Lifecycle callbacks set the
 * host's title, home indicator, up button and back-press listener. Progress, retry, success and
 * result commands are forwarded to the host, and focus on an EditText is restored after
 * re-creation. A main-thread handler carries deferred work and is cleared on pause, stop and view
 * destruction.
 */
package ru.quasano.sdk.fines.presentation

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText

import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputLayout

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector

import javax.inject.Provider

import ru.quasano.sdk.fines.presentation.common.MvpAndroidxFragment
import ru.quasano.sdk.fines.presentation.widget.YmAlertDialogTarget
import ru.evtatia.sdk.gui.dialog.YmAlertDialog

import yoo.fines.di.BasePresenter
import yoo.fines.di.BaseView

import payment.BaseActivity

import app.fines.di2.HasFragmentInjector
import app.fines.di2.InjectionHelper

abstract class BaseFragment<T : BasePresenter<*>> : MvpAndroidxFragment(), BaseView,
    HasFragmentInjector {

    lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>

    lateinit var presenterProvider: Provider<T>

    override fun getFragmentInjector(): AndroidInjector<Fragment> {
        return childFragmentInjector
    }
    /**
     * Stays null until getPresenter first runs, then the same instance is reused.
     */
    private var presenter: T? = null
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Bound to the main looper, so posted work runs on the UI thread, and pending posts are
     * dropped in onPause, onStop and onDestroyView.
     */
    protected val handler = Handler(Looper.getMainLooper())

    protected fun getPresenter() : T
    {
        // The provider is injected in onAttach, so calling this earlier fails on the uninitialized
        // lateinit property.
        if (presenter == null) {
            presenter = presenterProvider.get()
        }
        return presenter!!
    }
    
    /**
     * Only hides the keyboard from the focused view, and the !! throws if the fragment has no
     * activity.
     */
    fun resetToolbar() {
        (activity as BaseActivity<*>?)!!.hideKeyboardFromFocus()
    }

    protected open fun isToolbarEnabled(): Boolean = false
    protected open fun isHomeAsUpEnabled(): Boolean = true

    /**
     * Toolbar-enabled screens get the default home indicator and all others have it reset. This
     * runs on attach and again after the view is created.
     */
    private fun setupToolbar() {
        if (isToolbarEnabled()) {
            (activity as BaseActivity<*>?)!!.setDefaultHomeIndicator()
        } else {
            (activity as BaseActivity<*>?)!!.resetHomeIndicator()
        }
    }

    /**
     * Walks the tree depth-first, turning off hint animation on each TextInputLayout and adding a
     * one-shot pre-draw listener that turns it off again before drawing. Children of a
     * TextInputLayout are not visited.
     */
    protected fun disableHintAnimation(view: View) {
        if (view is TextInputLayout) {
            view.isHintAnimationEnabled = false
            view.viewTreeObserver.addOnPreDrawListener(HintPreDrawListener(view))
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                disableHintAnimation(view.getChildAt(i))
            }
        }
    }

    /**
     * Clears any items already in the menu, so subclasses start from an empty menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the lateinit injector and provider are set, and
        // setupToolbar runs after it because it needs the attached activity.
        InjectionHelper.inject(this)
        super.onAttach(context)
        setupToolbar()
    }
    override fun onDetach() {
        // Runs before super.onDetach, while the activity reference is still set, because
        // resetToolbar dereferences it with !!.
        resetToolbar()
        super.onDetach()
    }
    override fun onDestroyView() {
        resetToolbar()
        // Dropping pending posts stops queued work, such as the deferred dialog show below, from
        // running once the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        // Cleared after super.onDestroyView, so the next view hierarchy starts with an empty
        // cache.
        clearViewCache()
    }
    override fun onStart() {
        super.onStart()
        val activity = activity
        // Only AppCompat hosts with an action bar are touched, and one flag (true by default)
        // drives both the up arrow and the home button.
        if (activity is AppCompatActivity) {
            activity.supportActionBar?.let {
                val homeAsUpEnabled = isHomeAsUpEnabled()
                it.setDisplayHomeAsUpEnabled(homeAsUpEnabled)
                it.setHomeButtonEnabled(homeAsUpEnabled)
            }
        }
    }
    override fun onStop() {
        handler.removeCallbacksAndMessages(null)
        super.onStop()
    }
    override fun onResume() {
        super.onResume()
        // Only fragments implementing BackPressListener register, and any exception from the cast
        // or call is printed and ignored so resume goes on.
        if (this is BaseActivity.BackPressListener) {
            try {
                (activity as BaseActivity<*>?)!!.setBackPressListener(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onPause() {
        handler.removeCallbacksAndMessages(null)
        // Pairs with onResume by clearing the listener, so the host stops sending back presses to
        // a paused fragment.
        if (this is BaseActivity.BackPressListener) {
            try {
                (activity as BaseActivity<*>?)!!.setBackPressListener(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onPause()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    abstract fun getScreenTitle(): String?

    private fun getStringOrNull(@StringRes res: Int): String? {
        // Zero means no text, which is how showDialog's default negative of 0 yields a dialog
        // without a negative button.
        return if (res == 0) null else getString(res)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null title leaves the host's action bar title unchanged. Because getScreenTitle is
        // called twice, it should return the same value both times.
        if (getScreenTitle() != null) {
            (activity as BaseActivity<*>?)!!.setActionBarTitle(getScreenTitle())
        }
        savedInstanceState?.let {
            // A value of -1 means nothing was saved; a focused view without an id also stores -1
            // (View.NO_ID) and is skipped. For example, a focused EditText with id 42 is saved and
            // later refocused with the keyboard shown, while any other view type is ignored.
            val focusedId = it.getInt(SAVED_FOCUS, -1)
            if (focusedId != -1) {
                val view = view.findViewById<View>(focusedId)
                if (view is EditText) {
                    view.requestFocus()
                    (activity as BaseActivity<*>?)!!.showKeyboard(view)
                }
            }
        }
        setupToolbar()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reads the whole activity's current focus, which may belong to another fragment, in which
        // case findViewById on restore finds nothing.
        requireActivity().currentFocus?.let {
            outState.putInt(SAVED_FOCUS, it.id)
        }
    }

    override fun showProgress() {
        (requireActivity() as BaseActivity<*>).showProgress()
    }

    override fun hideProgress() {
        (requireActivity() as BaseActivity<*>).hideProgress()
    }

    override fun showRetryButton() {
        (requireActivity() as BaseActivity<*>).showRetryButton()
    }
    override fun showError(throwable: Throwable) {
    }

    override fun showSuccess() {
        (activity as BaseActivity<*>?)!!.showSuccess()
    }

    override fun showResult() {
        (activity as BaseActivity<*>?)!!.showResult()
    }


    fun showKeyboardFor(view: View) {
        (activity as BaseActivity<*>?)!!.showKeyboard(view)
    }

    /**
     * JvmOverloads gives Java callers a four-argument form with no negative button.
     */
    @JvmOverloads
    protected fun showDialog(
        requestCode: Int, @StringRes title: Int, @StringRes message: Int,
        @StringRes positive: Int, @StringRes negative: Int = 0
    ) {
        showAlertDialog(requestCode, title, message, positive, negative)
    }
    private fun showAlertDialog(
        requestCode: Int, @StringRes title: Int, @StringRes message: Int,
        @StringRes positive: Int, @StringRes negative: Int
    ) {
        val content = YmAlertDialog.DialogContent(
            getStringOrNull(title),
            getStringOrNull(message),
            getStringOrNull(positive),
            getStringOrNull(negative)
        )
        val dialog = YmAlertDialogTarget.getOrCreate(
            parentFragmentManager,
            content,
            this,
            requestCode
        )
        // Showing can throw IllegalStateException, for example after state is saved. The show is
        // then retried once on the main handler, and that post is dropped if the fragment pauses,
        // stops or loses its view first.
        try {
            dialog.show(parentFragmentManager)
        } catch (ex: IllegalStateException) {
            handler.post { dialog.show(parentFragmentManager) }
        }
    }

    /**
     * Returning false cancels the current draw pass, but the listener removes itself first, so
     * only the first pre-draw is cancelled.
     */
    class HintPreDrawListener(private val view: View?) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            (view as TextInputLayout).viewTreeObserver.removeOnPreDrawListener(this)
            (view as TextInputLayout).isHintAnimationEnabled = false
            return false
        }
    }

    companion object {
        /**
         * Bundle key for the id of the focused view.
         */
        private const val SAVED_FOCUS = "SAVED_FOCUS"
    }
    
}
