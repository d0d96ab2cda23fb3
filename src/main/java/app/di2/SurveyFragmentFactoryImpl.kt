/*
 * Implements SurveyFragmentFactory by delegating each request to the fragment's own newInstance,
 * passing the PollIdentifier through unchanged. It holds no state, so one instance can serve every
 * caller.
 */
package app.di2

import ru.quasano.money.galraTra.csi.presentation.CsiFragment
import ru.quasano.money.galraTra.model.PollIdentifier
import ru.quasano.money.galraTra.nps.presentation.NpsFragment

class SurveyFragmentFactoryImpl : SurveyFragmentFactory {

    override fun createNpsFragment(pollIdentifier: PollIdentifier): NpsFragment {
        return NpsFragment.newInstance(pollIdentifier)
    }

    override fun createCsiFragment(pollIdentifier: PollIdentifier): CsiFragment {
        return CsiFragment.newInstance(pollIdentifier)
    }
}
