/*
 * Hides the About dialog by clearing its shared visibility flag through setAboutShown.
 */
package ru.brarofen.esperantaleksiko

import androidx.compose.runtime.MutableState

/** Лямбда: закрыть диалог «О программе». */
class CloseAboutLambda(
    private val pokazOknaOProgramme: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setAboutShown(pokazOknaOProgramme, false)
    }
}
