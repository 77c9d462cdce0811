// Stand-in for PictureSelector's PictureBean (com.wildma.pictureselector), not served here.
package com.wildma.pictureselector;

import android.net.Uri;

/** A picked picture: its file path, its Uri, and whether it was cropped. */
public class PictureBean {
    private String path;
    private Uri uri;
    private boolean isCut;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public boolean isCut() {
        return isCut;
    }

    public void setCut(boolean cut) {
        isCut = cut;
    }
}
