package ru.brarofen.esperantaleksiko

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import ru.brarofen.esperantaleksiko.ui.theme.KvinMinutojJeEsperantoTheme

class MainActivity : ComponentActivity() {

    /**
     * Filled once in onCreate and only read afterwards; each entry holds its own word list.
     */
    val spisokRazdelov: MutableList<Razdel> = mutableListOf()
    val vseSlova: MutableList<Pair<String, String>> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on the main thread before setContent, so the lists are filled by the time the UI
        // first reads them.
        zagruzitSpisokRazdelov()

        setContent {

            KvinMinutojJeEsperantoTheme { OnCreateContent(this@MainActivity) }

        }
    }

    fun zagruzitSpisokRazdelov() {
        // Holds only the message text for logging; an exception without a message logs an empty
        // string.
        var soobshenie: String

        try {

            val potokBaytov0 = resources.openRawResource(
                resources.getIdentifier( "enhavo", "raw", "ru.brarofen.esperantaleksiko" )
            )

            val potok0 = InputStreamReader(potokBaytov0)
            val cteniePotoka0 = BufferedReader(potok0)

            while (true) {

                val stroka = cteniePotoka0.readLine() ?: break
                // A line with no tab gives the whole line as both heading and title, since
                // substringBefore and substringAfter return the full string when the delimiter is
                // missing.
                val oglavlenie = stroka.substringBefore("\t")
                val nazvanie = stroka.substringAfter("\t")
                val listSlov: MutableList<Pair<String, String>> = mutableListOf()
                // The section is added before its words are read, so a read failure part-way
                // leaves it in the list with whatever words were read so far.
                val razdel: Razdel = Razdel(oglavlenie, nazvanie, listSlov)
                spisokRazdelov.add(razdel)

                // The section's raw resource name: lowercase title without spaces, with ŭ replaced by u
                val potokBaytov = resources.openRawResource(
                    resources.getIdentifier(
                        nazvanie
                            .lowercase(Locale.ROOT)
                            .replace(" ", "")
                            .replace("ŭ", "u")
                        , "raw", "ru.brarofen.esperantaleksiko"
                    )
                )

                val potok = InputStreamReader(potokBaytov)
                val cteniePotoka = BufferedReader(potok)

                // An IOException while reading one section's words is logged here, and loading
                // moves on to the next contents line.
                try {

                    while (true) {
                        val stroka2 = cteniePotoka.readLine() ?: break

                        // Each line is "esperanto<TAB>russian"; text after a second tab stays in
                        // the Russian part, because substringAfter splits only at the first tab.
                        val slovoEo = stroka2.substringBefore("\t")
                        val slovoRu = stroka2.substringAfter("\t")

                        listSlov.add(Pair(slovoEo, slovoRu))
                        // Every word is stored twice: once in its section's list and once in the
                        // flat list used for the random-order view.
                        vseSlova.add(Pair(slovoEo, slovoRu))
                    }

                } catch (e: IOException) {

                    soobshenie =
                        e.localizedMessage ?: ""

                    Log.e("esperantaleksiko", soobshenie)

                }
            }

            // Shuffled once, after every section has loaded, so the random-order list mixes words
            // from all sections; the per-section lists keep file order.
            vseSlova.shuffle()

        } catch (e: IOException) {

            soobshenie =
                e.localizedMessage ?: ""

            Log.e("esperantaleksiko", soobshenie)

        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun TopBar(
        pokazMenu: MutableState<Boolean>,
        pokazOknaSlovVSluchaynomPoryadke: MutableState<Boolean>,
        pokazOknaOProgramme: MutableState<Boolean>,
                      ) {
        TopAppBar(
            title = { Text(text = stringResource(id = R.string.app_name)) },
            actions =
            { TopBarActions(pokazMenu, pokazOknaSlovVSluchaynomPoryadke, pokazOknaOProgramme) },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primary,
                titleContentColor = colorResource(id = R.color.beliy),
                                                      )
                 )
    }

    @Composable
    private fun RowScope.TopBarActions(
        pokazMenu: MutableState<Boolean>,
        pokazOknaSlovVSluchaynomPoryadke: MutableState<Boolean>,
        pokazOknaOProgramme: MutableState<Boolean>,
                                      ) {
        // Opening the menu only sets the shared flag; the DropdownMenu below shows from that same
        // state.
        IconButton(
            onClick = { pokazMenu.value = true }
                  ) {
            Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
        }

        DropdownMenu(
            expanded = pokazMenu.value,
            onDismissRequest = { pokazMenu.value = false },
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.primaryContainer)
                .border(width = 1.dp, color = colorResource(id = R.color.seriy))
                    ) {
            DropdownMenuItem(
                text = { Text(text = stringResource(id = R.string.slova_v_sluchaynom_poryadke)) },
                onClick = {
                    pokazMenu.value = false
                    pokazOknaSlovVSluchaynomPoryadke.value = true
                },
                colors = MenuDefaults.itemColors(textColor = MaterialTheme.colorScheme.onPrimaryContainer)
                            )
            DropdownMenuItem(
                text = { Text(text = stringResource(id = R.string.o_programme)) },
                onClick = {
                    pokazMenu.value = false
                    pokazOknaOProgramme.value = true
                },
                colors = MenuDefaults.itemColors(textColor = MaterialTheme.colorScheme.onPrimaryContainer)
                            )
        }
    }


}
