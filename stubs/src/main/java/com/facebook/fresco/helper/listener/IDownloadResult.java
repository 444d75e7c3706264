// Stand-in for the fresco-helper library (not served): only the members this app calls.
package com.facebook.fresco.helper.listener;

/**
 * Callback for a download to a file: holds the target path and gets it back (on the main thread)
 * once the download has ended. Check that the file exists: a failed download leaves none.
 */
public abstract class IDownloadResult implements IResult<String> {

    private final String mFilePath;

    public IDownloadResult(String filePath) {
        mFilePath = filePath;
    }

    public String getFilePath() {
        return mFilePath;
    }
}
