package com.torrotix.ditto.domain.models.responses;

import com.torrotix.ditto.domain.models.PositionOperationsResponse;

/**
 * Result of accepting a join request: DataCallsImpl drops the server's data and puts one of these
 * holding the list position instead.
 */
public class AcceptJoinRequestResponse extends PositionOperationsResponse {
}
