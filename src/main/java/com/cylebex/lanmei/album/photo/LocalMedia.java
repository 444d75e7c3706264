package com.cylebex.lanmei.album.photo;

/**
 * A picked or taken photo: its file path (empty for the "add" tile of a grid).
 */
public class LocalMedia {

    public String path;
}
