// Stand-in for the AppLovin SDK's shaded ExoPlayer media format.
package com.applovin.exoplayer2

class Format(val sampleMimeType: String?)
