/*
 * Checks the splash screen's typed question. The first non-empty text must be a strict prefix of
 * exactly one of the three stored questions. After a minute of main-looper time, the full question
 * and its matching answer must be shown.
 */
package com.oblavel.bitbak2024.app.ui.smartsplash

import android.os.Looper
import com.oblavel.bitbak2024.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SecondSplashActivityTest {
    @Test
    fun typesOneOfItsQuestionsThenItsAnswer() {
        val activity = Robolectric.buildActivity(SecondSplashActivity::class.java).create().start().get()
        val context = activity.applicationContext
        val pairs = listOf(R.string.question_1 to R.string.answer_1, R.string.question_2 to R.string.answer_2,
            R.string.question_3 to R.string.answer_3).map { context.getString(it.first) to context.getString(it.second) }
        val question = activity.getBinding().f
        val looper = shadowOf(Looper.getMainLooper())

        // Frame by frame, the question appears a character at a time.
        while (question.text.isEmpty()) looper.runOneTask()
        val typed = question.text.toString()
        // single fails if the prefix fits no question or more than one, so the first typed frame
        // must already tell the questions apart.
        val (full, answer) = pairs.single { it.first.startsWith(typed) }
        // Being strictly shorter shows the question was typed in steps, not set at once.
        assertTrue(typed.length < full.length)

        // Idling the looper for 60 s runs the pending typing steps due within that span.
        looper.idleFor(Duration.ofSeconds(60))
        assertEquals(full, question.text.toString())
        assertEquals(answer, activity.getBinding().e.text.toString())
    }
}
