// Stand-in for an obfuscated ExoPlayer offline class (type only).
package com.google.android.exoplayer2.offline;

public class b_2 {
}
