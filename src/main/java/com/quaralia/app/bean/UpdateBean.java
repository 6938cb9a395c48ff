package com.quaralia.app.bean;

/**
 * The newest version the platform offers.
 */
public class UpdateBean {
    /**
     * Its version name, e.g. "7.3.0".
     */
    public String version;
    /**
     * Where the package is downloaded.
     */
    public String url;
    /**
     * What the version changes.
     */
    public String notes;
}
