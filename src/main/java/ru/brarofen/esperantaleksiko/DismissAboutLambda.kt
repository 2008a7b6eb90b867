package ru.brarofen.esperantaleksiko

import androidx.compose.runtime.MutableState

/** Лямбда закрытия диалога «О программе» (тап вне / Назад). */
class DismissAboutLambda(
    private val pokazOknaOProgramme: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Same effect as the close button; dismissal only hides the dialog.
        setAboutShown(pokazOknaOProgramme, false)
    }
}
