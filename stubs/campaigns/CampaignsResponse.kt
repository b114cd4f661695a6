// Stand-in for Firebase In-App Messaging's eligible-campaigns response.
package campaigns

class CampaignsResponse(val expiration: Long)
