/*
 * A plain holder for the five text parts of an analytics event: type, name, page, mode and extra.
 * Each part has a getter, and all but extra also have a setter.
 */
package com.brinetro.shoppingguide.util.track.analytics.event;

/** Stand-in for the analytics service's event: holds the parts of one event. */
public class EventBuilder {

    private String eventType;
    private String eventName;
    private String eventPage;
    private String eventMode;
    /**
     * Starts as an empty string, and with no setter it stays that way, so getEventExtra never
     * returns null.
     */
    private String eventExtra = "";

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventPage() {
        return eventPage;
    }

    public void setEventPage(String eventPage) {
        this.eventPage = eventPage;
    }

    public String getEventMode() {
        return eventMode;
    }

    public void setEventMode(String eventMode) {
        this.eventMode = eventMode;
    }

    public String getEventExtra() {
        return eventExtra;
    }
}
