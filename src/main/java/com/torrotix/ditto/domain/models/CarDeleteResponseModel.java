package com.torrotix.ditto.domain.models;

import com.torrotix.ditto.domain.models.responses.ChatDeleteResponseModel;

/**
 * Reply of api/auth/user/car/delete. Same shape as the chat delete reply: status, code and the
 * errors array.
 */
public class CarDeleteResponseModel extends ChatDeleteResponseModel {
}
