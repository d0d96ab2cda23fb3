/*
 * Shows a superapp app fragment inside a bottom-sheet dialog. The arguments bundle must carry the
 * app, plus an optional view URL, link params, ref and source URL. createContentFragment tags both
 * the app URL and the joined view URL with ui_window_type=popup, then has the ui router build the
 * app fragment. A browser events subscription lives from onCreateView to onDestroyView. onDismiss
 * forwards to dismissListener when one is set.
 */
package com.vk.superapp.browser.ui

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.utils.BrowserEvents
import com.vk.superapp.ui.BottomSheetStyles
import com.vk.superapp.ui.VkBottomSheetContainerDialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

open class VkUiBrowserBottomFragment : VkBottomSheetContainerDialogFragment() {

    /**
     * Built by createContentFragment on first access; after that, provideFragment always returns
     * the same instance.
     */
    private val contentFragment by lazy { createContentFragment() }

    private val disposables = CompositeDisposable()

    private var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SuperappBridges.featuresBridge // only the getter call matters, the value is unused
        setStyle(DialogFragment.STYLE_NORMAL, BottomSheetStyles.DEFAULT)
    }

    fun provideFragment(): Fragment = contentFragment

    override fun createContentFragment(): Fragment {
        // Missing arguments throw IllegalStateException. A missing app, or one that is not a
        // WebApiApplication, fails the !! on the next line.
        val args = arguments ?: throw IllegalStateException(
                "Arguments is null! You must create the instance of this class with ${javaClass.simpleName}.Builder()")
        val app = (args.getParcelable<Parcelable>("args_app") as? WebApiApplication)!!
        val viewUrl = args.getString("args_view_url")
        val linkParams = args.getString("args_link_params")
        val ref = args.getString("args_ref")
        val sourceUrl = args.getString("args_source_url")

        val appUrl = app.appUrl.toString()
        // Changes the app object that was passed in; for example, a URL ending in ?a=1 becomes
        // ?a=1&ui_window_type=popup. If building the URL throws, it stays as it was.
        app.appUrl = try {
            Uri.parse(appUrl).buildUpon().appendQueryParameter("ui_window_type", "popup").build().toString()
        } catch (e: Throwable) {
            appUrl
        }
        // Applies the same tagging to the joined view URL, and the result is what the router
        // receives.
        try {
            "$viewUrl$linkParams".let {
                Uri.parse(it).buildUpon().appendQueryParameter("ui_window_type", "popup").build().toString()
            }
        } catch (e: Throwable) {
            "$viewUrl$linkParams"
        }.let { viewUrl ->
            val fragment = SuperappBridges.uiRouter.createAppFragment(app, viewUrl, ref, sourceUrl, true)
            // Without a fragment for the app the sheet is dismissed and an empty fragment is
            // returned in its place.
            if (fragment == null) {
                dismiss()
                return Fragment()
            }
            return fragment!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Subscribes only when the base class produced a view.
        view?.let {
            disposables.add(BrowserEvents.events.observable
                    .filter { false }
                    .subscribe { dismiss() })
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the subscription but keeps the container usable, so a recreated view can
        // subscribe again.
        disposables.clear()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // requireDialog throws if the fragment has no dialog at this point.
        dismissListener?.onDismiss(requireDialog())
    }
}
