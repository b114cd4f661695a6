/*
 * Requests header bids for one ad unit from one of two networks, chosen by the constructor used.
 * The Mintegral path asks the Mintegral BidManager and later reports a win or loss through the
 * returned bid. The Vungle path builds an OpenRTB-style JSON request around a Vungle bid token and
 * posts it to a bid server. The kind field selects the branch in every overridden method, and
 * several fields hold different things per branch, so their casts are valid only in the matching
 * branch. A Mintegral round runs requestBid, then onSuccessed or onFailed, then sendNotice, and
 * requestBid stores the context those notices need.
 */
package com.velvovik.adapters.mintegral;

import android.content.Context;

import com.applovin.exoplayer2.dispatch.ActionRunnable;
import com.velvovik.adapters.admob.AdMobBannerAdapter;
import com.velvovik.adapters.vungle.VungleBannerAdapter;
import com.velvovik.adapters.vungle.VungleFullscreenAdapter;
import com.velvovik.internal.bidding.BidRequestBuilder;
import com.velvovik.internal.bidding.BidResultHandler;
import com.velvovik.mediation.AdAdapter;
import com.velvovik.mediation.MediationConfig;
import com.velvovik.mediation.bidding.BiddingBase;
import com.velvovik.mediation.bidding.BiddingResult;
import com.velvovik.sdk.base.AppExecutors;
import com.mbridge.msdk.mbbid.out.BannerBidRequestParams;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBridgeIds;
import com.vungle.warren.Vungle;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collection;
import java.util.Locale;

import kotlin.NotImplementedError;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class MintegralBidder
	extends BiddingBase
	implements BidListennning {

	/**
	 * The switches below branch on kind, some by this value and one by case 1, which the Vungle
	 * constructor sets.
	 */
	public static final int KIND_MINTEGRAL = 0;

	// 0 for Mintegral bidding, 1 for a Vungle RTB request; the fields below change meaning with it
	public final int kind;
	// Mintegral ids, or the Vungle app id
	public final Object bidIds;
	// Mintegral banner size, or the Vungle publisher id
	public final Object sizeOrPublisherId;

	// Mintegral bid, or the Vungle end point id
	public Object bidResponse;
	// Application context, or the Vungle SDK version
	public Object context;
	// Mintegral notice is pending, or the Vungle request is a banner
	public boolean noticeSent;

	/**
	 * Mintegral constructor: the kind argument goes only to the base class, while this.kind is
	 * always KIND_MINTEGRAL; a null bannerSize later selects a non-banner bid request and the
	 * native adapter for format 1.
	 */
	public MintegralBidder(
			int kind,
			MediationConfig config,
			MBridgeIds bidIds,
			BannerSize bannerSize) {
		super(kind, config, bidIds.getUnitId());
		this.kind = KIND_MINTEGRAL;
		this.bidIds = bidIds;
		this.sizeOrPublisherId = bannerSize;
	}

	/**
	 * Vungle constructor: kind is always 1, and the strings and flag are parked in the shared
	 * fields, so bidResponse and noticeSent start set rather than null and false.
	 */
	public MintegralBidder(
			int kind,
			MediationConfig config,
			String unitId,
			String appId,
			String publisherId,
			String endPointId,
			String vungleVersion,
			boolean vungleBanner) {
		super(kind, config, unitId);
		this.kind = 1;
		this.bidIds = appId;
		this.sizeOrPublisherId = publisherId;
		this.bidResponse = endPointId;
		this.context = vungleVersion;
		this.noticeSent = vungleBanner;
	}

	@Override
	public boolean isBidReady() {
		switch (kind) {
			case KIND_MINTEGRAL:
				// A Mintegral bid also needs a BidResponsed stored in bidResponse, which reset
				// clears.
				return super.isBidReady() && bidResponse != null;

			default:
				return super.isBidReady();
		}
	}

	@Override
	public void onBidResponse(JSONObject response) {
		switch (kind) {
			case 1:
				// Only the Vungle path parses the server's JSON before the base class sees it.
				parseBidResponse(response);
				super.onBidResponse(response);

				break;
			default:
				super.onBidResponse(response);
		}
	}

	@Override
	public void reset() {
		switch (kind) {
			case KIND_MINTEGRAL:
				super.reset();
				bidResponse = null;

				break;
			default:
				super.reset();
		}
	}

	@Override
	public void sendNotice(BidResultHandler result) throws JSONException {
		switch (kind) {
			case KIND_MINTEGRAL: {
				// True means a notice is still owed; after a win or loss notice the flag is false,
				// and further calls only pass a warning to notifyWinner.
				if (!noticeSent) {
					result.notifyWinner(new JSONObject().put("warning", "Notice already send"));
					return;
				}
				if (!result.isSuccessful()) {
					// A failed round reports a loss only once expireTime has passed; before that
					// the bid and the pending flag are kept, so a later call can still send a win
					// notice.
					if (expireTime < System.currentTimeMillis()) {
						noticeSent = false;
						// Status 2 is reported as a timeout, any other failure as being outbid.
						BidLossCode lossCode = result.statusCode == 2 ?
								BidLossCode.bidTimeOut() : BidLossCode.bidPriceNotHighest();
						BidResponsed bid = (BidResponsed) bidResponse;
						if (bid != null) {
							bid.sendLossNotice((Context)context, lossCode);
						}
						// Dropping the stored bid makes isBidReady false.
						reset();
					}
					return;
				}
				noticeSent = false;
				BidResponsed bid = (BidResponsed) bidResponse;
				JSONObject response = null;
				// With no stored bid the winner callback gets an error object instead of null.
				if (bid == null) {
					response = new JSONObject().put("error", "Bid is null");
				} else {
					bid.sendWinNotice((Context) context);
				}
				result.notifyWinner(response);
				break;
			}
			default:
				super.sendNotice(result);
		}
	}

	@Override
	public void requestBid(BidRequestBuilder builder) throws JSONException {
		switch (kind) {
			case KIND_MINTEGRAL: {
				MBridgeIds ids = (MBridgeIds) bidIds;
				ids.setBidToken("");
				// Marks a notice as owed and keeps the application context, which sendNotice
				// passes to the win and loss notices.
				noticeSent = true;
				this.context = builder.context.getApplicationContext();

				String floor = null;
				// The floor is sent only when positive, with at most two decimals and an English
				// decimal point, so 1.257 becomes "1.26" and 0.5 stays "0.5"; otherwise null is
				// passed.
				if (builder.bidFloor > 0.0) {
					floor = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
							.format(builder.bidFloor);
				}

				BidManager manager;
				// A banner size switches to banner bid parameters carrying its width and height.
				if (sizeOrPublisherId != null) {
					manager = new BidManager(new BannerBidRequestParams(
							ids.getPlacementId(),
							ids.getUnitId(),
							floor,
							((BannerSize)sizeOrPublisherId).getWidth(),
							((BannerSize)sizeOrPublisherId).getHeight()));
				} else {
					manager = new BidManager(
							ids.getPlacementId(),
							ids.getUnitId(),
							floor);
				}
				// Results come back through onSuccessed or onFailed on this object.
				manager.setBidListener(this);
				manager.bid();

				break;
			}
			default:
				BiddingResult result;
				// Checks run in order: connectivity, SDK initialization, placement, then bid
				// token; every failure but initialization ends in finish with code 2 or 6.
				if (!AppExecutors.INSTANCE.isReady()) {
					result = new BiddingResult(2, "Not connection", null);
				} else if (!Vungle.isInitialized()) {
					// An uninitialized SDK goes through fail rather than finish.
					fail("Not initialized");
					return;
				} else {
					Collection<String> placements = Vungle.getValidPlacements();
					// An empty valid-placement list rejects nothing, so any placement passes when
					// the SDK reports none.
					if (!placements.isEmpty() && !placements.contains(placementId)) {
						result = new BiddingResult(6, "Invalid placement id", null);
					} else {
						String bidToken = Vungle.getAvailableBidTokens(builder.context, placementId, 0);
						// Tokens shorter than ten characters count as missing.
						if (bidToken == null || bidToken.isEmpty() || bidToken.length() < 10) {
							result = new BiddingResult(2, "Bid token is empty", null);
						} else {
							JSONStringer body = builder.buildDeviceRequest(1);
							builder.addImpression(placementId, "Vungle", (String) context, body);
							body.key("ext").object()
									.key("vungle")
									.object()
									.key("bid_token").value(bidToken)
									.endObject()
									.endObject();
							// Here noticeSent is the banner flag: banner requests and format 8 get
							// an empty native object, format 1 an interstitial banner object, and
							// other formats a skippable MP4 video object of up to sixty seconds.
							if (!noticeSent && format != 8) {
								if (format == 1) {
									body.key("instl").value(1)
											.key("banner").object();
									// The ad size is written inside the banner object just opened,
									// ahead of the fixed banner fields.
									builder.addAdSize(body);
									body.key("pos").value(7)
											.key("topframe").value(1)
											.key("ext").object()
											.key("placementtype").value("interstitial")
											.key("playableonly").value(false)
											.key("allowscustomclosebutton").value(false)
											.endObject()
											.key("btype").array()
											.value(4)
											.endArray()
											.key("battr").array()
											.value(1)
											.value(2)
											.endArray()
											.endObject();
								} else {
									body.key("video").object();
									builder.addAdSize(body);
									body.key("mimes").array()
											.value("video/mp4")
											.endArray()
											.key("protocols").array()
											.value(2)
											.value(5)
											.endArray()
											.key("skip").value(1)
											.key("skipmin").value(6)
											.key("skipafter").value(5)
											.key("minduration").value(0)
											.key("maxduration").value(60)
											.key("linearity").value(1)
											.key("minbitrate").value(250)
											.key("maxbitrate").value(9999)
											.key("boxingallowed").value(1)
											.key("playbackmethod").array()
											.value(1)
											.value(2)
											.value(3)
											.value(4)
											.endArray()
											.key("delivery").array()
											.value(2)
											.endArray()
											.key("pos").value(7)
											.endObject();
								}
							} else {
								body.key("native").object().endObject();
							}
							builder.endRequest(body);
							// The app object carries the app and publisher ids held in bidIds and
							// sizeOrPublisherId.
							body.key("app").object()
									.key("id").value((String) bidIds)
									.key("publisher").object()
									.key("id").value((String) sizeOrPublisherId)
									.endObject();
							builder.addAppInfo(body);
							body.endObject()
									.key("user").object();
							builder.addUserInfo(body);
							body.endObject();

							// Closes the object still open around app and user.
							body.endObject();

							// The end point id given to the Vungle constructor selects the bid
							// path under the bid server's address, the setting cas.bid.vungle.url.
							String url = System.getProperty("cas.bid.vungle.url", "http://localhost:8091/bid/t/") + (String) bidResponse;
							sendBidRequest(url, body.toString());
							// This path returns without finish; only the early failures reach it.
							return;
						}
					}
				}

				finish(result);
		}
	}

	@Override
	public AdAdapter createAdapter() {
		switch (kind) {
			case KIND_MINTEGRAL:
				// Formats 2 and 4 share the fullscreen adapter, told apart by its second argument;
				// format 1 uses the banner adapter when a size was given, else the native adapter;
				// other formats throw.
				switch (format) {
					case 2:
						return new MintegralFullscreenAdapter((MBridgeIds) bidIds, 0);
					case 4:
						return new MintegralFullscreenAdapter((MBridgeIds) bidIds, 1);
					case 1:
						if (sizeOrPublisherId != null) {
							return new AdMobBannerAdapter((MBridgeIds) bidIds, (BannerSize) sizeOrPublisherId);
						} else {
							return new MintegralNativeAdapter((MBridgeIds) bidIds);
						}
					default:
						throw new NotImplementedError();
				}

			default:
				// The Vungle banner flag picks between the two banner adapters for format 1;
				// formats 2 and 4 share one fullscreen adapter.
				String id = getAppId();
				switch (format) {
					case 1:
						if (noticeSent) {
							return new AdMobBannerAdapter(placementId, id);
						} else {
							return new VungleBannerAdapter(placementId, id);
						}
					case 2:
					case 4:
						return new VungleFullscreenAdapter(placementId, id);
					default:
						throw new NotImplementedError();
				}
		}
	}

	@Override
	public void onFailed(String message) {
		// Both SDK callbacks post their outcome to AppExecutors.handler instead of handling it in
		// place; a failure carries a null bid and the SDK message.
		AppExecutors.handler.post(new ActionRunnable(this, null, message));
	}

	@Override
	public void onSuccessed(BidResponsed response) {
		// A success carries the bid with a fixed message text.
		AppExecutors.handler.post(new ActionRunnable(this, response, "Loaded empty bid"));
	}

}
