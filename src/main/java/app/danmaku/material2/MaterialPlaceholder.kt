/*
 * Declares an empty class that has no properties, methods or state.
 */
package app.danmaku.material2

class MaterialPlaceholder()
