/*
 * Resolves the view model and the callbacks, then shows the screen inside LoadingContainer, whose
 * loading flag comes from detailsState. In the content lambda, a Failure state shows ErrorScreen
 * wired to the view model's retry. A Success state shows the bottom sheet, the details content and
 * an effect tied to contentState, and any other state shows nothing. ProductContentEventHandler
 * links these parts: it receives the view model, the success state, the context, the four
 * callbacks, and the remembered coroutine scope, sheet title and sheet state.
 */
package app.productdetails2

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.eldenex.feature.shop.app.viewmodel.ProductDetailsViewModel
import details.ProductDetailsContent
import effects.EffectHost
import effects.rememberEffectState
import errors.ErrorScreen
import flows.collectFlowState
import flows.collectState
import loading.LoadingContainer
import product.ProductEvent
import sheet.ProductBottomSheet
import t1.f4_2
import uistate.CommonState
import app.interop.u6_2
import y1.q1_2
import y1.r0_2
import y1.t3_2
/**
 * Product details screen in compiled composable form.
 *
 * Shows an error screen with retry on failure and the product details with a bottom sheet
 * on success. [changed] and [defaults] are the Compose change and default-argument bit masks;
 * defaulted arguments are replaced by a view model from the current ViewModelStoreOwner and
 * no-op callbacks.
 */
fun ProductDetailsScreen(
    viewModel: ProductDetailsViewModel?,
    onImageClick: ((ProductEvent) -> Unit)?,
    onDetailsClick: ((ProductEvent) -> Unit)?,
    onRecommendationClick: ((ProductEvent) -> Unit)?,
    onBackClick: (() -> Unit)?,
    composer: y1.k_2,
    changed: Int,
    defaults: Int
) {
    // dirty has one 3-bit slot per argument. viewModel uses bits 1-3, then the image, details,
    // recommendation and back clicks use shifts 4, 7, 10 and 13.
    var dirty = changed
    val impl = composer.r(-558575436)
    // A defaulted view model only sets slot value 1. A supplied view model is never checked with
    // impl.m.
    val viewModelDefault = defaults and 1
    if (viewModelDefault != 0) {
        dirty = changed or 2
    }
    val imageClickDefault = defaults and 2
    var imageClick = onImageClick
    if (imageClickDefault != 0) {
        // A defaulted callback gets slot value 3 (0x30 here). A supplied one gets 2 or 1 from
        // impl.m, unless changed already fills the slot.
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.m(onImageClick)) 32 else 16)
    }
    val detailsClickDefault = defaults and 4
    var detailsClick = onDetailsClick
    if (detailsClickDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.m(onDetailsClick)) 256 else 128)
    }
    val recommendationClickDefault = defaults and 8
    var recommendationClick = onRecommendationClick
    if (recommendationClickDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.m(onRecommendationClick)) 2048 else 1024)
    }
    val backClickDefault = defaults and 0x10
    var backClick = onBackClick
    if (backClickDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (impl.m(onBackClick)) 16384 else 8192)
    }
    val model: ProductDetailsViewModel?
    if (viewModelDefault == 1 && (dirty and 0xb6db) == 9362 && impl.u()) {
        impl.y()
        model = viewModel
    } else {
        impl.v0()
        if ((changed and 1) != 0 && !impl.g0()) {
            impl.y()
            model = viewModel
        } else {
            if (viewModelDefault != 0) {
                impl.e(1890788296)
                // If f6.a_2.a returns no ViewModelStoreOwner, the screen throws
                // IllegalStateException.
                val owner = f6.a_2.a(impl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = a6.a_2.a(owner, impl)
                impl.e(1729797275)
                // Extras come from the owner when it is an androidx.lifecycle.r_2, and from
                // e6.a_2.a_3.b otherwise.
                val extras = if (owner is androidx.lifecycle.r_2) owner.r() else e6.a_2.a_3.b
                val created = f6.b_2.b(ProductDetailsViewModel::class.java, owner, factory, extras, impl)
                impl.X(false)
                impl.X(false)
                model = created as ProductDetailsViewModel
            } else {
                model = viewModel
            }
            // Defaulted callbacks are replaced by the shared no-op instances, and the restart
            // lambda later captures those replacements.
            if (imageClickDefault != 0) {
                imageClick = NoOpEventLambdaOne.INSTANCE
            }
            if (detailsClickDefault != 0) {
                detailsClick = NoOpEventLambdaTwo.INSTANCE
            }
            if (recommendationClickDefault != 0) {
                recommendationClick = NoOpEventLambdaThree.INSTANCE
            }
            if (backClickDefault != 0) {
                backClick = NoOpVoidLambda.INSTANCE
            }
        }
        impl.Y()
        // From this point the view model must be non-null, or the !! throws NullPointerException.
        val screenModel = model!!
        val detailsState = collectState(screenModel.productDetailsState, impl)
        val contentState = collectFlowState(screenModel.contentState, null, impl, 8, 3)
        val context = impl.l(AndroidCompositionLocals_androidKt.b_4) as Context
        val content: (y1.k_2, Int) -> Unit = { contentComposer, contentChanged ->
            if ((contentChanged and 0xb) == 2 && contentComposer.u()) {
                contentComposer.y()
            } else {
                val sheetState = androidx.compose.material.b_2.c(f4_2.Hidden, contentComposer)
                contentComposer.M(-968342755)
                // The sheet title holder and the scope holder are created and stored with F only
                // while their slot holds y1.k_2.a_2.a. Otherwise the stored holder is reused.
                var titleSlot = contentComposer.f()
                val empty = y1.k_2.a_2.a
                if (titleSlot === empty) {
                    titleSlot = u6_2.t("", t3_2.a)
                    contentComposer.F(titleSlot)
                }
                // sheetTitle is given to ProductContentEventHandler, and its value is read as the
                // bottom sheet's title string.
                val sheetTitle = titleSlot as q1_2<*>
                contentComposer.D()
                var scopeSlot = contentComposer.f()
                if (scopeSlot === empty) {
                    val scopeContext = r0_2.f(contentComposer)
                    val scopeHolder = y1.d0_2(scopeContext)
                    contentComposer.F(scopeHolder)
                    scopeSlot = scopeHolder
                }
                val coroutineScope = (scopeSlot as y1.d0_2).s
                val effectState = rememberEffectState(contentComposer)
                // EffectHost runs before the state check, so it is present in every state.
                EffectHost(effectState, contentComposer, 8, 0)
                val value = detailsState.value
                // Each branch opens its own key with M and closes it with D. The last branch
                // leaves its group empty for every state other than Failure and Success, Loading
                // included.
                if (value is CommonState.Failure) {
                    contentComposer.M(-968335932)
                    ErrorScreen(
                        ResetStateReference(screenModel, "retry", 0, "retry()V", 0, ProductDetailsViewModel::class.java),
                        contentComposer, 0
                    )
                    contentComposer.D()
                } else if (value is ProductDetailsViewModel.ProductDetailsState.Success) {
                    contentComposer.M(46536269)
                    val success = detailsState.value as ProductDetailsViewModel.ProductDetailsState.Success
                    ProductBottomSheet(sheetState, sheetTitle.value as String, null, 0L, contentComposer, 8, 12)
                    ProductDetailsContent(
                        success, contentState.value,
                        ProductContentEventHandler(
                            screenModel, success, context, imageClick, detailsClick, recommendationClick,
                            coroutineScope, sheetTitle, sheetState, backClick
                        ),
                        contentComposer, 72, 0
                    )
                    // The effect takes contentState.value first, and then a ContentStateEffect
                    // built from effectState, context, success and contentState.
                    r0_2.e(
                        contentState.value,
                        ContentStateEffect(effectState, context, success, contentState, null),
                        contentComposer
                    )
                    contentComposer.D()
                } else {
                    contentComposer.M(50135524)
                    contentComposer.D()
                }
            }
        }
        // The loading flag is true only for CommonState.Loading, and the content lambda is wrapped
        // with key 29434424.
        LoadingContainer(detailsState.value is CommonState.Loading, g2.b_2.c(29434424, content, impl), impl, 48, 0)
    }
    val scope = impl.b0()
    if (scope != null) {
        val finalImageClick = imageClick
        val finalDetailsClick = detailsClick
        val finalRecommendationClick = recommendationClick
        val finalBackClick = backClick
        // The restart passes the resolved model and callbacks, with bit 0 of changed set and the
        // defaults mask unchanged.
        scope.d = { restartComposer: y1.k_2, _: Int ->
            ProductDetailsScreen(
                model, finalImageClick, finalDetailsClick, finalRecommendationClick, finalBackClick,
                restartComposer, e0.y_2.h(changed or 1), defaults
            )
        }
    }
}
