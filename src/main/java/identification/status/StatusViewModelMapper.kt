/*
 * Turns one IdentificationInfo status card into a StatusViewModel by comparing the card's
 * statusType with the account status from accountProvider. map is the only entry point. Two
 * predicates drive most choices: matchesAccountStatus marks the card for the account's current
 * level, and isNamedAccessAllowed marks a NAMED card while an anonymous account has light
 * identification in progress. Colors, texts, notes and button codes are chosen from these two
 * predicates and the card type.
 */
package identification.status

import account.AccountProvider
import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.content.Feature
import app.content.IdentificationInfo
import app.content.Limit
import app.content.Link
import app.datetime.format.MoneyFormatter
import identification.methods2.Mapper
import identification.ui.IdentificationTitles
import identification.ui.WelradexIcons
import ru.quasano.money.account.models.AccountStatus
import ru.quasano.money.core.model.Amount
import ru.quasano.money.identification.model.LimitItem
import ru.quasano.money.identification.model.StatusCardViewModel
import ru.quasano.money.identification.model.StatusFeature
import ru.quasano.money.identification.model.StatusLink
import ru.quasano.money.identification.model.StatusViewModel
import ru.quasano.money.immutable.content.model.StatusType
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.gui.ColorRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor

internal class StatusViewModelMapper(
    private val context: Context,
    private val accountProvider: AccountProvider,
    private val currencyFormatter: MoneyFormatter
) : Mapper<IdentificationInfo, StatusViewModel> {

    private fun formatAmount(amount: Amount?): String {
        return if (amount != null) {
            currencyFormatter.formatWhole(amount.value, amount.currencyCode).toString()
        } else {
            ""
        }
    }

    /**
     * Button codes for anonymous accounts: ANONYMOUS gives 0, NAMED gives 1, and IDENTIFIED or
     * null both give 2.
     */
    private fun getStatusIndex(type: StatusType?): Int {
        return when (type) {
            StatusType.ANONYMOUS -> 0
            StatusType.NAMED -> 1
            else -> 2
        }
    }

    /**
     * The ANONYMOUS and NAMED branches both test isNamedAccessAllowed with NAMED, so they depend
     * only on the account. While an anonymous account is in light identification, both cards get
     * no title. Otherwise ANONYMOUS gets statusCurrent and NAMED gets statusNamedAvailable. A null
     * type gets null.
     */
    private fun getTitleRes(identificationInfo: IdentificationInfo): Int? {
        return when {
            identificationInfo.statusType == StatusType.ANONYMOUS
                    && isNamedAccessAllowed(StatusType.NAMED) -> null
            identificationInfo.statusType == StatusType.ANONYMOUS
                    && !isNamedAccessAllowed(StatusType.NAMED) -> IdentificationTitles.statusCurrent
            identificationInfo.statusType == StatusType.NAMED
                    && isNamedAccessAllowed(identificationInfo.statusType) -> null
            identificationInfo.statusType == StatusType.NAMED
                    && !isNamedAccessAllowed(identificationInfo.statusType) -> IdentificationTitles.statusNamedAvailable
            identificationInfo.statusType == StatusType.IDENTIFIED -> IdentificationTitles.statusIdentifiedAvailable
            else -> null
        }
    }

    /**
     * A null type takes the else branch and gets statusIdentifiedAvailable.
     */
    private fun getDescriptionRes(identificationInfo: IdentificationInfo): Int? {
        return when (identificationInfo.statusType) {
            StatusType.ANONYMOUS -> null
            StatusType.NAMED -> IdentificationTitles.statusCurrent
            else -> IdentificationTitles.statusIdentifiedAvailable
        }
    }

    /**
     * Button codes for NAMED accounts: no button on the ANONYMOUS card, 0 on NAMED, and 2 on
     * IDENTIFIED or null.
     */
    private fun getActionRes(type: StatusType?): Int? {
        return when (type) {
            StatusType.ANONYMOUS -> null
            StatusType.NAMED -> 0
            else -> 2
        }
    }

    /**
     * True only when the card type and the account status are the same level. The !! throws
     * NullPointerException when accountProvider has no account. Example: a NAMED account with a
     * NAMED card gives true, and with an IDENTIFIED card gives false.
     */
    private fun matchesAccountStatus(identificationInfo: IdentificationInfo): Boolean {
        val account = accountProvider.account!!.accountInfo
        val anonymousStatus = account.accountStatus == AccountStatus.ANONYMOUS &&
                identificationInfo.statusType == StatusType.ANONYMOUS
        val namedStatus = account.accountStatus == AccountStatus.NAMED &&
                identificationInfo.statusType == StatusType.NAMED
        val identifiedStatus = account.accountStatus == AccountStatus.IDENTIFIED &&
                identificationInfo.statusType == StatusType.IDENTIFIED
        return anonymousStatus || namedStatus || identifiedStatus
    }

    private fun isActive(identificationInfo: IdentificationInfo): Boolean {
        return matchesAccountStatus(identificationInfo) || isNamedAccessAllowed(identificationInfo.statusType)
    }

    /**
     * True only for a NAMED card while an ANONYMOUS account is in light identification. It never
     * holds together with matchesAccountStatus, because that would require a NAMED account.
     */
    private fun isNamedAccessAllowed(type: StatusType?): Boolean {
        val account = accountProvider.account!!.accountInfo
        return type == StatusType.NAMED
                && account.accountStatus == AccountStatus.ANONYMOUS
                && account.isLightIdentificationInProgress
    }

    /**
     * A limit with exactly one untitled amount becomes a single row. Any other limit becomes a
     * header row with a null value, followed by one row per amount, where a missing title becomes
     * an empty string. Two titled amounts give three rows; an empty amount list gives the header
     * alone.
     */
    private fun mapLimits(limits: List<Limit>): List<LimitItem> {
        val resultLimits = ArrayList<LimitItem>()
        for (limit in limits) {
            if (limit.amounts.size == 1 && limit.amounts.first().title.isNullOrEmpty()) {
                resultLimits.add(LimitItem(limit.title, formatAmount(limit.amounts.first().amount)))
                continue
            }
            resultLimits.add(LimitItem(limit.title, null))
            for (amount in limit.amounts) {
                resultLimits.add(LimitItem(amount.title ?: "", formatAmount(amount.amount)))
            }
        }
        return resultLimits
    }

    /**
     * Example: a NAMED account with an IDENTIFIED card gives 2, and with an ANONYMOUS card gives
     * null. IDENTIFIED accounts get no code.
     */
    private fun getButtonRes(identificationInfo: IdentificationInfo): Int? {
        return when (accountProvider.account!!.accountInfo.accountStatus) {
            AccountStatus.ANONYMOUS -> getStatusIndex(identificationInfo.statusType)
            AccountStatus.NAMED -> getActionRes(identificationInfo.statusType)
            else -> null
        }
    }

    /**
     * Because isNamedAccessAllowed excludes matchesAccountStatus, the middle branch reduces to
     * matchesAccountStatus. A NAMED card that is active only through light identification keeps
     * the default color.
     */
    @ColorInt
    private fun getTitleColor(identificationInfo: IdentificationInfo): Int {
        return when {
            identificationInfo.statusType == StatusType.ANONYMOUS ->
                context.resolveColor(AttrRes2.defaultTitleColor)
            isActive(identificationInfo) && !isNamedAccessAllowed(identificationInfo.statusType) ->
                context.resolveColor(AttrRes2.activeColor)
            else -> context.resolveColor(AttrRes2.defaultTitleColor)
        }
    }

    /**
     * The text is null for an IDENTIFIED account and whenever the chosen resource is null.
     */
    private fun getStatusText(identificationInfo: IdentificationInfo): String? {
        val statusRes = when (accountProvider.account!!.accountInfo.accountStatus) {
            AccountStatus.ANONYMOUS -> getTitleRes(identificationInfo)
            AccountStatus.NAMED -> getDescriptionRes(identificationInfo)
            else -> null
        }
        return statusRes?.let(context::getString)
    }

    private fun mapFeatures(features: List<Feature>): List<StatusFeature> {
        val result = ArrayList<StatusFeature>(features.size)
        for (feature in features) {
            result.add(StatusFeature(feature.title, feature.available))
        }
        return result
    }

    private fun mapLink(link: Link): StatusLink {
        return StatusLink(link.title, link.url)
    }

    /**
     * There is no subtitle for the current-level card or for a NAMED card in light identification.
     * Other cards get their level's description, and a null type gets the identified one.
     */
    private fun getSubtitle(identificationInfo: IdentificationInfo): String? {
        return when {
            (matchesAccountStatus(identificationInfo) || isNamedAccessAllowed(identificationInfo.statusType)) -> null
            identificationInfo.statusType == StatusType.ANONYMOUS -> context.getString(IdentificationTitles.anonymousStatusDescription)
            identificationInfo.statusType == StatusType.NAMED -> context.getString(IdentificationTitles.namedStatusDescription)
            else -> context.getString(IdentificationTitles.identifiedStatusDescription)
        }
    }

    private fun getNote(identificationInfo: IdentificationInfo): String? {
        return when {
            isNamedAccessAllowed(identificationInfo.statusType) -> context.getString(IdentificationTitles.statusInProgressNote)
            matchesAccountStatus(identificationInfo) -> context.getString(IdentificationTitles.currentStatusNote)
            else -> null
        }
    }

    /**
     * As in getTitleColor, the middle branch reduces to matchesAccountStatus. The first two
     * branches load color resources, but the fallback resolves the activeColor theme attribute, so
     * every other non-anonymous card uses that color as its background.
     */
    @ColorInt
    private fun getBackgroundColor(identificationInfo: IdentificationInfo): Int {
        return when {
            identificationInfo.statusType == StatusType.ANONYMOUS ->
                ContextCompat.getColor(context, ColorRes2.anonymousBackground)
            isActive(identificationInfo) && !isNamedAccessAllowed(identificationInfo.statusType) ->
                ContextCompat.getColor(context, ColorRes2.activeBackground)
            else -> context.resolveColor(AttrRes2.activeColor)
        }
    }

    @DrawableRes
    private fun getIconRes(identificationInfo: IdentificationInfo): Int {
        return when (identificationInfo.statusType) {
            StatusType.ANONYMOUS -> WelradexIcons.anonymousStatusIcon
            StatusType.NAMED -> WelradexIcons.namedStatusIcon
            else -> WelradexIcons.identifiedStatusIcon
        }
    }

    /**
     * Every helper reads accountProvider.account again, so the account must stay non-null for the
     * whole call. matchesAccountStatus supplies the flag that marks the account's current level.
     */
    override fun map(value: IdentificationInfo): StatusViewModel {
        val statusCardViewModel = StatusCardViewModel(
            getTitleColor(value),
            value.title,
            getBackgroundColor(value),
            getIconRes(value),
            getSubtitle(value),
            getNote(value)
        )
        return StatusViewModel(
            statusCardViewModel,
            matchesAccountStatus(value),
            mapFeatures(value.features),
            mapLimits(value.limits),
            mapLink(value.link),
            getButtonRes(value),
            getStatusText(value)
        )
    }
}
