// Stand-in for the live-push SDK's beauty settings (com.tencent.liteav.beauty.aekit.filter.BeautyConfig), not served:
// one beauty item as the camera screen builds it: the effect type, its category, its level and default level.
package com.tencent.liteav.beauty.aekit.filter;

import com.tencent.aekit.BeautyType;

public class BeautyConfig {

    public static class Beauty {
        public final BeautyType type;
        /** The kind of item as the callers number it (1 beauty, 2 face shape, 10 filter, 11 make-up, -1 none). */
        public final int category;
        public int level;
        public int defualtLevel;
        public final int extra;

        public Beauty(BeautyType type, int category, int level) {
            this(type, category, level, 0);
        }

        public Beauty(BeautyType type, int category, int level, int extra) {
            this.type = type;
            this.category = category;
            this.level = level;
            this.defualtLevel = level;
            this.extra = extra;
        }
    }
}
