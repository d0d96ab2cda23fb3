package com.vk.auth.modal.base

import android.content.Context
import com.vk.auth.common.AuthColors
import com.vk.auth.common.R
import com.vk.auth.commonerror.CommonApiErrorHandler
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.core.extensions.addTo
import com.vk.superapp.api.dto.qr.AuthCodeResult
import com.vk.superapp.bridges.SuperappBridges
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base presenter of the modal auth sheets. [bindInfo] shows the account, the service asking for the
 * login and where the login comes from; [start] confirms the auth code and hands the server's answer
 * to [onResponse]; a failed confirmation is shown through [ModalAuthErrorHandler].
 */
abstract class ModalAuthPresenter<V : ModalAuthView>(
    protected val context: Context,
    val view: V
) : ModalAuthPresenterContract<V>, CommonApiErrorHandler {

    /** Where the errors of the confirmation are shown. */
    abstract val errorDelegate: CommonApiErrorDelegate?

    override val errorViewDelegate: CommonApiErrorDelegate?
        get() = errorDelegate

    private val disposables = CompositeDisposable()

    private lateinit var info: ModalAuthInfo

    /** The server's answer to the confirmation of the auth code. */
    abstract fun onResponse(response: AuthCodeResult)

    override fun bindInfo(info: ModalAuthInfo) {
        this.info = info
        view.showState(normalState(info))
    }

    /**
     * Sends the confirmation of the bound auth code. The sheet shows its progress state until the
     * answer comes; after a failure it shows the info again with the error.
     */
    override fun start() {
        val info = info
        view.showState(ModalAuthState.InitialState)
        SuperappBridges.api.getConfigBridge()
            .authByQrCode(info.authCode)
            .subscribe(
                { onResponse(it) },
                { error ->
                    view.showState(normalState(info))
                    ModalAuthErrorHandler.handle(
                        context = context,
                        throwable = error,
                        authId = info.authId,
                        appId = info.appId?.toString(),
                        commonError = createCommonError(error, null)
                    )
                }
            )
            .addTo(disposables)
    }

    override fun onDestroy() {
        disposables.dispose()
    }

    private fun normalState(info: ModalAuthInfo) = ModalAuthState.Normal(
        userName = info.userName,
        userAvatar = info.userAvatar,
        userPhone = info.userPhone,
        infoScopeList = infoCells(info),
        authCode = info.authCode,
        authId = info.authId,
        authDomain = info.serviceDomain,
        browserName = info.browserName,
        appId = info.appId
    )

    /**
     * The rows of the sheet: the service (its tap explains the confirmation), the device and the
     * place the login comes from (its tap opens the map), and the access asked for (its tap goes on
     * to the consent screen). Rows without data are left out.
     */
    private fun infoCells(info: ModalAuthInfo): List<InfoCell> {
        val cells = ArrayList<InfoCell>()
        cells.add(
            InfoCell.InfoDomainCell(
                title = context.getString(R.string.vk_modal_auth_service),
                description = info.serviceName.orEmpty(),
                domain = info.serviceDomain,
                iconId = AuthColors.scopeGeneralIcon,
                onClick = ShowDialogAction(context)
            )
        )
        info.deviceName?.let { deviceName ->
            cells.add(
                InfoCell.InfoAuthCell(
                    title = context.getString(R.string.vk_modal_auth_device),
                    description = deviceName,
                    iconId = AuthColors.scopePhoneIcon
                )
            )
        }
        info.locationName?.let { locationName ->
            cells.add(
                InfoCell.InfoAuthCell(
                    title = context.getString(R.string.vk_modal_auth_location),
                    description = locationName,
                    iconId = AuthColors.scopeGeoDataIcon,
                    onClick = {
                        view.showAuthDetails(
                            ipAddress = info.ipAddress.orEmpty(),
                            locationName = locationName,
                            mapUrl = info.locationMapUrl.orEmpty(),
                            authId = info.authId,
                            appId = info.appId?.toString().orEmpty()
                        )
                    }
                )
            )
        }
        info.consentScreenInfo?.let { consent ->
            cells.add(
                InfoCell.InfoScopeCell(
                    title = context.getString(R.string.vk_modal_auth_access),
                    scopeNamesList = consent.scopeList.orEmpty().map { it.title },
                    iconId = AuthColors.scopeManageIcon,
                    onClick = PresenterCallbackAction(this)
                )
            )
        }
        return cells
    }
}
