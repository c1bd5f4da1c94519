/*
 * Holder for five update strings set once by the constructor; nothing shown writes the fields
 * again, and reads go through native getters.
 */
package com.my.dialog;

import np.dcc.protect.EntryPoint;

public class UpdateInfo {
    private String title;
    private String description;
    private String download;
    private String buttonno;
    private String version;

    public UpdateInfo(String title, String description, String download, String buttonno, String version) {
        this.title = title;
        this.description = description;
        this.download = download;
        this.buttonno = buttonno;
        this.version = version;
    }

    // Getter methods
    public String getTitle() { return title; }

    public String getDescription() { return description; }

    public String getDownload() { return download; }

    public String getButtonno() { return buttonno; }

    public String getVersion() { return version; }

    static {
        // Runs when the class initializes, before any native getter can be called.
        EntryPoint.stub(17);
    }
}
