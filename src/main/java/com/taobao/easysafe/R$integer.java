package com.taobao.easysafe;

/**
 * Integer resource ids use type 0x0A. For example, 2131361792 is 0x7F0A0000, entry 0.
 */
public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131361793;
    public static final int abc_config_activityShortDur = 2131361794;
    public static final int abc_max_action_buttons = 2131361792;
    public static final int default_circle_indicator_orientation = 2131361795;
}
