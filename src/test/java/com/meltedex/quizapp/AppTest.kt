package com.meltedex.quizapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import java.time.Duration
import org.junit.After
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import com.meltedex.quizapp.data.repository.ProgressRepositoryImpl
import com.meltedex.quizapp.di.DatabaseModule
import kotlinx.coroutines.runBlocking

/**
 * Base of the tests that run the app as its users do: the manifest's launcher activity with
 * MyApplication and Hilt, the Firestore stand-in reading a data file the test writes, the network set
 * through Robolectric's shadows and the main looper driven by hand. Native graphics measure text with
 * real fonts, so what has no room on screen has no size.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {
    @get:Rule
    val tmp = TemporaryFolder()

    val app: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun clearData() {
        System.clearProperty(FirebaseFirestore.DATA_FILE_PROPERTY)
    }

    private val dataFile by lazy { tmp.newFile() }

    /** What the Firestore stand-in holds from now on. */
    fun data(json: String) {
        dataFile.writeText(json)
        System.setProperty(FirebaseFirestore.DATA_FILE_PROPERTY, dataFile.path)
    }

    private var connected: NetworkInfo? = null

    fun online(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        if (connected == null) connected = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(if (on) connected else null)
    }

    /** The launcher activity, started as the launcher starts it. */
    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** The activity that [from] started last, brought up as Android would. */
    fun next(from: Activity): Activity = start(shadowOf(from).nextStartedActivity!!)

    private val controllers = mutableMapOf<Activity, ActivityController<Activity>>()

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers[controller.get()] = controller
        return controller.get().also { settle() }
    }

    /** The user leaves [activity] for a moment, [whileAway] happens, and the user comes back to it. */
    fun pauseAndResume(activity: Activity, whileAway: () -> Unit = {}) {
        controllers.getValue(activity).pause().stop()
        whileAway()
        controllers.getValue(activity).restart().start().resume()
        settle()
    }

    /** From the launcher through proceed and a watched ad to the levels screen. */
    fun openLevels(): Activity {
        val start = launch()
        start.findViewById<View>(R.id.proceed).performClick()
        start.findViewById<View>(R.id.unlock).performClick()
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_watch).performClick()
        settle()
        return next(start)
    }

    /** From the start through the levels grid to the quizzes of the first level. */
    fun openQuizzes(): Activity {
        val levels = openLevels()
        levels.findViewById<RecyclerView>(R.id.levels_rv).getChildAt(0).performClick()
        return next(levels)
    }

    /** From the start to the play screen of the first quiz, unlocked by its ad. */
    fun openPlay(quiz: Int = 0): Activity {
        val quizzes = openQuizzes()
        rows(quizzes, R.id.quizzes_rv)[quiz].performClick()
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_watch).performClick()
        settle()
        return next(quizzes)
    }

    /** The question page on screen. */
    fun page(play: Activity): View {
        val rv = play.findViewById<ViewPager2>(R.id.vp).getChildAt(0) as ViewGroup
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.isShown }
    }

    /** Answers the page on screen (option 2 is right in [question]), waits out the timer, taps Next. */
    fun answerAndGoOn(play: Activity, correct: Boolean) {
        page(play).findViewById<View>(if (correct) R.id.option2 else R.id.option1).performClick()
        advance(6)
        play.findViewById<View>(R.id.next).performClick()
        settle()
    }

    fun rows(activity: Activity, list: Int): List<View> {
        val rv = activity.findViewById<RecyclerView>(list)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** Stores progress through the app's own database and repository before a screen reads it. */
    fun progress(block: suspend ProgressRepositoryImpl.() -> Unit) {
        val db = DatabaseModule.provideDb(app)
        runBlocking { ProgressRepositoryImpl(db.quizProgressDao(), db.levelProgressDao()).block() }
        db.close()
    }

    fun <T> read(block: suspend ProgressRepositoryImpl.() -> T): T {
        val db = DatabaseModule.provideDb(app)
        return runBlocking { ProgressRepositoryImpl(db.quizProgressDao(), db.levelProgressDao()).block() }.also { db.close() }
    }

    /** Runs what is due on the main looper until background work (Firestore, Room) has landed. */
    fun settle(until: () -> Boolean = { false }) {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
    }

    fun advance(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        settle()
    }

    fun texts(view: View): List<String> = when {
        !view.isShown || view.width == 0 || view.height == 0 -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun question(n: Int, correct: Int = 1) =
        """{"statement":"Question $n","options":["A$n","B$n","C$n","D$n"],"correctIndex":$correct}"""

    fun quiz(order: Int, questions: Int = 2) =
        """{"timeStamp":{"seconds":$order},"questions":[${(1..questions).joinToString(",") { question(it) }}]}"""

    /** A level with [quizCount] set and that many quizzes, ids "$id-q1", "$id-q2", ... */
    fun level(id: String, order: Int?, quizCount: Int, questions: Int = 2): String {
        val quizzes = (1..quizCount).joinToString(",") { "\"$id-q$it\":${quiz(it, questions)}" }
        val stamp = order?.let { ""","timeStamp":{"seconds":$it}""" } ?: ""
        return """"$id":{"quizCount":$quizCount$stamp,"__collections__":{"quizes":{$quizzes}}}"""
    }

    fun store(vararg levels: String, ads: String = VALID_ADS) = """{"admob":{"adIDs":$ads},"levels":{${levels.joinToString(",")}}}"""

    /** Three levels of 2, 2 and 1 quizzes, two questions each, and valid ad ids. */
    fun defaultData() = data(store(level("L1", 1, 2), level("L2", 2, 2), level("L3", 3, 1)))

    fun <T : View> Activity.view(id: Int): T = findViewById(id)

    fun TextView.textString(): String = text.toString()

    companion object {
        const val REWARDED = "ca-app-pub-1/rewarded"
        const val VALID_ADS = """{"intersId":"ca-app-pub-1/inters","rewardedId":"$REWARDED","bannerId":"ca-app-pub-1/banner"}"""
    }
}
