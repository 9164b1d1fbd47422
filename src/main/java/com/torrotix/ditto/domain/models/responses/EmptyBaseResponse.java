package com.torrotix.ditto.domain.models.responses;

/**
 * The envelope of the calls whose reply carries no payload; only code, status and message are
 * read.
 */
public class EmptyBaseResponse extends BaseResponse<Object> {
}
