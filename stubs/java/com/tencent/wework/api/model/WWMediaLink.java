// Stand-in for the WeWork SDK (com.tencent.wework.api), not served here: sign-in and share answered without WeWork.
package com.tencent.wework.api.model;

/** A web link to share. */
public class WWMediaLink extends WWMediaMessage.WWMediaObject {
    public String webpageUrl;
    public String title;
    public String description;
    public String thumbUrl;
    public byte[] thumbData;
}
