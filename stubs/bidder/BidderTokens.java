// Stand-in for the myTarget SDK's bidder token.
package bidder;

import android.content.Context;

public final class BidderTokens {
    public static String getBidderToken(Context context) {
        return "mt-token-" + context.getPackageName();
    }
}
