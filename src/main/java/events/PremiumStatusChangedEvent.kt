package events

/**
 * Posted on the default EventBus when the premium status changes.
 */
class PremiumStatusChangedEvent
