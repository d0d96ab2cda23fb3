/*
 * Defines two closed sets of values for a transfer catalog: State, which says what to show or
 * which flow to open, and Action, which says what the user asked for. Every subtype implements
 * Parcelable by hand, so any value can be written to a Parcel and rebuilt by its CREATOR. Subtypes
 * with data write their fields in a fixed order and read them back in that same order. Singleton
 * objects write one int, read it back, and return the same instance. Content, Error and Progress
 * are the only State subtypes without CatalogPaymentStateMarker, and no Action subtype implements
 * it.
 */
package ru.quasano.money.catalog.transfer

import android.os.Parcel
import android.os.Parcelable
import livedata.CatalogPaymentStateMarker
import ru.quasano.money.catalog.transfer.domain.TorneNexFailure
import ru.quasano.money.catalog.transfer.domain.Item

/**
 * Has no fields or methods of its own. It only groups the two hierarchies, so callers name them as
 * TorneNex.State and TorneNex.Action.
 */
class TorneNex {
    /**
     * Sealed, so a when over State can be exhaustive without an else branch, and adding a subtype
     * forces every such when to handle it. Each concrete subtype needs its own CREATOR, because
     * the Parcelable creator is looked up on the concrete class.
     */
    sealed class State : Parcelable {

        /**
         * Holds loaded catalog data as three lists of Item. Item must itself be Parcelable, since
         * each element is written with writeParcelable.
         */
        class Content(
            val availableItems: List<Item>,
            val invoiceItems: List<Item>,
            val otherItems: List<Item>
        ) : State() {

            override fun describeContents(): Int = 0

            /**
             * Writes each list as a count followed by its elements, in the fixed order available,
             * invoice, other. For list sizes 2, 0 and 1 the parcel holds 2, item, item, 0, 1,
             * item. createFromParcel reads in exactly this order, so reordering one side without
             * the other corrupts every list after the change.
             */
            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeInt(availableItems.size)
                availableItems.forEach { writeParcelable(it, flags) }
                writeInt(invoiceItems.size)
                invoiceItems.forEach { writeParcelable(it, flags) }
                writeInt(otherItems.size)
                otherItems.forEach { writeParcelable(it, flags) }
            }

            /**
             * Kotlin List equality compares elements in order. Two separately built Contents with
             * equal items in the same positions are therefore equal, while the same items in
             * another order are not.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Content) return false

                if (availableItems != other.availableItems) return false
                if (invoiceItems != other.invoiceItems) return false
                if (otherItems != other.otherItems) return false

                return true
            }

            /**
             * Folds the three list hashes with the usual multiply-by-31 step: hashes a, b and c
             * give 31*(31*a + b) + c, with Int overflow wrapping silently. It uses the same fields
             * as equals, so equal Contents hash equally.
             */
            override fun hashCode(): Int {
                var result = availableItems.hashCode()
                result = 31 * result + invoiceItems.hashCode()
                result = 31 * result + otherItems.hashCode()
                return result
            }

            override fun toString(): String =
                "Content(availableItems=$availableItems, invoiceItems=$invoiceItems, otherItems=$otherItems)"

            /**
             * Naming the companion CREATOR makes Kotlin emit a static field called CREATOR on
             * Content. That is the field the Android Parcelable machinery reads to find the
             * creator.
             */
            companion object CREATOR : Parcelable.Creator<Content> {
                /**
                 * readParcelable is typed to return a nullable Item, so each map yields a list of
                 * nullable items. The cast only changes the static type and checks nothing at run
                 * time, hence the suppressed warning. The range 1..count is empty when the count
                 * is 0, so an empty list round-trips as a single 0 with no elements.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(source: Parcel): Content = Content(
                    availableItems = (1..source.readInt()).map { source.readParcelable<Item>(Content::class.java.classLoader) } as List<Item>,
                    invoiceItems = (1..source.readInt()).map { source.readParcelable<Item>(Content::class.java.classLoader) } as List<Item>,
                    otherItems = (1..source.readInt()).map { source.readParcelable<Item>(Content::class.java.classLoader) } as List<Item>
                )

                /**
                 * Returns an array of nulls of the requested size, which is what
                 * Parcelable.Creator needs to parcel arrays of this type.
                 */
                override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)
            }
        }

        /**
         * Wraps a TorneNexFailure, which must itself be Parcelable, since it goes through
         * writeParcelable.
         */
        class Error(val failure: TorneNexFailure) : State() {

            override fun describeContents(): Int = 0

            /**
             * writeParcelable records the failure's class name, which lets the CREATOR restore the
             * right concrete subtype of TorneNexFailure.
             */
            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeParcelable(failure, flags)
            }

            /**
             * Equality delegates to the failure's own equals. Whether two Errors built from
             * distinct but similar failures compare equal therefore depends on how TorneNexFailure
             * defines equality.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Error) return false

                if (failure != other.failure) return false

                return true
            }

            /**
             * Mirrors equals by hashing only the failure, so Errors that are equal also hash
             * equally.
             */
            override fun hashCode(): Int = failure.hashCode()

            override fun toString(): String = "Error(failure=$failure)"

            companion object CREATOR : Parcelable.Creator<Error> {
                /**
                 * The !! turns a null read into a NullPointerException, so an Error is never
                 * rebuilt without a failure.
                 */
                override fun createFromParcel(source: Parcel): Error = Error(
                    source.readParcelable<TorneNexFailure>(Error::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
            }
        }

        /**
         * A singleton with no data, so equality is identity. That still holds after unparceling,
         * because the creator hands back this same object.
         */
        object Progress : State(), Parcelable {
            override fun describeContents(): Int = 0

            /**
             * Writes one int that carries no meaning of its own. The creator reads it back, so the
             * parcel position after reading matches the position after writing, which matters when
             * this value sits among other parceled data.
             */
            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Progress> = object : Parcelable.Creator<Progress> {
                // apply performs the read for its side effect and then yields Progress itself, so
                // unparceling never creates a second instance.
                override fun createFromParcel(source: Parcel): Progress = Progress.apply { source.readInt() }

                override fun newArray(size: Int): Array<Progress?> = arrayOfNulls(size)
            }
        }

        /**
         * Carries one operation id. Despite the shared name, it is a separate type from
         * Action.OperationDetails, and instances of the two never compare equal.
         */
        class OperationDetails(val id: String): State(), CatalogPaymentStateMarker {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                // The parceled form is just the id string. The creator's readString()!! throws if
                // the string read back is null.
                writeString(id)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Inside State, the unqualified OperationDetails in this check resolves to
                // State.OperationDetails. Only another instance of this class with the same id is
                // equal.
                if (other !is OperationDetails) return false

                if (id != other.id) return false

                return true
            }

            override fun hashCode(): Int {
                return id.hashCode()
            }

            override fun toString(): String = "OperationDetails(id=$id)"

            companion object CREATOR : Parcelable.Creator<OperationDetails> {
                override fun createFromParcel(source: Parcel): OperationDetails = OperationDetails(
                    id = source.readString()!!
                )

                override fun newArray(size: Int): Array<OperationDetails?> = arrayOfNulls(size)
            }
        }

        /**
         * Carries no data and follows the same one-int parcel pattern as Progress. Unlike
         * Progress, it implements CatalogPaymentStateMarker, as do all the State subtypes after
         * it.
         */
        object RequestMoney : Parcelable, State(), CatalogPaymentStateMarker {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<RequestMoney> = object : Parcelable.Creator<RequestMoney> {
                // Returns the existing RequestMoney, so a value read back from a parcel is the
                // same reference that was written and matches `== RequestMoney` in a when.
                override fun createFromParcel(source: Parcel): RequestMoney =
                    RequestMoney.apply { source.readInt() }

                override fun newArray(size: Int): Array<RequestMoney?> = arrayOfNulls(size)
            }
        }

        /**
         * Compares by identity, like the other State objects. Both `is StatusDetails` and
         * `StatusDetails ->` branches in a when match its single instance.
         */
        object StatusDetails : Parcelable, State(), CatalogPaymentStateMarker {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<StatusDetails> = object : Parcelable.Creator<StatusDetails> {
                override fun createFromParcel(source: Parcel): StatusDetails =
                    StatusDetails.apply { source.readInt() }

                override fun newArray(size: Int): Array<StatusDetails?> = arrayOfNulls(size)
            }
        }

        /**
         * Shares its name with Action.Fundraising, but the two are unrelated types. A when over
         * State never sees the Action one.
         */
        object Fundraising : Parcelable, State(), CatalogPaymentStateMarker {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Fundraising> = object : Parcelable.Creator<Fundraising> {
                override fun createFromParcel(source: Parcel): Fundraising =
                    Fundraising.apply { source.readInt() }

                override fun newArray(size: Int): Array<Fundraising?> = arrayOfNulls(size)
            }
        }

        /**
         * The write and the read must stay paired: if writeInt here changed without the readInt in
         * its creator, every read that follows it in the same parcel would shift.
         */
        object IdentificationMethods : Parcelable, State(), CatalogPaymentStateMarker {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<IdentificationMethods> = object : Parcelable.Creator<IdentificationMethods> {
                // Reads the int written by writeToParcel and discards it, keeping the parcel
                // position in step.
                override fun createFromParcel(source: Parcel): IdentificationMethods = IdentificationMethods.apply { source.readInt() }

                override fun newArray(size: Int): Array<IdentificationMethods?> = arrayOfNulls(size)
            }
        }

        /**
         * Same parcel layout and identity semantics as IdentificationMethods. The two are distinct
         * objects, so neither equals the other.
         */
        object IdentificationShowcase : Parcelable, State(), CatalogPaymentStateMarker {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<IdentificationShowcase> = object : Parcelable.Creator<IdentificationShowcase> {
                override fun createFromParcel(source: Parcel): IdentificationShowcase = IdentificationShowcase.apply { source.readInt() }

                override fun newArray(size: Int): Array<IdentificationShowcase?> = arrayOfNulls(size)
            }
        }

        /**
         * Its Action counterpart is a separate object. Code mapping one to the other must do it
         * explicitly.
         */
        object TransferByPhone : Parcelable, State(), CatalogPaymentStateMarker {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<TransferByPhone> = object : Parcelable.Creator<TransferByPhone> {
                override fun createFromParcel(source: Parcel): TransferByPhone =
                    TransferByPhone.apply { source.readInt() }

                override fun newArray(size: Int): Array<TransferByPhone?> = arrayOfNulls(size)
            }
        }

        /**
         * Parcels as one int, and the creator returns this same instance.
         */
        object TransferCardToCard : Parcelable, State(), CatalogPaymentStateMarker {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<TransferCardToCard> = object : Parcelable.Creator<TransferCardToCard> {
                override fun createFromParcel(source: Parcel): TransferCardToCard =
                    TransferCardToCard.apply { source.readInt() }

                override fun newArray(size: Int): Array<TransferCardToCard?> = arrayOfNulls(size)
            }
        }

        /**
         * Another data-free State object. Adding fields to it would mean replacing the one-int
         * layout in both writeToParcel and its creator.
         */
        object TransferWalletToCard : Parcelable, State(), CatalogPaymentStateMarker {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<TransferWalletToCard> = object : Parcelable.Creator<TransferWalletToCard> {
                override fun createFromParcel(source: Parcel): TransferWalletToCard =
                    TransferWalletToCard.apply { source.readInt() }

                override fun newArray(size: Int): Array<TransferWalletToCard?> = arrayOfNulls(size)
            }
        }

        /**
         * Unlike the State objects around it, this class carries a patternId string. Equality and
         * hashing use that string only, so two instances with the same patternId are equal.
         */
        class TransferToAlphaBank(val patternId: String) : State(), CatalogPaymentStateMarker {

            override fun describeContents(): Int = 0

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TransferToAlphaBank) return false

                if (patternId != other.patternId) return false

                return true
            }

            override fun hashCode(): Int = patternId.hashCode()

            override fun toString(): String {
                return "TransferToAlphaBank(patternId=$patternId)"
            }

            /**
             * Uses a block body instead of out.run. The parceled form is just the patternId
             * string.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(patternId)
            }

            companion object CREATOR : Parcelable.Creator<TransferToAlphaBank> {
                /**
                 * The parameter is declared nullable. If the source or the string read from it is
                 * null, the !! throws a NullPointerException instead of building an instance.
                 */
                override fun createFromParcel(source: Parcel?): TransferToAlphaBank {
                    return TransferToAlphaBank(source?.readString()!!)
                }

                override fun newArray(size: Int): Array<TransferToAlphaBank?> = arrayOfNulls(size)
            }
        }

        /**
         * Same shape and parcel layout as the preceding patternId class. Instances of the two are
         * still never equal, because each equals checks for its own type first.
         */
        class TransferToQiwi(val patternId: String) : State(), CatalogPaymentStateMarker {

            override fun describeContents(): Int = 0

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TransferToQiwi) return false

                if (patternId != other.patternId) return false

                return true
            }

            override fun hashCode(): Int = patternId.hashCode()

            override fun toString(): String {
                return "TransferToQiwi(patternId=$patternId)"
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(patternId)
            }

            companion object CREATOR : Parcelable.Creator<TransferToQiwi> {
                /**
                 * Rebuilds the instance from the single string that writeToParcel wrote.
                 */
                override fun createFromParcel(source: Parcel?): TransferToQiwi {
                    return TransferToQiwi(source?.readString()!!)
                }

                override fun newArray(size: Int): Array<TransferToQiwi?> = arrayOfNulls(size)
            }
        }

        /**
         * A data-free singleton, so the creator returns this object rather than reading any
         * fields.
         */
        object TransferToSng : Parcelable, State(), CatalogPaymentStateMarker {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<TransferToSng> = object : Parcelable.Creator<TransferToSng> {
                override fun createFromParcel(source: Parcel): TransferToSng =
                    TransferToSng.apply { source.readInt() }

                override fun newArray(size: Int): Array<TransferToSng?> = arrayOfNulls(size)
            }
        }

        /**
         * The last State subtype. Like the others with CatalogPaymentStateMarker, it can be
         * handled both through that interface and through the sealed State type.
         */
        object TransferToWallet : Parcelable, State(), CatalogPaymentStateMarker {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<TransferToWallet> = object : Parcelable.Creator<TransferToWallet> {
                override fun createFromParcel(source: Parcel): TransferToWallet = TransferToWallet.apply { source.readInt() }

                override fun newArray(size: Int): Array<TransferToWallet?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * A sealed set of user intents. Several subtypes share names with State subtypes but are
     * separate types, and LimitsDetails, StatusUpgrade and TryAgain have no State subtype of the
     * same name.
     */
    sealed class Action : Parcelable {

        /**
         * Has the same id-only parcel layout as State.OperationDetails, but a parcel written by
         * one cannot be read with the other's creator by type, since each CREATOR builds its own
         * class.
         */
        class OperationDetails(val id: String) : Action() {

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeString(id)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Here OperationDetails resolves to Action.OperationDetails, so a
                // State.OperationDetails with the same id is not equal.
                if (other !is OperationDetails) return false

                if (id != other.id) return false

                return true
            }

            override fun hashCode(): Int {
                return id.hashCode()
            }

            override fun toString(): String = "OperationDetails(id=$id)"

            companion object CREATOR : Parcelable.Creator<OperationDetails> {
                override fun createFromParcel(source: Parcel): OperationDetails = OperationDetails(
                    id = source.readString()!!
                )

                override fun newArray(size: Int): Array<OperationDetails?> = arrayOfNulls(size)
            }
        }

        /**
         * A data-free action with no State counterpart of the same name. It parcels as one int,
         * and its creator returns the same instance.
         */
        object LimitsDetails: Parcelable, Action() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<LimitsDetails> = object : Parcelable.Creator<LimitsDetails> {
                override fun createFromParcel(source: Parcel): LimitsDetails =
                    LimitsDetails.apply { source.readInt() }

                override fun newArray(size: Int): Array<LimitsDetails?> = arrayOfNulls(size)
            }
        }

        /**
         * Separate from State.Fundraising. Turning this action into that state is left to whatever
         * handles Actions.
         */
        object Fundraising : Parcelable, Action() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Fundraising> = object : Parcelable.Creator<Fundraising> {
                override fun createFromParcel(source: Parcel): Fundraising =
                    Fundraising.apply { source.readInt() }

                override fun newArray(size: Int): Array<Fundraising?> = arrayOfNulls(size)
            }
        }

        /**
         * Compares by identity, as every Action object does, because it defines no equals of its
         * own.
         */
        object StatusUpgrade : Parcelable, Action() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<StatusUpgrade> = object : Parcelable.Creator<StatusUpgrade> {
                override fun createFromParcel(source: Parcel): StatusUpgrade =
                    StatusUpgrade.apply { source.readInt() }

                override fun newArray(size: Int): Array<StatusUpgrade?> = arrayOfNulls(size)
            }
        }

        /**
         * Carries nothing about what is being retried. Any context for the retry has to live
         * outside this value.
         */
        object TryAgain : Parcelable, Action() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<TryAgain> = object : Parcelable.Creator<TryAgain> {
                override fun createFromParcel(source: Parcel): TryAgain =
                    TryAgain.apply { source.readInt() }

                override fun newArray(size: Int): Array<TryAgain?> = arrayOfNulls(size)
            }
        }

        /**
         * Same one-int parcel layout as the other Action objects. The creator's readInt keeps the
         * read position in step with the write.
         */
        object TransferByPhone : Parcelable, Action() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<TransferByPhone> = object : Parcelable.Creator<TransferByPhone> {
                override fun createFromParcel(source: Parcel): TransferByPhone =
                    TransferByPhone.apply { source.readInt() }

                override fun newArray(size: Int): Array<TransferByPhone?> = arrayOfNulls(size)
            }
        }

        /**
         * A singleton, so comparing with `==` or `is` against TransferCardToCard both match.
         */
        object TransferCardToCard : Parcelable, Action() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<TransferCardToCard> = object : Parcelable.Creator<TransferCardToCard> {
                override fun createFromParcel(source: Parcel): TransferCardToCard =
                    TransferCardToCard.apply { source.readInt() }

                override fun newArray(size: Int): Array<TransferCardToCard?> = arrayOfNulls(size)
            }
        }

        /**
         * Returns the existing instance from createFromParcel rather than constructing one.
         */
        object TransferWalletToCard : Parcelable, Action() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<TransferWalletToCard> = object : Parcelable.Creator<TransferWalletToCard> {
                override fun createFromParcel(source: Parcel): TransferWalletToCard =
                    TransferWalletToCard.apply { source.readInt() }

                override fun newArray(size: Int): Array<TransferWalletToCard?> = arrayOfNulls(size)
            }
        }

        /**
         * An object with no patternId here, unlike the State class of the same name, which carries
         * one.
         */
        object TransferToAlphaBank : Parcelable, Action() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<TransferToAlphaBank> = object : Parcelable.Creator<TransferToAlphaBank> {
                override fun createFromParcel(source: Parcel): TransferToAlphaBank =
                    TransferToAlphaBank.apply { source.readInt() }

                override fun newArray(size: Int): Array<TransferToAlphaBank?> = arrayOfNulls(size)
            }
        }

        /**
         * Likewise carries no patternId, while its State namesake does.
         */
        object TransferToQiwi : Parcelable, Action() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<TransferToQiwi> = object : Parcelable.Creator<TransferToQiwi> {
                override fun createFromParcel(source: Parcel): TransferToQiwi =
                    TransferToQiwi.apply { source.readInt() }

                override fun newArray(size: Int): Array<TransferToQiwi?> = arrayOfNulls(size)
            }
        }

        /**
         * A data-free singleton that parcels as one int.
         */
        object TransferToSng : Parcelable, Action() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<TransferToSng> = object : Parcelable.Creator<TransferToSng> {
                override fun createFromParcel(source: Parcel): TransferToSng =
                    TransferToSng.apply { source.readInt() }

                override fun newArray(size: Int): Array<TransferToSng?> = arrayOfNulls(size)
            }
        }

        /**
         * The written int is read back and discarded, so the instance stays unique across
         * parceling.
         */
        object TransferToWallet : Parcelable, Action() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<TransferToWallet> = object : Parcelable.Creator<TransferToWallet> {
                override fun createFromParcel(source: Parcel): TransferToWallet =
                    TransferToWallet.apply { source.readInt() }

                override fun newArray(size: Int): Array<TransferToWallet?> = arrayOfNulls(size)
            }
        }

        /**
         * The last Action subtype. Adding one means giving it its own Parcelable implementation
         * and CREATOR, and handling it in every exhaustive when over Action.
         */
        object RequestMoney : Parcelable, Action() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.run {
                writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<RequestMoney> = object : Parcelable.Creator<RequestMoney> {
                override fun createFromParcel(source: Parcel): RequestMoney =
                    RequestMoney.apply { source.readInt() }

                override fun newArray(size: Int): Array<RequestMoney?> = arrayOfNulls(size)
            }
        }
    }
}
