package events

/**
 * Posted on the default EventBus when a setting that changes displayed values is saved.
 */
class UnitSettingsChangedEvent
