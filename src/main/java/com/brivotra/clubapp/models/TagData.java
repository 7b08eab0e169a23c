/*
 * Holds one option's text in Answers, which is null if the key is missing from the reply.
 */
package com.brivotra.clubapp.models;

/**
 * One option of a type "4" question, filled by Gson from the question's "Tags".
 */
public class TagData {
    private String Answers;

    public String getAnswers() {
        return Answers;
    }
}
