package com.velvovik.internal.consent

import ads.ConsentHost

internal class ConsentModel {
    var status = 1
    var controller: ConsentController? = null
    var state: ConsentHost = ConsentHost()
    var enabled = true
}
