/*
 * Defines the actions that can occur on the lifestyle catalog page and the states the page can be
 * in, as two sealed hierarchies, so code that handles them can branch exhaustively with `when`.
 * Every subtype implements Parcelable by hand: each writeToParcel has a matching createFromParcel
 * that reads the same fields in the same order, and each class exposes a static CREATOR for the
 * platform to look up. Singleton subtypes write one placeholder int, which their creator reads and
 * discards before returning the same instance, so identity checks still hold after unparceling.
 * Most states also carry CatalogPaymentStateMarker, but Content and CinemaDialog do not.
 */
package ru.quasano.money.catalog.lifestyle

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import livedata.CatalogPaymentStateMarker
import ru.quasano.money.catalog.lifestyle.domain.LifestyleItem
import ru.quasano.money.zenlaro.ZenlaroCity
import ru.quasano.money.remoteconfig.model.GameId
import ru.quasano.money.remoteconfig.model.LifestyleGame

object CatalogLifestyle {

    /**
     * Action that can occur in lifestyle page
     */
    sealed class Action : Parcelable {
        /**
         * Start game
         *
         * @param id Game id
         */
        data class StartGame(
            val id: GameId,
            val needToUpdateSelected: Boolean = true
        ) : Action() {
            /**
             * describeContents returns 0 throughout these types, meaning none of them reports a
             * file descriptor among its parceled contents.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * StartGame is written as the game id's enum name followed by the flag, and
             * createFromParcel must read them back in exactly this order. For example,
             * StartGame(id, false) is stored as the name string and then 0.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id.name)
                // The flag is encoded as 1 or 0, and the reader treats any nonzero int as true.
                parcel.writeInt(if (needToUpdateSelected) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<StartGame> {
                override fun createFromParcel(parcel: Parcel): StartGame {
                    // readString()!! throws if the stored name was null. GameId.valueOf throws
                    // IllegalArgumentException if the name matches no constant, so a game id
                    // renamed between writing and reading cannot be restored.
                    return StartGame(GameId.valueOf(parcel.readString()!!), parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<StartGame?> {
                    // newArray only allocates an array of nulls of the requested size. The caller
                    // fills it by calling createFromParcel for each element.
                    return arrayOfNulls(size)
                }
            }

        }

        /**
         * Request to open dialog for search of parterner shop for brand link token
         */
        object RequestBrandForLinkToken : Action() {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Singletons carry no data but still write one int. The creator below reads and
             * discards it, so every write stays paired with a read and the parcel position stays
             * aligned for whatever is stored after this object.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            /**
             * The creator is private, so it can only be reached through the public CREATOR field
             * declared below.
             */
            private object RequestBrandForLinkTokenCreator: Parcelable.Creator<RequestBrandForLinkToken> {
                override fun createFromParcel(parcel: Parcel): RequestBrandForLinkToken {
                    // The value read is ignored. createFromParcel always returns the one
                    // RequestBrandForLinkToken instance, so comparisons against the object still
                    // succeed after a round trip.
                    parcel.readInt()
                    return RequestBrandForLinkToken
                }

                override fun newArray(size: Int): Array<RequestBrandForLinkToken?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<RequestBrandForLinkToken> = RequestBrandForLinkTokenCreator
        }

        /**
         * Close dialog
         */
        object CloseDialog : Action() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // This placeholder int is consumed by CloseDialogCreator. Removing one side
                // without the other would shift every later read in the same parcel.
                parcel.writeInt(1)
            }

            private object CloseDialogCreator: Parcelable.Creator<CloseDialog> {
                override fun createFromParcel(parcel: Parcel): CloseDialog {
                    parcel.readInt()
                    // Returns the existing singleton rather than a new instance, so `is` checks
                    // and equality both behave as before parceling.
                    return CloseDialog
                }

                override fun newArray(size: Int): Array<CloseDialog?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<CloseDialog> = CloseDialogCreator
        }

        /**
         * Open offer
         */
        object OpenOffer : Action() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // This is the same paired placeholder as in the other singleton actions;
                // OpenOfferCreator reads it back.
                parcel.writeInt(1)
            }

            private object OpenOfferCreator : Parcelable.Creator<OpenOffer> {
                override fun createFromParcel(parcel: Parcel): OpenOffer {
                    parcel.readInt()
                    return OpenOffer
                }

                override fun newArray(size: Int): Array<OpenOffer?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<OpenOffer> = OpenOfferCreator
        }

        /**
         * Open cashback for check dialog
         */
        data class OpenCashbackForCheck(val needToUpdateSelected: Boolean = true) : Action() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Only the flag is parceled, as 1 or 0. The constructor default of true applies
                // only when building the action in code, since the creator always passes the
                // stored value.
                parcel.writeInt(if (needToUpdateSelected) 1 else 0)
            }

            private object OpenCashbackForCheckCreator : Parcelable.Creator<OpenCashbackForCheck> {
                override fun createFromParcel(parcel: Parcel): OpenCashbackForCheck {
                    return OpenCashbackForCheck(parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<OpenCashbackForCheck?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<OpenCashbackForCheck> = OpenCashbackForCheckCreator
            }

        }

        /**
         * Open cinema page
         */
        data class OpenCinemaPage(val city: ZenlaroCity) : Action() {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Only the enum name is stored. Restoring goes through ZenlaroCity.valueOf, so a
             * renamed or removed city fails to unparcel.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(city.name)
            }

            /**
             * Here too the companion object itself is the CREATOR, so the static field is the
             * companion instance.
             */
            companion object CREATOR : Parcelable.Creator<OpenCinemaPage> {
                override fun createFromParcel(parcel: Parcel): OpenCinemaPage {
                    // This throws if the name was null or matches no ZenlaroCity constant.
                    return OpenCinemaPage(ZenlaroCity.valueOf(parcel.readString()!!))
                }

                override fun newArray(size: Int): Array<OpenCinemaPage?> {
                    return arrayOfNulls(size)
                }
            }

        }

        /**
         * Open cinema dialog
         */
        object OpenCinemaDialog : Action() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // This placeholder write is matched by the readInt in OpenCinemaDialogCreator.
                parcel.writeInt(1)
            }

            private object OpenCinemaDialogCreator : Parcelable.Creator<OpenCinemaDialog> {
                override fun createFromParcel(parcel: Parcel): OpenCinemaDialog {
                    parcel.readInt()
                    return OpenCinemaDialog
                }

                override fun newArray(size: Int): Array<OpenCinemaDialog?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<OpenCinemaDialog> = OpenCinemaDialogCreator

        }

        /**
         * Open identification statuses screen
         */
        object OpenIdentificationStatusesScreen : Action() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Paired with the discarded readInt in OpenIdentificationStatusesScreenCreator.
                parcel.writeInt(1)
            }

            private object OpenIdentificationStatusesScreenCreator : Parcelable.Creator<OpenIdentificationStatusesScreen> {
                override fun createFromParcel(parcel: Parcel): OpenIdentificationStatusesScreen {
                    parcel.readInt()
                    return OpenIdentificationStatusesScreen
                }

                override fun newArray(size: Int): Array<OpenIdentificationStatusesScreen?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<OpenIdentificationStatusesScreen> = OpenIdentificationStatusesScreenCreator

        }

        /**
         * This singleton action uses the same placeholder-int parceling as the other objects. Its
         * describeContents is written in expression form but likewise returns 0.
         */
        object OpenOsagoCalculator : Action() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            private object OpenOsagoCalculatorCreator : Parcelable.Creator<OpenOsagoCalculator> {
                override fun createFromParcel(parcel: Parcel): OpenOsagoCalculator {
                    parcel.readInt()
                    // The placeholder is read first so the parcel position moves past it, and then
                    // the singleton is returned.
                    return OpenOsagoCalculator
                }

                override fun newArray(size: Int): Array<OpenOsagoCalculator?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<OpenOsagoCalculator> = OpenOsagoCalculatorCreator
        }
    }

    /**
     * State that can occur in lifestyle page
     */
    sealed class State : Parcelable {
        /**
         * Lifestyle state error
         *
         * @param message Message to show
         */
        data class Error(
            val message: CharSequence
        ) : State(), CatalogPaymentStateMarker {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // TextUtils.writeToParcel stores the text together with its parcelable spans, so a
                // styled message survives. It must be read back with
                // TextUtils.CHAR_SEQUENCE_CREATOR, as the creator below does.
                TextUtils.writeToParcel(message, parcel, flags)
            }

            companion object CREATOR : Parcelable.Creator<Error> {
                override fun createFromParcel(parcel: Parcel): Error {
                    return Error(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<Error?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Open url
         *
         * @param url Url to open
         */
        data class OpenUrl(
            val url: String
        ) : State(), CatalogPaymentStateMarker {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // writeString always receives a non-null url here, which is what lets the creator
                // below apply !! to the string it reads.
                parcel.writeString(url)
            }

            private object OpenUrlCreator : Parcelable.Creator<OpenUrl> {
                override fun createFromParcel(parcel: Parcel): OpenUrl {
                    return OpenUrl(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<OpenUrl?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<OpenUrl> = OpenUrlCreator
            }
        }

        /**
         * Content state of lifestyle page
         *
         * @param items Items of lifestyle page
         */
        data class Content(
            val items: List<LifestyleItem>
        ) : State() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Content is written as a count followed by each item's own fields, with no class
                // name per item. The reader therefore has to know the item type in advance.
                parcel.writeInt(items.size)
                items.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }

            private object ContentCreator : Parcelable.Creator<Content> {
                override fun createFromParcel(parcel: Parcel): Content {

                    // The count decides how many item records are read. For example, a Content
                    // built from three items is stored as 3 followed by three records, and exactly
                    // three are read back. A count of 0 gives an empty Content.
                    val size = parcel.readInt()
                    // The list is presized to the count. A negative count would make the ArrayList
                    // constructor throw, but writeToParcel never produces one because it writes
                    // items.size.
                    val items = ArrayList<LifestyleItem>(size)
                    // Every item is rebuilt with LifestyleItem.CREATOR. Whatever an item's
                    // writeToParcel writes must therefore be exactly what this creator reads, or
                    // all later items, and any state written after this Content, will be misread.
                    val reader = LifestyleItem.CREATOR
                    repeat(size) {
                        items.add(reader.createFromParcel(parcel))
                    }
                    return Content(items)
                }

                override fun newArray(size: Int): Array<Content?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Content> = ContentCreator
            }
        }

        /**
         * State that indicates that game that was requested is not found
         */
        object NoSuchGame : State(), CatalogPaymentStateMarker {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // This placeholder int is matched by the readInt in NoSuchGameCreator.
                parcel.writeInt(1)
            }

            private object NoSuchGameCreator : Parcelable.Creator<NoSuchGame> {
                override fun createFromParcel(parcel: Parcel): NoSuchGame {
                    parcel.readInt()
                    return NoSuchGame
                }

                override fun newArray(size: Int): Array<NoSuchGame?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<NoSuchGame> = NoSuchGameCreator
        }

        /**
         * State with dialog to choice game to start
         *
         * @param game Game to start
         */
        data class Game(
            val game: LifestyleGame
        ) : State(), CatalogPaymentStateMarker {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // writeParcelable stores the class name of game ahead of its fields, so the reader
                // can rebuild the concrete LifestyleGame type.
                parcel.writeParcelable(game, flags)
            }

            private object GameCreator : Parcelable.Creator<Game> {
                override fun createFromParcel(parcel: Parcel): Game {
                    // Game's class loader is used to resolve the stored class name. The !! throws
                    // if readParcelable returns null.
                    return Game(parcel.readParcelable(Game::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<Game?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Game> = GameCreator
            }
        }

        /**
         * State with dialog to choice partner shop for brand link token
         *
         * @param uid Unique identifier of state
         * @param url Url to open
         */
        data class BrandLink(
            val url: String,
            val uid: Long
        ) : State(), CatalogPaymentStateMarker {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // url is written before uid, and the creator reads them in that same order, which
                // also matches the constructor's parameter order.
                parcel.writeString(url)
                // uid takes part in the data class's equals, so two BrandLink states with the same
                // url but different uid values are not equal.
                parcel.writeLong(uid)
            }

            private object BrandLinkCreator : Parcelable.Creator<BrandLink> {
                override fun createFromParcel(parcel: Parcel): BrandLink {
                    return BrandLink(parcel.readString()!!, parcel.readLong())
                }

                override fun newArray(size: Int): Array<BrandLink?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<BrandLink> = BrandLinkCreator
            }
        }

        /**
         * State with dialog to cashback for check
         */
        object CashbackForCheck : State(), CatalogPaymentStateMarker {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // This placeholder int is consumed by CashbackForCheckCreator.
                parcel.writeInt(1)
            }

            private object CashbackForCheckCreator : Parcelable.Creator<CashbackForCheck> {
                override fun createFromParcel(parcel: Parcel): CashbackForCheck {
                    parcel.readInt()
                    return CashbackForCheck
                }

                override fun newArray(size: Int): Array<CashbackForCheck?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<CashbackForCheck> = CashbackForCheckCreator
        }

        /**
         * State with offer state
         */
        object Offer : State(), CatalogPaymentStateMarker {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Paired with the discarded readInt in OfferCreator.
                parcel.writeInt(1)
            }

            private object OfferCreator : Parcelable.Creator<Offer> {
                override fun createFromParcel(parcel: Parcel): Offer {
                    parcel.readInt()
                    return Offer
                }

                override fun newArray(size: Int): Array<Offer?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Offer> = OfferCreator
        }

        /**
         * State based on [State] with parent state
         *
         * @param parentState Parent state
         */
        abstract class StateWithParent(
            private val parentState: Content
        ) : State()

        /**
         * State with cinema dialog
         *
         * @param parentState Parent state
         */
        data class CinemaDialog(
            val parentState: Content
        ) : StateWithParent(parentState) {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The parent Content is written inline with no header of its own, so a
                // CinemaDialog parcel has the same layout as a Content parcel. This uses
                // CinemaDialog's public parentState; the copy held by StateWithParent is private
                // there and receives the same instance through the constructor.
                parentState.writeToParcel(parcel, flags)
            }

            private object CinemaDialogCreator : Parcelable.Creator<CinemaDialog> {
                override fun createFromParcel(parcel: Parcel): CinemaDialog {
                    // The nested content is read with Content.CREATOR, which consumes the count
                    // and the items written above.
                    return CinemaDialog(Content.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<CinemaDialog?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CinemaDialog> = CinemaDialogCreator
            }
        }

        /**
         * State during opening cinema page
         *
         * @param uid Unique identifier of state
         * @param url Url to open
         */
        data class CinemaPage(
            val url: String,
            val uid: Long
        ) : State(), CatalogPaymentStateMarker {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // This is the same url-then-uid layout as BrandLink, and as there, uid is part of
                // equality. Any field added here must also be read in CinemaPageCreator at the
                // same position.
                parcel.writeString(url)
                parcel.writeLong(uid)
            }

            private object CinemaPageCreator : Parcelable.Creator<CinemaPage> {
                override fun createFromParcel(parcel: Parcel): CinemaPage {
                    // readString()!! relies on the url having been written as non-null, and
                    // readLong then picks up the uid that follows it.
                    return CinemaPage(parcel.readString()!!, parcel.readLong())
                }

                override fun newArray(size: Int): Array<CinemaPage?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CinemaPage> = CinemaPageCreator
            }
        }

        /**
         * State with identification statuses screen
         */
        object IdentificationStatusesScreen : State(), CatalogPaymentStateMarker {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Like every singleton here, it writes one placeholder int that
                // IdentificationStatusesScreenCreator reads and discards.
                parcel.writeInt(1)
            }

            private object IdentificationStatusesScreenCreator : Parcelable.Creator<IdentificationStatusesScreen> {
                override fun createFromParcel(parcel: Parcel): IdentificationStatusesScreen {
                    parcel.readInt()
                    // Returns the shared instance, so the state compares equal to
                    // IdentificationStatusesScreen after unparceling.
                    return IdentificationStatusesScreen
                }

                override fun newArray(size: Int): Array<IdentificationStatusesScreen?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<IdentificationStatusesScreen> = IdentificationStatusesScreenCreator
        }
    }
}
