/*
 * Creates a view holder for each integer view type the grouped adapter asks for, through one
 * shared instance. createViewHolder switches on viewType: some holders get the LayoutInflater and
 * parent and build their view from a layout, others get a widget constructed in code with the
 * parent's context, and a few plain ItemViewHolder rows come straight from a layout resource. An
 * unlisted view type throws, so every type an item reports needs a case here.
 */
package app.grouped.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import io.you.money.R;

import ru.quasano.money.view.adapters.items.ObjectBrandBonusItem;
import ru.quasano.money.view.adapters.items.ObjectBrandItem;
import ru.quasano.money.view.adapters.items.ShowcaseHeaderItem;
import ru.evtatia.sdk.gui.widget.button.TagButtonView;
import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryActionView;
import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryLargeView;
import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryView;
import ru.evtatia.sdk.gui.widgetV2.informer.InformerView;
import ru.evtatia.sdk.gui.widgetV2.list.item_bonus_large.ItemVectorFadeBonusLargeView;
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemVectorFadeDetailView;
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemImageRoundDetailLargeView;
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemVectorFadeDetailLargeView;
import ru.evtatia.sdk.gui.widgetV2.tip.TipVectorPrimaryView;

import transfer.ui.IdentificationAlertItem;
import transfer.ui.TransferOptionItem;

import adapter.ItemViewHolder;
import adapter.MessageItem;

import ui.items.ActionLargeItem;
import ui.items.ActionLargeItem2;
import ui.items.BankCardInfoViewHolder;
import ui.items.BonusItem;
import ui.items.BonusLargeItem;
import ui.items.BonusLargeItem2;
import ui.items.ButtonsBarItem;
import ui.items.DetailItem;
import ui.items.DetailedCheckViewHolder;
import ui.items.HeadlineItem;
import ui.items.HeadlineItem2;
import ui.items.HeadlinePrimaryItem;
import ui.items.HeadlineSecondaryActionItem;
import ui.items.HeadlineSecondaryItem;
import ui.items.IconifiedItem;
import ui.items.ImageRoundDetailItem;
import ui.items.InformerActionHolder;
import ui.items.MainMenuButtonItem;
import ui.items.MainMenuButtonItem2;
import ui.items.SearchResultViewHolder;
import ui.items.ShowcaseEntryItem;
import ui.items.SimpleTextItem;
import ui.items.SimpleTextItem2;
import ui.items.SwitchItem;
import ui.items.TagButtonHolder;
import ui.items.TextItem;
import ui.items.TextPairItem;
import ui.items.TipDetailHolder;
import ui.items.TipHolder;
import ui.items.TipVectorPrimaryHolder;
import ui.items.TrafficTicketViewHolder;
import ui.items.VectorFadeDetailItem;
import ui.items.VectorFadeDetailLargeItem;
import ui.items.VectorFadeDetailValueItem;

public final class GroupedViewHolderFactory implements adapter.ViewHolderFactory {

    /**
     * Created when the class loads; the private constructor below keeps it the only instance.
     */
    public static final adapter.ViewHolderFactory INSTANCE = new GroupedViewHolderFactory();

    private GroupedViewHolderFactory() {
    }

    @NonNull
    public static synchronized adapter.ViewHolderFactory getInstance() {
        return INSTANCE;
    }

    @NonNull
    @Override
    public ItemViewHolder createViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Built once per call but used only by the layout-based holders; the prebuilt-widget cases
        // ignore it.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            // Types 18 and 43 both build the same large headline widget class but wrap it in
            // different holder classes, so one widget serves two item types.
            case 18:
                return new HeadlineItem.HeadlineViewHolder(new HeadlineSecondaryLargeView(parent.getContext()));
            case 43:
                return new HeadlineItem2.HeadlineHolder(new HeadlineSecondaryLargeView(parent.getContext()));
            case 46:
                return new HeadlineSecondaryItem.HeadlineSecondaryHolder(new HeadlineSecondaryView(parent.getContext()));
            case 47:
                return new HeadlineSecondaryActionItem.HeadlineSecondaryActionHolder(new HeadlineSecondaryActionView(parent.getContext()));
            // Unlike the cases above, this holder receives the inflater and parent instead of a
            // prebuilt view.
            case 37:
                return new HeadlinePrimaryItem.HeadlinePrimaryHolder(inflater, parent);
            case 6:
                return new TextPairItem.TextPairViewHolder(inflater, parent);
            case 58:
                return new TextItem.TextHolder(new AppCompatTextView(parent.getContext()));
            // Each call builds a new widget instance, so holders never share a view between rows.
            case 35:
                return new DetailItem.DetailHolder(new ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemVectorDetailView(parent.getContext()));
            case 15:
                return new SimpleTextItem.SimpleTextViewHolder(inflater, parent);
            case 48:
                return new ObjectBrandItem.BrandItemViewHolder(new ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemImageRoundDetailView(parent.getContext()));
            case 60:
                return new SimpleTextItem2.SimpleTextHolder(inflater, parent);
            case 39:
                return new VectorFadeDetailItem.VectorFadeDetailHolder(new ItemVectorFadeDetailView(parent.getContext()));
            case 62:
                return new ActionLargeItem.ActionLargeHolder(new ru.evtatia.sdk.gui.widgetV2.list.item_action_large.ItemImageRoundActionLargeView(parent.getContext()));
            case 63:
                return new ActionLargeItem2.ActionLargeHolder(new ru.evtatia.sdk.gui.widgetV2.list.item_action_large.ItemVectorFadeActionLargeView(parent.getContext()));
            // Types 49 and 51 also share one large widget class while binding through separate
            // holders.
            case 49:
                return new VectorFadeDetailLargeItem.VectorFadeDetailHolder(new ItemVectorFadeDetailLargeView(parent.getContext()));
            case 50:
                return new ImageRoundDetailItem.ImageRoundDetailHolder(new ItemImageRoundDetailLargeView(parent.getContext()));
            case 17:
                return new SwitchItem.SwitchViewHolder(inflater, parent);
            case 51:
                return new VectorFadeDetailValueItem.VectorFadeDetailValueHolder(new ItemVectorFadeDetailLargeView(parent.getContext()));
            case 59:
                return new TransferOptionItem.TransferOptionViewHolder(new ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.a_2(parent.getContext()));
            // Types 55 and 54 likewise build the same bonus widget class with different holders.
            case 55:
                return new BonusItem.BonusHolder(new ItemVectorFadeBonusLargeView(parent.getContext()));
            case 53:
                return new ObjectBrandBonusItem.BonusItemViewHolder(new ru.evtatia.sdk.gui.widgetV2.list.item_bonus_large.ItemBrandBonusLargeView(parent.getContext()));
            case 54:
                return new BonusLargeItem.BonusLargeHolder(new ItemVectorFadeBonusLargeView(parent.getContext()));
            case 56:
                return new BonusLargeItem2.BonusLargeHolder(new ru.evtatia.sdk.gui.widgetV2.list.item_bonus_large.ItemImageRoundBonusLargeView(parent.getContext()));
            // Tip and informer rows: most receive a prebuilt widget, while type 33 is
            // layout-based.
            case 40:
                return new TipVectorPrimaryHolder(new TipVectorPrimaryView(parent.getContext()));
            case 57:
                return new TipHolder(new ru.evtatia.sdk.gui.widgetV2.tip.TipVectorFadeView(parent.getContext()));
            case 42:
                return new TipDetailHolder(new ru.evtatia.sdk.gui.widgetV2.tip.TipImageRoundView(parent.getContext()));
            case 33:
                return new InformerActionHolder(inflater, parent);
            case 61:
                return new IdentificationAlertItem.IdentificationAlertViewHolder(new InformerView(parent.getContext()));
            // Types 13, 5 and 16 use the base ItemViewHolder directly, each built from a fixed
            // layout resource and no holder subclass.
            case 13:
                return new ItemViewHolder(inflater, parent, R.layout.item_divider_padded);
            case 5:
                return new ItemViewHolder(inflater, parent, R.layout.item_divider_clipped);
            case 16:
                return new ItemViewHolder(inflater, parent, R.layout.item_drawer_space);
            // The layout-based holders from here on are each given the shared inflater and the
            // parent.
            case 2:
                return new ButtonsBarItem.ButtonsBarViewHolder(inflater, parent);
            case 22:
                return new MessageItem.MessageViewHolder(inflater, parent);
            case 38:
                return new ShowcaseEntryItem.ShowcaseEntryHolder(new ru.evtatia.sdk.gui.widget.list.ListItemBadgeIconView(parent.getContext()));
            case 4:
                return new BankCardInfoViewHolder(inflater, parent);
            case 14:
                return new DetailedCheckViewHolder(inflater, parent);
            case 19:
                return new SearchResultViewHolder(inflater, parent);
            case 45:
                return new MainMenuButtonItem.MainMenuButtonHolder(inflater, parent);
            case 44:
                return new MainMenuButtonItem2.MainMenuButtonsHolder(inflater, parent);
            case 36:
                return new ShowcaseHeaderItem.ViewHolder(inflater, parent);
            case 27:
                return new TrafficTicketViewHolder(inflater, parent);
            case 41:
                return new TagButtonHolder(new TagButtonView(parent.getContext()));
            case 8:
                return new IconifiedItem.IconifiedViewHolder(inflater, parent);
            // Types 64 and 65 refer to their holder and widget classes by full path instead of by
            // import.
            case 64:
                return new ui.items.LargeAddFundsObjectItem.LargeAddFundsObjectHolder(new ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemVectorFadeIconLargeView(parent.getContext()));
            case 65:
                return new ui.items.LargeAddFundsBrandItem.LargeAddFundsBrandHolder(new ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemBrandLargeView(parent.getContext()));
            // Any view type without a case fails here at row creation, and the message carries the
            // unmatched value.
            default:
                throw new IllegalArgumentException("unknown view type: " + viewType);
        }
    }
}
