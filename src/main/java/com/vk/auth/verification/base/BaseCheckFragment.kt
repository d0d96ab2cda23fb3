package com.vk.auth.verification.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vk.auth.base.BaseAuthFragment
import com.vk.auth.common.R
import com.vk.auth.verification.base.controllers.CheckScreenController

/**
 * Base of the full-screen code check screens: reads what its [createArgs] arguments hold (the
 * phone mask shown, the validation session, what is checked, the state the code is awaited in
 * and the token sent with it), shows the code field, the texts of the code state and the
 * continue and resend buttons, and hands the entered code to the presenter.
 */
abstract class BaseCheckFragment<P : BaseCheckPresenterContract<*>> : BaseAuthFragment<P>(), BaseCheckView {

    protected lateinit var phoneMask: String
        private set

    protected lateinit var sid: String
        private set

    protected lateinit var presenterInfo: CheckPresenterInfo
        private set

    protected lateinit var initialCodeState: CodeState
        private set

    protected var satToken: String? = null
        private set

    private var screenController: CheckScreenController? = null

    /**
     * Binds this fragment to the presenter as its view; runs once the views exist.
     */
    abstract fun attachPresenterView()

    /**
     * Reads the arguments written by [createArgs]; runs before the presenter is created.
     */
    protected open fun parseArguments() {
        val args = readArgs(requireArguments())
        phoneMask = args.phoneMask
        sid = args.sid
        presenterInfo = args.presenterInfo
        initialCodeState = args.initialCodeState
        satToken = args.satToken
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        parseArguments()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateContent(inflater, container, R.layout.vk_check_fragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenController = CheckScreenController(
            view = view,
            phoneMask = phoneMask,
            presenterInfo = presenterInfo,
            presenter = presenter,
            // The login by password is the screen the check was opened from.
            loginByPasswordClickListener = View.OnClickListener { activity?.onBackPressed() }
        )
        attachPresenterView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        screenController = null
    }

    override fun showCodeState(codeState: CodeState) {
        screenController?.showCodeState(codeState)
    }

    override fun onDeviceNameSet(deviceName: String?) {
        screenController?.setDeviceName(deviceName)
    }

    override fun setInputLocked(isInputLocked: Boolean) {
        screenController?.setInputLocked(isInputLocked)
    }

    companion object {
        private const val KEY_PHONE_MASK = "BaseCheckFragment_phoneMask"
        private const val KEY_SID = "BaseCheckFragment_sid"
        private const val KEY_PRESENTER_INFO = "BaseCheckFragment_presenterInfo"
        private const val KEY_CODE_STATE = "BaseCheckFragment_codeState"
        private const val KEY_SAT_TOKEN = "BaseCheckFragment_satToken"

        /**
         * The arguments of a check screen showing [phoneMask] for the validation session [sid]:
         * what is checked, the state the code is awaited in and the token sent with the code.
         */
        fun createArgs(
            phoneMask: String,
            sid: String,
            presenterInfo: CheckPresenterInfo,
            initialCodeState: CodeState,
            satToken: String? = null,
        ): Bundle = Bundle(5).apply {
            putString(KEY_PHONE_MASK, phoneMask)
            putString(KEY_SID, sid)
            putParcelable(KEY_PRESENTER_INFO, presenterInfo)
            putSerializable(KEY_CODE_STATE, initialCodeState)
            putString(KEY_SAT_TOKEN, satToken)
        }

        /**
         * Reads the phone mask, the session, what is checked, the code state and the token of
         * [args]; the bottom-sheet screens keep the same arguments.
         */
        internal fun readArgs(args: Bundle): CheckArgs = CheckArgs(
            phoneMask = args.getString(KEY_PHONE_MASK).orEmpty(),
            sid = args.getString(KEY_SID).orEmpty(),
            presenterInfo = args.getParcelable(KEY_PRESENTER_INFO)!!,
            initialCodeState = args.getSerializable(KEY_CODE_STATE) as CodeState,
            satToken = args.getString(KEY_SAT_TOKEN)
        )
    }

    /**
     * What [createArgs] wrote.
     */
    internal data class CheckArgs(
        val phoneMask: String,
        val sid: String,
        val presenterInfo: CheckPresenterInfo,
        val initialCodeState: CodeState,
        val satToken: String?,
    )
}
