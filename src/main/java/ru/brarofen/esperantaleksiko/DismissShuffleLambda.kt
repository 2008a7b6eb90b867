package ru.brarofen.esperantaleksiko

import androidx.compose.runtime.MutableState

/** Лямбда закрытия диалога «Слова в случайном порядке». */
class DismissShuffleLambda(
    private val pokazOknaSlovVSluchaynomPoryadke: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Hides the dialog only; the current word index is left as it is.
        setShuffleShown(pokazOknaSlovVSluchaynomPoryadke, false)
    }
}
