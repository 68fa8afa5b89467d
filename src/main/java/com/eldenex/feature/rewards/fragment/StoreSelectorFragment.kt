/*
 * Lets the user look up stores by zip code. renderContent turns the view model's stores, error
 * message and loading flows into Compose state, keeps the typed zip code in remembered local
 * state, and passes both to StoreSearchContent. The keyboard's done action launches fetchStores
 * with the current zip code, and the flows it updates then recompose the screen.
 * StoreSearchContent chooses what to draw from the nullable list: null shows the enter-zip prompt
 * with any error, an empty list shows a no-results message, and any non-null list is drawn row by
 * row.
 */
package com.eldenex.feature.rewards.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import rewards3.fetchStores
import com.eldenex.android.R
import com.eldenex.feature.rewards.viewmodel.StoreSelectorViewModel
import components.AppTextField
import app.helpers.fontSizeResource
import com.eldenex.core.localriteaid.Store
import theme.AppTheme
import rewards2.InjectableStoreSelectorFragment

class StoreSelectorFragment : InjectableStoreSelectorFragment() {

  /**
   * The view model is assigned on every composition of renderContent, so it must not be read
   * before renderContent first runs.
   */
  lateinit var viewModel: StoreSelectorViewModel

  @Composable
  override fun renderContent() {
    // viewModel() returns the instance scoped to the current LocalViewModelStoreOwner, so each
    // recomposition gets the same instance instead of a new one.
    viewModel = viewModel()

    val stores by viewModel.stores.collectAsState()
    val errorSearch by viewModel.errorMessage.collectAsState()
    val isLoadingSearch by viewModel.loading.collectAsState()

    // remember keeps the zip code only across recompositions, and it starts empty again if this
    // leaves composition or the fragment is recreated.
    var zipCode by remember { mutableStateOf("") }

    // onSearch reads zipCode when the action fires, so the search uses the latest typed value; the
    // fetch runs on viewModelScope, so it lives with the view model and not with this composition.
    StoreSearchContent(
      stores = stores,
      error = errorSearch,
      isLoading = isLoadingSearch,
      zipCode = zipCode,
      onZipCodeChange = { code ->
        zipCode = code
      },
      onSearch = {
        viewModel.viewModelScope.launch { viewModel.fetchStores(zipCode) }
      }
    )

  }

  /**
   * Everything shown comes from the parameters, and edits and searches go out only through the
   * callbacks. The checks below are independent, so several can draw at once, such as the spinner
   * together with the enter-zip prompt while loading with stores still null.
   */
  @Composable
  fun StoreSearchContent(
    stores: List<Store>?,
    error: String?,
    isLoading: Boolean,
    zipCode: String,
    onZipCodeChange: (String) -> Unit,
    onSearch: () -> Unit
  ) {
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
      modifier = Modifier
        .fillMaxSize()
        .background(AppTheme.colors.background)
        .padding(16.dp)
    ) {
      AppTextField(
        value = zipCode,
        onValueChange = { onZipCodeChange(it) },
        modifier = Modifier.fillMaxWidth(),
        labelRes = R.string.lookup_zip_code_label,
        labelColor = Color.White,
        labelFontSize = fontSizeResource(R.dimen.dp_16),
        errorMessage = error ?: "",
        keyboardActions = KeyboardActions(onDone = {
          // Hide the keyboard before starting the search
          keyboardController?.hide()
          onSearch()
        }),
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
          textColor = Color.White,
          backgroundColor = AppTheme.colors.primary,
          cursorColor = Color.White,
          focusedIndicatorColor = AppTheme.colors.textField.focusedIndicator,
          unfocusedIndicatorColor = AppTheme.colors.outline,
          disabledIndicatorColor = Color.Transparent
        )
      )

      if (isLoading) {
        Row(
          modifier = Modifier.fillMaxSize(),
          horizontalArrangement = Arrangement.Center,
          verticalAlignment = Alignment.CenterVertically
        ) {
          CircularProgressIndicator(color = AppTheme.colors.primary)
        }
      }
      if (stores == null) {
        Row(
          modifier = Modifier.fillMaxSize(),
          horizontalArrangement = Arrangement.Center,
          verticalAlignment = Alignment.CenterVertically
        ) {
          if (error != null) {
            Text(
              text = error,
              color = Color.Red,
              textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
          }
          Text(
            text = stringResource(R.string.enter_zip_code_label),
            color = AppTheme.colors.onBackground,
            textAlign = TextAlign.Center
          )
        }
      }

      // An empty list draws this message and then also reaches the next block, which composes an
      // empty LazyColumn.
      if (stores != null && stores.isEmpty()) {
        Row(
          modifier = Modifier.fillMaxSize(),
          horizontalArrangement = Arrangement.Center,
          verticalAlignment = Alignment.CenterVertically
        ) {
          Text(
            text = stringResource(id = R.string.no_results_found),
            color = AppTheme.colors.onBackground,
            textAlign = TextAlign.Center
          )
        }
      }
      if (stores != null) {
        LazyColumn {
          // this@StoreSelectorFragment is needed because inside items the receiver is the lazy
          // item scope, not the fragment.
          items(stores) { store ->
            StoreItemContent(store, this@StoreSelectorFragment)
          }
        }
      }
    }
  }
}
