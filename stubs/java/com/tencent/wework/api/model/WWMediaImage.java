// Stand-in for the WeWork SDK (com.tencent.wework.api), not served here: sign-in and share answered without WeWork.
package com.tencent.wework.api.model;

/** An image to share, as file bytes. */
public class WWMediaImage extends WWMediaMessage.WWMediaObject {
    public byte[] fileData;
}
