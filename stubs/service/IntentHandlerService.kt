// Stand-in for Firebase Cloud Messaging's intent service: handles each intent it is given.
package service

import android.content.Intent

abstract class IntentHandlerService {
    abstract fun handleIntent(intent: Intent)
}
