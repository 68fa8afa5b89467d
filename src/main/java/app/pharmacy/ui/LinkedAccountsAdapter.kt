/*
 * Binds one linked-account card. It wires three click listeners, shows the trimmed full name, then
 * styles the card in two passes. The first pass picks primary or linked styling and decides which
 * of the select and unlink icons show. The second pass is driven by status and may override the
 * first for pending or invalid accounts. The companion's handleCardClick routes a tap by the same
 * status rules, and opens prescriptions only for accounts that are neither pending nor invalid.
 */
package app.pharmacy.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.cards.CardAdapter
import app.cards.CardItem
import app.core.AppFeature
import app.delink.DeLinkSheetListener
import app.interop.LinkedAccountBinding
import com.eldenex.core.pharmacy.linkedaccounts.model.LinkStatus
import com.eldenex.core.pharmacy.linkedaccounts.model.AdapterItem
import text.TextSanitizer
import com.eldenex.android.R
import com.eldenex.android.pharmacy.RxLinkedAccountsFragment

class LinkedAccountsAdapter(
    val fragment: RxLinkedAccountsFragment?,
    item: AdapterItem?,
    rowClickListener: DeLinkSheetListener?,
) : CardItem<AdapterItem?, DeLinkSheetListener?, LinkedAccountsAdapter.LinkedAccountViewHolder>(
    item, rowClickListener, AppFeature.LINKED_ACCOUNTS
) {

    /**
     * The holder must be a LinkedAccountViewHolder whose binding is already set; the cast throws
     * if it is any other type.
     */
    override fun bind(holder: RecyclerView.ViewHolder) {
        val h = holder as LinkedAccountViewHolder
        val item = primary
        // Listeners are replaced on every bind, and each one is given this holder, this adapter
        // and the current item.
        h.linkedAccViewBinding.cardView.setOnClickListener(
            ProductRowClickListener(h, this, item)
        )
        h.linkedAccViewBinding.selectIcon.setOnClickListener(
            SelectableItemClickListener(h, this, item)
        )
        h.linkedAccViewBinding.deleteText.setOnClickListener(
            ClickableItemListener(h, this, item)
        )
        val firstName = item?.firstName
        // Trimming with it <= ' ' drops spaces and control characters at both ends, so " Ann\t"
        // becomes "Ann".
        val trimmedFirstName = if (firstName != null) {
            firstName.trim { it <= ' ' }
        } else null

        val lastName = item?.lastName
        val trimmedLastName = if (lastName != null) {
            lastName.trim { it <= ' ' }
        } else null

        val displayName = String.format("%s %s", trimmedFirstName, trimmedLastName)
        h.linkedAccViewBinding.nameText.setText(TextSanitizer.sanitize(displayName))

        val itemView = h.itemView
        // A null item always takes the else branch and gets non-primary styling.
        if (item != null && item.primary) {
            h.linkedAccViewBinding.statusLabel.setVisibility(View.GONE)
            h.linkedAccViewBinding.deleteText.setVisibility(View.GONE)
            h.linkedAccViewBinding.statusText.setText("Primary")
            // For a primary item, a removable one hides both the select and unlink icons, while a
            // non-removable one shows the unlink icon.
            if (item.isRemovable) {
                h.linkedAccViewBinding.selectIcon.setVisibility(View.GONE)
                h.linkedAccViewBinding.unlinkIcon.setVisibility(View.GONE)
            } else {
                h.linkedAccViewBinding.unlinkIcon.setVisibility(View.VISIBLE)
            }

            val ctx = itemView.getContext()
            val primaryBg = ContextCompat.getColor(ctx, R.color.primary_acc_color)
            h.linkedAccViewBinding.cardView.setCardBackgroundColor(primaryBg)

            val black = ContextCompat.getColor(ctx, R.color.app_black)
            h.linkedAccViewBinding.nameText.setTextColor(black)

            val eldeNexBlue = ContextCompat.getColor(ctx, R.color.brand_blue)
            h.linkedAccViewBinding.statusText.setTextColor(eldeNexBlue)
            h.linkedAccViewBinding.iconView.setPadding(0, 0, 0, 0)
        } else {
            // Non-primary removable accounts get the select icon; all others, including a null
            // item, get the unlink icon.
            if (item != null && item.isRemovable) {
                h.linkedAccViewBinding.selectIcon.setVisibility(View.VISIBLE)
                h.linkedAccViewBinding.unlinkIcon.setVisibility(View.GONE)
            } else {
                h.linkedAccViewBinding.selectIcon.setVisibility(View.GONE)
                h.linkedAccViewBinding.unlinkIcon.setVisibility(View.VISIBLE)
            }

            h.linkedAccViewBinding.statusLabel.setVisibility(View.GONE)
            h.linkedAccViewBinding.deleteText.setVisibility(View.GONE)
            h.linkedAccViewBinding.statusText.setText("Linked")

            val ctx = itemView.getContext()
            val cardBg = ContextCompat.getColor(ctx, R.color.default_bg_color)
            h.linkedAccViewBinding.cardView.setCardBackgroundColor(cardBg)

            val riteDarkBlue = ContextCompat.getColor(ctx, R.color.brand_dark_blue)
            h.linkedAccViewBinding.statusText.setTextColor(riteDarkBlue)

            val black = ContextCompat.getColor(ctx, R.color.app_black)
            h.linkedAccViewBinding.nameText.setTextColor(black)
            h.linkedAccViewBinding.iconView.setPadding(0, 0, 0, 0)
        }

        // Status is checked after the styling above so that it can override it. A null status, or
        // "Valid" in any letter case, leaves that styling untouched.
        val status = item?.status
        // The nullable equals extension returns false for a null status, so a missing status never
        // counts as pending.
        if (status.equals(
                LinkStatus.PENDING.value,
                ignoreCase = true
            )
        ) {
            h.linkedAccViewBinding.statusText.setText(
                h.linkedAccViewBinding.statusText.getContext().getString(R.string.linked_account_pending_approval)
            )
            h.linkedAccViewBinding.selectIcon.setVisibility(View.GONE)
            h.linkedAccViewBinding.statusLabel.setVisibility(View.GONE)
            h.linkedAccViewBinding.deleteText.setVisibility(View.GONE)
            h.linkedAccViewBinding.unlinkIcon.setVisibility(View.GONE)
        } else if (item?.status != null && !item.status.equals("Valid", ignoreCase = true)) {
            val ctx = itemView.getContext()
            val border = ContextCompat.getColor(ctx, R.color.formfieldBorderColor)
            h.linkedAccViewBinding.cardView.setCardBackgroundColor(border)

            val white = ContextCompat.getColor(ctx, R.color.app_white)
            h.linkedAccViewBinding.nameText.setTextColor(white)
            h.linkedAccViewBinding.statusText.setTextColor(white)

            h.linkedAccViewBinding.selectIcon.setVisibility(View.GONE)
            h.linkedAccViewBinding.statusLabel.setVisibility(View.VISIBLE)
            h.linkedAccViewBinding.deleteText.setVisibility(View.VISIBLE)
            h.linkedAccViewBinding.statusText.setText("Primary")
            h.linkedAccViewBinding.iconView.setPadding(10, 10, 10, 10)
        }
    }

    /**
     * linkedAccViewBinding is lateinit, so it must be assigned before bind runs, or reading it
     * throws.
     */
    class LinkedAccountViewHolder(itemView: View) : CardAdapter.CardViewHolder<View>(itemView) {
        lateinit var linkedAccViewBinding: LinkedAccountBinding

    }


    companion object {
        /**
         * Routes a card tap by status, in the same order bind uses to style the card. A pending
         * status only clears the status label's click listener. Any other status that isn't
         * "Valid" reports an invalid account to the listener. Everything else, including a null
         * item or a null status, reports a valid selection and asks the fragment to open
         * prescriptions for the item.
         */
        @JvmStatic
        fun handleCardClick(
            h: LinkedAccountViewHolder,
            adapter: LinkedAccountsAdapter,
            item: AdapterItem?,
        ) {
            if (item?.status != null && item.status.equals(LinkStatus.PENDING.value, ignoreCase = true)) {
                h.linkedAccViewBinding.statusLabel.setOnClickListener(null)
            } else if (item?.status != null && !item.status.equals("Valid", ignoreCase = true)) {
                adapter.secondary?.onInvalidAccountSelected()
            } else {
                adapter.secondary?.onValidAccountSelected()
                adapter.fragment?.openPrescriptions(item)
            }
        }
    }
}
