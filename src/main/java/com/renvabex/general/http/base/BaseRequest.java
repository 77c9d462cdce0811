/*
 * Request base that fills channel, timestamp and platform fields with defaults when each instance
 * is created.
 */
package com.renvabex.general.http.base;

import java.io.Serializable;
import java.util.Date;

public class BaseRequest implements Serializable {

    /**渠道类型*/
    public String sysCnl = "ANDROID";

    public String timestamp = new Date().getTime() + "";

	public String platform = "Shanghaoke";
}
