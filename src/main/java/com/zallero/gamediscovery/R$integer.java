/*
 * Holds nine int constants valued 2131296256 through 2131296264, each one higher than the one
 * listed before it.
 */
package com.zallero.gamediscovery;

public final class R$integer {
	public static final int device_percentage_without_event_downsampling = 2131296256;
	public static final int google_play_services_version = 2131296257;
	public static final int mc_sampling = 2131296258;
	public static final int progress_bar_init_value = 2131296259;
	/**
	 * Its value, 2131296260, is an identifier, not the maximum itself.
	 */
	public static final int progress_bar_max_value = 2131296260;
	public static final int splash_disappear_duration = 2131296261;
	public static final int st_sampling = 2131296262;
	public static final int tt_sampling = 2131296263;
	public static final int tutorial_disappear_duration = 2131296264;
}
