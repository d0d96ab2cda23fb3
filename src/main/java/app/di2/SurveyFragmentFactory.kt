/*
 * Creates NpsFragment and CsiFragment instances for a given PollIdentifier;
 * SurveyFragmentFactoryImpl implements it.
 */
package app.di2

import ru.quasano.money.galraTra.csi.presentation.CsiFragment
import ru.quasano.money.galraTra.model.PollIdentifier
import ru.quasano.money.galraTra.nps.presentation.NpsFragment

interface SurveyFragmentFactory {

    fun createNpsFragment(pollIdentifier: PollIdentifier): NpsFragment

    fun createCsiFragment(pollIdentifier: PollIdentifier): CsiFragment
}
