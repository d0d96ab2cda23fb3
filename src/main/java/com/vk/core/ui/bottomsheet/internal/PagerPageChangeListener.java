/*
 * Relays page selections from one ViewPager to a PagerScrollListener, passing along the pager it
 * is attached to, so the listener can react to the new current page.
 */
package com.vk.core.ui.bottomsheet.internal;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/** Page change listener for PagerScrollListener */
public class PagerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private ViewPager pager;
    private final PagerScrollListener listener;

    public interface PagerScrollListener {
        void onScrollingChildChanged(@NonNull ViewPager pager);
    }

    public PagerPageChangeListener(@NonNull PagerScrollListener listener) {
        this.listener = listener;
    }

    public void attach(ViewPager pager) {
        // Detaching first keeps this listener registered on a single pager, even when attach is
        // called again with another one.
        detach();
        this.pager = pager;
        pager.addOnPageChangeListener(this);
    }

    public void detach() {
        if (pager != null) {
            pager.removeOnPageChangeListener(this);
        }
        pager = null;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        listener.onScrollingChildChanged(pager);
    }
}
