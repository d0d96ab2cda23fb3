/*
 * Turns a payment confirmation, or the instrument chosen to pay with, into one DirectionViewEntity
 * row made of a title, a left icon, a subtitle and trailing text. mapConfirmation switches on the
 * form's type string and either builds the row inline or hands off to the showcase, p2p and QR
 * builders, while mapInstrument switches on the instrument's numeric type. Both card paths get
 * display data from CardViewModel.createList using the bank found by BankFinder. They then share
 * buildBankCardItem, with a cashback subtitle from createCashbackSubtitleParams. Showcase-backed
 * forms look up their icon by scid in the two injected showcase stores, and the mapper keeps no
 * state of its own between calls.
 */
package checkout.items

import android.content.Context
import androidx.annotation.StyleRes
import app.card.CardViewModel
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao
import app.datetime.format.MoneyFormatter
import bank.lookup.BankFinder
import card.mcbp.BankCard2
import direction.DirectionViewEntity
import direction.IconViewEntity
import io.you.money.R
import paymentoptions.WalletOption
import payments.ui.PaymentResultMapper
import java.math.BigDecimal
import ru.quasano.money.account.models.CardBrand
import ru.quasano.money.banks.model.BankCard
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.payments.ShowcaseReferenceParcelable
import ru.quasano.money.payments.api.model.LoyaltyProgramReward
import ru.quasano.money.payments.model.PaymentConfirmation
import ru.quasano.money.payments.model.PaymentDetails
import ru.quasano.money.payments.model.paymentInstrument.InstrumentCashbackResourceManager
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument
import ru.quasano.money.utils.ShowcaseHelper

/**
 * Holds only injected collaborators: the Context supplies strings, resources and the package name
 * for icon lookup, and the formatter renders the wallet balance.
 */
internal class ConfirmationItemMapper(
    private val context: Context,
    private val showcaseReferenceRepository: ShowcaseDao,
    private val showcaseRepresentationRepository: LocalCategoriesStorage,
    private val instrumentCashbackResourceManager: InstrumentCashbackResourceManager,
    private val bankManager: BankFinder,
    private val currencyFormatter: MoneyFormatter
): PaymentResultMapper {

    /**
     * With a reward, the text comes from the cashback resource manager and uses the link caption
     * style. With null, the subtitle is null and the style falls back to the data class default,
     * so callers can read both fields without checking for null.
     */
    private fun createCashbackSubtitleParams(
        reward: LoyaltyProgramReward?
    ): CashbackSubtitleParams {
        return reward?.let {
            CashbackSubtitleParams(
                subtitle = instrumentCashbackResourceManager.getCashbackSubtitle(reward),
                subtitleColorRes = R.style.Text_Caption1_Link
            )
        } ?: CashbackSubtitleParams(subtitle = null)
    }

    /**
     * Places the bank name as title, the bank logo as left icon and the cashback subtitle with its
     * style. The masked card number goes in the last slot, the same slot the wallet branch of
     * mapInstrument fills with the formatted balance.
     */
    private fun buildBankCardItem(
        bankCardResources: CardViewModel,
        cashbackSubtitleParams: CashbackSubtitleParams
    ): DirectionViewEntity {
        return DirectionViewEntity(
            bankCardResources.bankName,
            IconViewEntity(bankCardResources.logoResId),
            cashbackSubtitleParams.subtitle?.toString(),
            cashbackSubtitleParams.subtitleColorRes,
            bankCardResources.maskedCardNumber
        )
    }

    // Type 3 is a bank card instrument; a missing or blank card means "add another card"
    private fun isAddCardOption(type: Int, instrument: PaymentInstrument): Boolean {
        // Gives false for any type other than 3 without inspecting the instrument. For type 3 it
        // gives true when the wrapped object is not a BankCard at all, or is one that
        // isUnknownEmptyCard flags.
        return type == 3 &&
                (instrument.getInstrument<Any>() !is BankCard ||
                        isUnknownEmptyCard(instrument))
    }

    private fun isUnknownEmptyCard(instrument: PaymentInstrument): Boolean {
        // A non-BankCard returns false straight from the elvis, so the with block only runs on a
        // real BankCard. Both conditions must hold: an UNKNOWN brand with a number, or a known
        // brand with an empty number, does not count as empty.
        with(instrument.getInstrument<Any>() as? BankCard ?: return false) {
            return cardBrand == CardBrand.UNKNOWN && cardNumber.isEmpty()
        }
    }

    /**
     * Each branch returns directly. Unlisted types reach else, which shows a letter icon when
     * primary text exists and otherwise a row with only the subtitle.
     */
    override fun mapConfirmation(confirmation: PaymentConfirmation): DirectionViewEntity {
        val paymentForm = confirmation.paymentForm
        val primaryText = paymentForm.primaryText
        when (paymentForm.type) {
            "withdraw", "c2c" -> {
                // Both card-transfer types require a BankCard2 payload, and any other payload,
                // including null, throws IllegalStateException instead of producing a row.
                val bankCard = paymentForm.payload as? BankCard2
                    ?: throw IllegalStateException("payload should be present for withdraw form")
                // The cashback comes from the instrument that pays for the confirmation, not from
                // the destination card shown in the row.
                val cashbackSubtitleParams = createCashbackSubtitleParams(
                    confirmation.paymentInstrument.loyaltyProgramReward
                )
                return buildBankCardItem(
                    CardViewModel.createList(
                        context, bankCard, bankManager.findByCard(bankCard)),
                    cashbackSubtitleParams)
            }

            "showcase" -> {
                return buildShowcaseItem(confirmation)
            }

            "mobile" -> {
                return DirectionViewEntity(
                    primaryText,
                    IconViewEntity(R.drawable.ic_man_rounded),
                    subtitle = paymentForm.secondaryText
                )
            }

            "trafficTicket" -> {
                return DirectionViewEntity(
                    primaryText,
                    IconViewEntity(R.drawable.fines, isVectorFade = true)
                )
            }

            "p2p" -> {
                return buildP2pItem(confirmation)
            }

            "sbpC2B" -> {
                // The brand name from payment parameters, keyed by the enum constant's string
                // form, wins. When the parameters are null or lack that key, the form's primary
                // text is used instead.
                return DirectionViewEntity(
                    confirmation.paymentDetails.paymentParameters?.get(PaymentDetails.PaymentParamsType.BRAND_NAME.toString())
                        ?: primaryText,
                    IconViewEntity(R.drawable.ic_logo_sbp)
                )
            }

            "sberPayQR" -> {
                return buildSberPayQrItem(confirmation)
            }

            "kassaPayFromPush", "yandexKassa" -> {
                val subtitle = paymentForm.secondaryText
                return DirectionViewEntity(
                    primaryText,
                    IconViewEntity(R.drawable.ic_cart_m, isVectorFade = true),
                    subtitle
                )
            }

            else -> {
                return if (primaryText != null) {
                    DirectionViewEntity(
                        primaryText,
                        IconViewEntity(isLetterIcon = true),
                        subtitle = paymentForm.secondaryText
                    )
                } else {
                    DirectionViewEntity(subtitle = paymentForm.secondaryText)
                }
            }
        }
    }

    override fun mapInstrument(instrument: PaymentInstrument): DirectionViewEntity {
        return when (instrument.type) {
            // wallet balance
            4 -> {
                // Unwraps the instrument as a WalletOption to read its reward, unlike the card
                // branch, which reads the reward from the instrument itself.
                val cashbackSubtitleParams = createCashbackSubtitleParams(
                    instrument.getInstrument<WalletOption>().loyaltyProgramReward
                )
                // A null balance is shown as zero, and the amount is always formatted with the RUB
                // currency code whatever the instrument holds.
                DirectionViewEntity(
                    context.getString(R.string.yandex_money_source),
                    IconViewEntity(R.drawable.yandex_money_list),
                    cashbackSubtitleParams.subtitle?.toString(),
                    cashbackSubtitleParams.subtitleColorRes,
                    currencyFormatter.formatWithCurrencyCode(
                        instrument.getBalance() ?: BigDecimal.ZERO,
                        YmCurrency("RUB")
                    ).toString()
                )
            }

            else -> {
                // The add-card check runs first. Because it requires type 3, a type 6 instrument
                // never matches it and reaches the next branch.
                if (isAddCardOption(instrument.type, instrument)) {
                    DirectionViewEntity(
                        context.getString(R.string.frg_secure_another_card),
                        IconViewEntity(R.drawable.ic_add_card)
                    )
                } else if (instrument.type == 6) {
                    DirectionViewEntity(
                        context.getString(R.string.payments_payment_option_item_title),
                        IconViewEntity(R.drawable.ic_add, isVectorFade = true)
                    )
                } else {
                    // Every remaining type is treated as a card, so the instrument must unwrap as
                    // BankCard2. It is unwrapped twice, once for display data and once for the
                    // bank lookup.
                    val cashbackSubtitleParams = createCashbackSubtitleParams(instrument.loyaltyProgramReward)
                    val bankCardResources =
                        CardViewModel.createList(
                            context,
                            instrument.getInstrument<BankCard2>(),
                            bankManager.findByCard(instrument.getInstrument<BankCard2>())
                        )
                    buildBankCardItem(bankCardResources, cashbackSubtitleParams)
                }
            }
        }
    }

    private fun buildSberPayQrItem(confirmation: PaymentConfirmation) : DirectionViewEntity {
        val paymentForm = confirmation.paymentForm
        val primaryText = paymentForm.primaryText
        // Uses the same title fallback as the branch in mapConfirmation: brand name from the
        // parameters, else primary text.
        val title = confirmation.paymentDetails
            .paymentParameters
            ?.get(PaymentDetails.PaymentParamsType.BRAND_NAME.toString())
            ?: primaryText
        val payload = paymentForm.payload
        // Only a ShowcaseReferenceParcelable payload carries a scid, so the icon lookup runs only
        // in that case, and otherwise the row has no left icon.
        val isShowcaseFormType = payload is ShowcaseReferenceParcelable

        return if(isShowcaseFormType) {
            val scid = (payload as ShowcaseReferenceParcelable).value.scid
            val scidIco = ShowcaseHelper.getScidIcon(
                showcaseReferenceRepository,
                showcaseRepresentationRepository,
                context.resources,
                context.packageName,
                scid
            )

            DirectionViewEntity(
                title = title,
                leftIcon = IconViewEntity(resId = scidIco),
                subtitle = paymentForm.secondaryText
            )
        } else {
            DirectionViewEntity(
                title = title,
                subtitle = paymentForm.secondaryText
            )
        }
    }

    private fun buildP2pItem(confirmation: PaymentConfirmation): DirectionViewEntity {
        val paymentForm = confirmation.paymentForm
        val primaryText = paymentForm.primaryText
        val isPickup = confirmation.paymentDetails.isHoldForPickup
        // A payment held for pickup uses the secondary text as its title with a person icon and no
        // subtitle. Otherwise the primary text is the title, with the wallet list icon and the
        // secondary text as subtitle.
        return if (isPickup) {
            DirectionViewEntity(
                title = paymentForm.secondaryText,
                leftIcon = IconViewEntity(R.drawable.ic_man_rounded)
            )
        } else {
            DirectionViewEntity(
                title = primaryText,
                leftIcon = IconViewEntity(R.drawable.yandex_money_list),
                subtitle = paymentForm.secondaryText
            )
        }
    }

    private fun buildShowcaseItem(confirmation: PaymentConfirmation): DirectionViewEntity {
        val paymentForm = confirmation.paymentForm
        val primaryText = paymentForm.primaryText
        val payload = paymentForm.payload
        val isShowcaseFormType = payload is ShowcaseReferenceParcelable
        return if (isShowcaseFormType) {
            val scid = (payload as ShowcaseReferenceParcelable).value.scid
            val scidIco = ShowcaseHelper.getScidIcon(
                showcaseReferenceRepository,
                showcaseRepresentationRepository,
                context.resources,
                context.packageName,
                scid
            )
            // The icon is fetched in either case, and this check only decides whether it is drawn
            // plainly or with isVectorFade set.
            val isScidShowcase = ShowcaseHelper.hasScidShowcase(
                showcaseReferenceRepository,
                showcaseRepresentationRepository,
                context.resources,
                context.packageName,
                scid
            )
            DirectionViewEntity(
                title = primaryText,
                leftIcon = if (isScidShowcase) {
                    IconViewEntity(resId = scidIco)
                } else {
                    IconViewEntity(
                        resId = scidIco,
                        isVectorFade = true
                    )
                },
                subtitle = paymentForm.secondaryText
            )
        } else {
            // Without a scid there is no icon, so the row carries only the primary text and the
            // subtitle.
            DirectionViewEntity(title = primaryText, subtitle = paymentForm.secondaryText)
        }
    }

    /**
     * The default style applies whenever no reward is present, because
     * createCashbackSubtitleParams then sets only the subtitle.
     */
    private data class CashbackSubtitleParams(
        val subtitle: CharSequence?,
        @StyleRes val subtitleColorRes: Int = R.style.Text_Caption1
    )
}
