/*
 * Runs Robolectric Compose tests against `MainActivity`: the start screen built from the `enhavo`
 * raw resource, opening and closing a section, the overflow menu, the About dialog and the
 * shuffled-words dialog. The rule starts a fresh activity for each test. Small helpers open the
 * menu, open the shuffle dialog and check which word is shown. Texts are looked up by resource id,
 * so the tests follow changes to `strings.xml`.
 */
package ru.brarofen.esperantaleksiko

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.res.android.Registries
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun tekst(id: Int) = rule.activity.getString(id)

    // The ⋮ button is the only clickable node without text.
    private fun otkrytMenu() = rule.onNode(hasClickAction() and !hasText("", substring = true)).performClick()

    // Robolectric registers each open asset stream until it is closed.
    private fun otkrytyePotoki() = Registries.NATIVE_ASSET_REGISTRY.javaClass.getDeclaredField("nativeObjToIdMap")
        .apply { isAccessible = true }.get(Registries.NATIVE_ASSET_REGISTRY).let { (it as Map<*, *>).size }

    @Test
    fun start_pokazyvaetNazvanieIZakrytyeRazdely() {
        rule.onNodeWithText(tekst(R.string.nazvaniye_prilozheniya)).assertExists()
        val enhavo = rule.activity.resources.openRawResource(R.raw.enhavo).bufferedReader().readLines()
        // Each of the 17 lines names a section: for a line "A\tB", the text before the first tab,
        // "A", must appear as a title.
        assertEquals(17, enhavo.size)
        enhavo.forEach { rule.onNodeWithText(it.substringBefore("\t")).assertExists() }
        rule.onNodeWithText("Faŭno").assertExists()
        // "unu" belongs to the closed "Числа" section, so it must not be composed yet.
        rule.onNodeWithText("unu").assertDoesNotExist()
        // Loading again leaves no raw resource stream open.
        val otkrytye = otkrytyePotoki()
        rule.activity.zagruzitSpisokRazdelov()
        assertEquals(otkrytye, otkrytyePotoki())
    }

    @Test
    fun razdel_otkryvaetsyaIZakryvaetsya() {
        rule.onNodeWithText("Числа").performClick()
        rule.onNodeWithText("unu").assertExists()
        rule.onNodeWithText("один").assertExists()
        // A second click on the same title collapses the section again.
        rule.onNodeWithText("Числа").performClick()
        rule.onNodeWithText("unu").assertDoesNotExist()
    }

    @Test
    fun menu_pokazyvaetDvaPunkta() {
        otkrytMenu()
        rule.onNodeWithText(tekst(R.string.slova_v_sluchaynom_poryadke)).assertExists()
        rule.onNodeWithText(tekst(R.string.o_programme)).assertExists()
    }

    @Test
    fun oProgramme_otkryvaetSaytIZakryvaetsya() {
        otkrytMenu()
        rule.onNodeWithText(tekst(R.string.o_programme)).performClick()
        // Opening About adds a second node with the app name, so the count goes to 2.
        rule.onAllNodesWithText(tekst(R.string.nazvaniye_prilozheniya)).assertCountEquals(2)
        // Following the project page link must close the dialog and fire an ACTION_VIEW intent,
        // which Robolectric records instead of starting.
        rule.onNodeWithText(tekst(R.string.stranitsa_proekta)).performClick()
        rule.onNodeWithText(tekst(R.string.opisaniye)).assertDoesNotExist()
        val intent = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://vortaro-info.example", intent.dataString)

        otkrytMenu()
        rule.onNodeWithText(tekst(R.string.o_programme)).performClick()
        // This block and the next cover the other two ways to close the dialog: the Close button
        // and a back press on the latest dialog.
        rule.onNodeWithText(tekst(R.string.zakryt)).performClick()
        rule.onNodeWithText(tekst(R.string.opisaniye)).assertDoesNotExist()

        otkrytMenu()
        rule.onNodeWithText(tekst(R.string.o_programme)).performClick()
        rule.onNodeWithText(tekst(R.string.opisaniye)).assertExists()
        rule.runOnUiThread { ShadowDialog.getLatestDialog().onBackPressed() }
        rule.onNodeWithText(tekst(R.string.opisaniye)).assertDoesNotExist()
    }

    // The word at index i of vseSlova, Esperanto above its Russian translation.
    private fun pokazanoSlovo(i: Int) {
        val (eo, ru) = rule.activity.vseSlova[i]
        val verkh = rule.onNodeWithText(eo).getUnclippedBoundsInRoot().top
        // A smaller top means the Esperanto text is drawn higher than the Russian one.
        assertTrue(verkh < rule.onNodeWithText(ru).getUnclippedBoundsInRoot().top)
    }

    private fun otkrytSlova() {
        otkrytMenu()
        rule.onNodeWithText(tekst(R.string.slova_v_sluchaynom_poryadke)).performClick()
    }

    @Test
    fun slovaVSluchaynomPoryadke_idutPoKruguIZapominayutSlovo() {
        otkrytSlova()
        pokazanoSlovo(0)
        val sleduyuschee = rule.onNodeWithText(tekst(R.string.sleduyuschee))
        sleduyuschee.performClick()
        pokazanoSlovo(1)
        // Together with the earlier click this makes `size` clicks, which wraps back to index 0;
        // with 3 words, 1 click gives index 1, and 2 more give index 0.
        repeat(rule.activity.vseSlova.size - 1) { sleduyuschee.performClick() }
        pokazanoSlovo(0)
        // Leaves index 1 current, so the steps below can check that it survives closing.
        sleduyuschee.performClick()

        rule.onNodeWithText(tekst(R.string.zakryt)).performClick()
        rule.onNodeWithText(tekst(R.string.sleduyuschee)).assertDoesNotExist()
        otkrytSlova()
        // Index 1 must still show after Close, and again below after a back press, so the dialog
        // does not reset the word.
        pokazanoSlovo(1)
        rule.runOnUiThread { ShadowDialog.getLatestDialog().onBackPressed() }
        rule.onNodeWithText(tekst(R.string.sleduyuschee)).assertDoesNotExist()
        otkrytSlova()
        pokazanoSlovo(1)
    }

    @Test
    fun predprosmotr_pokazyvaetRazdel6() {
        // Replaces the screen with the preview, which must show `razdel6` and none of the real
        // sections.
        rule.runOnUiThread { rule.activity.setContent { Predprosmotr() } }
        rule.onNodeWithText(razdel6.naEsperanto).assertExists()
        rule.onNodeWithText("Числа").assertDoesNotExist()
    }
}
