package com.vk.search;

/**
 * Resource ids that callers read as {@code ViewIds.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class ViewIds {

    public static final int fragment_container = R.id.fragment_container;

    private ViewIds() {
    }
}
