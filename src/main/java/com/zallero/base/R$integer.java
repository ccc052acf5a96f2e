package com.zallero.base;

/**
 * These fields are identifiers of integer resources, not the values themselves. The actual number
 * must be looked up at runtime, for example with Resources.getInteger.
 */
public final class R$integer {
    public static final int device_percentage_without_event_downsampling = 2131296256;
    public static final int google_play_services_version = 2131296257;
    public static final int mc_sampling = 2131296258;
    /**
     * This is progress bar init value
     */
    public static final int progress_bar_init_value = 2131296259;
    /**
     * This is progress bar max value
     */
    public static final int progress_bar_max_value = 2131296260;
    /**
     * This is duration to splash screen disappear
     */
    public static final int splash_disappear_duration = 2131296261;
    public static final int st_sampling = 2131296262;
    public static final int tt_sampling = 2131296263;
    /**
     * This is duration to tutorial screen disappear
     */
    public static final int tutorial_disappear_duration = 2131296264;
}
