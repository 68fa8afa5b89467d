/*
 * Keeps the points-to-bonus-cash conversion sheet in step with its points input. onTextChanged
 * clamps any entry of four or more characters to a points amount from the host and writes it back
 * with the caret at the end, detaching itself while it does so. afterTextChanged then recomputes
 * the cash equivalent, the used and remaining point labels, and the plus, minus, checkbox and
 * convert button states. Entries of three characters or fewer reset the sheet to zero cash and
 * disable the convert button. All reads and writes go through the fragment's binding and host,
 * either of which may be null.
 */
package app.rewards.conversion

import android.text.Editable
import android.text.TextWatcher
import app.format.formatCash
import app.format.formatNumber
import app.preferences.SessionStatus
import app.rewards.conversion.ConversionPointsSheet.Companion.parseIntOrZero
import com.eldenex.android.R

/**
 * The text watcher which acts upon the points amount input of [ConversionPointsSheet].
 * When it rewrites the input, it moves the caret to the end of the text.
 */
class BonusCashTextWatcher(private val fragment: ConversionPointsSheet) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable) {
        fragment.apply {
            when {
                // Uses the same four-character threshold as onTextChanged, so only the amounts
                // onTextChanged has clamped reach this branch.
                s.isNotEmpty() && s.length > 3 -> {
                    // Reads the edit text back rather than s and passes it through
                    // pointsRequiredFor; falls back to 0 when the host is null.
                    val selectedPoints = binding?.editText?.text.toString().parseIntOrZero().let { currentPoints ->
                        host?.pointsRequiredFor(currentPoints) ?: 0
                    }
                    // The ceiling that decides whether plus is disabled; a null host gives 0, so
                    // any amount counts as at the maximum.
                    val maxPoints = host?.roundedPoints(rewardPoints) ?: 0
                    val cashValue = host?.cashValueOf(selectedPoints)
                    val bc = cashValue?.let { formatCash(it) }
                    binding?.equatesText?.text = bc?.let {
                        host?.spanBonusCashText(it.length, getString(R.string.equates_bonus_cash, it))
                    }
                    val requiredPoints = host?.pointsRequiredFor(selectedPoints) ?: 0
                    // The remaining balance is rewardPoints minus requiredPoints; for example,
                    // 12000 reward points with 5000 required shows 7000 remaining.
                    updateLabels(
                        requiredPoints.formatNumber(),
                        (rewardPoints - requiredPoints).toString().trim().parseIntOrZero().formatNumber()
                    )
                    when {
                        // At or above the maximum, plus is disabled and the checkbox is ticked.
                        // Between 0 and the maximum, the checkbox is cleared and plus is
                        // re-enabled.
                        selectedPoints >= maxPoints -> {
                            binding?.plusButton?.isEnabled = false
                            binding?.plusButton?.setBackgroundResource(R.drawable.ic_plus_disabled)
                            binding?.checkBox?.apply { isChecked = true }
                        }
                        selectedPoints > 0 -> {
                            binding?.checkBox?.apply { isChecked = false }
                            binding?.minusButton?.apply {
                                isEnabled = true
                                setBackgroundResource(R.drawable.ic_minus)
                            }
                            when {
                                selectedPoints < maxPoints -> {
                                    binding?.plusButton?.apply {
                                        isEnabled = true
                                        setBackgroundResource(R.drawable.ic_plus)
                                    }
                                }
                            }
                        }
                    }
                    // Runs after either case above, so minus always ends up enabled once the input
                    // has four or more characters.
                    binding?.minusButton?.apply {
                        isEnabled = true
                        setBackgroundResource(R.drawable.ic_minus)
                    }
                    binding?.convertButton?.setBonusCashButtonSate(SessionStatus.ACTIVE)
                }
                else -> {
                    binding?.convertButton?.setBonusCashButtonSate(SessionStatus.DISABLED)
                    // An empty or short input shows a zero cash value and the points required for
                    // 0.
                    val zeroCash = formatCash(0.0)
                    val equatesCash = getString(R.string.equates_bonus_cash, zeroCash)
                    binding?.equatesText?.text = host?.spanBonusCashText(zeroCash.length, equatesCash)
                    val zeroPoints = host?.pointsRequiredFor(0) ?: 0
                    val remainingPoints = (rewardPoints - zeroPoints).toString()
                    updateLabels(
                        zeroPoints.formatNumber(),
                        try {
                            remainingPoints.trim().toInt().formatNumber()
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                            Unit
                        }.toString()
                    )
                    binding?.minusButton?.apply {
                        isEnabled = false
                        setBackgroundResource(R.drawable.ic_minus_disabled)
                    }
                    binding?.plusButton?.apply {
                        isEnabled = true
                        setBackgroundResource(R.drawable.ic_plus)
                    }
                }
            }
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        // Input of three characters or fewer is left as typed; only longer entries are clamped.
        if (s.isBlank().not() && s.length >= 4) {
            fragment.apply {
                binding?.editText?.removeTextChangedListener(this@BonusCashTextWatcher)
                val typedPoints: Int = s.parseIntOrZero()
                val update = when {
                    // An amount within the balance goes through pointsRequiredFor. Anything larger
                    // is replaced by the rounded balance; for example, typing 15000 with 12000
                    // reward points writes roundedPoints(12000).
                    typedPoints <= rewardPoints -> {
                        host?.pointsRequiredFor(typedPoints)
                    }
                    else -> {
                        host?.roundedPoints(rewardPoints)
                    }
                }

                binding?.editText?.setText(update.toString())

                // setText leaves the caret at the start, so the selection is moved to the end of
                // the rewritten text.
                binding?.editText?.text?.length?.let { binding?.editText?.setSelection(it) }
                binding?.editText?.addTextChangedListener(this@BonusCashTextWatcher)
            }
        }

    }
}
