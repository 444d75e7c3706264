// Stand-in for the PlayerBase library (not served): only the members this app calls.
package com.kk.taurus.playerbase.entity;

import java.io.Serializable;

/**
 * What to play: a URL or a file path.
 */
public class DataSource implements Serializable {

    private String data;

    public DataSource(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
