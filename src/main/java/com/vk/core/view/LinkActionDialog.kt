/*
 * Shows a dialog titled with a link that offers open and copy; the tapped index is mapped to an
 * action code, which either runs the caller's callback or copies the link to the clipboard and
 * shows a toast.
 */
package com.vk.core.view

import android.content.Context
import android.content.DialogInterface
import android.text.ClipboardManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.vk.core.links.LinkStrings

object LinkActionDialog {

    /**
     * Index i reads the code list in the same order the titles were added; a code other than open
     * or copy does nothing.
     */
    private fun handleAction(actions: ArrayList<String>, openListener: () -> Unit, ctx: Context, s: String?, di: DialogInterface, i: Int) {
        when (actions[i]) {
            "open" -> openListener()
            "copy" -> {
                val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.text = s
                Toast.makeText(ctx, LinkStrings.linkCopied, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun showLinkActions(ctx: Context, link: String?, openListener: () -> Unit) {
        // Both lists must be appended in step, because a title's index selects its code.
        val titlesList = ArrayList<String>()
        val codesList = ArrayList<String>()

        titlesList.add(ctx.getString(LinkStrings.openLink))
        codesList.add("open")
        titlesList.add(ctx.getString(LinkStrings.copyLink))
        codesList.add("copy")

        AlertDialog.Builder(ctx)
                .setTitle(link)
                .setItems(titlesList.toTypedArray()) { di: DialogInterface, i: Int ->
                    handleAction(codesList, openListener, ctx, link, di, i)
                }
                .show()
    }
}
