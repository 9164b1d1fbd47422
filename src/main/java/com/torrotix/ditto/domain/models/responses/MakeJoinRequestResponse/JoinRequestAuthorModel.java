package com.torrotix.ditto.domain.models.responses.MakeJoinRequestResponse;

/**
 * author of a join request reply. Nothing reads its content.
 */
public class JoinRequestAuthorModel {
}
