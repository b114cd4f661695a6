package com.velvovik.internal.content

import ads.AdCallback

/** What a banner view tells of its ad. */
internal class ContentState(val callback: AdCallback?)
