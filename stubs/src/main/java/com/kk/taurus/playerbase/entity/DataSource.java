// Stand-in for the PlayerBase library (not served): only the members this app calls.
package com.kk.taurus.playerbase.entity;

/**
 * What to play: a URL or a file path.
 */
public class DataSource {

    private final String data;

    public DataSource(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
