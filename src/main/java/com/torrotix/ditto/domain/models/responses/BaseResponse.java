package com.torrotix.ditto.domain.models.responses;

/**
 * The common reply envelope: code (200 on success), status, message, the payload in data and the
 * errors array. DataCallsImpl also builds raw ones on the client to carry a single result.
 */
public class BaseResponse<T> {
    public int code;
    public String status;
    public String message;
    public T data;
    public String[] errors;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String[] getErrors() {
        return errors;
    }
}
