// Stand-in for Firebase In-App Messaging's display callbacks (firebase-inappmessaging is not served).
package com.google.firebase.inappmessaging

interface InAppMessagingDisplayCallbacks {
    enum class ErrorReason { UNSPECIFIED_RENDER_ERROR, IMAGE_FETCH_ERROR, IMAGE_DISPLAY_ERROR, IMAGE_UNSUPPORTED_FORMAT }
}
