/*
 * Turns on edge-to-edge drawing in onCreate and offers helpers that pad a root view by the
 * system-bar insets, either on all sides or with the bottom left at zero.
 */
package com.meltedex.quizapp.ui.common

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars; insets are applied manually
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    protected fun applyEdgeToEdgeInsets(root: View) {
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val sb = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // setPadding overwrites any padding the root view already had.
            v.setPadding(sb.left, sb.top, sb.right, sb.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
    }

    protected fun applyTopInsetsOnly(root: View) {
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val sb = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Bottom padding stays 0, so content can extend behind the bottom system bar.
            v.setPadding(sb.left, sb.top, sb.right, 0)
            insets
        }
    }
}
