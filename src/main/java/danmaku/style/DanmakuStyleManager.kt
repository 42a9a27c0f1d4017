/*
 * Builds a cache of danmaku decoration items from two JSON configs, then applies that cache to
 * single danmaku. notifyChange stores both configs only when neither is null. loadTypes then fills
 * cache.itemsByType with one item list per numeric type key, and loadExtensions fills
 * cache.itemsByGroup with style rules keyed by regex. findItems takes the list for a danmaku's
 * width, resets each cached item and fills it from the danmaku's extras and the matching group
 * rule. The cached item objects are changed in place and returned, so each findItems call
 * overwrites what the previous call left in them.
 */
package danmaku.style

import com.alibaba.fastjson.JSONObject
import danmaku.text.model.DanmakuModel

/**
 * The constructor arguments reach the fields only through notifyChange, so if either is null both
 * fields stay null and nothing is cached.
 */
class DanmakuStyleManager(styleConfig: JSONObject?, typeConfig: JSONObject?) : ItemProvider {
    /**
     * This class only adds or replaces entries here, so a type code or group missing from a later
     * config keeps its earlier entry.
     */
    private val cache = ItemRegistry()
    private var styleConfig: JSONObject? = null
    private var typeConfig: JSONObject? = null

    init {
        notifyChange(styleConfig, typeConfig)
    }

    private fun loadTypes() {
        // Every type key must be a decimal integer string, since toInt throws on any other key and
        // that call is outside loadType's catch.
        val typeKeys = typeConfig?.keys ?: emptySet()
        for (key in typeKeys) {
            loadType(key.toInt())
        }
        loadExtensions()
    }

    override fun notifyChange(styleConfig: JSONObject?, typeConfig: JSONObject?) {
        // A partial update is ignored entirely: the previous configs and cache stay as they were.
        if (styleConfig == null || typeConfig == null) return
        this.styleConfig = styleConfig
        this.typeConfig = typeConfig
        loadTypes()
    }

    private fun loadExtensions() {
        // Each top-level style entry that is a JSON object with a "value" field is a candidate
        // group; the outer label lets one malformed value abandon the whole group.
        outer@ for (key in styleConfig!!.keys) {
            val extData = styleConfig!!.get(key) as? JSONObject
            if (extData == null || !extData.containsKey("value")) continue
            val elementType = extData.getInteger("element_type") ?: continue
            val values = extData.get("value") as? JSONObject ?: continue
            // element_type 1 builds gradient rules stored under extension_key; element_type 2
            // builds image rules stored under key, with the rule class chosen by image_type.
            if (elementType == 1) {
                val extKey = extData.getString("extension_key") ?: continue
                val styles = mutableMapOf<String, ExtStyle>()
                for (valueKey in values.keys) {
                    // A malformed value drops the whole group
                    val value = values.get(valueKey) as? JSONObject ?: continue@outer
                    val gradient = GradientStyle()
                    gradient.startColor = value.getString("start_color")
                    gradient.endColor = value.getString("end_color")
                    gradient.bold = value.getBoolean("bold") ?: false
                    styles[valueKey] = gradient
                }
                // This replaces any earlier group with the same key, and an empty values object
                // stores an empty rule map.
                cache.itemsByGroup[extKey] = styles
            } else if (elementType == 2) {
                val extKey = extData.getString("key") ?: continue
                val imageType = extData.getInteger("image_type") ?: continue
                val styles = mutableMapOf<String, ExtStyle>()
                for (valueKey in values.keys) {
                    // image_type 3 yields ShapeStyle, 2 yields PairItem and 1 yields NamedItem;
                    // any other image_type still stores the group, but with no rules.
                    if (imageType == 3) {
                        val value = values.get(valueKey) as? JSONObject ?: continue@outer
                        val shape = ShapeStyle()
                        shape.solid = value.getString("solid")
                        shape.solidEnd = value.getString("solid_end")
                        shape.stroke = value.getString("stroke")
                        shape.strokeEnd = value.getString("stroke_end")
                        shape.corners = value.getInteger("corners")
                        shape.strokeWidth = value.getFloat("stroke_width")
                        shape.rightUrl = value.getString("right_url")
                        styles[valueKey] = shape
                    } else if (imageType == 2) {
                        val value = values.get(valueKey) as? JSONObject ?: continue@outer
                        val pair = PairItem()
                        // The mapping is img_res to second, img_url to extra, img_ref_nine_res to
                        // first and right_url to footer; findItems reads them back under these
                        // names.
                        pair.second = value.getString("img_res")
                        pair.extra = value.getString("img_url")
                        pair.first = value.getString("img_ref_nine_res")
                        pair.footer = value.getString("right_url")
                        styles[valueKey] = pair
                    } else if (imageType == 1) {
                        val value = values.get(valueKey) as? JSONObject ?: continue@outer
                        val named = NamedItem()
                        named.key = value.getString("img_res")
                        named.value = value.getString("img_url")
                        styles[valueKey] = named
                    }
                }
                cache.itemsByGroup[extKey] = styles
            }
        }
    }

    /**
     * Builds the list for one type code. A missing array returns early, and any exception, such as
     * an element failing the JSONObject cast, is printed. In both cases the code's earlier list,
     * if any, is left untouched.
     */
    private fun loadType(typeCode: Int) {
        val items = mutableListOf<BaseItem>()
        try {
            val arr = typeConfig?.getJSONArray(typeCode.toString()) ?: return
            for (i in arr) {
                // An entry with "type" adds that one style and passes itself in for overrides, and
                // then "type_arr" is ignored. Otherwise "type_arr" names a styleConfig array whose
                // strings are each added with no overrides.
                val entry = i as JSONObject
                val typeName = entry.getString("type")
                if (typeName != null) {
                    addStyleItem(typeName, entry, items)
                    continue
                }
                val typeArrayKey = entry.getString("type_arr")
                if (typeArrayKey != null) {
                    val styleList = styleConfig?.getJSONArray(typeArrayKey)
                    if (styleList != null) {
                        for (item in styleList) {
                            // Non-string elements become null and are skipped by addStyleItem.
                            addStyleItem(item as? String, null, items)
                        }
                    }
                }
            }
            cache.itemsByType[typeCode] = items
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resolves one named style into an item and appends it, or returns without adding it when a
     * required field is missing. For each field, the per-type entry value wins over the style
     * value, which wins over default_config where a default exists. For example, an entry
     * text_size of null, a style text_size of 14 and a default of 12 give 14; if the style
     * text_size is also absent, the result is 12.
     */
    private fun addStyleItem(typeName: String?, entry: JSONObject?, items: MutableList<BaseItem>) {
        if (typeName == null) return
        val styleEntry = styleConfig?.getJSONObject(typeName) ?: return
        var textSizeOverride: Int? = entry?.getInteger("text_size")
        var colorOverride: String? = entry?.getString("text_color")
        var labelKey: String? = entry?.getString("key")
        val extGroupKey: String? = entry?.getString("extension_key")
        var keyOverride: String? = entry?.getString("gen_key")
        val defaults = styleConfig?.getJSONObject("default_config")
        val defaultTextSize = defaults?.getInteger("text_size")
        val defaultHeight = defaults?.getFloat("height")
        val defaultWidth = defaults?.getFloat("width")
        val elementType = styleEntry.getInteger("element_type") ?: return
        val extensions = getExtensions(styleEntry)
        when (elementType) {
            1 -> {
                val item = ExtendedTextStyle()
                applyCommonFields(item, typeName, styleEntry, extensions)
                if (colorOverride == null) colorOverride = styleEntry.getString("text_color")
                // Text items need a color, a size and a key. The key becomes the title, which
                // findItems uses to look up the danmaku's extras.
                if (colorOverride == null) return
                item.textColor = colorOverride
                if (textSizeOverride == null) textSizeOverride = styleEntry.getInteger("text_size")
                item.textSize = textSizeOverride ?: defaultTextSize ?: return
                if (labelKey == null) labelKey = styleEntry.getString("key")
                item.title = labelKey ?: return
                // subtitle holds the extension group key that findItems uses to pick gradient
                // rules.
                item.subtitle = extGroupKey ?: styleEntry.getString("extension_key")
                items.add(item)
            }
            2 -> {
                val item = MediaItem()
                applyCommonFields(item, typeName, styleEntry, extensions)
                // For media items, width stores image_type and height stores source_type, and
                // findItems branches on these two numbers.
                item.width = styleEntry.getInteger("image_type") ?: return
                item.height = styleEntry.getInteger("source_type") ?: return
                val type = item.width
                if (type == 1 || type == 2) {
                    item.ratio = styleEntry.getFloat("width") ?: defaultWidth
                    item.scale = styleEntry.getFloat("height") ?: defaultHeight
                    // Source types 1 and 2 take the title from the style's own key, which
                    // findItems uses both as the extras key and as the group key. Other source
                    // types use gen_key, which the entry may override.
                    if (item.height == 1 || item.height == 2) {
                        item.title = styleEntry.getString("key") ?: return
                    } else {
                        if (keyOverride == null) keyOverride = styleEntry.getString("gen_key")
                        item.title = keyOverride ?: return
                    }
                } else if (type == 3) {
                    if (labelKey == null) labelKey = styleEntry.getString("key")
                    item.title = labelKey ?: return
                } else return
                items.add(item)
            }
            3 -> {
                val item = PlainTextStyle()
                applyCommonFields(item, typeName, styleEntry, extensions)
                // Plain text items have no required fields, so any of these values may be null and
                // the item is still added.
                item.height = styleEntry.getFloat("height") ?: defaultHeight
                if (textSizeOverride == null) textSizeOverride = styleEntry.getInteger("text_size")
                item.textSize = textSizeOverride ?: defaultTextSize
                item.title = keyOverride ?: styleEntry.getString("gen_key")
                item.textColor = colorOverride ?: styleEntry.getString("text_color")
                items.add(item)
            }
            else -> {}
        }
    }

    /**
     * Returns the ext object as a map, or null when ext is missing or is not a JSON object.
     */
    private fun getExtensions(styleEntry: JSONObject?): Map<String, Any?>? {
        val extValue = styleEntry?.get("ext")
        return if (extValue is JSONObject) extValue.toMap() else null
    }

    /**
     * Returns the cached items for the type code held in danmaku.width, or a new empty list. A
     * text item is left out when its title key is missing from extras. A media item with source
     * type 1 or 2 is left out when its key is absent from extras or groups, or when the matched
     * rule's class does not fit its image type. A media item that matches no pattern is still
     * added.
     */
    override fun findItems(danmaku: DanmakuModel): List<BaseItem> {
        val typeItems = cache.itemsByType[danmaku.width] ?: return ArrayList<BaseItem>()
        val result = mutableListOf<BaseItem>()
        for (item in typeItems) {
            // Clears the values left by the previous call, because the same item objects are
            // returned every time.
            item.reset()
            if (item is ExtendedTextStyle) {
                val textValue = danmaku.extras[item.title] ?: continue
                item.text2 = textValue
                val groupKey = item.subtitle
                val groupValue = if (groupKey != null) danmaku.extras[groupKey] else null
                // For example, take subtitle "level", extras {"level":"12"} and group level
                // {"1\\d": A, ".*": B} in that insertion order. "12" fully matches the first
                // pattern, so A is used. Each pattern is compiled on every call and must match the
                // whole value.
                val rules = if (groupKey != null && groupValue != null) cache.itemsByGroup[groupKey] else null
                if (groupValue != null && rules != null) {
                    // Rule keys are regex patterns matched against the danmaku's value
                    var matched: ExtStyle? = null
                    for (pattern in rules.keys) {
                        if (Regex(pattern).matches(groupValue)) {
                            matched = rules[pattern]
                            break
                        }
                    }
                    // Only a gradient with a start color is applied; otherwise the reset values
                    // stay.
                    if (matched is GradientStyle && matched.startColor != null) {
                        item.startColor = matched.startColor
                        item.endColor = matched.endColor
                        item.bold = matched.bold ?: false
                    }
                }
            } else if (item is MediaItem && (item.height == 1 || item.height == 2)) {
                val key = item.title ?: continue
                val keyValue = danmaku.extras[key] ?: continue
                val rules = cache.itemsByGroup[key] ?: continue
                var matched: ExtStyle? = null
                for (pattern in rules.keys) {
                    if (Regex(pattern).matches(keyValue)) {
                        matched = rules[pattern]
                        break
                    }
                }
                if (matched != null) {
                    // The image type stored in width decides which rule class is expected and
                    // which fields are copied.
                    when (item.width) {
                        1 -> {
                            if (matched !is NamedItem) continue
                            item.mediaTitle = matched.key
                            item.description = matched.value
                        }
                        2 -> {
                            if (matched !is PairItem) continue
                            item.mediaTitle = matched.first
                            item.description = matched.extra
                            item.url = matched.footer
                            item.author = matched.second
                        }
                        3 -> {
                            if (matched !is ShapeStyle) continue
                            item.caption = matched.solid
                            item.thumbnail = matched.solidEnd
                            item.badge = matched.stroke
                            item.note = matched.strokeEnd
                            item.priority = matched.corners
                            item.duration = matched.strokeWidth
                            item.url = matched.rightUrl
                        }
                    }
                }
            }
            result.add(item)
        }
        return result
    }

    /**
     * priority defaults to 0, clickable to false and tag to the style's own name. The ext entries
     * are merged into the item's extras, overwriting equal keys.
     */
    private fun applyCommonFields(item: BaseItem, typeKey: String, source: JSONObject, extras: Map<String, Any?>?) {
        item.kind = source.getInteger("priority") ?: 0
        item.enabled = source.getBoolean("clickable") ?: false
        item.text = source.getString("tag") ?: typeKey
        item.payload = source.getJSONObject("value")
        extras?.let { item.extras.putAll(it) }
    }

    /**
     * Returns true when typeConfig has the code as a key, even if its list failed to load, and
     * false before any config is stored.
     */
    override fun isSupported(typeCode: Int): Boolean {
        return typeConfig?.containsKey(typeCode.toString()) ?: false
    }
}
