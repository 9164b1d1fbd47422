package com.torrotix.ditto.domain.models;

import com.torrotix.ditto.domain.models.responses.RiderModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * data of api/auth/rides/end, handed to TripSummaryActivity as the Serializable extra "model".
 * TripSummaryFragment lists its riders (JSON "riders", RiderModel is Serializable).
 */
public class TripSummaryModel implements Serializable {
    public ArrayList<RiderModel> riders;
}
