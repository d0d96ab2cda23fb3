/*
 * Binds the details screen layout, whose root is a ScrollView, to typed fields for three cards, a
 * caption, two link items, a payment confirmation view, a contract direction view, a switch item
 * and a branding view. Both inflate overloads inflate the layout without attaching it, attach it
 * by hand when asked, and then hand the new view to bind. bind looks up the ten children one by
 * one in a fixed order, updating id before each lookup. When a lookup returns null, the search
 * stops and that id's resource name is put into a NullPointerException. Otherwise the root is cast
 * to ScrollView and every view is stored in final fields.
 */
package additionalsource.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import payments.ui.LayoutIds;
import payments.ui.StyleIds;

import ru.quasano.money.core.view.SbpBrandingView;
import ru.quasano.money.payments.widget.ContractDirectionView;
import ru.quasano.money.payments.widget.contractConfirmation.PaymentConfirmationView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;
import ru.evtatia.sdk.gui.widgetV2.list.ItemSwitchView;
import ru.evtatia.sdk.gui.widgetV2.list.item_link.ItemLinkView;

/**
 * Instances come only from bind, through inflate or directly, and only after all ten child lookups
 * have succeeded.
 */
public final class DetailsScreenBinding implements ViewBinding {
    /**
     * The view that was passed to bind, cast to ScrollView. It is kept as-is and not looked up by
     * id.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Первая карточка.
     */
    @NonNull
    public final CardView firstCard;
    /**
     * Лейбл.
     */
    @NonNull
    public final TextCaption1View captionText;
    /**
     * Вторая карточка.
     */
    @NonNull
    public final CardView secondCard;
    /**
     * Первая ссылка.
     */
    @NonNull
    public final ItemLinkView firstLink;
    /**
     * Вторая ссылка.
     */
    @NonNull
    public final ItemLinkView secondLink;
    /**
     * Вью подтверждения оплаты.
     */
    @NonNull
    public final PaymentConfirmationView confirmationView;
    /**
     * Вью направления контракта.
     */
    @NonNull
    public final ContractDirectionView directionView;
    /**
     * Переключатель.
     */
    @NonNull
    public final ItemSwitchView switchItem;
    /**
     * Третья карточка.
     */
    @NonNull
    public final CardView thirdCard;
    /**
     * Branding view, found by StyleIds.detailsBranding. It is the last lookup, so it is reached
     * only after the nine before it were found.
     */
    @NonNull
    public final SbpBrandingView brandingView;

    /**
     * Stores the views in the same order that bind finds them; the root must already be a
     * ScrollView.
     */
    private DetailsScreenBinding(@NonNull ScrollView rootView,
                                 @NonNull CardView firstCard,
                                 @NonNull TextCaption1View captionText,
                                 @NonNull CardView secondCard,
                                 @NonNull ItemLinkView firstLink,
                                 @NonNull ItemLinkView secondLink,
                                 @NonNull PaymentConfirmationView confirmationView,
                                 @NonNull ContractDirectionView directionView,
                                 @NonNull ItemSwitchView switchItem,
                                 @NonNull CardView thirdCard,
                                 @NonNull SbpBrandingView brandingView) {
        this.rootView = rootView;
        this.firstCard = firstCard;
        this.captionText = captionText;
        this.secondCard = secondCard;
        this.firstLink = firstLink;
        this.secondLink = secondLink;
        this.confirmationView = confirmationView;
        this.directionView = directionView;
        this.switchItem = switchItem;
        this.thirdCard = thirdCard;
        this.brandingView = brandingView;
    }

    /**
     * Narrows the ViewBinding return type to ScrollView, so callers can use scroll methods without
     * a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the layout is inflated on its own and not attached to
     * anything.
     */
    @NonNull
    public static DetailsScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static DetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false still lets the inflater build layout params from
        // parent, while the view stays detached until the line below.
        View view = inflater.inflate(LayoutIds.detailsScreen, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps the root returned by inflate as the bound view, whether or
            // not it is attached.
            parent.addView(view);
        }

        // Binds the inflated root itself, not the parent, so the lookups cover only this layout's
        // views.
        return DetailsScreenBinding.bind(view);
    }

    /**
     * Throws NullPointerException for the first missing child. The cast below throws
     * ClassCastException if the given view is not a ScrollView.
     */
    @NonNull
    public static DetailsScreenBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // The lookup order here decides which missing view is reported when several are
            // absent. For example, if both cards are missing, only detailsFirstCard is named.
            id = StyleIds.detailsFirstCard;
            CardView firstCard = ViewBindings.findChildViewById(view, id);
            if (firstCard != null) {
                id = StyleIds.detailsCaption;
                TextCaption1View captionText = ViewBindings.findChildViewById(view, id);
                if (captionText != null) {
                    id = StyleIds.detailsSecondCard;
                    CardView secondCard = ViewBindings.findChildViewById(view, id);
                    if (secondCard != null) {
                        id = StyleIds.detailsFirstLink;
                        ItemLinkView firstLink = ViewBindings.findChildViewById(view, id);
                        if (firstLink != null) {
                            id = StyleIds.detailsSecondLink;
                            ItemLinkView secondLink = ViewBindings.findChildViewById(view, id);
                            if (secondLink != null) {
                                id = StyleIds.detailsConfirmation;
                                PaymentConfirmationView confirmationView = ViewBindings.findChildViewById(view, id);
                                if (confirmationView != null) {
                                    id = StyleIds.detailsDirection;
                                    ContractDirectionView directionView = ViewBindings.findChildViewById(view, id);
                                    if (directionView != null) {
                                        id = StyleIds.detailsSwitch;
                                        ItemSwitchView switchItem = ViewBindings.findChildViewById(view, id);
                                        if (switchItem != null) {
                                            id = StyleIds.detailsThirdCard;
                                            CardView thirdCard = ViewBindings.findChildViewById(view, id);
                                            if (thirdCard != null) {
                                                id = StyleIds.detailsBranding;
                                                SbpBrandingView brandingView = ViewBindings.findChildViewById(view, id);
                                                if (brandingView != null) {
                                                    // The cast happens only after all ten children have
                                                    // been found, so a missing child is reported before
                                                    // a wrong root type.
                                                    return new DetailsScreenBinding((ScrollView) view, firstCard, captionText, secondCard, firstLink, secondLink, confirmationView, directionView, switchItem, thirdCard, brandingView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a null lookup; id still holds the id that failed.
            break missingId;
        }
        // getResourceName turns the int id into its full resource name for the message. It throws
        // Resources.NotFoundException if the id is not a known resource.
        String missingId1 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
