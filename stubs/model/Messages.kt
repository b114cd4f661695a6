// Stand-in for Firebase In-App Messaging's message model.
package model

class InAppMessage(val campaignId: String)

class MessageAction(val actionUrl: String?)
