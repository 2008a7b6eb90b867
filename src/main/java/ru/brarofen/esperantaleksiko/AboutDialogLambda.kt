/*
 * Shows the About dialog as a composable lambda that takes an AnimatedVisibilityScope it never
 * reads; the dismiss handler and AboutDialogBody get the same visibility flag.
 */
package ru.brarofen.esperantaleksiko

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/** Диалог «О программе». */
class AboutDialogLambda(
    private val pokazOknaOProgramme: MutableState<Boolean>,
    private val activity: MainActivity
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Keyed on the state object, so one DismissAboutLambda survives recompositions and a new
        // one is made only for a different flag.
        val oknoClose = remember(pokazOknaOProgramme) { DismissAboutLambda(pokazOknaOProgramme) }
        AlertDialog(
            onDismissRequest = oknoClose,
            content = AboutDialogBody(pokazOknaOProgramme, activity),
        )
    }
}
