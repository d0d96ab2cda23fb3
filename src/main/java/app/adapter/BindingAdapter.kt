package app.adapter

/**
 * Adapter contract whose view holders show their items themselves.
 */
interface BindingAdapter {

    /**
     * A view holder that shows one item of type [T].
     */
    interface Bindable<in T> {

        fun bind(item: T)
    }
}
