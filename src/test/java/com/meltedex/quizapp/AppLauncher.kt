package com.meltedex.quizapp

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test

/**
 * Starts the app the way its users do, under Robolectric as the host: the manifest's launcher
 * activity with MyApplication, reading the Firestore stand-in's sample data. Prints the visible texts
 * of the window and writes target/start-screen.png. Run: mvn test -Dtest=AppLauncher
 */
class AppLauncher : AppTest() {
    @Test
    fun start() {
        val activity = launch()
        advance(1)
        val root = activity.window.decorView
        println("Window of ${activity.javaClass.simpleName}:")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start-screen.png")
    }
}
