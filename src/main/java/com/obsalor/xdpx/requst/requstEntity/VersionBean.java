/*
 * Latest version string and its download link; comparing it with the running version is left to
 * callers.
 */
package com.obsalor.xdpx.requst.requstEntity;

/**
 * 版本检查（tool/version/control/find/version）。
 */
public class VersionBean {
    private String newVersion;
    private String downloadUrl;

    public String getNewVersion() {
        return newVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
