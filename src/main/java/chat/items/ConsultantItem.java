/*
 * List item showing a chat consultant. Binding puts the consultant's name and position into the
 * title and subtitle views of a ConsultantViewHolder and has the ImageLoader load the avatar URL
 * into the icon view, with a secondary icon drawable as placeholder. The holder inflates
 * LayoutIds.consultantLayout and looks up its three views once by the android.R ids icon, text1
 * and text2, so that layout must use those ids.
 */
package chat.items;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import adapter.ItemViewHolder;
import app.chat.di.ChatDrawableIds;
import app.chat.di.LayoutIds;
import ru.quasano.money.chatthreads.model.Consultant;
import ru.quasano.money.images.loader.ImageLoader;

public final class ConsultantItem extends AvatarItem {
    @NonNull
    private final Consultant consultant;
    @NonNull
    private final ImageLoader imageLoader;

    public ConsultantItem(@NonNull Consultant consultant, @NonNull ImageLoader imageLoader) {
        this.consultant = consultant;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getViewType() {
        // The item classes here return 3, 4, 5, 8 and 9; 8 is this one's.
        return 8;
    }

    @Override
    public void bindViewHolder(@NonNull ItemViewHolder holder) {
        super.bindViewHolder(holder);
        // Throws ClassCastException if bound to a holder of another type.
        final ConsultantViewHolder cHolder = (ConsultantViewHolder) holder;
        cHolder.getTitleView().setText(consultant.getName());
        cHolder.getSubtitleView().setText(consultant.getPosition());
        // The placeholder drawable is resolved from the holder's context on every bind, and the
        // request targets the icon view of whichever holder is being bound.
        imageLoader.loadUrl(consultant.getAvatar())
                .placeholder(AppCompatResources.getDrawable(holder.itemView.getContext(), ChatDrawableIds.secondaryIconId))
                .fit()
                .loadIntoView(cHolder.getIconView());
    }

    public @NonNull Consultant getConsultant() {
        return consultant;
    }

    public static final class ConsultantViewHolder extends ItemViewHolder {
        @NonNull
        private final ImageView iconView;
        @NonNull
        private final TextView titleView;
        @NonNull
        private final TextView subtitleView;

        /**
         * Unlike the other holders here, parent is marked non-null.
         */
        public ConsultantViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            super(inflater, parent, LayoutIds.consultantLayout);
            iconView = itemView.findViewById(android.R.id.icon);
            titleView = itemView.findViewById(android.R.id.text1);
            subtitleView = itemView.findViewById(android.R.id.text2);
        }

        @NonNull
        ImageView getIconView() {
            return iconView;
        }

        @NonNull
        TextView getTitleView() {
            return titleView;
        }

        @NonNull
        TextView getSubtitleView() {
            return subtitleView;
        }
    }
}
