package com.quaralia.app.bean;

/**
 * The newest version the platform offers.
 */
public class UpdateBean {
    // TODO issue 6
}
