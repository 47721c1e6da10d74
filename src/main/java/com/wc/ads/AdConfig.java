package com.wc.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告配置：各流程是否走扩展路径，以及每个槽位（0 横幅、6 信息流、8 模版 ……）的开关，均默认关闭，由调用方设置
 */
public final class AdConfig {

    /** 扩展路径（顶层展示、淡化、延迟关闭与重报）；关闭时广告展示在调用方的容器里 */
    public static boolean active;

    private static final Map<Integer, SlotConfig> SLOTS = new HashMap<>();

    /** 槽位配置，首次使用时创建 */
    public static synchronized SlotConfig slot(int slot) {
        return SLOTS.computeIfAbsent(slot, key -> new SlotConfig());
    }

    public static final class SlotConfig {
        public int maxCount;
        public int bottomDp;
        public boolean slotEnabled;
        public boolean slotAllowed;
        public boolean showSlot;
        public boolean showEnabled;
        public boolean sourceAllowed;
        public boolean sourceEnabled;
        public boolean preferred;
        public boolean allowedSlot;
        public boolean closeEnabled;
        public boolean valid;
        public boolean cached;
        public boolean cache;
        public boolean fallback;
        public boolean showClose;
        public boolean showSkip;
        public boolean showTimer;
        public boolean closeTop;
        public boolean closeInside;
        /** 展示时淡化 */
        public boolean dim;
        /** 改在顶层展示 */
        public boolean topLayer;
        /** 改走备用展示 */
        public boolean secondary;
    }
}
