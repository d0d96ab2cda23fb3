/*
 * Static setters that push an AnalyticsListener, a ChannelRepository and a ThemeRepository into
 * the viewModel, router and presenter fields of a ContentPreviewFragment. Each setter writes
 * exactly one field, so a caller needing all three must make all three calls; none checks for
 * null.
 */
package content.preview.inject;

import analytics4.AnalyticsListener;

import emv.flow.ChannelRepository;

import ru.quasano.money.milanor.contentPreview.presentation.ContentPreviewFragment;

import ui.theme.ThemeRepository;

public final class ContentPreviewFragmentInjector {

    public static void setViewModel(ContentPreviewFragment target, AnalyticsListener model) {
        target.viewModel = model;
    }

    public static void setRouter(ContentPreviewFragment target, ChannelRepository router) {
        target.router = router;
    }

    public static void setPresenter(ContentPreviewFragment target, ThemeRepository presenter) {
        target.presenter = presenter;
    }
}
