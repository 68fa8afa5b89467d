package app.search2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.eldenex.android.R
import theme.appColors

/**
 * Source form of the lowered SearchBar in SearchBar.kt: same layout, strings, resources and callbacks: a one-line search field (search icon, placeholder) tied to
 * [focusRequester]; typing calls [onQueryChange], the keyboard's search action calls [onSearchClick], and a clear
 * button, enabled while there is text, empties the query.
 */
@Composable
fun SearchBar(
    searchQuery: String,
    focusRequester: FocusRequester,
    placeholderText: String = "",
    onQueryChange: (String) -> Unit,
    onSearchClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(
            start = dimensionResource(R.dimen.dp_16),
            top = dimensionResource(R.dimen.dp_16),
            bottom = dimensionResource(R.dimen.dp_16),
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextField(
            value = searchQuery,
            onValueChange = onQueryChange,
            modifier = Modifier.weight(0.9f).focusRequester(focusRequester),
            placeholder = { Text(placeholderText) },
            singleLine = true,
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = stringResource(R.string.search)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearchClick() }),
            colors = TextFieldDefaults.textFieldColors(cursorColor = appColors().primary),
        )
        IconButton(
            onClick = { onQueryChange("") },
            modifier = Modifier.weight(0.1f),
            enabled = searchQuery.isNotEmpty(),
        ) {
            Icon(Icons.Default.Clear, contentDescription = stringResource(R.string.clear_search_description))
        }
    }
}
