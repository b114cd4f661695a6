package com.velvovik.internal

/** Marks a function kept apart so the classes it loads stay out of its callers. */
annotation class NotInlineFunction
