// Stand-in for the fresco-helper library (not served): only the members this app calls.
package com.facebook.fresco.helper.photoview.entity;

import java.io.Serializable;

/**
 * One photo of the browser: its id, thumbnail URL and full-size URL.
 */
public class PhotoInfo implements Serializable {

    public String photoId;
    public String thumbnailUrl;
    public String originalUrl;
}
