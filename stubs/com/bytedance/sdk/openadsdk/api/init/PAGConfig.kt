// Stand-in for the Pangle SDK's init settings.
package com.bytedance.sdk.openadsdk.api.init

class PAGConfig(val appId: String)
