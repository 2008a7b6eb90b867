/*
 * Loads an Esperanto–Russian word list from raw resources when the activity is created and shows
 * it with Jetpack Compose as expandable section cards under a top bar. onCreate fills
 * spisokRazdelov and vseSlova before it sets content, because OnCreateContent reads the first
 * shuffled word as soon as it composes. Screen state is kept as MutableState flags in
 * OnCreateContent. The top bar's menu sets these flags, and AnimatedVisibility blocks show each
 * dialog while its flag is true. Each section card keeps its own expanded flag and lists its words
 * under its two headings.
 */
package ru.brarofen.esperantaleksiko

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import ru.brarofen.esperantaleksiko.ui.theme.KvinMinutojJeEsperantoTheme

class MainActivity : ComponentActivity() {

    /**
     * Sections in the order of the contents file. Each one is given its own word list, which is
     * filled in while that section is read.
     */
    val spisokRazdelov: MutableList<Razdel> = mutableListOf()
    /**
     * Every word of every section as (Esperanto, Russian), shuffled once after loading. The same
     * pair appearing in two sections is kept twice.
     */
    val vseSlova: MutableList<Pair<String, String>> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must finish before setContent: OnCreateContent indexes vseSlova[0], which throws
        // IndexOutOfBoundsException if nothing was loaded.
        zagruzitSpisokRazdelov()

        setContent {

            KvinMinutojJeEsperantoTheme { OnCreateContent(this@MainActivity) }

        }
    }

    /**
     * Reads the contents resource line by line, and for each line opens and reads that section's
     * own word resource. Each word is appended to the section's list and to vseSlova.
     */
    fun zagruzitSpisokRazdelov() {
        // Stays null if opening the contents resource throws, so the finally block closes only a
        // reader that exists.
        var cteniePotokaSoderzhaniya: BufferedReader? = null

        try {

            val potokBaytovSoderzhaniya = resources.openRawResource(
                resources.getIdentifier( "enhavo", "raw", "ru.brarofen.esperantaleksiko" )
            )

            val potokSoderzhaniya = InputStreamReader(potokBaytovSoderzhaniya)
            cteniePotokaSoderzhaniya = BufferedReader(potokSoderzhaniya)

            while (true) {

                val stroka = cteniePotokaSoderzhaniya.readLine() ?: break
                // A line without a tab gives the whole line to both parts, since substringBefore
                // and substringAfter return the full string when the delimiter is missing.
                val oglavlenie = stroka.substringBefore("\t")
                val nazvanie = stroka.substringAfter("\t")
                val listSlov: MutableList<Pair<String, String>> = mutableListOf()
                // The list is handed to the section while still empty and filled by the loop
                // below. For a title such as "Nia Ŭrbo" the resource looked up is "niaurbo";
                // lowercasing first makes a capital Ŭ become ŭ before it is replaced.
                spisokRazdelov.add(Razdel(oglavlenie, nazvanie, listSlov))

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

                // An IOException here ends only this section's words. The outer loop goes on to
                // the next contents line.
                try {

                    while (true) {
                        val strokaSlova = cteniePotoka.readLine() ?: break

                        val slovoEo = strokaSlova.substringBefore("\t")
                        val slovoRu = strokaSlova.substringAfter("\t")

                        listSlov.add(Pair(slovoEo, slovoRu))
                        // The section list keeps file order, while the vseSlova copy is reordered
                        // by the shuffle after the loop.
                        vseSlova.add(Pair(slovoEo, slovoRu))
                    }

                } catch (e: IOException) {

                    // localizedMessage can be null, and Log.e needs a non-null message, hence the
                    // empty fallback.
                    Log.e("esperantaleksiko", e.localizedMessage ?: "")

                } finally {

                    // Closing the BufferedReader also closes the InputStreamReader and raw stream
                    // beneath it.
                    cteniePotoka.close()

                }
            }

            // Inside the try, so an IOException from the contents reader skips the shuffle and
            // leaves vseSlova in file order.
            vseSlova.shuffle()

        } catch (e: IOException) {

            Log.e("esperantaleksiko", e.localizedMessage ?: "")

        } finally {

            // Closed on every path, including after a caught IOException.
            cteniePotokaSoderzhaniya?.close()

        }
    }

    /**
     * The three flags are owned by OnCreateContent. The bar only passes them to its actions, which
     * write them.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun TopBar(
        pokazMenu: MutableState<Boolean>,
        pokazOknaSlovVSluchaynomPoryadke: MutableState<Boolean>,
        pokazOknaOProgramme: MutableState<Boolean>,
                      ) {
        TopAppBar(
            title = { Text(text = stringResource(id = R.string.nazvaniye_prilozheniya)) },
            actions =
            { TopBarActions(pokazMenu, pokazOknaSlovVSluchaynomPoryadke, pokazOknaOProgramme) },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primary,
                titleContentColor = colorResource(id = R.color.beliy),
                                                      )
                 )
    }

    /**
     * Declared on RowScope because TopAppBar's actions slot is a RowScope lambda. Shows the
     * overflow button and its menu.
     */
    @Composable
    private fun RowScope.TopBarActions(
        pokazMenu: MutableState<Boolean>,
        pokazOknaSlovVSluchaynomPoryadke: MutableState<Boolean>,
        pokazOknaOProgramme: MutableState<Boolean>,
                                      ) {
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
            // Each item first closes the menu, then raises only its own dialog flag.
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

/**
 * otstupy is the Scaffold content padding, which keeps the first card below the top bar. The
 * Column with verticalScroll composes every section at once rather than lazily.
 */
@Composable
fun SpisokRazdelov(spisokRazdelov: List<Razdel>, otstupy: PaddingValues){
    Column (modifier = Modifier
        .fillMaxWidth()
        .padding(otstupy)
        .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        spisokRazdelov.forEach{ RazdelSpiska(it) }
    }
}
@Composable
fun RazdelSpiska(razdel: Razdel){
    // Per card and held only by remember, so it starts collapsed and is lost when the activity is
    // recreated.
    var pokazat by remember { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable{pokazat = !pokazat},
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
        ),
        border = BorderStroke(1.dp, colorResource(id = R.color.seriy)),
    ) {
        Column (modifier = Modifier
            .fillMaxWidth()
            .padding(6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row (modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top)
            {
                Column {
                    Text(
                        text = razdel.poRusski,
                        fontSize = 20.sp,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Text(
                        text = razdel.naEsperanto,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                Icon(
                    imageVector = when {
                        // Down arrow means collapsed (the card opens downwards) and up arrow means
                        // expanded, so change both branches together.
                        !pokazat -> Icons.Default.KeyboardArrowDown
                        else -> Icons.Default.KeyboardArrowUp
                    },
                    contentDescription = "Раздел",
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                )
            }
            // Every word is composed inside its own AnimatedVisibility, which removes it from the
            // layout while pokazat is false and animates it in and out on each toggle.
            razdel.spisokSlov.forEach{ AnimatedVisibility(visible = pokazat) { RazdelSpiskaSlovo(it) } }
        }
    }
}
/**
 * Renders a single card for the IDE preview, collapsed at first because pokazat starts false.
 */
@Preview
@Composable
fun Predprosmotr (){
    KvinMinutojJeEsperantoTheme() { RazdelSpiska(razdel = razdel6) }
}
@Composable
fun RazdelSpiskaSlovo(slovo: Pair<String, String>){
    // Esperanto word on the left, its Russian translation on the right.
    Row (modifier = Modifier
        .fillMaxWidth()
        .padding(start = 12.dp, top = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ){
        Text(text = slovo.first, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(text = slovo.second, fontSize = 18.sp)
    }
}

/** Экран приложения: его состояние, верхняя панель, список разделов и диалоги. */
@Composable
fun OnCreateContent(activity: MainActivity) {
    // The flags live here, above the bar that sets them and the dialogs that read them.
    val pokazMenu = remember { mutableStateOf(false) }
    // Read by the AnimatedVisibility blocks below, so setting one of these flags to true shows its
    // dialog and setting it to false hides it.
    val pokazOknaSlovVSluchaynomPoryadke = remember { mutableStateOf(false) }
    val pokazOknaOProgramme = remember { mutableStateOf(false) }
    // The current word starts at the first of the shuffled words and outlives the dialog.
    val tekSlovo = remember { mutableIntStateOf(0) }
    // remember evaluates its initial value only on first composition, so later recompositions do
    // not reread vseSlova.
    val tekSlovoPoRusski = remember { mutableStateOf(activity.vseSlova[0].second) }
    val tekSlovoNaEsperanto = remember { mutableStateOf(activity.vseSlova[0].first) }
    // The lambda classes are called from lambdas: passed as composable function types they fail
    // at run time with AbstractMethodError (a Compose compiler fault).
    Scaffold(
        topBar = { activity.TopBar(pokazMenu, pokazOknaSlovVSluchaynomPoryadke, pokazOknaOProgramme) },
        content = { MainContentLambda(activity).invoke(it) }
    )
    // Drawn after the Scaffold, so the dialog appears over the screen content.
    AnimatedVisibility(visible = pokazOknaOProgramme.value) {
        AboutDialogLambda(pokazOknaOProgramme, activity).invoke(this)
    }
    AnimatedVisibility(visible = pokazOknaSlovVSluchaynomPoryadke.value) {
        ShuffleDialogLambda(
            pokazOknaSlovVSluchaynomPoryadke, activity, tekSlovo, tekSlovoPoRusski, tekSlovoNaEsperanto
        ).invoke(this)
    }
}

/** Содержимое диалога «О программе»: название, описание, страница проекта и «Закрыть». */
fun AboutDialogBody(
    pokazOknaOProgramme: MutableState<Boolean>,
    activity: MainActivity
): @Composable () -> Unit = {
    Surface(shape = MaterialTheme.shapes.large) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = stringResource(id = R.string.nazvaniye_prilozheniya),
                style = MaterialTheme.typography.titleLarge
            )
            Text(text = stringResource(id = R.string.opisaniye))
            // Both buttons receive the same pokazOknaOProgramme state that OnCreateContent
            // watches.
            TextButton(onClick = OpenSiteLambda(activity, pokazOknaOProgramme)) {
                Text(text = stringResource(id = R.string.stranitsa_proekta))
            }
            TextButton(onClick = CloseAboutLambda(pokazOknaOProgramme)) {
                Text(text = stringResource(id = R.string.zakryt))
            }
        }
    }
}

/**
 * Writing the state makes its readers recompose. For example, setAboutShown(flag, false) makes the
 * About AnimatedVisibility animate out.
 */
fun setAboutShown(pokazOknaOProgramme: MutableState<Boolean>, pokazat: Boolean) {
    pokazOknaOProgramme.value = pokazat
}

/**
 * Same as setAboutShown, for the random-order words dialog flag.
 */
fun setShuffleShown(pokazOknaSlovVSluchaynomPoryadke: MutableState<Boolean>, pokazat: Boolean) {
    pokazOknaSlovVSluchaynomPoryadke.value = pokazat
}
