/*
 * Shows the shuffled-words dialog: a title, the current word in Esperanto with its Russian
 * translation below, then buttons for the next word and for closing. The class is itself the
 * composable content, so the screen passes it wherever a `@Composable (AnimatedVisibilityScope) ->
 * Unit` is expected. It keeps no state of its own: the visibility flag, the word index and both
 * word texts are state objects handed in by the screen. Each button and the dismiss request get a
 * lambda object built from the states it needs.
 */
package ru.brarofen.esperantaleksiko

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Диалог «Слова в случайном порядке». */
class ShuffleDialogLambda(
    private val pokazOknaSlovVSluchaynomPoryadke: MutableState<Boolean>,
    private val activity: MainActivity,
    private val tekSlovo: MutableIntState,
    private val tekSlovoPoRusski: MutableState<String>,
    private val tekSlovoNaEsperanto: MutableState<String>
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Dismissing gets the same visibility flag as the Close button; `MainActivityTest` expects
        // a back press to hide the dialog without changing the current word.
        AlertDialog(onDismissRequest = DismissShuffleLambda(pokazOknaSlovVSluchaynomPoryadke)) {
            Surface(shape = MaterialTheme.shapes.large) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(
                        text = stringResource(id = R.string.slova_v_sluchaynom_poryadke),
                        style = MaterialTheme.typography.titleLarge
                    )
                    // The word is read from the screen's state, so reopening shows the same word.
                    Text(text = tekSlovoNaEsperanto.value, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                    // Column stacks top to bottom, so the Russian text sits below the Esperanto
                    // one, and `pokazanoSlovo` in the tests checks exactly that order.
                    Text(text = tekSlovoPoRusski.value, fontSize = 20.sp)
                    TextButton(
                        onClick = NextWordLambda(activity, tekSlovo, tekSlovoPoRusski, tekSlovoNaEsperanto)
                    ) {
                        Text(text = stringResource(id = R.string.sleduyuschee))
                    }
                    // Close flips only the visibility flag, so the index and texts stay as they
                    // were for the next opening.
                    TextButton(onClick = CloseShuffleLambda(pokazOknaSlovVSluchaynomPoryadke)) {
                        Text(text = stringResource(id = R.string.zakryt))
                    }
                }
            }
        }
    }
}
