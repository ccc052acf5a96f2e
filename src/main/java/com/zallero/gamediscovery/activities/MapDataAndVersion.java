/*
 * Records which map data version and metadata file to use, and whether the latest metadata is
 * external; version starts at -1.
 */
package com.zallero.gamediscovery.activities;

public class MapDataAndVersion {
    public int version = -1;
    public String metaDataFilename = "";
    public boolean latestMetaDataIsInExternal;

    public String toString() {
        return "MapDataAndVersion: version = " + this.version + ", meta_data_fullfilename = " + this.metaDataFilename + ", latest_meta_data_is_in_external = " + (this.latestMetaDataIsInExternal ? "True" : "False");
    }
}
