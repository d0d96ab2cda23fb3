/*
 * Row with a single switch that holds a label, a checked state and an optional change listener.
 * Binding pushes these into the switch of a possibly recycled holder. The setters return this for
 * chaining and take effect only on the next bind.
 */
package ui.items;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import io.you.money.R;

import adapter.ClickableItem;
import adapter.ItemViewHolder;

public class SwitchItem extends ClickableItem {

    @Nullable
    private final CharSequence text;

    /**
     * Only setChecked writes this field; user toggles do not update it, so the listener is the
     * only way a toggle reaches the caller.
     */
    private boolean checked;

    @Nullable
    private CompoundButton.OnCheckedChangeListener listener;

    public SwitchItem(@Nullable CharSequence text) {
        this.text = text;
    }

    @Override
    public int getViewType() {
        return 17;
    }

    @Override
    public void bindViewHolder(@NonNull ItemViewHolder vh) {
        super.bindViewHolder(vh);

        SwitchViewHolder holder = (SwitchViewHolder) vh;
        holder.switchView.setText(text);

        // A recycled holder may still carry the listener of the item it showed before; without
        // clearing it, setChecked below would notify that other item's listener.
        holder.switchView.setOnCheckedChangeListener(null);
        // detach the listener so that restoring the state does not notify it
        holder.switchView.setChecked(checked);
        // Attached after the state is restored, so only toggles after the bind reach it; a null
        // listener leaves the switch without one.
        holder.switchView.setOnCheckedChangeListener(listener);
    }

    @NonNull
    public SwitchItem setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    @NonNull
    public SwitchItem setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
        return this;
    }

    public static final class SwitchViewHolder extends ItemViewHolder {

        @NonNull
        private final SwitchCompat switchView;

        public SwitchViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            super(inflater, parent, R.layout.item_switch);
            // The root view of the switch layout must itself be a SwitchCompat, or this cast
            // throws ClassCastException.
            switchView = (SwitchCompat) itemView;
        }

    }
}
