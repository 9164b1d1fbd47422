package com.torrotix.ditto.domain.models.responses;

import com.torrotix.ditto.domain.models.PositionOperationsResponse;

/**
 * Result of rejecting a join request, built like AcceptJoinRequestResponse.
 */
public class RejectJoinRequestResponse extends PositionOperationsResponse {
}
