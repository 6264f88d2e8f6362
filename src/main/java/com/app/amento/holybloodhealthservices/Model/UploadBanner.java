/*
 * Holds a file's name, type and base64-encoded content, all set once in the constructor.
 */
package com.app.amento.holybloodhealthservices.Model;

public class UploadBanner {
    private String name;
    private String type;
    private String base64_string;

    public UploadBanner(String name, String type, String base64_string) {
        this.name = name;
        this.type = type;
        this.base64_string = base64_string;
    }
}
