/*
 * Copies a card view model onto a CardView2 and derives one flag from the card's state. bind
 * passes background, status logo, brand icon, masked number, bank name, holder name and expiry
 * straight from the model to the view. It then combines three static checks into the value given
 * to setEnabled: contactless use while the device isn't ready for HCE, an EvtaTiaCard awaiting
 * activation, and a blocked EvtaTiaCard or VirtualCard. The checks read only the model and the
 * app-wide HCE readiness.
 */
package app.cards.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.card.CardViewModel;
import card.mcbp.BankCard2;
import no.CardExpiry;

import ru.quasano.money.App;
import ru.quasano.money.account.models.VirtualCard;
import ru.quasano.money.account.models.EvtaTiaCard;
import ru.quasano.money.banks.model.Background;
import ru.quasano.money.contactless.HceConfigChecker;

public final class CardViewBinder {

    @NonNull
    private final CardView2 view;
    /**
     * When false, bind never calls setIconRes, so the view keeps whatever icon it already had.
     */
    private final boolean showIcon;

    public CardViewBinder(@NonNull CardView2 view) {
        // Defaults to showing the brand icon.
        this(view, true);
    }

    public CardViewBinder(@NonNull CardView2 view, boolean showIcon) {
        this.view = view;
        this.showIcon = showIcon;
    }

    public void bind(@NonNull CardViewModel cardViewModel) {
        view.setBackground(cardViewModel.getBackground());
        view.setStatusIconRes(cardViewModel.getLogoResId());
        if (showIcon) {
            view.setIconRes(cardViewModel.getBrandIconResId());
        }
        view.setTitle(cardViewModel.getMaskedCardNumber());
        view.setSubtitle(cardViewModel.getBankName());
        view.setDescription(cardViewModel.getCardholderName());
        view.setLogo(cardViewModel.getExpiry());
        // passes true for cards that can't be used
        view.setEnabled(isCardDisabled(cardViewModel));
    }

    private static boolean isCardDisabled(@NonNull CardViewModel cardViewModel) {
        // Short-circuit order means the HCE check runs first, and the card-type checks run only
        // when it returns false; any true result stops the rest.
        return isHceUnavailable(cardViewModel) || isPlasticCard(cardViewModel) || isCardBlocked(cardViewModel);
    }

    /**
     * Only a EvtaTiaCard can be awaiting activation. Any other card type, or a null card, yields
     * false.
     */
    private static boolean isPlasticCard(@NonNull CardViewModel cardViewModel) {
        BankCard2 bankCard = cardViewModel.getBankCardInfo();
        return bankCard instanceof EvtaTiaCard && ((EvtaTiaCard) bankCard).isAwaitingActivation();
    }

    /**
     * Only EvtaTiaCard and VirtualCard have a blocked state here. Other types and null yield
     * false.
     */
    private static boolean isCardBlocked(@NonNull CardViewModel cardViewModel) {
        BankCard2 bankCard = cardViewModel.getBankCardInfo();
        if (bankCard instanceof EvtaTiaCard) {
            return ((EvtaTiaCard) bankCard).getState() == EvtaTiaCard.State.BLOCKED;
        }
        if (bankCard instanceof VirtualCard) {
            return ((VirtualCard) bankCard).getState() == VirtualCard.State.BLOCKED;
        }
        return false;
    }

    /**
     * A contactless card is unavailable if the device isn't ready for HCE.
     */
    private static boolean isHceUnavailable(@NonNull CardViewModel cardViewModel) {
        // Non-contactless cards return false without querying HCE readiness; the check is made
        // against the application instance from App.getInstance().
        return cardViewModel.isContactless() && !HceConfigChecker.isReadyForHce(App.getInstance());
    }

    /**
     * bind calls each of these setters once per call, with setIconRes called only when showIcon is
     * true.
     */
    public interface CardView2 {
        void setTitle(@NonNull CharSequence title);

        void setStatusIconRes(@DrawableRes int iconRes);

        void setIconRes(@DrawableRes int iconRes);

        void setLogo(@Nullable CardExpiry expiry);

        void setSubtitle(@Nullable CharSequence subtitle);

        void setEnabled(boolean enabled);

        void setDescription(@Nullable CharSequence description);

        void setBackground(@NonNull Background background);
    }
}
