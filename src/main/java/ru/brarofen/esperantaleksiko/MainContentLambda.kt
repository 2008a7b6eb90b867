package ru.brarofen.esperantaleksiko

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/** Контент основного экрана: список разделов с учётом отступов. */
class MainContentLambda(
    private val activity: MainActivity
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(otstupy: PaddingValues) {
        // Reads the activity's section list on each call, so recomposition always shows its
        // current value.
        SpisokRazdelov(activity.spisokRazdelov, otstupy)
    }
}
