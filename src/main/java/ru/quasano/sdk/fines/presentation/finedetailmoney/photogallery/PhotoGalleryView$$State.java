package ru.quasano.sdk.fines.presentation.finedetailmoney.photogallery;

import app.fines.gallery.GalleryView;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

/**
 * Holds the progress state for the gallery view so it survives detach and reattach.
 */
public class PhotoGalleryView$$State extends MvpViewState<GalleryView> implements GalleryView {
    public class HideLoadingCommand extends ViewCommand<GalleryView> {
        HideLoadingCommand() {
            // Same "PROGRESS" tag as ShowLoadingCommand, so show and hide compete for one replayed
            // slot.
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(GalleryView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<GalleryView> {
        ShowLoadingCommand() {
            super("PROGRESS", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(GalleryView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showProgress() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Queue first, then deliver, so a call made while detached is still replayed later.
        this.viewCommands.beforeApply(showLoadingCommand);
        if (!hasNotView()) {
            for (GalleryView view : this.views) {
                view.showProgress();
            }
            // Skipped when no view is attached, so the command stays queued for the next view.
            this.viewCommands.afterApply(showLoadingCommand);
        }
    }

    @Override
    public void hideProgress() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (!hasNotView()) {
            for (GalleryView view : this.views) {
                view.hideProgress();
            }
            this.viewCommands.afterApply(hideLoadingCommand);
        }
    }
}
