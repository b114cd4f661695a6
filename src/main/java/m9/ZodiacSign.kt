/*
 * Lets m9 code, such as the view models that import m9.ZodiacSign, use zodiac.ZodiacSign.
 */
package m9

typealias ZodiacSign = zodiac.ZodiacSign
