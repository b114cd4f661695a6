// Stand-in for Firebase In-App Messaging's message model.
package model

enum class MessageType { CARD, BANNER, IMAGE_ONLY, MODAL, UNSUPPORTED }

class CampaignMetadata(val campaignId: String, @JvmField val testMessage: Boolean)

open class InAppMessage @JvmOverloads constructor(val campaignId: String, @JvmField val type: MessageType = MessageType.UNSUPPORTED, testMessage: Boolean = false) {
    @JvmField val campaign = CampaignMetadata(campaignId, testMessage)
}

class CardMessage(campaignId: String, @JvmField val primaryAction: MessageAction?, @JvmField val secondaryAction: MessageAction?) : InAppMessage(campaignId, MessageType.CARD)

class BannerMessage(campaignId: String, @JvmField val action: MessageAction?) : InAppMessage(campaignId, MessageType.BANNER)

class ImageOnlyMessage(campaignId: String, @JvmField val action: MessageAction?) : InAppMessage(campaignId, MessageType.IMAGE_ONLY)

class ModalMessage(campaignId: String, @JvmField val action: MessageAction?) : InAppMessage(campaignId, MessageType.MODAL)

class MessageAction(val actionUrl: String?)
