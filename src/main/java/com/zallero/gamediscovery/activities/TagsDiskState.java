/*
 * Whether tags came from disk: none, unknown, or present.
 */
package com.zallero.gamediscovery.activities;

public enum TagsDiskState {
    NO_TAGS_FROM_DISK, TAGS_FROM_DISK_STATUS_UNKNOWN, HAS_TAGS_FROM_DISK
}
