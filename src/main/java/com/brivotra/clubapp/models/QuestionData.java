/*
 * Gson fills the private fields by matching their names to keys, so renaming a field stops that
 * key being read. Every value, numbers included, stays a String, and callers compare by text.
 */
package com.brivotra.clubapp.models;

import java.util.List;

/**
 * One poll question, filled by Gson from the API, so the fields carry the API's key names. Type
 * is "1" text, "2" rating, "3" Yes/No, "4" options from Tags, "5" number; IsRequired "1" marks a
 * required one. Answer holds what the member gave, or null.
 */
public class QuestionData {
    private String QuestionId;
    private String Question;
    private String Type;
    private String IsRequired;
    private String Answer;
    private List<TagData> Tags;

    public String getQuestionId() {
        return QuestionId;
    }

    public String getQuestion() {
        return Question;
    }

    public String getType() {
        return Type;
    }

    public String getIsRequired() {
        return IsRequired;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    /**
     * Returns Tags under a singular name. It is null when the reply has no "Tags" key, since Gson
     * leaves absent fields unset.
     */
    public List<TagData> getTag() {
        return Tags;
    }
}
