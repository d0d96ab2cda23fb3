package app.auth.jaldalin

import account.prefs.AppPreferences
import app.remoteconfig.RemoteConfigProvider
import io.you.money.R
import jaldaLin.contract.JaldaLinAction
import ru.quasano.money.auth.controller.ProcessType
import ru.quasano.money.auth.jaldaLin.domain.LoginSocialAccountViewEntity
import ru.quasano.money.auth.jaldaLin.domain.SocialAccountType
import ru.quasano.money.auth.model.TransferAccountProcessData

/**
 * Mapper of the login invite screen. The social accounts offered follow the remote configuration:
 * the VK ID login is listed while login with social accounts is available, the ESIA login only while
 * its option is enabled.
 */
internal class JaldaLinStateMapperImpl(
    private val applicationConfig: RemoteConfigProvider,
    private val prefs: AppPreferences
) : JaldaLinStateMapper {

    override fun loadLoginSocialAccounts(): JaldaLinAction {
        val socialAccounts = listOfNotNull(
            LoginSocialAccountViewEntity(SocialAccountType.VK_ID, R.drawable.vk_oauth_vk_icon)
                .takeIf { applicationConfig.commonConfig.isSocialAuthAvailable },
            LoginSocialAccountViewEntity(SocialAccountType.ESIA, R.drawable.esia_icon).takeIf { applicationConfig.alerts.enabled }
        )
        return JaldaLinAction.ShowLoginDialog(socialAccounts)
    }

    /**
     * A chosen account is first confirmed in its own dialog; its positive button starts the login.
     */
    override fun mapSocialAccount(socialAccountType: SocialAccountType): JaldaLinAction =
        JaldaLinAction.OpenSocialAccountDialog(socialAccountType)

    /**
     * A migration of a transferred account starts the migration, a plain migration continues the
     * one already begun, every other process logs in with the transferred account.
     */
    override fun mapTransferAccountProcess(data: TransferAccountProcessData): JaldaLinAction =
        when (data.processType) {
            ProcessType.MIGRATION_TRANSFERRED_ACCOUNT -> JaldaLinAction.StartMigrationTransferAccountProcess(data)
            ProcessType.MIGRATION -> JaldaLinAction.ContinueMigrationTransferAccountProcess(data)
            else -> JaldaLinAction.StartLoginTransferAccountProcess(data)
        }
}
