package com.ixtavia.Model;

/**
 * A chat message: from (sender uid), type ("text", "image" or "voice"), message (the text, or the
 * image/voice URL), duration ("mm:ss" of a voice note) and time (epoch millis).
 */
public class Message {
    private String from, type, message, duration;
    private long time;

    public String getFrom() { return from; }
    public String getType() { return type; }
    public String getMessage() { return message; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
    public long getTime() { return time; }
}
