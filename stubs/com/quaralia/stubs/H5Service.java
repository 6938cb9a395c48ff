/*
 * STAND-IN: the H5 pages under ejs_h5-enter-url (see StandInServer). Every page is a plain page
 * that names itself; the real pages belong to the web project, outside this app.
 */
package com.quaralia.stubs;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class H5Service implements StandInServer.Service {

    @Override
    public MockResponse handle(String path, RecordedRequest request) {
        if (!path.startsWith("/h5/")) {
            return null;
        }
        String page = path.substring("/h5/".length());
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><head><title>" + page + "</title></head><body><h3>" + page + "</h3></body></html>");
    }
}
