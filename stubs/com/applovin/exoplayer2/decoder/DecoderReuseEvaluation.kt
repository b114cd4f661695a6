// Stand-in for the AppLovin SDK's shaded ExoPlayer decoder reuse result.
package com.applovin.exoplayer2.decoder

class DecoderReuseEvaluation(val decoderName: String, val result: Int)
