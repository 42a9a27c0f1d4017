/*
 * Marker module adding no members beyond the inherited lifecycle hooks.
 */
package app.gift.combo

interface IGiftHelperToast : BaseGiftModule
