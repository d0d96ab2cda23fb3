/*
 * RecyclerView adapter for a mixed list of FineWrapper items: subscribe headers, informers and
 * fines. getItemViewType returns a layout resource id, onCreateViewHolder inflates that same id
 * and maps it to a holder, and onBindViewHolder hands the wrapper to that holder's bind. Fines get
 * one of three layouts, depending on whether they have an active discount and whether their due
 * date is still ahead. Holders are inner classes, so they read the adapter's fines list and
 * listener directly. The three fine holders call the listener on click and share the badge,
 * subtitle and constraint helpers.
 */
package fines.presentation.list

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.charges.ChargeFormatter
import app.common2.DrawableIds
import app.common2.LayoutIds
import app.common2.StringIds
import app.common2.ViewIds
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse.Item.AutoPaymentOperation
import ru.quasano.sdk.fines.presentation.fineslist.money.Fine
import ru.quasano.sdk.fines.presentation.fineslist.money.FineWrapper
import ru.quasano.sdk.fines.presentation.fineslist.money.Informer
import ru.quasano.sdk.fines.presentation.fineslist.money.Subscribe
import ru.evtatia.sdk.gui.utils.extensions.o
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.a_2

/**
 * fines is a var and is read at bind and click time, so both use whatever list the property holds
 * at that moment.
 */
class FinesAdapter(
    var fines: List<FineWrapper>,
    val listener: FineActionListener
) : RecyclerView.Adapter<FinesAdapter.BaseFineViewHolder>() {

    /**
     * Called only by the three fine holders, with the Fine found at the clicked adapter position.
     */
    interface FineActionListener {
        fun onFineClick(fine: Fine, position: Int)
    }

    override fun getItemCount(): Int = fines.size

    /**
     * The in-progress badge needs an operation with a non-null id whose status is CREATED or
     * PROCESSING. A null operation, a null id, CANCELED or FAILED all get the plain badge.
     */
    private fun statusDrawable(
        item: AutoPaymentOperation?,
        context: Context
    ): Drawable? {
        return if (item?.id != null &&
            item.status in setOf(AutoPaymentOperation.Status.CREATED, AutoPaymentOperation.Status.PROCESSING)
        ) {
            ContextCompat.getDrawable(context, DrawableIds.y_ic_glyph_24_other_in_progress_badge)
        } else {
            ContextCompat.getDrawable(context, DrawableIds.y_ic_glyph_24_other_badge)
        }
    }

    /**
     * Wraps the subtitle already on the row (oldSubTitle) in auto-payment text. For example, with
     * no operation id, discount true and oldSubTitle "Discount ends in 3 days", the format
     * argument becomes ",\ndiscount ends in 3 days".
     */
    private fun buildStatusSubTitle(
        item: AutoPaymentOperation?,
        oldSubTitle: CharSequence?,
        discount: Boolean,
        context: Context,
    ): CharSequence {
        return if (item?.id != null) {
            // This when is used as a value and has no else, so a new Status value will not compile
            // until it gets a branch here.
            val statusText = when (item.status) {
                // With a discount, the lowercased old subtitle is kept inside the processing text;
                // without one, it is dropped.
                AutoPaymentOperation.Status.CREATED,
                AutoPaymentOperation.Status.PROCESSING -> if (discount) context.getString(StringIds.auto_payment_processing_with_discount, oldSubTitle.toString().lowercase(Locale.getDefault())) else context.getString(StringIds.auto_payment_processing)
                AutoPaymentOperation.Status.CANCELED -> context.getString(StringIds.auto_payment_canceled, oldSubTitle.toString().lowercase(Locale.getDefault()))
                AutoPaymentOperation.Status.FAILED -> context.getString(StringIds.auto_payment_failed, oldSubTitle.toString().lowercase(Locale.getDefault()))
            }
            statusText
        } else {
            oldSubTitle?.let {
                if (discount) {
                    context.getString(StringIds.auto_payment_subtitle, ",\n" + oldSubTitle.toString().lowercase(Locale.getDefault()))
                } else {
                    // removePrefix changes the text only if it starts with that resource string;
                    // otherwise the whole subtitle follows the space.
                    context.getString(StringIds.auto_payment_subtitle, " ${oldSubTitle.removePrefix(context.getString(StringIds.auto_payment_removed_prefix))}")
                }
            } ?: context.getString(StringIds.auto_payment_subtitle, "")
        }
    }

    // Lets title and subtitle wrap and stacks the row's other views under the title
    private fun compactLayout(fineDiscount: View) {
        fineDiscount.findViewById<TextView>(ViewIds.title)?.maxLines = 5
        fineDiscount.findViewById<TextView>(ViewIds.subtitle)?.maxLines = 5
        // The title's parent is cast to ConstraintLayout, so this layout helper needs the title
        // placed directly inside a ConstraintLayout.
        fineDiscount.findViewById<TextView>(ViewIds.title)?.let {
            (it.parent as ConstraintLayout).setCompactConstraints()
        }
    }

    /**
     * Cloning first keeps all existing constraints. Only left_content is cleared, so its old
     * anchors are dropped before it is re-attached below the title. applyTo must come last,
     * because the ConstraintSet changes nothing until it is applied. Each bind produces the same
     * result, so running it on every bind is harmless.
     */
    private fun ConstraintLayout.setCompactConstraints() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.clear(ViewIds.left_content)
        constraintSet.connect(ViewIds.left_content, ConstraintSet.TOP, ViewIds.title, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(ViewIds.title, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        constraintSet.connect(ViewIds.value, ConstraintSet.TOP, ViewIds.title, ConstraintSet.TOP, 0)
        constraintSet.connect(ViewIds.subtitle, ConstraintSet.TOP, ViewIds.title, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(ViewIds.sub_value, ConstraintSet.TOP, ViewIds.title, ConstraintSet.BOTTOM, 0)
        constraintSet.applyTo(this)
    }

    /**
     * A fine with an active discount always takes the discount layout, whatever its due date.
     * Otherwise a due date after now gives the date layout, and a due date now or earlier gives
     * the compact layout.
     */
    override fun getItemViewType(position: Int): Int = when (val fineWrapper = fines[position]) {
        is Informer -> LayoutIds.fines_list_item_informer_alert
        is Subscribe -> LayoutIds.fines_list_item_subscribe
        is Fine -> {
            // Date(0) is the epoch and is never after now, so a fine with no due date falls to the
            // compact layout.
            val dueDate = fineWrapper.fine.dueDate ?: Date(0)
            val discount = ChargeFormatter.findActiveDiscount(fineWrapper.fine)
            when {
                discount == null -> {
                    if (dueDate > Date()) {
                        LayoutIds.fines_list_item_date
                    } else {
                        LayoutIds.fines_list_item_compact
                    }
                }
                else -> LayoutIds.fines_list_item_discount
            }
        }
    }

    override fun onBindViewHolder(holder: BaseFineViewHolder, position: Int) {
        holder.bind(fines[position])
    }

    /**
     * layoutId is the view type from getItemViewType, so each branch matches one id that method
     * can return.
     */
    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int): BaseFineViewHolder {
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false).run {
            when (layoutId) {
                LayoutIds.fines_list_item_date -> FineDateViewHolder(this)
                LayoutIds.fines_list_item_compact -> FineContentViewHolder(this)
                LayoutIds.fines_list_item_discount -> FineDiscountViewHolder(this)
                LayoutIds.fines_list_item_subscribe -> SubscribeViewHolder(this)
                LayoutIds.fines_list_item_informer_alert -> InformerViewHolder(this)
                else -> error("Unknown view type")
            }
        }
    }

    /**
     * Each subclass casts the wrapper to the type its layout was chosen for. A wrapper whose type
     * does not match its view type would throw ClassCastException.
     */
    abstract inner class BaseFineViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind(fineWrapper: FineWrapper)
    }

    inner class SubscribeViewHolder(val containerView: View) :
        BaseFineViewHolder(containerView) {

        override fun bind(fineWrapper: FineWrapper) = with(fineWrapper as Subscribe) {
            containerView.findViewById<TextView>(ViewIds.subscribeTitle).text = document
            containerView.findViewById<View>(ViewIds.autoPay).o(autoPaymentEnabled)
            containerView.findViewById<View>(ViewIds.progress).o(loading)
            // noFines gets true only when loading is false and hasFines is false.
            containerView.findViewById<View>(ViewIds.noFines).o(loading.not() && hasFines.not())
        }
    }

    inner class InformerViewHolder(val containerView: View) :
        BaseFineViewHolder(containerView) {

        override fun bind(fineWrapper: FineWrapper) {
            with(fineWrapper as Informer) {
                containerView.findViewById<View>(ViewIds.autoPayAlertInformer).o(show)
            }
        }
    }

    /**
     * Used only for fines with no active discount and a due date after now. Its two formats are
     * created once per holder and reused on every bind.
     */
    inner class FineDateViewHolder(val containerView: View) :
        BaseFineViewHolder(containerView) {

        private val fullDateFormat = SimpleDateFormat("d.MM.yyyy", Locale.getDefault())
        private val dayMonthFormat = SimpleDateFormat("d MMMM", Locale.getDefault())

        override fun bind(fineWrapper: FineWrapper) = with(fineWrapper as Fine)  {
            compactLayout(containerView.findViewById<a_2>(ViewIds.fineContent))
            containerView.findViewById<a_2>(ViewIds.fineContent).setTitle(fine.displayName)
            containerView.findViewById<a_2>(ViewIds.fineContent).setValue(ChargeFormatter.getSumFormatted(fine))
            val currentCalendar = Calendar.getInstance()
            val dueCalendar = Calendar.getInstance()
            // dueDate is non-null here at selection time, because a null due date becomes Date(0),
            // which sends the fine to the compact layout.
            dueCalendar.time = fine.dueDate
            val context = containerView.findViewById<a_2>(ViewIds.fineContent).context
            // A due date in the current calendar year shows day and month name; any other year
            // shows day, month number and year.
            containerView.findViewById<a_2>(ViewIds.fineContent).setSubTitle(
                if (currentCalendar.get(Calendar.YEAR) == dueCalendar.get(Calendar.YEAR)) {
                    context.getString(StringIds.pay_until_date, dayMonthFormat.format(fine.dueDate))
                } else {
                    context.getString(StringIds.pay_until_date, fullDateFormat.format(fine.dueDate))
                }
            )
            val detailView = containerView.findViewById<a_2>(ViewIds.fineContent) as a_2
            // The "pay until" subtitle must be set before this point, because it is read back as
            // oldSubTitle. With discount false and no operation id, its prefix is stripped and it
            // follows a space.
            detailView.setBadge(if (autoPaymentEnabled) {
                containerView.findViewById<a_2>(ViewIds.fineContent).setSubTitle(buildStatusSubTitle(fine.autoPaymentOperation, containerView.findViewById<a_2>(ViewIds.fineContent).subTitle, false, context))
                statusDrawable(fine.autoPaymentOperation, context)
            } else {
                null
            })
        }

        init {
            // The listener is attached once per holder, and the position is read when the click
            // happens. NO_POSITION, which RecyclerView reports for a holder that has no current
            // position, skips the click.
            containerView.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onFineClick(fines[adapterPosition] as Fine, adapterPosition)
                }
            }
        }
    }

    /**
     * Used for fines with no active discount whose due date is now or past, or missing. The
     * subtitle is fixed text chosen by autoPaymentEnabled.
     */
    inner class FineContentViewHolder(val containerView: View) :
        BaseFineViewHolder(containerView) {

        override fun bind(fineWrapper: FineWrapper) = with(fineWrapper as Fine) {
            compactLayout(containerView.findViewById<a_2>(ViewIds.fineContent))
            containerView.findViewById<a_2>(ViewIds.fineContent).setTitle(fine.displayName)
            containerView.findViewById<a_2>(ViewIds.fineContent).setValue(ChargeFormatter.getSumFormatted(fine))
            val context = containerView.findViewById<View>(ViewIds.fineContainer).context
            containerView.findViewById<a_2>(ViewIds.fineContent).setSubTitle(
                if (autoPaymentEnabled) {
                    context.getString(StringIds.fine_past_due_auto_payment_subtitle)
                } else {
                    context.getString(StringIds.fine_past_due_subtitle)
                }
            )
            val detailView = containerView.findViewById<a_2>(ViewIds.fineContent) as a_2
            detailView.setBadge(if (autoPaymentEnabled) {
                // Passing null always gives the plain badge, never the in-progress one.
                statusDrawable(null, context)
            } else {
                null
            })
        }

        init {
            containerView.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onFineClick(fines[adapterPosition] as Fine, adapterPosition)
                }
            }
        }
    }

    /**
     * Used whenever findActiveDiscount returns a discount. Value and deadline come from the first
     * element of fine.discounts.
     */
    inner class FineDiscountViewHolder(val containerView: View) :
        BaseFineViewHolder(containerView) {

        override fun bind(fineWrapper: FineWrapper) = with(fineWrapper as Fine) {
            compactLayout(containerView.findViewById<a_2>(ViewIds.fineDiscount))
            var title = fine.displayName
            // Without a display name, the formatted sum becomes the title, and it is also shown as
            // the value below.
            if (title == null) {
                title = ChargeFormatter.getSumFormatted(fine)
            }
            containerView.findViewById<a_2>(ViewIds.fineDiscount).setTitle(title)
            val context = containerView.findViewById<a_2>(ViewIds.fineDiscount).context
            val discount = fine.discounts?.get(0)
            if (discount != null) {
                containerView.findViewById<a_2>(ViewIds.fineDiscount).setValue(
                    ChargeFormatter.getSumFormatted(fine)
                )
                val oldAmount = SpannableString(
                    ChargeFormatter.formatItemAmount(fine)
                ).apply {
                    // The span runs from 0 to length, so the whole formatItemAmount text is struck
                    // through.
                    setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                containerView.findViewById<a_2>(ViewIds.fineDiscount).setSubValue(oldAmount)

                if (discount.isEternalDiscount) {
                    containerView.findViewById<a_2>(ViewIds.fineDiscount).setSubTitle(context.getString(StringIds.discount_without_deadline))
                } else {
                    // getDiscountText returns an empty string when no active discount is found,
                    // which leaves an empty subtitle.
                    containerView.findViewById<a_2>(ViewIds.fineDiscount).setSubTitle(getDiscountText(fine, context))
                }
            }
            val detailView: a_2 = containerView.findViewById<a_2>(ViewIds.fineDiscount)
            detailView.setBadge(if (autoPaymentEnabled) {
                // discount is true here, so the deadline subtitle set above is lowercased and
                // kept: after ",\n" with no operation id, or inside the status text.
                containerView.findViewById<a_2>(ViewIds.fineDiscount).setSubTitle(buildStatusSubTitle(fine.autoPaymentOperation, containerView.findViewById<a_2>(ViewIds.fineDiscount).subTitle, true, context))
                statusDrawable(fine.autoPaymentOperation, context)
            } else {
                null
            })
        }

        init {
            containerView.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onFineClick(fines[adapterPosition] as Fine, adapterPosition)
                }
            }
        }
    }
}
