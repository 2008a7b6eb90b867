package ru.brarofen.esperantaleksiko

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Запуск приложения: MainActivity под Robolectric печатает тексты первого экрана и пишет его снимок
 * в target/zapusk.png. Не тест: его имя не попадает в обычный прогон, запускается `-Dtest=Zapusk`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Zapusk {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun zapustit() {
        // An empty substring matches every node that has text. Each node's text parts are joined
        // onto one line.
        rule.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes()
            .forEach { println(it.config[SemanticsProperties.Text].joinToString()) }
        // captureToImage() times out under Robolectric; drawing the window's view works.
        val vid = rule.activity.window.decorView
        // createBitmap throws when the width or height is 0. The decor view has its size only
        // because the rule has already laid out the activity.
        val snimok = Bitmap.createBitmap(vid.width, vid.height, Bitmap.Config.ARGB_8888)
        // Views may only be drawn on the UI thread.
        rule.runOnUiThread { vid.draw(Canvas(snimok)) }
        // The path is relative to the working directory, and target must already exist. PNG is
        // lossless, so the quality of 100 is ignored.
        File("target/zapusk.png").outputStream().use { snimok.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Снимок экрана: target/zapusk.png")
    }
}
