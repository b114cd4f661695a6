// Stand-in for Firebase Remote Config's parameter handler; reading its marker only loads the class.
package config

object ParameterHandler {
    const val INIT_MARKER = 0
}
