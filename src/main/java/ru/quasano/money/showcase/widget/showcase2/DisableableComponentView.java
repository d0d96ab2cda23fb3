/*
 * Component view that ignores setEnabled while its bound component is readonly, so the view keeps
 * its current state.
 */
package ru.quasano.money.showcase.widget.showcase2;

import android.content.Context;

import ru.quasano.money.showcase.legacy.components.uicontrols.UiControl;

abstract class DisableableComponentView<T extends UiControl> extends BaseComponentView<T> {

    protected DisableableComponentView(Context context) {
        super(context);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // getComponent is null before bind, so calling setEnabled earlier throws a
        // NullPointerException.
        if (getComponent().readOnly) {
            // doesn't enable
            return;
        }
        super.setEnabled(enabled);
    }

}
