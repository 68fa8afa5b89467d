/*
 * Builds a dropdown field over a string array. TextField resolves each argument and substitutes a
 * default wherever changed1 flags one. It bundles the results into MaterialDropdownContent,
 * MaterialDropdownColors and MaterialDropdownState, then passes them to DropdownField.Dropdown
 * with a selection callback. That callback writes the picked string into a String holder obtained
 * from a4.a_2.m with SelectedTextStateInit, then forwards the index and string to onSelect. The
 * holder's length decides the isEmpty flag of the state.
 */
package app.textfield

import androidx.compose.ui.Modifier
import app.dropdown.DropdownField
import app.dropdown.MaterialDropdownColors
import app.dropdown.MaterialDropdownContent
import app.dropdown.MaterialDropdownState
import app.localstore2.ThemeColors
import e0.y_2
import s2.e0_2
import app.interop.u6_2
import y1.k_2
import y1.q1_2
import y1.t3_2

object ValidatedTextField {
    /**
     * In changed1, 1 flags modifier as defaulted, 2 enabled, 4 items, 8 initialSelection, and so
     * on up to 0x200 for errorMessage. When a flag is set, the passed value is replaced by its
     * default in the else branch below.
     */
    fun TextField(
        modifier: Modifier?,
        enabled: Boolean,
        items: Array<String>?,
        initialSelection: Int?,
        onSelect: ((Int, String) -> Unit)?,
        label: String?,
        labelColor: e0_2?,
        hint: String?,
        errorDescriptionColor: Long,
        errorMessage: String?,
        composer: k_2,
        changed: Int,
        changed1: Int
    ) {
        var mask = changed
        val group = composer.r(1808715259)

        // Each parameter owns a group of bits in the mask: set when defaulted, otherwise set from a change check.
        val modifierDefault = changed1 and 1
        // Example: with changed1 = 1 and changed = 0, mask becomes 6 and group.L(modifier) is
        // never called.
        if (modifierDefault != 0) {
            mask = changed or 6
        } else if ((changed and 0xe) == 0) {
            mask = (if (group.L(modifier)) 4 else 2) or changed
        }
        val enabledDefault = changed1 and 2
        if (enabledDefault != 0) {
            mask = mask or 0x30
        } else if ((changed and 0x70) == 0) {
            mask = mask or (if (group.c(enabled)) 32 else 16)
        }
        val itemsDefault = changed1 and 4
        // Unlike the other arguments, a passed items array gets no group.L check, so its bits stay
        // as the caller set them.
        if (itemsDefault != 0) {
            mask = mask or 0x80
        }
        val initialSelectionDefault = changed1 and 8
        if (initialSelectionDefault != 0) {
            mask = mask or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            mask = mask or (if (group.L(initialSelection)) 2048 else 1024)
        }
        val onSelectDefault = changed1 and 0x10
        if (onSelectDefault != 0) {
            mask = mask or 0x6000
        } else if ((changed and 0xe000) == 0) {
            mask = mask or (if (group.m(onSelect)) 16384 else 8192)
        }
        val labelDefault = changed1 and 0x20
        if (labelDefault != 0) {
            mask = mask or 0x30000
        } else if ((changed and 0x70000) == 0) {
            mask = mask or (if (group.L(label)) 131072 else 65536)
        }
        val labelColorDefault = changed1 and 0x40
        if (labelColorDefault != 0) {
            mask = mask or 0x180000
        } else if ((changed and 0x380000) == 0) {
            mask = mask or (if (group.L(labelColor)) 1048576 else 524288)
        }
        val hintDefault = changed1 and 0x80
        if (hintDefault != 0) {
            mask = mask or 0xc00000
        } else if ((changed and 0x1c00000) == 0) {
            mask = mask or (if (group.L(hint)) 8388608 else 4194304)
        }
        // Here the default flag 0x100 is inside the condition. When it is set, && short-circuits,
        // group.j is not called and 33554432 is used.
        if ((changed and 0xe000000) == 0) {
            mask = mask or (if ((changed1 and 0x100) == 0 && group.j(errorDescriptionColor)) 67108864 else 33554432)
        }
        val errorMessageDefault = changed1 and 0x200
        if (errorMessageDefault != 0) {
            mask = mask or 805306368
        } else if ((changed and 0x70000000) == 0) {
            mask = mask or (if (group.L(errorMessage)) 536870912 else 268435456)
        }

        var modifier1 = modifier
        var enabled1 = enabled
        var items1 = items
        var initialSelection1 = initialSelection
        var onSelect1 = onSelect
        var label1 = label
        var labelColor1 = labelColor
        var hint1 = hint
        var errorDescriptionColor1 = errorDescriptionColor
        var errorMessage1 = errorMessage

        // Skipping is only possible when the items array was left at its default.
        if (itemsDefault == 4 && (0x5b6db6db and mask) == 306783378 && group.u()) {
            group.y()
        } else {
            group.v0()
            // When changed has bit 1 set and group.g0() is false, no defaults are applied. The
            // passed values are kept, and only the items and errorDescriptionColor bits are
            // cleared from mask.
            if ((changed and 1) != 0 && !group.g0()) {
                group.y()
                if (itemsDefault != 0) {
                    // 0x380.inv() clears bits 7 to 9 of mask, the group belonging to items.
                    mask = mask and 0x380.inv()
                }
                if ((changed1 and 0x100) != 0) {
                    // -0xe000001 equals 0xe000000.inv(), so this clears the three
                    // errorDescriptionColor bits.
                    mask = mask and -0xe000001
                }
            } else {
                if (modifierDefault != 0) {
                    modifier1 = Modifier
                }
                if (enabledDefault != 0) {
                    enabled1 = true
                }
                if (itemsDefault != 0) {
                    items1 = emptyArray<String>()
                    mask = mask and 0x380.inv()
                }
                if (initialSelectionDefault != 0) {
                    initialSelection1 = null
                }
                if (onSelectDefault != 0) {
                    onSelect1 = NoOpIndexedStringCallback
                }
                if (labelDefault != 0) {
                    label1 = ""
                }
                if (labelColorDefault != 0) {
                    labelColor1 = null
                }
                if (hintDefault != 0) {
                    hint1 = ""
                }
                if ((changed1 and 0x100) != 0) {
                    // This default is read through ThemeColors.current(group) on each run that
                    // applies defaults, not fixed once.
                    errorDescriptionColor1 = ThemeColors.current(group).defaultColor()
                    mask = mask and -0xe000001
                }
                if (errorMessageDefault != 0) {
                    errorMessage1 = ""
                }
            }
            group.Y()

            @Suppress("UNCHECKED_CAST")
            val selectedText = a4.a_2.m(arrayOf<Any>(), null, SelectedTextStateInit, group, 3080, 6) as q1_2<String>
            val content = MaterialDropdownContent(items1, label1, hint1, initialSelection1, errorMessage1)
            val colors = MaterialDropdownColors(labelColor1, errorDescriptionColor1)
            // Only the callback below writes selectedText.value in this code, so isEmpty follows
            // picks, not initialSelection.
            val isEmpty = selectedText.value.length == 0
            val state = MaterialDropdownState(enabled1, isEmpty)

            group.M(-1043358812)
            // The callback is rebuilt when group.L(selectedText) is true or onSelect's bits in
            // mask equal 16384. Otherwise the value from group.f() is reused, unless it is
            // k_2.a_2.a, in which case a new one is built and stored with group.F.
            val invalid = group.L(selectedText) or ((mask and 0xe000) == 16384)
            var onValueSelected = group.f()
            if (invalid || onValueSelected == k_2.a_2.a) {
                val callback = onSelect1
                // selectedText is written before onSelect runs, so the new text stays even if
                // onSelect throws. If null was passed for onSelect without flagging 0x10 in
                // changed1, the !! throws on the first pick, after that write.
                onValueSelected = { index: Int, value: String ->
                    selectedText.value = value
                    callback!!(index, value)
                }
                group.F(onValueSelected)
            }
            group.X(false)

            // Only modifier's bits (mask and 0xe), with 0x40 added, are passed as the flags for
            // DropdownField.Dropdown.
            @Suppress("UNCHECKED_CAST")
            DropdownField.Dropdown(
                modifier1,
                content,
                state,
                colors,
                onValueSelected as (Int, String) -> Unit,
                group,
                (mask and 0xe) or 0x40,
                0
            )
        }

        // The lambda stored in scope.d calls TextField again with the resolved values and with
        // changed or 1 passed through y_2.h. changed1 is passed unchanged.
        val scope = group.b0()
        if (scope != null) {
            val restartModifier = modifier1
            val restartEnabled = enabled1
            val restartItems = items1
            val restartInitialSelection = initialSelection1
            val restartOnSelect = onSelect1
            val restartLabel = label1
            val restartLabelColor = labelColor1
            val restartHint = hint1
            val restartErrorDescriptionColor = errorDescriptionColor1
            val restartErrorMessage = errorMessage1
            scope.d = { nextComposer: k_2, _: Int ->
                TextField(
                    restartModifier,
                    restartEnabled,
                    restartItems,
                    restartInitialSelection,
                    restartOnSelect,
                    restartLabel,
                    restartLabelColor,
                    restartHint,
                    restartErrorDescriptionColor,
                    restartErrorMessage,
                    nextComposer,
                    y_2.h(changed or 1),
                    changed1
                )
            }
        }
    }

    /**
     * Default onSelect; ignores both the index and the value.
     */
    object NoOpIndexedStringCallback : (Int, String) -> Unit {
        override fun invoke(index: Int, value: String) {
            //NOP
        }
    }

    /**
     * Supplies selectedText's initial value by passing an empty string and t3_2.a to u6_2.t.
     */
    object SelectedTextStateInit : () -> Any? {
        override fun invoke(): Any? {
            return u6_2.t("", t3_2.a)
        }
    }
}
