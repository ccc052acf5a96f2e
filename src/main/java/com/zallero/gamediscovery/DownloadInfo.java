package com.zallero.gamediscovery;

import java.io.Serializable;

/**
 * Serializable record of a date, level and download count; only level has a setter, and toString
 * prints all three.
 */
public class DownloadInfo implements Serializable {
	private String date;
	private int level;
	private int downloads;

	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public String toString() {
		return "Date: " + date + ", level: " + level + ", downloads: " + downloads;
	}
}
