package com.torrotix.ditto.domain.models;

/**
 * Built on the client by DataCallsImpl for the friend operations: it carries back the list
 * position the operation was made on, and for a rename the new nick name.
 */
public class PositionOperationsResponse {
    public int position;
    public String nickName;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
