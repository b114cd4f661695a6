// Stand-in for ExoPlayer's player implementation (an obfuscated internal): its current media metadata and component listener.
package com.google.android.exoplayer2;

public class l_2 {
    public MediaMetadata K = MediaMetadata.EMPTY;

    public static class c_2 {
        public final l_2 this$0;

        public c_2(l_2 player) {
            this.this$0 = player;
        }
    }
}
