/*
 * Turns the current state and an incoming action into an f_2 result for a social-account login
 * flow. Every action branch passes the incoming state unchanged to f_2.a, with a block that either
 * calls the JaldaLinStateMapper or passes an effect to showEffect. All but one of those blocks
 * then pass source. Actions with no branch go to f_2.b together with the state and source.
 */
package ru.quasano.money.auth.jaldaLin.impl

import jaldaLin.contract.JaldaLinAction
import jaldaLin.contract.JaldaLinEffect
import jaldaLin.contract.JaldaLinState
import app.auth.jaldalin.JaldaLinStateMapper
import ru.quasano.money.auth.jaldaLin.domain.SocialAccountType
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

internal class JaldaLinBusinessLogic(
    private val showState: suspend (JaldaLinState) -> JaldaLinAction,
    val showEffect: suspend (JaldaLinEffect) -> Unit,
    val source: suspend () -> JaldaLinAction,
    val interactor: JaldaLinStateMapper,
) : (JaldaLinState, JaldaLinAction) -> f_2<JaldaLinState, JaldaLinAction> {

    /**
     * This when has no else branch, so it compiles only while Finished covers every JaldaLinState
     * case; a new state type needs its own branch here.
     */
    override fun invoke(state: JaldaLinState, action: JaldaLinAction): f_2<JaldaLinState, JaldaLinAction> {
        return when (state) {
            is JaldaLinState.Finished -> handleContentState(state, action)
        }
    }

    /**
     * The action alone picks the branch, and any action not listed falls to the final else.
     */
    private fun handleContentState(state: JaldaLinState, action: JaldaLinAction) = when (action) {
        is JaldaLinAction.Dismissed -> f_2.a(state) {
            // Dismissed produces no effect; it asks the interactor to load the login social
            // accounts instead.
            f { interactor.loadLoginSocialAccounts() }
            f(source)
        }
        is JaldaLinAction.ShowLoginDialog -> f_2.a(state) {
            i { showEffect(JaldaLinEffect.LoginDialog(action.socialAccounts)) }
            f(source)
        }
        is JaldaLinAction.Retried -> f_2.a(state) {
            i { showEffect(JaldaLinEffect.Opened) }
            f(source)
        }
        is JaldaLinAction.Completed -> f_2.a(state) {
            i { showEffect(JaldaLinEffect.Hidden) }
            f(source)
        }
        is JaldaLinAction.SocialAccountSelected -> f_2.a(state) {
            // A selected account type goes to the mapper rather than straight to an effect;
            // compare StartSocialAccountLogin below.
            f { interactor.mapSocialAccount(action.socialAccountType) }
            f(source)
        }
        is JaldaLinAction.OpenSocialAccountDialog -> f_2.a(state) {
            i { showEffect(JaldaLinEffect.ShowSocialAccountDialog(action.socialAccountType)) }
            f(source)
        }
        is JaldaLinAction.StartSocialAccountLogin -> f_2.a(state) {
            i { showEffect(mapAccountType(action.socialAccountType)) }
            f(source)
        }
        is JaldaLinAction.LegalUrlPrepared -> f_2.a(state) {
            i { showEffect(JaldaLinEffect.ShowLegal(action.url)) }
            f(source)
        }
        is JaldaLinAction.HandleAccountTransferData -> f_2.a(state) {
            f { interactor.mapTransferAccountProcess(action.data) }
            f(source)
        }
        is JaldaLinAction.StartLoginTransferAccountProcess -> f_2.a(state) {
            i { showEffect(JaldaLinEffect.StartLoginTransferAccountProcess(action.data)) }
            f(source)
        }
        is JaldaLinAction.StartMigrationTransferAccountProcess -> f_2.a(state) {
            i { showEffect(JaldaLinEffect.StartMigrationTransferAccountProcess(action.data)) }
            f(source)
        }
        is JaldaLinAction.Closed -> f_2.a(state) {
            // Closed is the only listed branch whose block does not pass source after its effect.
            i { showEffect(JaldaLinEffect.Reset) }
        }
        is JaldaLinAction.ContinueMigrationTransferAccountProcess -> f_2.a(state) {
            i { showEffect(JaldaLinEffect.ContinueMigrationTransferAccountProcess(action.data)) }
            f(source)
        }
        else -> f_2.b(state, source)
    }

    /**
     * Because the when over SocialAccountType has no else, adding a new account type forces a
     * matching branch here; for example, VK_ID yields Dismissing.
     */
    private fun mapAccountType(socialAccountType: SocialAccountType): JaldaLinEffect {
        return when (socialAccountType) {
            SocialAccountType.SBER_ID -> JaldaLinEffect.Finished
            SocialAccountType.VK_ID -> JaldaLinEffect.Dismissing
            SocialAccountType.ESIA -> JaldaLinEffect.Refreshed
        }
    }
}
