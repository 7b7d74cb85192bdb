/*
 * Shows a dimmed confirmation dialog with a transparent window background. Tapping exit posts an
 * empty fragment result under REQUEST_KEY to the parent fragment manager and then dismisses;
 * cancel only dismisses. The caller must register a result listener for REQUEST_KEY, and should
 * open the dialog through show(), which refuses to add a second copy.
 */
package com.meltedex.quizapp.ui.play

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.meltedex.quizapp.R

class ExitQuizDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_exit_quiz)
        dialog.setCancelable(true)

        dialog.findViewById<View>(R.id.btn_cancel)?.setOnClickListener {
            // The state-loss variant avoids the exception a plain dismiss throws once the host has
            // saved its state.
            dismissAllowingStateLoss()
        }
        dialog.findViewById<View>(R.id.btn_exit)?.setOnClickListener {
            // The bundle is empty because the key alone tells the listener that exit was chosen.
            parentFragmentManager.setFragmentResult(
                REQUEST_KEY,
                bundleOf()
            )
            dismissAllowingStateLoss()
        }

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window?.setDimAmount(0.55f)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The width is 88% of the screen, so 1080 px becomes 950.
        val width = (resources.displayMetrics.widthPixels * 0.88f).toInt()
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        const val REQUEST_KEY = "exit_quiz_request"
        const val TAG = "ExitQuizDialog"
        fun show(fm: FragmentManager) {
            // A fragment already attached under TAG means the dialog is open, so repeated taps do
            // nothing.
            if (fm.findFragmentByTag(TAG) != null) return
            ExitQuizDialogFragment().show(fm, TAG)
        }
    }
}
