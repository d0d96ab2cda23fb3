/*
 * Produces randomized offer lists without calling a backend. loadOffers either returns an empty
 * list or a list of generated offers, each built by fakeOffer. fakeOffer uses helpers that pick
 * random enum values, ids and discount sizes, while the remaining fields stay fixed. The paired
 * impression id string is always empty here.
 */
package offers.repository

import java.math.BigDecimal
import java.security.SecureRandom
import offers2.Cashback
import offers2.CashbackCondition
import offers2.Discount
import offers2.Merchant
import offers2.Offer
import offers2.Accept
import offers2.Pin
import ru.quasano.money.core.model.Amount
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.offers.api.model.AdvertisingType
import ru.quasano.money.offers.api.model.CampaignStatus
import ru.quasano.money.offers.api.model.CampaignType
import ru.quasano.money.offers.api.model.CashbackType
import ru.quasano.money.offers.api.model.DiscountType
import ru.quasano.money.offers.api.model.DisplayType
import ru.quasano.money.offers.api.model.PinDisplayType
import ru.quasano.money.offers.api.model.PinType

/**
 * When shouldBeEmpty is true every call returns an empty list; otherwise each call yields a new
 * random set.
 */
internal class FakeOfferSource(private val shouldBeEmpty: Boolean) : OfferSource {

    private val random = SecureRandom()

    override fun loadOffers(): Pair<List<Offer>, String> {
        if (shouldBeEmpty) return emptyList<Offer>() to ""

        val result = mutableListOf<Offer>()
        // The upper bound is inclusive, so this yields between 2 and 11 offers
        for (offerNumber in 0..random.nextInt(10) + 1) {
            result.add(fakeOffer(offerNumber))
        }
        return result to ""
    }

    /**
     * Each enum field gets a random index in 0 until that enum's size, so any constant can appear.
     * The id is a random Int as text, so it may be negative or repeat across offers.
     */
    private fun fakeOffer(offerNumber: Int) = Offer(
        id = random.nextInt().toString(),
        type = CampaignType.values()[random.nextInt(CampaignType.values().size)],
        merchant = fakeMerchant(offerNumber),
        shopUrl = "",
        backgroundColor = "#40D5DD",
        backgroundImageUrl = "https://money.yandex.ru/i/shop/tmall_back.jpg",
        fontColor = "#FFFFFF",
        description = "description $offerNumber",
        conditions = "conditions",
        discount = fakeDiscount(),
        displayType = DisplayType.values()[random.nextInt(DisplayType.values().size)],
        accept = fakeCampaignPin(),
        cashback = fakeCashback(),
        offerCampaignStatus = CampaignStatus.STARTED,
        actionLabel = "",
        advertisingType = AdvertisingType.values()[random.nextInt(AdvertisingType.values().size)],
        erid = "")

    private fun fakeMerchant(offerNumber: Int) = Merchant(
        "merchant #$offerNumber",
        "https://money.yandex.ru/i/shop/tmall.aliexpress.com_logo_r.png",
        "legal info",
        "domain")

    /**
     * The discount value is a random integer from 0 to 70 inclusive, since nextInt(71) excludes
     * 71.
     */
    private fun fakeDiscount() =
        Discount(DiscountType.values()[random.nextInt(DiscountType.values().size)],
            random.nextInt(71).toString(),
            YmCurrency("RUB"))

    /**
     * Roughly half the offers get an accept block with a one-off text pin; the rest get null.
     */
    private fun fakeCampaignPin() = if (random.nextBoolean()) {
        Accept(
            random.nextInt().toString(),
            "2017-12-14T21:00:00.000Z",
            "2017-12-14T21:00:00.000Z",
            "string",
            "string",
            Pin(PinType.ONE_OFF, PinDisplayType.TEXT, "string"))
    } else {
        null
    }

    /**
     * Every cashback is a zero-amount money cashback with one fixed condition.
     */
    private fun fakeCashback() =
        Cashback(
            CashbackType.MONEY,
            Amount(BigDecimal.ZERO, YmCurrency("RUB")),
            "2017-12-14T21:00:00.000Z",
            listOf(CashbackCondition("Электроника и бытовая химия", "10%")),
            "string",
            "string",
            "string",
            null
        )
}
