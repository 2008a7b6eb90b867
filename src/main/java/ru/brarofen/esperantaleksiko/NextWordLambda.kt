/*
 * Moves to the next entry of activity.vseSlova, wrapping to the start, and copies that pair's two
 * halves into Compose state.
 */
package ru.brarofen.esperantaleksiko

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/** Лямбда перехода к следующему слову в диалоге «Слова в случайном порядке». */
class NextWordLambda(
    private val activity: MainActivity,
    private val tekSlovo: MutableIntState,
    private val tekSlovoPoRusski: MutableState<String>,
    private val tekSlovoNaEsperanto: MutableState<String>
) : () -> Unit {
    override operator fun invoke() {
        // With 3 words, index 2 wraps to 0; any other index grows by one.
        tekSlovo.intValue =
            if (tekSlovo.intValue == activity.vseSlova.size - 1) 0 else tekSlovo.intValue + 1
        // Both reads use the index just stored: second goes to the Russian-named state, first to
        // the Esperanto-named one.
        tekSlovoPoRusski.value = activity.vseSlova[tekSlovo.intValue].second
        tekSlovoNaEsperanto.value = activity.vseSlova[tekSlovo.intValue].first
    }
}
