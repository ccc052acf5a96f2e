/*
 * Gson body for updating a user's gem list, carrying the guid, the gem identifiers as gem_list and
 * the map_type string, all set through the constructor.
 */
package com.zallero.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GemListRequest {
    @SerializedName("guid")
    private String guid;

    @SerializedName("gem_list")
    private List<String> gemList = new ArrayList<>();

    @SerializedName("map_type")
    private String mapType;

    public GemListRequest(String guid, List<String> gemList, String mapType) {
        this.guid = guid;
        this.gemList = gemList;
        this.mapType = mapType;
    }
}
