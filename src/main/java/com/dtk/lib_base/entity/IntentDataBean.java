/*
 * A Serializable carrier of a type code, a url and an event route, which lets it be passed whole
 * as an intent extra.
 */
package com.dtk.lib_base.entity;

import java.io.Serializable;

public class IntentDataBean implements Serializable {

    /**
     * A primitive int, so an unset type reads as 0.
     */
    private int type;
    private String url;
    private String eventRoute;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEventRoute() {
        return eventRoute;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }
}
