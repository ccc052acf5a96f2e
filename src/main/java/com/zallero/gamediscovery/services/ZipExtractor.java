package com.zallero.gamediscovery.services;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts a zip file to a directory.
 * 
 *
 */
class ZipExtractor {

	final VersionCheckService service;
	private String zipPath;
	private String outputDir;

	/**
	 * Constructor.
	 * 
	 * @param path
	 *            Path to the ZIP.
	 * @param destination
	 *            Path where files are to be stored.
	 */
	public ZipExtractor(VersionCheckService service, String path, String destination) {
		this.service = service;
		zipPath = path;
		outputDir = destination;

		// Create the root directory.
		ensureDirectory("");
	}

	/**
	 * Create directory and subdirectories if they don't exist.
	 * 
	 * @param fileName
	 *            New directory or subdirectory.
	 */
	private void ensureDirectory(String fileName) {
		// The path is built by plain concatenation, so outputDir must end with a separator; e.g.
		// "out/" + "a/b/" gives "out/a/b/".
		File file = new File(outputDir + fileName);
		if (!file.isDirectory()) {
			file.mkdirs();
		}
	}

	/**
	 * Resolves a zip entry name below the output directory.
	 * 
	 * @param entryName
	 *            Name of the zip entry.
	 * @return the file the entry maps to
	 * @throws IOException
	 *             if the entry would end up outside the output directory
	 */
	private File resolveEntry(String entryName) throws IOException {
		String basePath = new File(outputDir).getCanonicalPath();
		File target = new File(outputDir + entryName).getCanonicalFile();
		// The separator is appended before the prefix test so a sibling such as "/data/out2" does
		// not count as inside "/data/out".
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		// The base directory itself counts as inside; an entry resolving anywhere else, e.g.
		// "../x", ends extraction with an exception.
		if (!target.getPath().equals(basePath) && !target.getPath().startsWith(prefix)) {
			throw new IOException("Entry is outside of the target directory: " + entryName);
		}
		return target;
	}

	/**
	 * Extracts the zip file.
	 * 
	 * @return true on success
	 */
	public boolean extractZip() {
		boolean badNews = false;
		try (FileInputStream fis = new FileInputStream(zipPath);
				ZipInputStream zis = new ZipInputStream(fis)) {

			ZipEntry ze = null;
			
			while ((ze = zis.getNextEntry()) != null) {
				// Need to create directories if not exists, or it
				// will generate an Exception...
				if (ze.isDirectory()) {
					// Called only for its check, so a directory entry pointing outside is rejected
					// before mkdirs runs.
					resolveEntry(ze.getName());
					ensureDirectory(ze.getName());
				} else {
					File target = resolveEntry(ze.getName());
					target.getParentFile().mkdirs();
					try (FileOutputStream fos = new FileOutputStream(target)) {
						byte[] buffer = new byte[8192];
						int len;
						while ((len = zis.read(buffer)) != -1) {
							fos.write(buffer, 0, len);
						}
					}
					zis.closeEntry();
					// Pauses 40 ms after each file; an archive of 100 files adds about 4 seconds.
					Thread.sleep(40);
				}
			}
			return !badNews; // success, no fails.
		} catch (Exception ex) {
			return badNews; // failure.
		}
	}


}
