// Stand-in for Firebase Remote Config's fetched values (firebase-config is not served).
package com.google.firebase.remoteconfig.internal

import org.json.JSONObject

class ConfigContainer(val configs: JSONObject)
