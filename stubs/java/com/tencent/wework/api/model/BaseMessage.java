// Stand-in for the WeWork SDK (com.tencent.wework.api), not served here: sign-in and share answered without WeWork.
package com.tencent.wework.api.model;

/** A message between the app and WeWork. */
public abstract class BaseMessage {
}
