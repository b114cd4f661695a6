// Stand-in for the myTarget SDK's ads of a slot, loaded from a won bid.
package com.my.target.ads

import adnetwork.StandInAd

typealias MyTargetAdListener = StandInAd.Listener

class MyTargetAd(slotId: Int) : StandInAd(slotId.toString())
