package ru.quasano.money.utils.parc

import android.os.Parcel
import android.os.Parcelable
import extensions.readStringMap
import extensions.writeStringMap
import ru.quasano.money.core.utils.parc.BaseParcelable
import ru.quasano.money.core.utils.parc.readDateTime
import ru.quasano.money.core.utils.parc.readDecimal
import ru.quasano.money.core.utils.parc.writeDateTime
import ru.quasano.money.core.utils.parc.writeDecimal
import ru.quasano.money.payments.payment.api.model.TrafficTicket

/**
 * Parcelable обертка штрафа, который передается в форму оплаты.
 */
class TrafficTicketParcelable : BaseParcelable<TrafficTicket> {

    constructor(trafficTicket: TrafficTicket) : super(trafficTicket)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Field order must match write; the ticket is rebuilt through its builder, so its checks run
     * again.
     */
    override fun read(source: Parcel): TrafficTicket = TrafficTicket.Builder()
        .setBillId(source.readString())
        .setBillDate(source.readDateTime())
        .setDueDate(source.readDateTime())
        .setAmount(source.readDecimal())
        .setDescription(source.readString())
        .setDriversLicense(source.readString())
        .setVehicleRegistrationCertificate(source.readString())
        .setPaymentParameters(source.readStringMap())
        .setDiscounts(source.readDiscounts())
        .setKoapArticle(source.readString())
        .setLocation(source.readString())
        .create()

    override fun write(value: TrafficTicket, dest: Parcel, flags: Int) {
        dest.writeString(value.billId)
        dest.writeDateTime(value.billDate)
        dest.writeDateTime(value.dueDate)
        dest.writeDecimal(value.amount)
        dest.writeString(value.description)
        dest.writeString(value.driversLicense)
        dest.writeString(value.vehicleRegistrationCertificate)
        dest.writeStringMap(value.paymentParameters)
        dest.writeDiscounts(value.discounts)
        dest.writeString(value.koapArticle)
        dest.writeString(value.location)
    }

    /**
     * A count, then the amount and the end date of each discount.
     */
    private fun Parcel.readDiscounts(): List<TrafficTicket.Discount> =
        List(readInt()) { TrafficTicket.Discount(readDecimal(), readDateTime()) }

    private fun Parcel.writeDiscounts(discounts: List<TrafficTicket.Discount>) {
        writeInt(discounts.size)
        discounts.forEach {
            writeDecimal(it.amount)
            writeDateTime(it.validTill)
        }
    }

    companion object CREATOR : Parcelable.Creator<TrafficTicketParcelable> {
        override fun createFromParcel(parcel: Parcel): TrafficTicketParcelable = TrafficTicketParcelable(parcel)
        override fun newArray(size: Int): Array<TrafficTicketParcelable?> = arrayOfNulls(size)
    }
}
