/*
 * Shows notification settings: a switch, plus a morning row and an evening row, each with a
 * checkbox showing an underlined time and an edit button. update() reads the enabled flags and
 * times from the injected NotificationsManager, then binds text, checks and listeners on the main
 * thread. Switch and checkbox changes are written back to the manager in GlobalScope coroutines.
 * The edit button opens TimePickerFragment, whose onTimeSet checks the hour range, saves the time
 * and calls update() again.
 */
package com.seltatix.common.widgets

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TimePicker
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.coroutineScope
import com.obdetra.daily20.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notifications.NotificationsManager
import org.koin.java.KoinJavaComponent.inject
import views.findDescendant

class NotificationSettingsWidget(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs), LifecycleObserver {

    /**
     * Shared by the widget and TimePickerFragment; times are stored in the 24-hour "HH:mm" form
     * written in onTimeSet.
     */
    private companion object TimeFormat {
        val timeFormat12 = SimpleDateFormat("hh:mm aa", Locale.US)
        val timeFormat24 = SimpleDateFormat("HH:mm", Locale.US)
        /**
         * The 12-hour pattern is tried first; if it throws, the 24-hour pattern is used, and a
         * failure there propagates to the caller.
         */
        fun parseTime(time: String): Date {
            return try {
                timeFormat12.parse(time)!!
            }catch (e: Exception){
                timeFormat24.parse(time)!!
            }
        }
        /**
         * Follows the device's 24-hour setting, so "18:05" is shown as "06:05 PM" on a 12-hour
         * device.
         */
        fun formatTime(time: Date, context: Context): String {
            return if(DateFormat.is24HourFormat(context)){
                timeFormat24.format(time)
            }else {
                timeFormat12.format(time)
            }
        }
    }

    val notificationManager: NotificationsManager by inject(NotificationsManager::class.java)

    private lateinit var morning: ViewGroup
    private lateinit var evening: ViewGroup

    /**
     * Must be assigned before update() is called, because update() launches on this lifecycle's
     * coroutine scope.
     */
    lateinit var lifecycle: Lifecycle

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_notifications_settings, this)
        morning = view.findViewById(R.id.notificationMorning)
        evening = view.findViewById(R.id.notificationEvening)

        view.findViewById<SwitchCompat>(R.id.notificationSwitch)?.setOnCheckedChangeListener(NotificationSwitchListener())
        // Starts with both rows hidden and the switch off until update() has loaded the stored
        // state.
        setNotificationsEnabled(false)
    }

    /**
     * launchWhenStarted runs the block only while the lifecycle is at least STARTED. The three
     * manager reads happen first, then all view changes run on the main thread.
     */
    fun update() {
        lifecycle.coroutineScope.launchWhenStarted {
            val enable = notificationManager.isEnabled()
            val morningSettings = notificationManager.getNotificationAtMorning()
            val eveningSettings = notificationManager.getNotificationAtEvening()

            withContext(Dispatchers.Main) {
                val morningTime = morningSettings.first
                val morningFormattedTime = TimeFormat.formatTime(parseTime(morningTime), context)
                val morningText = context.getString(R.string.common_notifications_at_morning, morningFormattedTime)
                morning.findViewById<CheckBox>(R.id.notificationCheckbox).apply {
                    isChecked = morningSettings.second
                    text = SpannableString(morningText).apply {
                        // The span covers the last formattedTime.length characters. For example, a
                        // 20-character text ending in "07:30" gets 15..20 underlined, so the time
                        // is underlined only where the string resource ends with it.
                        setSpan(UnderlineSpan(), morningText.length - morningFormattedTime.length, morningText.length, 0)
                    }
                }
                // The listener is attached after isChecked is set. On the first update no listener
                // fires; on later ones the previous listener writes the same value back.
                morning.findViewById<CheckBox>(R.id.notificationCheckbox).setOnCheckedChangeListener(MorningCheckedChangeListener())
                // The listener captures the time read in this update. That is why onTimeSet calls
                // update() after saving: it rebinds the button with the new time.
                morning.findViewById<View>(R.id.tatToEditButton).setOnClickListener(TimeEditClickListener(morningTime, isMorning = true))

                val eveningTime = eveningSettings.first
                val eveningFormattedTime = TimeFormat.formatTime(parseTime(eveningTime), context)
                val eveningText = context.getString(R.string.common_notifications_at_evening, eveningFormattedTime)
                evening.findViewById<CheckBox>(R.id.notificationCheckbox).apply {
                    isChecked = eveningSettings.second
                    text = SpannableString(eveningText).apply {
                        setSpan(UnderlineSpan(), eveningText.length - eveningFormattedTime.length, eveningText.length, 0)
                    }
                }
                evening.findViewById<CheckBox>(R.id.notificationCheckbox).setOnCheckedChangeListener(EveningCheckedChangeListener())
                evening.findViewById<View>(R.id.tatToEditButton).setOnClickListener(TimeEditClickListener(eveningTime, isMorning = false))

                // Switching the switch here also fires NotificationSwitchListener, which writes the
                // same value back.
                setNotificationsEnabled(enable)
            }
        }
    }

    /**
     * Keeps the switch and row visibility together. Both the switch listener and update() go
     * through here.
     */
    private fun setNotificationsEnabled(enabled: Boolean) {
        findViewById<SwitchCompat>(R.id.notificationSwitch)?.isChecked = enabled
        if(enabled){
            morning.visibility = VISIBLE
            evening.visibility = VISIBLE
        }else{
            morning.visibility = GONE
            evening.visibility = GONE
        }
    }

    private inner class TimeEditClickListener(private val time: String, private val isMorning: Boolean): View.OnClickListener {
        override fun onClick(v: View?) {
            // findFragment needs this widget to sit inside a Fragment's view. The dialog becomes a
            // child of that fragment, which onTimeSet relies on to find the widget.
            TimePickerFragment.newInstance(time, isMorning).show(findFragment<Fragment>().childFragmentManager, "chooseChoiceFragment")
        }
    }

    /**
     * Saves the morning flag without waiting; the UI is not refreshed afterwards.
     */
    private inner class MorningCheckedChangeListener: CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            GlobalScope.launch {
                notificationManager.setNotificationEnabledAtMorning(isChecked)
            }
        }
    }

    private inner class EveningCheckedChangeListener: CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            GlobalScope.launch {
                notificationManager.setNotificationEnabledAtEvening(isChecked)
            }
        }
    }

    /**
     * Updates visibility at once and persists the flag asynchronously.
     */
    private inner class NotificationSwitchListener: CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            setNotificationsEnabled(isChecked)
            GlobalScope.launch {
                notificationManager.setEnabled(isChecked)
            }
        }
    }

    /**
     * Receives the current time and period through arguments, so it can be recreated from them
     * alone.
     */
    class TimePickerFragment: DialogFragment(), TimePickerDialog.OnTimeSetListener {

        companion object {
            /**
             * "KEY_TIME" holds the stored time string and "key" holds whether the morning slot is
             * edited.
             */
            fun newInstance(time: String, isMorning: Boolean): TimePickerFragment {
                val fragment = TimePickerFragment()
                fragment.arguments = Bundle().apply {
                    putString("KEY_TIME", time)
                    putBoolean("key", isMorning)
                }
                return fragment
            }
        }

        /**
         * Parses the stored time and opens the picker at its hour and minute, in the device's 12-
         * or 24-hour style.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val calendar = Calendar.getInstance()
            val time = requireArguments().getString("KEY_TIME")!!
            calendar.time = parseTime(time)
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            return TimePickerDialog(requireActivity(), this, hour, minute, DateFormat.is24HourFormat(activity))
        }

        /**
         * Returns without saving if the parent fragment's view or the widget inside it cannot be
         * found.
         */
        override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
            val root = (parentFragment?.view as? ViewGroup) ?: return
            val widget = root.findDescendant(NotificationSettingsWidget::class.java, null) ?: return
            val isMorning = requireArguments().getBoolean("key")

            val calendar = Calendar.getInstance()

            // Morning reminders are allowed from 3 to 13 h, evening ones from 17 to 24 h.
            val minimumTime = if(isMorning) 3 else 17
            val maximumTime = if(isMorning) 13 else 24

            // The upper bound is exclusive. A morning hour of 13 is rejected, while an evening
            // hour of 23 passes and 23:40 is saved as "23:40".
            if(hourOfDay in minimumTime until maximumTime){
                calendar[Calendar.HOUR_OF_DAY] = hourOfDay
                calendar[Calendar.MINUTE] = minute

                // Only the hour and minute are set on today's calendar; the stored string keeps
                // just "HH:mm".
                val time = timeFormat24.format(calendar.time)
                GlobalScope.launch {
                    if (isMorning) {
                        widget.notificationManager.setNotificationMorningTime(time)
                    } else {
                        widget.notificationManager.setNotificationEveningTime(time)
                    }
                    // Shows the new time and hands it to the next picker.
                    widget.update()
                }
            }else{
                // Bounds are shown as plain hours on 24-hour devices, for example "3" and "13",
                // otherwise with AM/PM labels.
                val minimumString = if(DateFormat.is24HourFormat(widget.context)){
                    minimumTime.toString()
                }else if(isMorning){
                    "3 AM"
                }else{
                    "5 PM"
                }

                val maximumString = when {
                    DateFormat.is24HourFormat(widget.context) -> {
                        maximumTime.toString()
                    }
                    isMorning -> {
                        "1 PM"
                    }
                    else -> {
                        "12 AM"
                    }
                }
                // A rejected hour saves nothing. For a morning hour of 14 on a 12-hour device, the
                // message gets "3 AM and 1 PM".
                Toast.makeText(widget.context, widget.context.getString(R.string.common_notifications_bad_time_message, "$minimumString and $maximumString"), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
