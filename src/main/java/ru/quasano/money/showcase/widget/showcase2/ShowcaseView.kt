/*
 * A vertical container that renders a Showcase form by building a GroupView from it and the
 * handlers passed to bind. Bonus informer and SBP branding rows are added only when asked for.
 * Listeners must be set before bind, because they are copied into the GroupView when it is
 * created. Saved field state is kept in groupState by onRestoreInstanceState and applied by every
 * later bind until reset clears it. bind removes all children, so rows added before it are
 * dropped.
 */
package ru.quasano.money.showcase.widget.showcase2

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import app.ui.links.UrlClickHandler
import app.res.ids2.BonusStrings
import ru.quasano.money.core.view.SbpBrandingView
import ru.quasano.money.showcase.legacy.Showcase
import ru.quasano.money.showcase.model.ShowcaseReference
import ru.quasano.money.showcase.view.SelectionDialogHandle
import ru.quasano.money.showcase.widget.showcase2.textwithsuggestions.ShowcaseDependencies
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.utils.extensions.dimenPixelSize
import ru.evtatia.sdk.gui.widget.informer.InformerView

/**
 * View, связанная с составным компонентом {@link Showcase}.
 */
class ShowcaseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Group state from the last restore. Each bind reads it and leaves it in place, so it is
     * applied again until reset.
     */
    private var groupState: Parcelable? = null
    /**
     * Stays null until the first bind; until then hideErrors, showDefaults and the group part of
     * saving do nothing.
     */
    private var groupView: GroupView? = null

    /**
     * Обратный вызов, предоставляющий изменения параметру, введенному пользователем.
     * Обратный вызов указывает идентификатор параметра и его новое значение.
     */
    private var parameterChangeListener: ParameterChangeListener? = null
    /**
     * Обратный вызов, позволяющий обрабатывать печатаемые действия из IME.
     */
    private var editorActionListener: TextView.OnEditorActionListener? = null

    init {
        orientation = VERTICAL
    }

    fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener?) {
        editorActionListener = onEditorActionListener
    }

    fun setOnParameterChangeListener(onParameterChangeListener: ParameterChangeListener?) {
        parameterChangeListener = onParameterChangeListener
    }

    fun addBonusInformer(bonusPoints: List<ShowcaseReference.BonusOperationType>) {
        val informerView = InformerView(context)
        // More than one bonus type selects the multiple-bonus text; a single EARNING selects the
        // earning text, and any other single type the default text.
        val informerMsgRes = when {
            bonusPoints.size > 1 -> BonusStrings.bonusMultiple
            // The list must not be empty, since bonusPoints[0] throws when it has no entries.
            ShowcaseReference.BonusOperationType.EARNING == bonusPoints[0] -> BonusStrings.bonusEarning
            else -> BonusStrings.bonusDefault
        }
        val text = context.getString(informerMsgRes)
        informerView.setMessage(text)
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val horizontalMargin = dimenPixelSize(DimenRes2.horizontalMargin)
        // Full width with side margins and a top margin, but no bottom margin; addSbpBranding uses
        // the same layout.
        lp.setMargins(
                horizontalMargin,
                dimenPixelSize(DimenRes2.topMargin),
                horizontalMargin,
                0)
        informerView.layoutParams = lp
        // Appended after the existing children, so it appears below the form if bind has already
        // run.
        addView(informerView)
    }

    /**
     * Adds the SBP branding row below the current children, with the label text taken from
     * resources.
     */
    fun addSbpBranding() {
        val sbpBrandingView = SbpBrandingView(context)
        sbpBrandingView.labelText = sbpBrandingView.context.getString(BonusStrings.sbpLabel)
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val horizontalMargin = dimenPixelSize(DimenRes2.horizontalMargin)
        lp.setMargins(
                horizontalMargin,
                dimenPixelSize(DimenRes2.topMargin),
                horizontalMargin,
                0)
        sbpBrandingView.layoutParams = lp
        addView(sbpBrandingView)
    }

    /**
     * Привязать экземпляр {@link Showcase} к этому представлению.
     * Связанные представления и представление группы будут удалены и воссозданы.
     */
    fun bind(showcase: Showcase,
             urlSpanClickHandler: UrlClickHandler,
             dialogDelegate: SelectionDialogHandle.DialogDelegate,
             accountIdProvider: AccountIdSource,
             suggestionsDialogDelegate: ShowcaseDependencies) {
        // Each bind builds a new GroupView instead of reusing the old one.
        groupView = GroupView(context,
            urlSpanClickHandler,
            dialogDelegate,
            suggestionsDialogDelegate,
            accountIdProvider).apply {
            // The listeners are read from the fields at this moment, so later setter calls do not
            // reach this group.
            setParameterChangeListener(parameterChangeListener)
            setEditorActionListener(editorActionListener)
            // Errors are set and the form is bound before the saved state is restored, so that
            // state is applied to fields that already exist.
            setParameters(showcase.errors)
            bind(showcase.form)
            restoreState(groupState)
        }
        // The new group is fully built before the old children are removed and it is added.
        removeAllViews()
        addView(groupView)
    }

    fun hideErrors() {
        groupView?.hideErrors()
    }

    /**
     * Forgets the field state kept from a restore, so the next bind fills the fields from the
     * showcase's own values.
     */
    fun reset() {
        groupState = null
    }

    /**
     * Reports every bound field to the parameter change listener, so the values the fields were
     * bound with (the showcase's defaults) are taken up as if the user had entered them.
     */
    fun showDefaults() {
        groupView?.notifyValues()
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // A state of any other type is ignored, and the base class restore is skipped as well.
        if (state !is InstanceState) {
            return
        }
        // The state is only stored here; it reaches the fields on the next bind.
        groupState = state.groupInstanceState
        super.onRestoreInstanceState(state.superInstanceState)
    }

    override fun onSaveInstanceState(): Parcelable {
        // Before any bind, the group part is written as null.
        return InstanceState(groupView?.saveState(), super.onSaveInstanceState())
    }

    override fun setEnabled(enabled: Boolean) {
        // super.setEnabled is not called, so this view's own enabled flag is left as it is and
        // only the direct children change.
        children.forEach { it.isEnabled = enabled }
    }

    /**
     * Carries the group's saved state together with the LinearLayout state, so both survive one
     * save and restore.
     */
    private data class InstanceState(val groupInstanceState: Parcelable?, val superInstanceState: Parcelable?) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The two states are written in this order, and createFromParcel reads them back in
            // the same order.
            dest.writeParcelable(groupInstanceState, flags)
            dest.writeParcelable(superInstanceState, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InstanceState> = object : Parcelable.Creator<InstanceState> {
                override fun createFromParcel(source: Parcel): InstanceState {
                    // The InstanceState class loader is used to unmarshal both nested parcelables.
                    return InstanceState(source.readParcelable(InstanceState::class.java.classLoader),
                        source.readParcelable(InstanceState::class.java.classLoader))
                }

                override fun newArray(size: Int): Array<InstanceState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
