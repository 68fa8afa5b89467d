/*
 * Shows a product review form in an overlay and sends the finished form to the view model.
 * ReviewFormScreen wraps SubmitSection. SubmitSection holds the latest ReviewForm and a
 * submit-enabled flag, and hosts ReviewFormContent. ReviewFormContent owns the editing state and
 * reports every change upward through onValueChange. The form is submitted from the submit button
 * or from the keyboard's Send action on the review field, and both paths pass SubmitSection's copy
 * of the form to onSubmit. Events from the view model set the overlay's Dismissed condition and
 * start the toast-handling effect.
 */
package app.productdetails2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.imagebox.ImageBox
import app.textfield.ValidatedTextField
import toast.ToastHost
import toast.rememberToastHostState
import app.ui.components.OverlayContainer
import app.flow.util.rememberUiState
import app.forms.ReviewForm
import app.components.ColumnSpacer
import app.typography.appTextStyle
import app.helpers.fontSizeResource
import theme.appColors
import app.ui.event.collectEventAsState
import com.eldenex.android.R
import com.eldenex.feature.shop.app.navigation.navtype.ProductReviewInfoNav
import com.eldenex.feature.shop.app.viewmodel.ProductReviewFormViewModel
/**
 * Header of the form: the product image, a fixed bold prompt, and then the product name, with
 * spacers after the prompt and after the name.
 */
@Composable
fun ReviewField(name: String, imageUrl: String, imageDescription: String): Unit {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        ImageBox(Modifier.size(dimensionResource(R.dimen.dp_204)), imageUrl, imageDescription)
        Text(text = stringResource(R.string.review_this_item),
                style = appTextStyle(fontWeight = FontWeight.Bold))
        ColumnSpacer(Modifier.height(dimensionResource(R.dimen.dp_8)))
        Text(text = name, style = appTextStyle(fontSize = fontSizeResource(R.dimen.dp_12)))
        ColumnSpacer(Modifier.height(dimensionResource(R.dimen.dp_24)))
    }
}

@Composable
internal fun ReviewFormScreen(product: ProductReviewInfoNav,
model: ProductReviewFormViewModel = hiltViewModel(),
onSuccess: () -> Unit = NoOpAction): Unit {
    // Holds the latest view-model event as Compose state, so a new event recomposes this screen
    // and re-keys the effect below.
    val uiState = model.eventFlow.collectEventAsState()
    // The first argument is true only while the latest event is FormEvent.Dismissed.
    OverlayContainer.showOverlay(uiState.value is ProductReviewFormViewModel.FormEvent.Dismissed) {
        // ReviewSubmitHandler(model) is passed as onSubmit, so each submitted form goes to the
        // view model.
        SubmitSection(product.name, product.imageUrl, product.imageDescription,
                ReviewSubmitHandler(model))
        val toastHostState = rememberToastHostState()
        ToastHost(toastHostState)
        val context = LocalContext.current
        // Keyed on the event value, so the handler is cancelled and relaunched whenever that value
        // changes; an equal value does not restart it.
        LaunchedEffect(uiState.value) {
            ProductReviewEffectHandler(toastHostState, context, onSuccess, uiState)
        }
    }
}

/**
 * The three strings go positionally to ReviewField, so they are shown as the product name, image
 * URL and image description; SubmitSection passes exactly those values.
 */
@Composable
fun ReviewFormContent(title: String,
reviewText: String,
reviewHint: String,
onValueChange: (ReviewForm) -> Unit = {},
onDismiss: () -> Unit = {}): Unit {
    val scrollState = rememberScrollState()
    // Local copy of the form. Every edit handler below replaces it with a copy and then passes the
    // new value to onValueChange, so the parent receives the whole form rather than a single
    // field.
    var formState by remember { mutableStateOf(ReviewForm()) }
    Column(Modifier
            .padding(dimensionResource(R.dimen.dp_8))
            .background(appColors().background, RectangleShape)
            .verticalScroll(scrollState)) {
        ReviewField(title, reviewText, reviewHint)
        Divider(color = appColors().divider, thickness = dimensionResource(R.dimen.dp_1))
        // The first callback stores valueRating and the second stores qualityRating, and both use
        // the same copy-then-report step.
        ReviewRatingSection(
                { rating ->
                    formState = formState.copy(valueRating = rating)
                    onValueChange(formState)
                },
                { recommended ->
                    formState = formState.copy(qualityRating = recommended)
                    onValueChange(formState)
                })
        Divider(color = appColors().divider, thickness = dimensionResource(R.dimen.dp_1))
        Column(Modifier.padding(dimensionResource(R.dimen.dp_8))) {
            // Focus moves from title to name to review via the keyboard's next action.
            val coordinatorRef = FocusRequester()
            val nameFocusRequester = FocusRequester()
            val reviewFocusRequester = FocusRequester()
            Text(text = stringResource(R.string.please_add_a_review),
                    style = appTextStyle(fontSize = fontSizeResource(R.dimen.dp_24),
                            fontWeight = FontWeight.Bold))
            ColumnSpacer(Modifier.height(dimensionResource(R.dimen.dp_8)))
            // Title field. The keyboard's Next action moves focus to the name field, and each
            // change updates title.
            ValidatedTextField(modifier = Modifier.focusRequester(coordinatorRef),
                    label = R.string.title,
                    placeholder = R.string.title,
                    imeAction = ImeAction.Next,
                    keyboardActions = KeyboardActions(onNext = { nameFocusRequester.requestFocus() }),
                    onValueChange = {
                        formState = formState.copy(title = it)
                        onValueChange(formState)
                    })
            // Name field. The Next action moves focus to the review field, and each change updates
            // authorName.
            ValidatedTextField(modifier = Modifier.focusRequester(nameFocusRequester),
                    label = R.string.name,
                    placeholder = R.string.name,
                    imeAction = ImeAction.Next,
                    keyboardActions = KeyboardActions(onNext = { reviewFocusRequester.requestFocus() }),
                    onValueChange = {
                        formState = formState.copy(authorName = it)
                        onValueChange(formState)
                    })
            // Review body with no line limit. The Send key is offered only while
            // formState.isValid() is true, and sending calls onDismiss, which SubmitSection uses
            // to submit the current form.
            ValidatedTextField(modifier = Modifier.focusRequester(reviewFocusRequester)
                            .width(dimensionResource(R.dimen.dp_327)),
                    label = R.string.what_did_you_like_or_dislike,
                    placeholder = R.string.what_did_you_like_or_dislike,
                    maxLines = Int.MAX_VALUE,
                    imeAction = if (formState.isValid()) ImeAction.Send else ImeAction.None,
                    keyboardActions = KeyboardActions(onSend = { onDismiss() }),
                    onValueChange = {
                        formState = formState.copy(content = it)
                        onValueChange(formState)
                    })
        }
    }
}

/**
 * Keeps a copy of the latest form, refreshed by ReviewFormContent on every edit, and recomputes
 * isSubmitEnabled from that copy's isValid() each time.
 */
@Composable
fun SubmitSection(name: String,
imageUrl: String,
imageDescription: String,
onSubmit: (ReviewForm) -> Unit = {}): Unit {
    // Starts false, so SubmitButton gets false until an edit produces a form whose isValid() is
    // true.
    var isSubmitEnabled by remember { mutableStateOf(false) }
    var formState by remember { mutableStateOf(ReviewForm()) }
    // Both the click and onDismiss submit this scope's formState, which matches
    // ReviewFormContent's copy because every edit is reported here first.
    SubmitButton(R.string.submit, isSubmitEnabled, { onSubmit(formState) }) {
        ReviewFormContent(name, imageUrl, imageDescription,
                onValueChange = {
                    formState = it
                    isSubmitEnabled = it.isValid()
                },
                onDismiss = { onSubmit(formState) })
    }
}
