package com.meltedex.quizapp.ui.common

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.meltedex.quizapp.databinding.DialogNoInternetBinding

/**
 * Tells the user there is no connection; OK closes it.
 */
class NoInternetDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogNoInternetBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = Dialog(requireContext())
        dialog.setContentView(binding.root)
        binding.btnOk.setOnClickListener { dismissAllowingStateLoss() }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    companion object {
        const val TAG = "NoInternetDialog"
        fun show(fm: FragmentManager) {
            // Skips if one is already present, so repeated offline taps never stack dialogs.
            if (fm.findFragmentByTag(TAG) != null) return
            NoInternetDialogFragment().show(fm, TAG)
        }
    }
}
