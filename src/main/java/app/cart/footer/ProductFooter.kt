/*
 * Renders a product footer with a quantity stepper and an add-to-cart button inside
 * FooterScaffold, and passes the caller's footerContent as the scaffold's content. The quantity
 * lives in saveable state shared by CounterStepper, which edits it, and by the button's click
 * lambda, which reads it and hands it to addToCart. Product availability sets the button label and
 * whether the button is enabled, and forces the count to zero when the product is unavailable.
 */
package app.cart.footer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.dropdown.PrimaryButtonRes
import app.dropdown.PrimaryButton
import app.stepper.CounterStepper
import app.stepper.FooterScaffold
import com.eldenex.android.R
import androidx.compose.foundation.layout.ColumnScope
import model.Product

@Composable
fun AddToCartFooterScaffold(
    disabled: Boolean,
    product: Product,
    addToCart: (Int) -> Unit,
    footerContent: @Composable ColumnScope.() -> Unit = {},
) {
    // Starts at 1 and, being saveable, survives configuration changes.
    val counterVal = rememberSaveable { mutableStateOf(1) }
    FooterScaffold(
        footer = {
            Column {
                Row(
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.dp_14),
                        top = dimensionResource(R.dimen.dp_8),
                        end = dimensionResource(R.dimen.dp_14),
                        bottom = dimensionResource(R.dimen.dp_8)
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        // This assignment runs during composition, so for an unavailable product
                        // every recomposition resets the count to 0, replacing any stepper edit.
                        if (product.isAvailable.not()) {
                            // An unavailable product always shows a zero count
                            counterVal.value = 0
                            CounterStepper(counterVal, enabled = true)
                        } else {
                            CounterStepper(counterVal)
                        }
                    }

                    // Both conditions must hold: disabled false with an unavailable product still
                    // yields a disabled button.
                    val buttonEnabled = !disabled && product.isAvailable
                    // The label depends on availability alone, so an available product that the
                    // caller disabled still reads add to cart.
                    val stringVAl = if (product.isAvailable) {
                        R.string.add_to_cart
                    } else {
                        R.string.out_of_stock
                    }

                    PrimaryButton(
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(R.dimen.dp_34),
                            )
                            .width(
                                dimensionResource(
                                    R.dimen.dp_225
                                )
                            )
                            .height(
                                dimensionResource(
                                    R.dimen.dp_50
                                )
                            ),
                        buttonEnabled, PrimaryButtonRes(stringVAl), onClick = remember(addToCart, counterVal) {
                            {
                                // Reads the state at click time, so the current quantity is sent
                                // rather than the value when the lambda was remembered; for
                                // example, stepping to 3 and then clicking passes 3.
                                addToCart(counterVal.value)
                            }
                        }
                    )
                }
            }
        },
        content = footerContent
    )
}
