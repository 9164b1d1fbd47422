/*
 * Carries a join-request reply made of status text, a numeric code, a position, error strings and
 * the author. Only author and position have accessors; the other values are read as public fields.
 */
package com.torrotix.ditto.domain.models.responses.MakeJoinRequestResponse;

import java.util.ArrayList;

public class MakeJoinRequestResponse {
    public String status;
    public int code;
    public int position;
    public ArrayList<String> errors;
    public JoinRequestAuthorModel author;

    public JoinRequestAuthorModel getAuthor() {
        return author;
    }

    public int getPosition() {
        return position;
    }

    public void setAuthor(JoinRequestAuthorModel author) {
        this.author = author;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
