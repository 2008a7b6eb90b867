/*
 * Closes the About dialog, then asks Android to show a web page through ACTION_VIEW.
 */
package ru.brarofen.esperantaleksiko

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState

/** Лямбда: закрыть диалог «О программе» и открыть сайт. */
class OpenSiteLambda(
    private val activity: MainActivity,
    private val pokazOknaOProgramme: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared before startActivity, so the dialog hides even if the launch throws.
        setAboutShown(pokazOknaOProgramme, false)
        val uri = Uri.parse("https://vortaro-info.example")
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
