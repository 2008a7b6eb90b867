package ru.brarofen.esperantaleksiko

import androidx.compose.runtime.MutableState

/** Лямбда закрытия диалога «Слова в случайном порядке». */
class CloseShuffleLambda(
    private val pokazOknaSlovVSluchaynomPoryadke: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Same effect as the dismiss lambda; the current word is kept.
        setShuffleShown(pokazOknaSlovVSluchaynomPoryadke, false)
    }
}
