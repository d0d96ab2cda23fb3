package ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import fines.detailmoney2.FineDetailMoneyView
import fines.detailmoney2.Params
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.AdditionalDataRouter
import payment.BaseActivity
import ru.evtatia.sdk.gui.widget.TextInputView
import ru.evtatia.sdk.gui.widget.TopBarDefault
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.quasano.sdk.fines.R
import ru.quasano.sdk.fines.data.photo.TemplateParam
import ru.quasano.sdk.fines.presentation.BaseFragment

/**
 * One input per [AdditionalDataRequest] of the fine details screen, filled with what the user
 * entered before; the typed values go back to that screen, which requests the photos with them.
 */
class AdditionalDataFragment : BaseFragment<AdditionalDataPresenter>(), FineDetailMoneyView,
    BaseActivity.BackPressListener {

    @Inject
    lateinit var dataStore: AdditionalDataRouter

    @InjectPresenter
    lateinit var presenter: AdditionalDataPresenter

    /**
     * Set by [newInstance]; it holds the fine details screen itself, so it is kept in memory and
     * not in the arguments.
     */
    private lateinit var params: Params

    private val inputs = mutableListOf<TextInputView>()

    @ProvidePresenter
    fun providePresenter(): AdditionalDataPresenter = getPresenter()

    override fun getScreenTitle(): String = getString(R.string.fines_additional_data_title)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_additional_data, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val topBar = view.findViewById<TopBarDefault>(R.id.tbd)
        topBar.setTitle(getScreenTitle())
        (activity as BaseActivity<*>).setSupportActionBar(topBar.toolbar)

        val fields = view.findViewById<LinearLayout>(R.id.additional_data_fields)
        inputs.clear()
        params.data.forEachIndexed { index, request ->
            val input = TextInputView(requireContext())
            input.label = request.title
            input.hint = request.hint
            input.text = params.userInput.getOrNull(index)
            fields.addView(input)
            inputs.add(input)
        }

        view.findViewById<PrimaryButtonView>(R.id.additional_data_submit).setOnClickListener {
            onSubmitClick()
        }

        if (params.wrongLicensePlate) {
            presenter.onWrongLicensePlate()
        }
    }

    private fun onSubmitClick() {
        inputs.forEach { it.error = null }
        // The values keep the order of the requests, which is the order the template reads them in.
        params.fragment.setUserInput(inputs.map { it.text.toString().trim() }, true)
    }

    override fun showConfirmation() {
        val index = params.data.indexOfFirst { it.templateParam == TemplateParam.LICENSE_PLATE }
        inputs.getOrNull(index)?.error = getString(R.string.fines_wrong_license_plate)
    }

    override fun onBackPressed() {
        presenter.onBackClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        inputs.clear()
    }

    companion object {
        @JvmStatic
        fun newInstance(params: Params): AdditionalDataFragment {
            return AdditionalDataFragment().apply {
                this.params = params
            }
        }
    }
}
