/*
 * Reports an option tap with its pager position, nullable Button, option index and
 * ViewPagerAdapter holder.
 */
package com.meltedex.quizapp.interfaces

import android.widget.Button
import com.meltedex.quizapp.adapters.ViewPagerAdapter

interface OptionActionListener {
    fun onOptionClick(position: Int, selectedTxt: Button?, selectedIndex: Int, holder: ViewPagerAdapter.ViewHolder)
}
