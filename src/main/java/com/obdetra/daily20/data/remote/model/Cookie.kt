/*
 * Holds the fortune text taken from the paragraph in the cookie form.
 */
package com.obdetra.daily20.data.remote.model

import pl.droidsonroids.jspoon.annotation.Selector

class Cookie {
    @Selector("body > div.grid.grid-right-sidebar.game-container.primis-rr > main > form > div > p")
    lateinit var description: String
}
