/*
 * Builds the whole PIN entry screen. A Column stacks the header, the instruction text, the input
 * cells, three digit rows for 1–9, and a Divider that gets the same callback. PinBottomRow is
 * aligned to the bottom of the surrounding Box. The screen keeps no state of its own: every action
 * goes to onAction unchanged, and the content changes only when pinScreenState changes.
 */
package dialpad

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.eldenex.android.R
import components.InstructionText
import components.PinNumberPlateHeader
import app.pairing.PinAction
import app.pairing.PinScreenState
import theme.DefaultArrangement
import theme.DefaultSpacing
import theme.White

@Composable
internal fun PinScreen(
    pinScreenState: State<PinScreenState>,
    onAction: (PinAction) -> Unit
) {
    // The horizontal padding applies to both the Column and PinBottomRow, because both sit inside
    // this Box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(White)
            .padding(horizontal = DefaultSpacing.I_5dp)
            .testTag("dialPadView")
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(DefaultArrangement.columnSpacing)
        ) {

            PinNumberPlateHeader()
            InstructionText(stringResource(R.string.pin_connect_enter_pin_text))
            // Reading .value during composition subscribes this screen to the State, so each new
            // input string redraws the cells.
            InputFeedback(input = pinScreenState.value.input)
            // The three rows give the usual 1-2-3 / 4-5-6 / 7-8-9 key layout, and every key
            // reports its digit as a NumberAction.
            DialPadRow(
                contents = listOf("1", "2", "3"),
                onClick = { action -> onAction(action) }
            )
            DialPadRow(
                contents = listOf("4", "5", "6"),
                onClick = { action -> onAction(action) }
            )
            DialPadRow(
                contents = listOf("7", "8", "9"),
                onClick = { action -> onAction(action) }
            )
            Divider(onClick = { action -> onAction(action) })
        }

        // Declared after the Column, this row draws on top of the Column wherever they overlap. It
        // receives the State object itself rather than its current value.
        PinBottomRow(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .padding(bottom = DefaultSpacing.I_15dp),
            pinScreenState = pinScreenState,
            onAction = { action -> onAction(action) }
        )
    }
}
