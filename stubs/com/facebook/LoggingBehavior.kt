// Stand-in for the Facebook SDK's LoggingBehavior.
package com.facebook

enum class LoggingBehavior
