/*
 * Upload payload for one file: name, type and base64 content. It has no SerializedName
 * annotations, so Gson would use these field names as the JSON keys.
 */
package com.app.amento.holybloodhealthservices.Model;

public class UploadGalleryAlbum {
    private String name;
    private String type;
    private String base64_string;

    public UploadGalleryAlbum(String name, String type, String base64_string) {
        this.name = name;
        this.type = type;
        this.base64_string = base64_string;
    }
}
