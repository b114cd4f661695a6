/*
 * Collects a manager's id, ad-type mask and options through chained setters. build then records
 * the app and the activity, if any, and passes the builder itself to ManagerImpl.
 */
package com.velvovik.internal.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import ads.AdType
import ads.MediationManager
import com.velvovik.internal.services.ContextService
import com.velvovik.internal.services.ContextServiceImpl

class ManagerBuilderImpl {
    var adTypes = 0
    var managerId = ""
    val options = HashMap<String, String>()
    var contextService: ContextService? = null

    fun withCasId(id: String) = apply { managerId = id }

    /**
     * Each type's flag is OR-ed into a mask that starts at 0. No types gives 0, and a repeated
     * type changes nothing.
     */
    fun withAdTypes(vararg types: AdType) = apply { adTypes = types.fold(0) { mask, type -> mask or type.toFlag() } }

    fun build(context: Context): MediationManager {
        // A context that is not an Activity leaves the activity null. applicationContext is cast
        // to Application, so a context whose application context is not one throws here.
        contextService = ContextServiceImpl(context.applicationContext as Application, context as? Activity)
        return ManagerImpl(this)
    }
}
