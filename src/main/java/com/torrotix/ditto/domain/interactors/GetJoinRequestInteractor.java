/*
 * Fetches the join requests for a join-request id and reformats each entry for display before
 * returning the response. execute stores the callback and starts the request through DataCall,
 * which answers through success or error. On code 200, success rewrites each request's ride
 * from_date to the long date format and from_time to 12-hour time via DateTimeFormater. It also
 * sets the user's age, computed from the birthday by getAgeByBD. onSuccess then receives the whole
 * response, changed in place. Any other code goes to onError with the response message.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.Helpers.DateTimeFormater;
import com.torrotix.ditto.domain.callbacks.GetJoinRequestCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.GetJoinRequestResponse.GetJoinRequestResponse;

import java.util.Calendar;

import javax.inject.Inject;

public class GetJoinRequestInteractor extends BaseInteractor<GetJoinRequestInteractor.Params>
        implements InteractorCallback<GetJoinRequestResponse> {
    public DataCall dataCall;
    public GetJoinRequestCallback callback;

    @Inject
    public GetJoinRequestInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void error(Throwable throwable) {
        callback.onError(throwable);
    }

    @Override
    public void execute(Params params) {
        this.callback = params.callback;
        dataCall.getJoinRequest(params.authourizationRequestModel, params.joinRequestId, this);
    }

    @Override
    public void success(GetJoinRequestResponse model) {
        if (model.getCode() == 200) {
                // Each value is read before its setter runs, so the formatters always receive the
                // server's raw strings for that request.
                for(int i = 0 ; i < model.getData().getRequests().size(); i++) {
                    String date2Constant = model.getData().getRequests().get(i).getRide().getFrom_date();
                    String hourComplete = model.getData().getRequests().get(i).getRide().getFrom_time();
                    // A null birthday yields age 0; a non-null birthday without three numeric
                    // dash-separated parts throws from getAgeByBD inside success.
                    String myDate = model.getData().getRequests().get(i).getUser().getBirthday();
                    float rating = model.getData().getRequests().get(i).getUser().getRating();
                    model.getData().getRequests().get(i).getRide().setFrom_date(DateTimeFormater.getLongDateFormat(date2Constant));
                    model.getData().getRequests().get(i).getRide().setFrom_time(DateTimeFormater.get12HoursTime(hourComplete));
                    model.getData().getRequests().get(i).getUser().setAge(String.valueOf(getAgeByBD(myDate)));
                    model.getData().getRequests().get(i).getUser().setRating(rating);
                }
            if (model.getCode() == 200) {
                callback.onSuccess(model);
            } else {
                callback.onError(new Throwable(model.getMessage()));
            }
        } else {
            callback.onError(new Throwable(model.getMessage()));
        }
    }

    // Expects a "yyyy-MM-dd" birthday; one year is taken off while this year's birthday is ahead.
    public static int getAgeByBD(String fecha) {
        // A null birthday is treated as age 0 rather than as an error.
        if( fecha == null)
            return 0;
        // Both calendars start at the current moment; only year, month and day of fechaNac are
        // overwritten, and only those fields are compared.
        Calendar fechaNac = Calendar.getInstance();
        Calendar fechaActual = Calendar.getInstance();

        // Parts are read as [0] year, [1] month, [2] day; fewer than three parts throw
        // ArrayIndexOutOfBoundsException, and extra parts are ignored.
        String [] fechas = fecha.split("-");

        int dia = Integer.parseInt(fechas[2]);
        int mes = Integer.parseInt(fechas[1]);
        int ano = Integer.parseInt(fechas[0]);

        // Calendar months are zero-based, hence mes - 1. The default lenient calendar rolls
        // invalid days over, so "2001-02-30" becomes 2 March 2001.
        fechaNac.set(ano,mes - 1,dia);
        // Example: birthday "1990-05-20" gives 40 from 20 May 2030 and 39 before it.
        int age = fechaActual.get(Calendar.YEAR)- fechaNac.get(Calendar.YEAR);
        if (fechaActual.get(Calendar.MONTH) < fechaNac.get(Calendar.MONTH)
                || (fechaActual.get(Calendar.MONTH) == fechaNac.get(Calendar.MONTH)
                && fechaActual.get(Calendar.DAY_OF_MONTH) < fechaNac.get(Calendar.DAY_OF_MONTH)))
            age--;

        return age;

    }

    /**
     * Carries the auth model, the join-request id and the callback into execute.
     */
    public static final class Params {
        public AuthorizationRequestModel authourizationRequestModel;
        public int joinRequestId;

        public static Params getParams(AuthorizationRequestModel authourizationRequestModel, int joinRequestId, GetJoinRequestCallback callback) {
            return new Params(authourizationRequestModel, joinRequestId, callback);
        }

        public Params(AuthorizationRequestModel authourizationRequestModel, int joinRequestId, GetJoinRequestCallback callback) {
            this.callback = callback;
            this.authourizationRequestModel = authourizationRequestModel;
            this.joinRequestId = joinRequestId;
        }

        public GetJoinRequestCallback callback;
    }
}
