package app.search2

import com.eldenex.android.R
import textfield.AppTextField
@Suppress("UNCHECKED_CAST")
fun SearchBar(
    searchTerm: String,
    focusRequester: q2.a0_2,
    hint: String?,
    onSearchTermChanged: (String) -> Unit,
    performSearch: () -> Unit,
    composer: y1.k_2,
    changed: Int,
    defaults: Int
) {
    // Each parameter owns a bit group in dirty: searchTerm 0xe, focusRequester 0x70, hint 0x380,
    // onSearchTermChanged 0x1c00, performSearch 0xe000.
    var dirty = changed
    val restartComposer = composer.r(-1096999888)
    // Bit 1 of defaults means searchTerm was defaulted, so its group is marked unchanged.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.L(searchTerm)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.L(focusRequester)) 32 else 16)
    }
    // Kept separately because it is checked again later to swap the placeholder to an empty
    // string.
    val hintDefaulted = defaults and 4
    var placeholder = hint
    if (hintDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.L(hint)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.m(onSearchTermChanged)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (restartComposer.m(performSearch)) 16384 else 8192)
    }
    // Skips the whole bar when no input changed and skipping is allowed
    if ((0xb6db and dirty) == 9362 && restartComposer.u()) {
        restartComposer.y()
    } else {
        if (hintDefaulted != 0) {
            placeholder = ""
        }
        val empty = y1.k_2.a_2.a

        restartComposer.M(-1868528043)
        // 4 in the searchTerm group means it changed, so the remembered initial values are rebuilt
        // from the new term.
        val searchTermChanged = (dirty and 0xe) == 4
        var termInit = restartComposer.f()
        // Remembered slots are reused unless empty or the term changed, so typed text survives
        // recomposition.
        if (searchTermChanged || termInit == empty) {
            termInit = { wf.u6_2.t(searchTerm, y1.t3_2.a) }
            restartComposer.F(termInit)
        }
        restartComposer.X(false)
        val svTermState = a4.a_2.m(
            arrayOf<Any>(), null, termInit as () -> Any?, restartComposer, 8, 6
        ) as y1.q1_2<String>

        restartComposer.M(-1868525310)
        var hasValueInit = restartComposer.f()
        if (searchTermChanged || hasValueInit == empty) {
            // Starts true only for a non-empty term, e.g. "abc" gives true and "" gives false.
            hasValueInit = { wf.u6_2.t(searchTerm.length > 0, y1.t3_2.a) }
            restartComposer.F(hasValueInit)
        }
        restartComposer.X(false)
        val hasValueState = a4.a_2.m(
            arrayOf<Any>(), null, hasValueInit as () -> Any?, restartComposer, 8, 6
        ) as y1.q1_2<Boolean>

        val modifier = androidx.compose.ui.e_2.a_2.b
        val start = b1.a1_2.e(R.dimen.dp_16, restartComposer)
        val top = b1.a1_2.e(R.dimen.dp_16, restartComposer)
        val bottom = b1.a1_2.e(R.dimen.dp_16, restartComposer)
        val end: Float
        // With text present the end padding drops to 0, leaving room for the clear button.
        if (hasValueState.value) {
            restartComposer.M(-1868514545)
            end = b1.a1_2.e(R.dimen.dp_0, restartComposer)
            restartComposer.X(false)
        } else {
            restartComposer.M(-1868512304)
            end = b1.a1_2.e(R.dimen.dp_16, restartComposer)
            restartComposer.X(false)
        }
        val rowModifier = androidx.compose.foundation.layout.f_2.h(modifier, start, top, end, bottom)

        // Row layout node
        val verticalAlignment = l2.b_2.a_2.k
        val measurePolicy = g1.s0_2.a(g1.c_2.g, verticalAlignment, restartComposer, 54)
        val compositeKeyHash = restartComposer.P
        val localMap = restartComposer.T()
        val materializedModifier = androidx.compose.ui.c_2.c(restartComposer, rowModifier)
        val nodeFactory = j3.g_2.a_2.b_4
        // The node can only be built under the expected applier; otherwise a failure is raised.
        if (restartComposer.a !is y1.e_2) {
            com.google.android.gms.internal.measurement.n8_2.K()
        }
        restartComposer.t()
        // Inserting creates a new node; otherwise the existing node is reused.
        if (restartComposer.O) {
            restartComposer.z(nodeFactory)
        } else {
            restartComposer.C()
        }
        y1.u3_2.a(restartComposer, measurePolicy, j3.g_2.a_2.f_4)
        y1.u3_2.a(restartComposer, localMap, j3.g_2.a_2.e_4)
        val setCompositeKeyHash = j3.g_2.a_2.i
        // The key hash is written only on insert or when it differs from the stored one.
        if (restartComposer.O || restartComposer.f() != compositeKeyHash) {
            a1.c_2.b(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
        }
        y1.u3_2.a(restartComposer, materializedModifier, j3.g_2.a_2.c_4)
        val rowScope = g1.w0_2.a

        val termValue = svTermState.value
        restartComposer.M(1310092727)
        val termState = svTermState
        // The change handler is rebuilt when either state or onSearchTermChanged changes (2048 in
        // its group), so it never calls a stale callback.
        val valueChangeInvalid = restartComposer.L(termState) or restartComposer.L(hasValueState) or
            ((dirty and 0x1c00) == 2048)
        var onValueChange = restartComposer.f()
        if (valueChangeInvalid || onValueChange == empty) {
            // Updates both states before notifying, so hasValueState tracks the text length.
            onValueChange = { it: String ->
                termState.value = it
                hasValueState.value = it.length > 0
                onSearchTermChanged.invoke(it)
            }
            restartComposer.F(onValueChange)
        }
        val onValueChangeAction = onValueChange as (String) -> Unit
        restartComposer.X(false)

        // The field takes 0.9 of the row weight at 48dp height and is tied to focusRequester so
        // callers can focus it.
        val fieldModifier = androidx.compose.ui.focus.c_2.a(
            rowScope.a(
                androidx.compose.foundation.layout.g_2.d(
                    modifier,
                    b1.a1_2.e(R.dimen.dp_48, restartComposer)
                ),
                0.9f,
                true
            ),
            focusRequester
        )

        restartComposer.M(1310109377)
        // 16384 in the performSearch group means a new lambda, so the search action is rebuilt.
        val performSearchChanged = (dirty and 0xe000) == 16384
        var onSearch = restartComposer.f()
        if (performSearchChanged || onSearch == empty) {
            onSearch = { _: n1.w0_2 ->
                performSearch.invoke()
            }
            restartComposer.F(onSearch)
        }
        val onSearchAction = onSearch as (n1.w0_2) -> Unit
        restartComposer.X(false)
        // Only the search IME action is wired, and it runs performSearch.
        val keyboardActions = n1.x0_2(null, null, onSearchAction, null, 47)

        val leadingIcon = SearchBarIcons.searchIcon
        val cursorColor = c3.e_2.p(restartComposer).o
        val colors = c3.e_2.p(restartComposer)
        val hasValue = hasValueState
        AppTextField(
            termValue,
            onValueChangeAction,
            fieldModifier,
            placeholder,
            true,
            1,
            3,
            keyboardActions,
            0,
            leadingIcon,
            null,
            t1.u6_2.e(0L, cursorColor, 0L, 0L, 0L, 0L, colors.q, restartComposer, 1572859),
            null,
            false,
            restartComposer,
            ((dirty shl 3) and 0x1c00) or 0x301b6000,
            0,
            13568
        )

        // Clear button shown only while there is text
        val clearButton = { scope: a1.u_2, innerComposer: y1.k_2, _: Int ->
            val iconModifier = g1.w0_2.a.a(androidx.compose.ui.e_2.a_2.b, 0.1f, true)
            val enabled = searchTerm.length > 0
            innerComposer.M(-175675196)
            val clearInvalid = innerComposer.L(termState) or innerComposer.L(hasValue) or
                innerComposer.L(onSearchTermChanged)
            var onClick = innerComposer.f()
            if (clearInvalid || onClick == y1.k_2.a_2.a) {
                // Reused unless either state or the callback changes.
                onClick = ClearSearchAction(termState, hasValue, onSearchTermChanged)
                innerComposer.F(onClick)
            }
            innerComposer.D()
            t1.h3_2.a(onClick as () -> Unit, iconModifier, enabled, null, SearchBarIcons.clearIcon, innerComposer, 24576, 8)
        }
        // The clear button fades and expands in or out as hasValue toggles.
        androidx.compose.animation.a_2.d(
            rowScope,
            hasValue.value,
            null,
            a1.f0_2.a().b(a1.f0_2.e(null, 3)),
            a1.f0_2.g().b(a1.f0_2.f(null, 3)),
            null,
            g2.b_2.c(302930796, clearButton, restartComposer),
            restartComposer,
            1600518,
            18
        )
        restartComposer.X(true)
    }
    // The restart scope re-runs SearchBar with the same arguments, with bit 1 forced on in
    // changed.
    val scope = restartComposer.b0()
    if (scope != null) {
        val finalPlaceholder = placeholder
        scope.d = { innerComposer: y1.k_2, _: Int ->
            SearchBar(
                searchTerm,
                focusRequester,
                finalPlaceholder,
                onSearchTermChanged,
                performSearch,
                innerComposer,
                e0.y_2.h(changed or 1),
                defaults
            )
        }
    }
}
