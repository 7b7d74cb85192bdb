/*
 * Callback for a level tap that passes the tapped Level and its position.
 */
package com.meltedex.quizapp.interfaces

import com.meltedex.quizapp.domain.model.Level

interface LevelListener {
    fun onClick(level: Level, position: Int)
}
