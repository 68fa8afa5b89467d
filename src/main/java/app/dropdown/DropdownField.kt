/*
 * Draws a labelled dropdown field in Compose. Dropdown lays out the label, the bordered field
 * built by DropdownMenu and the HelperText error line in one merged semantics column. DropdownMenu
 * owns the open flag and the chosen index, and SelectedValueRow reads that index to show either
 * the hint or the chosen item. Dropdown creates isOptionSelected and passes it down, but only the
 * menu's dismiss handler sets it, and both the error colours and the error text depend on it.
 */
package app.dropdown

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.eldenex.android.R
import theme.AppTheme

object DropdownField {
    object IndexedTextCallback : (Int, String) -> Unit {
        override fun invoke(index: Int, text: String) {}
    }

    object SemanticsConfigBlock : (SemanticsPropertyReceiver) -> Unit {
        override fun invoke(semantics: SemanticsPropertyReceiver) {}
    }

    object IndexedTextCallbackAlt : (Int, String) -> Unit {
        override fun invoke(index: Int, text: String) {}
    }

    /**
     * The defaults give an empty item list, an enabled state with no error, the theme's primary
     * and error colours, and a no-op selection callback. The colour defaults are read from
     * AppTheme on each call.
     */
    @Composable
    fun Dropdown(
        modifier: Modifier = Modifier,
        dropdownContent: MaterialDropdownContent = MaterialDropdownContent(arrayOf()),
        dropdownState: MaterialDropdownState = MaterialDropdownState(),
        dropDownColors: MaterialDropdownColors = MaterialDropdownColors(
            AppTheme.colors.primary,
            AppTheme.colors.error
        ),
        onItemSelected: (Int, String) -> Unit = { _, _ -> }
    ) {

        // Inside this block, label, errorMessage and the other content members resolve against
        // dropdownContent, and this@with passes that same object on to DropdownMenu.
        with(dropdownContent) {

            // Becomes true once the menu has been dismissed, so errors only show after interaction
            val isOptionSelected = remember { mutableStateOf(false) }

            // This is true only when all three hold: a non-blank message, the error flag and a
            // past dismiss. Example: errorMessage "Required" with isError true gives false while
            // the menu has never been dismissed, so the label and border keep their normal
            // colours.
            val isAnyItemSelected: Boolean =
                errorMessage.isNotBlank() && dropdownState.isError && isOptionSelected.value

            // mergeDescendants makes accessibility services treat the label, the field and the
            // helper text as one node.
            Column(modifier = Modifier.semantics(mergeDescendants = true) {}) {

                //DropdownField Label
                if (label.isNotEmpty()) {
                    // The error colour takes priority over the disabled colour, and the disabled
                    // colour takes priority over the normal label colour.
                    val labelColor = if (isAnyItemSelected) {
                        dropDownColors.errorDescriptionColor
                    } else if (!dropdownState.enabled) {
                        AppTheme.colors.disabled
                    } else {
                        // A null labelColor falls back to the primary colour.
                        dropDownColors.labelColor ?: AppTheme.colors.primary
                    }
                    Text(
                        label,
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle(color = labelColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    )

                    // The gap is added only with a drawn label, so an empty label leaves no
                    // leading space.
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_8)))
                }

                // This resolves to this object's DropdownMenu, not Material's. The error flag is
                // passed as isExpanded, which only picks the border colour.
                DropdownMenu(
                    modifier,
                    this@with,
                    isAnyItemSelected,
                    dropdownState.enabled,
                    isOptionSelected,
                    dropDownColors,
                    onItemSelected
                )

                //Optional Error Message
                HelperText(
                    errorMessage = errorMessage,
                    supportingTextColor = dropDownColors.errorDescriptionColor,
                    isError = dropdownState.isError,
                    enabled = isOptionSelected.value
                )
            }
        }
    }


    /**
     * The open flag and the selected index are remembered here, so they survive recomposition but
     * reset if this call leaves the composition. isOptionSelected belongs to the caller.
     */
    @Suppress("LongParameterList", "LongMethod")
    @Composable
    fun DropdownMenu(
        modifier: Modifier = Modifier,
        dropdownContent: MaterialDropdownContent = MaterialDropdownContent(arrayOf()),
        isExpanded: Boolean,
        enabled: Boolean,
        isOptionSelected: MutableState<Boolean>,
        colors: MaterialDropdownColors,
        onItemSelected: (Int, String) -> Unit = { _, _ -> }
    ) {
        val expanded = remember { mutableStateOf(false) }

        // A null initialSelection in the content becomes -1, meaning "nothing chosen", so the hint
        // is shown. This is read only on first composition; later changes to
        // dropdownContent.initialSelection do not reset it.
        val selectedIndex = remember { mutableStateOf(dropdownContent.initialSelection ?: -1) }

        // Tapping the surface raises expanded even when disabled, but the menu below shows only
        // while enabled is also true.
        Surface(
            modifier = modifier
                .height(dimensionResource(id = R.dimen.dropdown_menu_height))
                .clickable(onClick = { expanded.value = true }),
            elevation = dimensionResource(id = R.dimen.dp_0),
            border = BorderStroke(
                dimensionResource(id = R.dimen.border_stroke_size),
                if (isExpanded) colors.errorDescriptionColor else AppTheme.colors.border
            )
        ) {
            // The menu shares the Box with the row, so it anchors to the field. A dismiss (outside
            // tap or back) closes the menu and sets isOptionSelected. Picking an item closes it
            // without touching that flag.
            Box {
                //Selected value
                SelectedValueRow(
                    dropdownContent.hint,
                    enabled,
                    colors.labelColor,
                    dropdownContent.items,
                    selectedIndex
                )

                //Dropdown Options
                DropdownMenu(
                    expanded = enabled && expanded.value,
                    onDismissRequest = {
                        expanded.value = false
                        isOptionSelected.value = true
                    }
                ) {
                    // Each click stores the index, closes the menu, then reports the index and
                    // text, and the row recomposes to show that item.
                    dropdownContent.items.forEachIndexed { index, text ->
                        DropdownMenuItem(
                            onClick = {
                                selectedIndex.value = index
                                expanded.value = false
                                onItemSelected(index, text)
                            }
                        ) {
                            Text(text)
                        }
                    }
                }
            }
        }
    }

    /**
     * A blank errorMessage draws nothing and takes no space. Otherwise a fixed-height box is
     * always reserved, and the text appears in it only while isError and enabled are both true, so
     * the layout does not shift when the error toggles.
     */
    @Composable
    fun HelperText(
        errorMessage: String,
        supportingTextColor: Color,
        isError: Boolean,
        enabled: Boolean
    ) {
        if (errorMessage.isNotBlank()) {
            Box(
                modifier = Modifier.height(dimensionResource(id = R.dimen.dp_16))
            ) {
                if (isError && enabled) {
                    Text(
                        errorMessage,
                        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.dp_2)),
                        color = supportingTextColor,
                        style = AppTheme.typography.helper
                    )
                }
            }
        }
    }

    /**
     * As a BoxScope extension, the row can call align(Center) against its parent Box.
     * selectedIndex must be -1 or a valid index into items, or the lookup throws. Example: items
     * ["A","B"] with index 1 show "B", and index -1 shows initialSelection.
     */
    @Composable
    fun BoxScope.SelectedValueRow(
        initialSelection: String,
        enabled: Boolean,
        selectedColor: Color? = AppTheme.colors.primary,
        items: Array<String> = arrayOf(),
        selectedIndex: MutableState<Int>
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(dimensionResource(id = R.dimen.dp_16))
        ) {
            val textColor = if (enabled) AppTheme.colors.content else AppTheme.colors.disabled
            // The hint (index -1) is always LightGray. A chosen item uses textColor, so only
            // chosen text dims when disabled.
            Text(
                text = if (selectedIndex.value == -1) initialSelection else items[selectedIndex.value],
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                style = TextStyle(
                    color = if (selectedIndex.value != -1) textColor else Color.LightGray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start
                )
            )

            // When disabled the arrow always takes the disabled colour. When enabled, a null
            // selectedColor falls back to primary, because the elvis operator binds inside the
            // else branch.
            Icon(
                painterResource(id = R.drawable.ic_dropdown),
                "",
                modifier = Modifier.fillMaxHeight(),
                tint = if (!enabled) AppTheme.colors.disabled else selectedColor ?: AppTheme.colors.primary
            )
        }
    }
}
