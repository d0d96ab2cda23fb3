package ru.quasano.money.yoopackages.model

import android.content.res.Resources
import content.ContentSource
import i6.f
import app.resources.first.IconResources
import multicurrency.MultiCurrencyInfo
import app.content.MultiCurrencyResponse
import ru.evtatia.sdk.gui.dialog.PopupContent
import strings.YooPackageStrings

/**
 * Builds popup contents for the multi currency card dialogs from static content plus string
 * resources.
 */
class PackageResourceManagerImpl(
    private val resources: Resources,
    private val multiCurrencyStaticInfoRepository: ContentSource
) {

    /**
     * Returns a content of the dialog, describing behaviour when the multi currency card is available.
     *
     * @return a content of the dialog.
     */
    fun getAvailableDialogContent(): PopupContent.TitleListContent {
        // Waits for the static info from the repository
        val multiCurrencyStaticInfo: MultiCurrencyResponse = f { multiCurrencyStaticInfoRepository.fetchContent() }
        // The first and second entries are paired with the first and second icons; swapping a
        // field here swaps the text shown beside an icon.
        val firstConfirmCredential: MultiCurrencyInfo = multiCurrencyStaticInfo.availableFirstInfo
        val secondConfirmCredential: MultiCurrencyInfo = multiCurrencyStaticInfo.availableSecondInfo
        // The list order is the display order: first icon above second.
        return PopupContent.TitleListContent(
            title = resources.getString(YooPackageStrings.AVAILABLE_TITLE),
            message = resources.getString(YooPackageStrings.AVAILABLE_MESSAGE),
            listItems = listOf(
                PopupContent.TitleListItem(drawable = IconResources.ICON_FIRST, title = firstConfirmCredential.title, subtitle = firstConfirmCredential.description),
                PopupContent.TitleListItem(drawable = IconResources.ICON_SECOND, title = secondConfirmCredential.title, subtitle = secondConfirmCredential.description)
            ),
        )
    }

    /**
     * Returns a content of the dialog, describing behaviour when the multi currency card is unavailable.
     *
     * @return a content of the dialog.
     */
    fun getUnavailableDialogContent(): PopupContent.TitleListContent {
        // Waits for the static info from the repository
        val multiCurrencyStaticInfo: MultiCurrencyResponse = f { multiCurrencyStaticInfoRepository.fetchContent() }
        // The unavailable dialog uses three separate entries from the same response, not the ones
        // from the available dialog.
        val firstConfirmCredential: MultiCurrencyInfo = multiCurrencyStaticInfo.unavailableFirstInfo
        val secondConfirmCredential: MultiCurrencyInfo = multiCurrencyStaticInfo.unavailableSecondInfo
        // The third entry must be present in the response, since its title and description are
        // read without a null check.
        val thirdConfirmCredential: MultiCurrencyInfo = multiCurrencyStaticInfo.unavailableThirdInfo

        // Three items, in first, second, third order, each tied to the icon with the same
        // position.
        return PopupContent.TitleListContent(
            title = resources.getString(YooPackageStrings.UNAVAILABLE_TITLE),
            message = resources.getString(YooPackageStrings.UNAVAILABLE_MESSAGE),
            listItems = listOf(
                PopupContent.TitleListItem(drawable = IconResources.ICON_FIRST, title = firstConfirmCredential.title, subtitle = firstConfirmCredential.description),
                PopupContent.TitleListItem(drawable = IconResources.ICON_SECOND, title = secondConfirmCredential.title, subtitle = secondConfirmCredential.description),
                PopupContent.TitleListItem(drawable = IconResources.ICON_THIRD, title = thirdConfirmCredential.title, subtitle = thirdConfirmCredential.description)
            ),
        )
    }

}
