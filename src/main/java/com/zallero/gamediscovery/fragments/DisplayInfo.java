/*
 * Plain mutable holder of icon, text, ordering, ratio and rank fields, with no behaviour.
 */
package com.zallero.gamediscovery.fragments;

class DisplayInfo {
    public String iconUrl;
    public String title;
    public String subtitle;
    public int sortOrder;    
    public float ratio;
    public int rank;

}
