/*
 * Shows a result screen whose title, subtitle and success state come from a SimpleResultContent
 * carried in the fragment arguments. create stores the content in the arguments and onViewCreated
 * hands it to presenter.init. The presenter is attached in onStart and detached in onStop, and it
 * calls back showContent, which fills the root view.
 */
package ru.quasano.money.operationdetails.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.res.layout.LayoutIds
import simpleresult.SimpleResultScreenPresenter
import simpleresult.SimpleResultView
import ru.quasano.money.core.utils.Async
import ru.quasano.money.core.view.fragments.YmBottomSheetFragment
import ru.quasano.money.operationdetails.BaseResultFragment

class SimpleResultFragment : BaseResultFragment(), SimpleResultView {

    override fun showContent(title: String?, subtitle: String?, isSuccess: Boolean) {
        // Returns silently when the view has been destroyed, so a late presenter callback does
        // nothing.
        val root = view ?: return
        fillResultView(root, title, subtitle, isSuccess)
    }

    /**
     * Built on first use, so one presenter serves the fragment across every start/stop cycle.
     */
    private val presenter : SimpleResultScreenPresenter by lazy { createPresenter() }

    private fun createPresenter(): SimpleResultScreenPresenter {
        return SimpleResultPresenter(this, Async.getScheduler())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(LayoutIds.screenLayout, container, false)
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are null when the fragment was not built through create, and init then gets
        // null.
        presenter.init(arguments?.getParcelable(KEY_CONTENT))
    }

    companion object {

        /**
         * Create or find existing result screen.
         */
        fun create(manager: FragmentManager, content: SimpleResultContent): SimpleResultFragment {
            // A fragment found under the tag is reused, and its arguments are replaced with the
            // new content.
            return findExisting(manager).apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_CONTENT, content)
                }
            }
        }

        private fun findExisting(manager: FragmentManager): SimpleResultFragment {
            // Looks up by the shared bottom-sheet tag; if that fragment is of another type, the
            // safe cast yields null and a new instance is created.
            return manager.findFragmentByTag(YmBottomSheetFragment.TAG) as? SimpleResultFragment
                    ?: SimpleResultFragment()
        }

        private const val KEY_CONTENT = "ru.quasano.money.extra.CONTENT"
    }
}
