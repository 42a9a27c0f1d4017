/*
 * Base for gift events; subclasses replace the empty eventName in their init blocks.
 */
package app.gift.combo.event

open class BaseGiftEvent {
    var eventName = ""
}
