/*
 * Holds two read-only strings that Gson fills; either stays null when its key is absent from the
 * reply.
 */
package com.brivotra.clubapp.models;

/**
 * One event video, filled by Gson from the API. InterClubEventLink may be a YouTube link, a link
 * to a video file, or missing or malformed.
 */
public class VideoData {
    private String Name;
    private String InterClubEventLink;

    public String getName() {
        return Name;
    }

    public String getInterClubEventLink() {
        return InterClubEventLink;
    }
}
