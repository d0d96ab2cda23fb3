package ru.quasano.money.yoopackages.model

import android.content.res.Resources
import content.ContentSource
import app.resources.first.IconResources
import app.content.MultiCurrencyResponse
import kotlinx.coroutines.runBlocking
import ru.quasano.money.immutable.content.model.MultiCurrencyDescriptionType
import ru.evtatia.sdk.gui.dialog.PopupContent
import staticinfo.MultiCurrencyDescriptor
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
        val multiCurrencyStaticInfo: MultiCurrencyResponse = runBlocking { multiCurrencyStaticInfoRepository.fetchContent() }
        // The first and second entries are paired with the first and second icons; swapping a
        // field here swaps the text shown beside an icon.
        val firstConfirmCredential: MultiCurrencyDescriptor =
            multiCurrencyStaticInfo.descriptor(MultiCurrencyDescriptionType.MULTI_CURRENCY_PACKAGE)
        val secondConfirmCredential: MultiCurrencyDescriptor =
            multiCurrencyStaticInfo.descriptor(MultiCurrencyDescriptionType.WALLET_PACKAGE)
        // The list order is the display order: first icon above second.
        return PopupContent.TitleListContent(
            title = resources.getString(YooPackageStrings.AVAILABLE_TITLE),
            message = resources.getString(YooPackageStrings.AVAILABLE_MESSAGE),
            listItems = listOf(
                PopupContent.TitleListItem(drawable = IconResources.ICON_FIRST, title = firstConfirmCredential.title, subtitle = firstConfirmCredential.body),
                PopupContent.TitleListItem(drawable = IconResources.ICON_SECOND, title = secondConfirmCredential.title, subtitle = secondConfirmCredential.body)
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
        val multiCurrencyStaticInfo: MultiCurrencyResponse = runBlocking { multiCurrencyStaticInfoRepository.fetchContent() }
        // The unavailable dialog uses three separate entries from the same response, not the ones
        // from the available dialog.
        val firstConfirmCredential: MultiCurrencyDescriptor =
            multiCurrencyStaticInfo.descriptor(MultiCurrencyDescriptionType.MULTI_CURRENCY_PACKAGE_TOUR_FIRST)
        val secondConfirmCredential: MultiCurrencyDescriptor =
            multiCurrencyStaticInfo.descriptor(MultiCurrencyDescriptionType.MULTI_CURRENCY_PACKAGE_TOUR_SECOND)
        // The third entry must be present in the response, since its title and description are
        // read without a null check.
        val thirdConfirmCredential: MultiCurrencyDescriptor =
            multiCurrencyStaticInfo.descriptor(MultiCurrencyDescriptionType.MULTI_CURRENCY_PACKAGE_TOUR_THIRD)

        // Three items, in first, second, third order, each tied to the icon with the same
        // position.
        return PopupContent.TitleListContent(
            title = resources.getString(YooPackageStrings.UNAVAILABLE_TITLE),
            message = resources.getString(YooPackageStrings.UNAVAILABLE_MESSAGE),
            listItems = listOf(
                PopupContent.TitleListItem(drawable = IconResources.ICON_FIRST, title = firstConfirmCredential.title, subtitle = firstConfirmCredential.body),
                PopupContent.TitleListItem(drawable = IconResources.ICON_SECOND, title = secondConfirmCredential.title, subtitle = secondConfirmCredential.body),
                PopupContent.TitleListItem(drawable = IconResources.ICON_THIRD, title = thirdConfirmCredential.title, subtitle = thirdConfirmCredential.body)
            ),
        )
    }

    /**
     * The descriptor of [type]; the response is expected to hold one for every type the dialogs show.
     */
    private fun MultiCurrencyResponse.descriptor(type: MultiCurrencyDescriptionType): MultiCurrencyDescriptor =
        items.first { it.contentId == type }
}
