/*
 * Declares SpanDefaults, an empty class that holds no members or behaviour.
 */
package app.emoji.span

class SpanDefaults
