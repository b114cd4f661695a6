package numerology

import java.util.Calendar

/** The life-path number of a birth date: its digits summed until one digit or a master number (11, 22, 33) is left. */
fun lifePathNumber(birthDay: Long): Int {
    val date = Calendar.getInstance().apply { timeInMillis = birthDay }
    // Calendar.MONTH counts from 0, hence + 1. For 1990-07-15, 1+9+9+0+0+7+1+5 = 32.
    var number = "%04d%02d%02d".format(
        date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)
    ).sumOf { it - '0' }
    // 32 becomes 3+2 = 5; 29 becomes 11 and stops there.
    while (number > 9 && number !in setOf(11, 22, 33)) number = number.toString().sumOf { it - '0' }
    return number
}
