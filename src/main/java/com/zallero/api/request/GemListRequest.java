package com.zallero.api.request;

import com.google.a.a.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Body for updateGemList. It keeps the caller's gem list by reference, alongside the map type.
 */
public class GemListRequest {
    @c_2(a = "guid")
    private String guid;

    @c_2(a = "gem_list")
    private List<String> gemList = new ArrayList<>();

    @c_2(a = "map_type")
    private String mapType;

    public GemListRequest(String guid, List<String> gemList, String mapType) {
        this.guid = guid;
        this.gemList = gemList;
        this.mapType = mapType;
    }
}
