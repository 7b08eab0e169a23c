/*
 * Every endpoint is BASE_URL plus a path, so changing the host or port moves all three requests at
 * once.
 */
package com.brivotra.clubapp.util;

/**
 * The club API's URLs. BASE_URL points at this machine, where the API stand-in in stubs/ runs.
 */
public class ApiUtil {
    public static final String BASE_URL = "http://127.0.0.1:8089/api/";
    public static final String BASE_GET_QUESTIONS = BASE_URL + "PollingQuestions";
    public static final String BASE_GET_ANSWERS = BASE_URL + "PollingAnswers";
    public static final String BASE_GET_VIDEOS = BASE_URL + "InterClubEventVideos";
}
