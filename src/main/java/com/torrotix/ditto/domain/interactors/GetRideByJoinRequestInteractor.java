/*
 * Fetches the ride linked to a join request and hands it to a GetRideCallback after reshaping some
 * fields for display. execute stores the caller's callback in a field, then passes the
 * authorization model, the request id and this object to DataCall.getRideByJoinRequest. The reply
 * comes back through success or error, and both read that field, so execute must run first. On a
 * 200 code, success rewrites the ride's date and time through DateTimeFormater, fills in the
 * driver's age from getAgeByBD and passes the data on; any other code becomes an error carrying
 * the server message.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.Helpers.DateTimeFormater;
import com.torrotix.ditto.domain.callbacks.GetRideCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideResponse;

import java.util.Calendar;

import javax.inject.Inject;

public class GetRideByJoinRequestInteractor extends BaseInteractor<GetRideByJoinRequestInteractor.Params> implements InteractorCallback<GetRideResponse> {
    public DataCall dataCall;
    /**
     * Set by each execute and read by success and error; if a second execute runs before the first
     * reply arrives, that reply goes to the newer callback.
     */
    public GetRideCallback callback;



    @Inject
    public GetRideByJoinRequestInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void success(GetRideResponse ideResponse) {
        // Only a 200 reply is reshaped, and all source fields are read before any is overwritten;
        // a null data, ride, driver or car object throws here instead of reaching onError.
        if (ideResponse.getCode()==200) {
            String fromDate = ideResponse.getData().getRide().getFrom_date();
            String fromTime = ideResponse.getData().getRide().getFrom_time();
            String birthday = ideResponse.getData().getDriver().getBirthday();
            float driverRate = ideResponse.getData().getDriver().getRating();
            float carRate = ideResponse.getData().getCar().getRating();

            ideResponse.getData().getRide().setFrom_date(DateTimeFormater.getLongDateFormat(fromDate));
            ideResponse.getData().getRide().setFrom_time(DateTimeFormater.get12HoursTime(fromTime));
            // String concatenation turns the int age into text for setAge; a null birthday gives
            // 0.
            ideResponse.getData().getDriver().setAge(getAgeByBD(birthday) + "");
            ideResponse.getData().getDriver().setRating(driverRate);
            ideResponse.getData().getCar().setRating(carRate);

            if (ideResponse.getCode() == 200) {
                callback.onSuccess(ideResponse.getData());
            } else {
                callback.onError(new Throwable(ideResponse.getMessage()));
            }
        }else{
            callback.onError(new Throwable(ideResponse.getMessage()));

        }

    }

    @Override
    public void error(Throwable error) {
        callback.onError(error);
    }

    @Override
    public void execute(Params params) {
        callback = params.callback;

        int requestId = params.joinRequestId;

        dataCall.getRideByJoinRequest(params.authorizationRequestModel,requestId, this);
    }



    public final static class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public GetRideCallback callback ;
        public  int joinRequestId ;


        public Params(AuthorizationRequestModel authorizationRequestModel, int joinRequestId , GetRideCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.joinRequestId = joinRequestId;

        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, int joinRequestId , GetRideCallback callback) {
            return new Params(authorizationRequestModel, joinRequestId , callback);
        }
    }


    // Age in whole calendar years from a "yyyy-MM-dd" birthday
    public static int getAgeByBD(String birthday) {
        if (birthday == null) {
            return 0;
        }
        Calendar today = Calendar.getInstance();
        Calendar dob = Calendar.getInstance();
        // Expects year, month and day joined by hyphens; fewer than three parts throws
        // ArrayIndexOutOfBoundsException and non-digit parts throw NumberFormatException.
        String[] strings = birthday.split("-");
        int d = Integer.parseInt(strings[2]);
        int m = Integer.parseInt(strings[1]);
        int y = Integer.parseInt(strings[0]);
        // Calendar months are zero-based
        dob.set(y, m - 1, d);
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        // Takes one off when this year's birthday has not come yet: born month 6 day 15, today
        // month 3 day 10 and a year gap of 34 gives 33, while the same month and day keeps 34.
        if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

}
