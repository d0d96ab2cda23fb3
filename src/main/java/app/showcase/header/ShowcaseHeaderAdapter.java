/*
 * Forwards the header controller's hide and show callbacks to a HeaderView. Show sets the title
 * before showing the view, so the text is in place when it becomes visible.
 */
package app.showcase.header;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ShowcaseHeaderAdapter implements ShowcaseHeaderController.Listener {

    public interface HeaderView {
        void hide();
        void show(boolean animate);
        void setTitle(@Nullable CharSequence title);
    }

    @NonNull
    private final HeaderView view;

    public ShowcaseHeaderAdapter(@NonNull HeaderView view) {
        this.view = view;
    }

    @Override
    public void hide() {
        view.hide();
    }

    @Override
    public void show(@Nullable CharSequence title, boolean animate) {
        view.setTitle(title);
        view.show(animate);
    }
}
