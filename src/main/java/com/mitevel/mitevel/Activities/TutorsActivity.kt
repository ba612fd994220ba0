/*
 * Shows a prompt to ask a question, and when preferences report bonus questions with time
 * remaining, fills a bonus card with the count and a live countdown; otherwise it hides the card.
 * Both buttons finish the activity; the ask button first starts AskQuestionActivity with the
 * incoming "Source" extra. startCounter reads the remaining milliseconds once, splits them into
 * clock units and then ticks those down locally once a second. The timer field lets onDestroy
 * cancel the countdown.
 */
package com.mitevel.mitevel.Activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.mitevel.mitevel.Activities.AAQ.AskQuestionActivity
import com.mitevel.mitevel.Activities.Core.TransitionActivity
import com.mitevel.mitevel.Persistence.PreferencesManager
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.CHTextUtils
import com.mitevel.mitevel.Utils.TimeUtils
import com.rey.material.widget.Button

import kotlin.concurrent.fixedRateTimer
import java.util.Timer

class TutorsActivity : TransitionActivity(0) {

	/**
	 * Holds the countdown timer so onDestroy can cancel it and the tick can cancel itself.
	 */
	private var timer: Timer? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_welcome)

		screenName = PAGE_NAME
		val source = intent.getStringExtra("Source")

		findViewById<Button>(R.id.ask_a_question_button).setOnClickListener {
			startActivity(Intent(this, AskQuestionActivity::class.java).putExtra("Source", source))
			finish()
		}

		findViewById<Button>(R.id.try_later_button).setOnClickListener {
			finish()
		}

		val bonusContainer = findViewById<CardView>(R.id.bonus_section)
		val bonusQuestions = PreferencesManager.get().getBonusQuestions()
		if (bonusQuestions > 0) {
			val bonusTimeRemaining = PreferencesManager.get().getBonusTimeRemaining()
			// The card stays visible only when both the count and the remaining time are positive;
			// otherwise control falls through to hide it.
			if (bonusTimeRemaining > 0) {
				findViewById<TextView>(R.id.bonus_title).text =
						getString(R.string.you_got_questions, bonusQuestions, CHTextUtils.getQuestionsPlural(bonusQuestions));

				startCounter()
				// Returning here skips the line that hides the card.
				return
			}
		}
		bonusContainer.visibility = View.GONE;
	}

	fun startCounter() {
		val bonusTimeRemaining = PreferencesManager.get().getBonusTimeRemaining()
		// Split the remaining time into seconds, minutes, hours and days within the week
		var secondsLeft = Math.floor((bonusTimeRemaining % TimeUtils.ONE_MIN_IN_MILLISECONDS / TimeUtils.ONE_SEC_IN_MILLISECONDS).toDouble()).toInt()
		var minutesLeft = Math.floor((bonusTimeRemaining % TimeUtils.ONE_HOUR_IN_MILLISECONDS / TimeUtils.ONE_MIN_IN_MILLISECONDS).toDouble()).toInt()
		var hoursLeft = Math.floor((bonusTimeRemaining % TimeUtils.ONE_DAY_IN_MILLISECONDS / TimeUtils.ONE_HOUR_IN_MILLISECONDS).toDouble()).toInt()
		// Days are taken modulo a week, so whole weeks are dropped. For example, 90061000 ms gives
		// 1 day, 1 hour, 1 minute and 1 second, so the values passed are "01", "01", "01" and "1d
		// ".
		var daysLeft = Math.floor((bonusTimeRemaining % TimeUtils.ONE_WEEK_IN_MILLISECONDS / TimeUtils.ONE_DAY_IN_MILLISECONDS).toDouble()).toInt()

		var daysString = ""
		if (daysLeft > 0) {
			daysString = daysLeft.toString() + "d "
		}

		val countdownSection = findViewById<TextView>(R.id.countdown)
		countdownSection.text = getString(R.string.week_clock_format,
				formatNumber(hoursLeft),
				formatNumber(minutesLeft),
				formatNumber(secondsLeft),
				daysString)

		// Ticks every 1000 ms on a timer thread, starting immediately, so the first decrement
		// happens at once. Each tick hops to the UI thread before touching the counters and the
		// view.
		timer = fixedRateTimer("timer", false, initialDelay = 0, period = 1000) {
			runOnUiThread {
				// Once every unit reaches zero, the timer cancels itself and the display stays at
				// zero.
				if (secondsLeft <= 0 && minutesLeft <= 0 && hoursLeft <= 0 && daysLeft <= 0) {
					timer?.cancel()
					return@runOnUiThread
				}
				// Count down one second, borrowing from the larger units
				secondsLeft--
				if (secondsLeft < 0) {
					secondsLeft = 59;
					minutesLeft--;
					if (minutesLeft < 0) {
						minutesLeft = 59;
						hoursLeft--;
						if (hoursLeft < 0) {
							hoursLeft = 23;
							daysLeft--;
							daysString = if (daysLeft > 0) daysLeft.toString() + "d " else ""
						}
					}
				}

				countdownSection.text =
						getString(R.string.week_clock_format,
								formatNumber(hoursLeft),
								formatNumber(minutesLeft),
								formatNumber(secondsLeft),
								daysString)
			}
		}
	}

	override fun onDestroy() {
		// Cancelling here stops ticks that would otherwise keep updating the view after the
		// activity is destroyed.
		timer?.cancel()
		super.onDestroy()
	}

	fun formatNumber(num: Int) : String {
		// Pads single digits to two characters: 7 becomes "07" and 12 stays "12".
		return if (num < 10) "0" + num else num.toString()
	}
	companion object {
		const val PAGE_NAME = "Welcome Activity"
	}
}
