// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib.v2.builder.UIData): what the update dialog shows.
package com.allenliu.versionchecklib.v2.builder;

public class UIData {

    private String title;
    private String content;

    public static UIData create() {
        return new UIData();
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return content;
    }

    // 不下载, 地址用不上
    public UIData setDownloadUrl(String downloadUrl) {
        // The URL is dropped here, while the library's UIData keeps it.
        return this;
    }
}
