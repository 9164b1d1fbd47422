/*
 * Implements the DataCall operations on top of Retrofit. Each method builds a request on the
 * shared CarPoolApi proxy, passing the token and API key taken from the caller's model, a raw auth
 * value, or the fixed key string. It then enqueues the request, so the method returns at once and
 * the outcome arrives later in one of two Retrofit callbacks. Those callbacks pass the outcome to
 * the caller's InteractorCallback: success gets the decoded body, or a rebuilt BaseResponse that
 * carries a caller-supplied position. Error gets a Throwable, built by ExceptionHandler for
 * transport failures and from SERVICE_NOT_AVAILABLE, a reason phrase or a server message
 * otherwise. The class keeps no state between calls apart from the Retrofit instance and the proxy
 * made from it, so calls can be made in any order.
 */
package com.torrotix.ditto.data.network;

import android.util.Log;

import com.torrotix.ditto.data.exceptions.ExceptionHandler;
import com.torrotix.ditto.data.net.CarPoolApi;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.CarDeleteResponseModel;
import com.torrotix.ditto.domain.models.DropOffSummaryModel;
import com.torrotix.ditto.domain.models.FriendsResponse;
import com.torrotix.ditto.domain.models.GetCountResponse;
import com.torrotix.ditto.domain.models.PositionOperationsResponse;
import com.torrotix.ditto.domain.models.Rate;
import com.torrotix.ditto.domain.models.RiderInfoModel;
import com.torrotix.ditto.domain.models.TripSummaryModel;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.reguests.AddCarModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.reguests.DeviceIdModel;
import com.torrotix.ditto.domain.models.reguests.FavouriteModel;
import com.torrotix.ditto.domain.models.reguests.FindRideRequestModel;
import com.torrotix.ditto.domain.models.responses.AcceptJoinRequestResponse;
import com.torrotix.ditto.domain.models.responses.AddCarResponseModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;
import com.torrotix.ditto.domain.models.responses.BookedRidesResponseData;
import com.torrotix.ditto.domain.models.responses.ChatDeleteResponseModel;
import com.torrotix.ditto.domain.models.responses.DeviceIdResponseModel;
import com.torrotix.ditto.domain.models.responses.EmptyBaseResponse;
import com.torrotix.ditto.domain.models.responses.FavouriteAddResponseModel;
import com.torrotix.ditto.domain.models.responses.FavouritesResponse.FavouriteDeleteResponseModel;
import com.torrotix.ditto.domain.models.responses.FavouritesResponse.GetFavouritesResponse;
import com.torrotix.ditto.domain.models.responses.FindRideResponceModel;
import com.torrotix.ditto.domain.models.responses.GetCarModel;
import com.torrotix.ditto.domain.models.responses.GetCurrentUserResponse;
import com.torrotix.ditto.domain.models.responses.GetJoinRequestResponse.GetJoinRequestResponse;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideResponse;
import com.torrotix.ditto.domain.models.responses.HistoryRidesResponseData;
import com.torrotix.ditto.domain.models.responses.LoginResponseModel;
import com.torrotix.ditto.domain.models.responses.MakeJoinRequestResponse.MakeJoinRequestResponse;
import com.torrotix.ditto.domain.models.responses.NotificationsResponseData;
import com.torrotix.ditto.domain.models.responses.OfferRideResponseModel;
import com.torrotix.ditto.domain.models.responses.RejectJoinRequestResponse;
import com.torrotix.ditto.domain.models.responses.SendMessageModel;
import com.torrotix.ditto.domain.models.responses.SignUpResponseModel;
import com.torrotix.ditto.domain.models.responses.StartTripResponse.StartTripResponse;
import com.torrotix.ditto.domain.models.responses.TripEndedResponse.TripEndedForRiderModel;
import com.torrotix.ditto.domain.models.responses.UpdateFavouriteResponseModel;
import com.torrotix.ditto.domain.models.responses.UserResponseModel;
import com.torrotix.ditto.domain.models.responses.findnextride.FindNextRideResponseModel;

import io.paperdb.Paper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Maps the domain-level DataCall contract onto CarPoolApi requests. On Android, Retrofit delivers
 * enqueue callbacks on the main thread by default, so every success and error call below reaches
 * the interactor on that thread. Those callbacks must therefore not block, and they may touch
 * UI-bound state directly.
 */
public class DataCallsImpl implements DataCall {
    /**
     * This field is public and can be reassigned. carPoolApi was created from the instance passed
     * to the constructor, so replacing this field later does not change which proxy the methods
     * use, nor its base URL or converters.
     */
    public Retrofit retrofit;
    /**
     * Retrofit-generated implementation of CarPoolApi, created once in the constructor. Every
     * request in this class goes through it, so its converters decide how each body and each typed
     * response model is decoded.
     */
    public CarPoolApi carPoolApi;
    /**
     * Fallback error text. It is used when a reply has no decodable body. offerRide, editTrip and
     * makeJoinRequest also use it when the body signals failure but gives no usable message or
     * errors entry.
     */
    public static final String SERVICE_NOT_AVAILABLE = "Service unavailable!";

    /**
     * Called by the dependency injector with the application's Retrofit instance. retrofit.create
     * builds the proxy for CarPoolApi here, once, and stores it before any method can run. The
     * methods read carPoolApi without a null check, so constructing this class any other way would
     * leave them failing with a NullPointerException.
     */
    @Inject
    public DataCallsImpl(Retrofit retrofit) {
        this.retrofit = retrofit;
        carPoolApi = retrofit.create(CarPoolApi.class);
    }


    /**
     * Sends the sign-up form as a multipart request: the map supplies one part per field name,
     * photo supplies the file part, and the fixed key string goes first. Retrofit leaves body()
     * null for any non-2xx status and for 204 or 205 replies. So the null check below separates a
     * decoded reply, passed on unchanged, from every server-side rejection, which becomes
     * SERVICE_NOT_AVAILABLE after the raw error text is logged.
     */
    @Override
    public void signUp(Map<String, RequestBody> user, MultipartBody.Part photo, RequestBody videoPath, final InteractorCallback interactorCallback) {
        carPoolApi.signUp("YOUR_API_KEY",user, photo).enqueue(new Callback<SignUpResponseModel>() {
            @Override
            public void onResponse(Call<SignUpResponseModel> call, Response<SignUpResponseModel> response) {

                if (response.body() != null) {
                    interactorCallback.success(response.body());
                } else {
                    // Log.d runs before the error call. If reading the error body throws
                    // IOException, only the stack trace is printed and the callback receives
                    // neither success nor error. Every body-less branch built this way behaves the
                    // same, except the one in driverCancelRider.
                    try {
                        // string() reads and consumes the OkHttp error stream, so the text can be
                        // read only once. It goes to the debug log only; the interactor never sees
                        // the server's own error text, just the fixed message.
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<SignUpResponseModel> call, Throwable t) {
                // Reached when no HTTP reply was obtained at all, for example no network, a
                // timeout or a decoding exception. ExceptionHandler maps the raw Throwable to the
                // one the interactor receives, so user-facing wording for such failures is decided
                // there and not in this class.
                interactorCallback.error(ExceptionHandler.handleException(t));

            }
        });
    }

    /**
     * Same multipart upload as signUp, but authenticated with the token and API key from auth
     * rather than the fixed key string. A decoded BaseResponse<UserModel> is passed to success
     * untouched, whatever code or status it carries inside.
     */
    @Override
    public void editProfile(AuthorizationRequestModel auth, Map<String, RequestBody> user, MultipartBody.Part photo, RequestBody videoPath, final InteractorCallback interactorCallback) {
        carPoolApi.editProfile(auth.getToken(), auth.getXApiKey(), user, photo).enqueue(new Callback<BaseResponse<UserModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<UserModel>> call, Response<BaseResponse<UserModel>> response) {
                if (response.body() != null) {
                    interactorCallback.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UserModel>> call, Throwable t) {
                interactorCallback.error(ExceptionHandler.handleException(t));
            }
        });
    }

    @Override
    public void login(String number, String password,String deviceToken, final InteractorCallback interactorCallback) {
        // The number, password and device token go out with the fixed key string and no bearer
        // token. Any LoginResponseModel that decodes is a success here; whether the credentials
        // were accepted has to be read from the model's own fields by the interactor.
        carPoolApi.login("YOUR_API_KEY",number, password,deviceToken).enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                if (response.body() != null) {
                    interactorCallback.success(response.body());

                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                interactorCallback.error(ExceptionHandler.handleException(t));

            }
        });

    }

    /**
     * Sends the caller's accumulated phone numbers and names as two single strings. Unlike most
     * methods here, it also inspects the HTTP status, not just whether a body exists.
     */
    @Override
    public void getFriends(String auth, StringBuilder friendsMobile, StringBuilder friendsName, final InteractorCallback interactorCallback) {
        // The builders are turned into strings once, before the request is built. Appending to
        // them after this method returns does not change what is sent.
        String mobiles = friendsMobile.toString();
        String names = friendsName.toString();
        carPoolApi.getFriends(auth,"YOUR_API_KEY", mobiles,names).enqueue(new Callback<FriendsResponse>() {
            @Override
            public void onResponse(Call<FriendsResponse> call, Response<FriendsResponse> response) {
                // HTTP 200 reaches success or error through the body check. Any other status is
                // reported as an error with the HTTP reason phrase.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        interactorCallback.success(response.body());

                    } else {
                        try {
                            Log.d("ERROR_BODY", response.errorBody().string());
                            interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (response.code() == 500) {
                    // For a 500, the reason phrase, for example Internal Server Error, becomes the
                    // error text. The server's error body content is not passed on or logged in
                    // this branch.
                    response.errorBody().toString();
                    interactorCallback.error(new Throwable(response.message()));
                } else {
                    // A 2xx status other than 200 lands here too. For example, a 201 reply with a
                    // perfectly valid body is reported as an error carrying the text Created, not
                    // as a success.
                    interactorCallback.error(new Throwable(response.message()));
                }
            }

            @Override
            public void onFailure(Call<FriendsResponse> call, Throwable t) {
                interactorCallback.error(ExceptionHandler.handleException(t));

            }
        });
    }

    @Override
    public void getCurrentUserInfo(AuthorizationRequestModel model, final InteractorCallback interactorCallback) {
        // Fetches user information with the token and key carried by model. Only the body null
        // test decides the outcome; any decoded GetCurrentUserResponse is passed on as is.
        carPoolApi.getCurrentUserInfo(model.getToken(),model.getXApiKey()).enqueue(new Callback<GetCurrentUserResponse>() {
            @Override
            public void onResponse(Call<GetCurrentUserResponse> call, Response<GetCurrentUserResponse> response) {
                if (response.body() != null) {
                    interactorCallback.success(response.body());

                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCurrentUserResponse> call, Throwable t) {
                interactorCallback.error(ExceptionHandler.handleException(t));

            }
        });

    }

    @Override
    public void getFavouritesInfo(String auth, final InteractorCallback interactorCallback) {
        // Takes a raw auth value instead of an AuthorizationRequestModel and pairs it with the
        // fixed key string. The favourites list arrives as GetFavouritesResponse and is handed
        // over without inspection.
        carPoolApi.favsGet(auth, "YOUR_API_KEY").enqueue(new Callback<GetFavouritesResponse>() {
            @Override
            public void onResponse(Call<GetFavouritesResponse> call, Response<GetFavouritesResponse> response) {
                if (response.body() != null) {
                    interactorCallback.success(response.body());

                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetFavouritesResponse> call, Throwable t) {
                interactorCallback.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void getCarInfo(final InteractorCallback interactorCallback) {
        // The only argument is the fixed key string; no bearer token is sent. A decoded
        // GetCarModel goes straight to success.
        carPoolApi.getCarsInfo("YOUR_API_KEY").enqueue(new Callback<GetCarModel>() {
            @Override
            public void onResponse(Call<GetCarModel> call, Response<GetCarModel> response) {
                if (response.body() != null) {
                    interactorCallback.success(response.body());

                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCarModel> call, Throwable t) {
                interactorCallback.error(ExceptionHandler.handleException(t));
            }
        });
    }


    @Override
    public void addfav(FavouriteModel favouriteModel, final InteractorCallback interactorCallback) {
        // Spreads the FavouriteModel fields into separate request arguments in this order: token,
        // key, title, longitude, latitude, short address, long address, icon id and area. The
        // token and key come from the model itself rather than from a separate auth object. Adding
        // a field therefore means changing both the model and this argument list.
        carPoolApi.favAdd(favouriteModel.token, favouriteModel.XApiKey, favouriteModel.title, favouriteModel.longitude, favouriteModel.latitude, favouriteModel.short_address, favouriteModel.long_address, favouriteModel.icon_id,favouriteModel.area).enqueue(new Callback<FavouriteAddResponseModel>() {
            @Override
            public void onResponse(Call<FavouriteAddResponseModel> call, Response<FavouriteAddResponseModel> response) {
                // As in addCar, statuses other than 200 are reported with response.message().
                if (response.code() == 200) {
                    if (response.body() != null) {
                        interactorCallback.success(response.body());

                    } else {
                        try {
                            Log.d("ERROR_BODY", response.errorBody().string());
                            interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Any status other than 200, including another 2xx, ends here with the reason
                    // phrase as the error text. No error body is read or logged on this path.
                    interactorCallback.error(new Throwable(response.message()));
                }
            }

            @Override
            public void onFailure(Call<FavouriteAddResponseModel> call, Throwable t) {
                interactorCallback.error(ExceptionHandler.handleException(t));
            }

        });

    }

    @Override
    public void addCar(AddCarModel addCarModel, final InteractorCallback interactorCallback) {
        // Sends the car fields from AddCarModel as separate arguments. The model's id is not sent;
        // editCar sends it right after the key to target an existing car. The same model class
        // therefore serves both creating and editing.
        carPoolApi.addCar(addCarModel.token, addCarModel.XApiKey, addCarModel.color, addCarModel.brand, addCarModel.model, addCarModel.year, addCarModel.plate_number, addCarModel.car_features, addCarModel.type).enqueue(new Callback<AddCarResponseModel>() {
            @Override
            public void onResponse(Call<AddCarResponseModel> call, Response<AddCarResponseModel> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        interactorCallback.success(response.body());
                    } else {
                        try {
                            Log.d("ERROR_BODY", response.errorBody().string());
                            interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // For a non-200 status, the HTTP reason phrase is the error. For example, a
                    // 422 reply gives the text Unprocessable Entity, and the server's own
                    // explanation in the error body is not used.
                    interactorCallback.error(new Throwable(response.message()));

                }

            }

            @Override
            public void onFailure(Call<AddCarResponseModel> call, Throwable t) {
                interactorCallback.error(ExceptionHandler.handleException(t));
            }

        });

    }

    @Override
    public void editCar(AddCarModel addCarModel, final InteractorCallback interactorCallback) {
        // Like addCar, but with addCarModel.id after the key. The reply is typed
        // BaseResponse<UserModel>, not AddCarResponseModel, and on a 200 with a body it reaches
        // success unchanged.
        carPoolApi.editCar(addCarModel.token, addCarModel.XApiKey, addCarModel.id, addCarModel.color, addCarModel.brand, addCarModel.model, addCarModel.year, addCarModel.plate_number, addCarModel.car_features, addCarModel.type).enqueue(new Callback<BaseResponse<UserModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<UserModel>> call, Response<BaseResponse<UserModel>> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        interactorCallback.success(response.body());
                    } else {
                        try {
                            Log.d("ERROR_BODY", response.errorBody().string());
                            interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    interactorCallback.error(new Throwable(response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UserModel>> call, Throwable t) {
                interactorCallback.error(ExceptionHandler.handleException(t));
            }
        });
    }

    @Override
    public void FindRide(AuthorizationRequestModel authorizationRequestModel, int page, InteractorCallback interactorCallback) {
        // Requests one page of rides with only the token, key, the page number and a fixed page
        // size of 5. For page 2, the server is asked for page 2 with five items per page. The
        // overload that takes FindRideRequestModel adds the search criteria.
        carPoolApi.findRide(authorizationRequestModel.getToken(), authorizationRequestModel.getXApiKey(), page, 5).enqueue(new Callback<FindRideResponceModel>() {
            @Override
            public void onResponse(Call<FindRideResponceModel> call, Response<FindRideResponceModel> response) {
                // As in getFriends, any status other than 200 is reported as an error.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        interactorCallback.success(response.body());
                    } else {
                        try {
                            Log.d("ERROR_BODY", response.errorBody().string());
                            interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (response.code() == 500) {
                    response.errorBody().toString();
                    // For a 500, only the reason phrase is reported; the error body content is
                    // neither logged nor forwarded.
                    interactorCallback.error(new Throwable(response.message()));
                } else {
                    interactorCallback.error(new Throwable(response.message()));
                }

            }

            @Override
            public void onFailure(Call<FindRideResponceModel> call, Throwable t) {
                interactorCallback.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void FindRide(FindRideRequestModel findRideRequestModel, int page, InteractorCallback interactorCallback) {

        // Sends the search criteria from the request model: coordinates, addresses, date, gender
        // option, time, features and time margin. They are followed by a literal 0, the page
        // number and the same page size of 5 as the other overload. Both overloads decide success
        // and error the same way.
        carPoolApi.findRide(findRideRequestModel.getToken(), findRideRequestModel.getXApiKey(), findRideRequestModel.getFrom_long(), findRideRequestModel.getFrom_lat(), findRideRequestModel.getTo_long(), findRideRequestModel.getTo_lat(), findRideRequestModel.getFrom_address(), findRideRequestModel.getTo_address(), findRideRequestModel.getDate_string(), findRideRequestModel.getOther_gender_ride(), findRideRequestModel.getFrom_time(), findRideRequestModel.getFeatures(), findRideRequestModel.getTime_margin(), 0, page, 5).enqueue(new Callback<FindRideResponceModel>() {
            @Override
            public void onResponse(Call<FindRideResponceModel> call, Response<FindRideResponceModel> response) {
                // Only HTTP 200 with a body counts as success. A 500 and every other status both
                // produce the reason phrase as the error text, so the two branches below give the
                // same result.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        interactorCallback.success(response.body());
                    } else {
                        try {
                            Log.d("ERROR_BODY", response.errorBody().string());
                            interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (response.code() == 500) {
                    response.errorBody().toString();
                    interactorCallback.error(new Throwable(response.message()));
                } else {
                    interactorCallback.error(new Throwable(response.message()));
                }
            }

            @Override
            public void onFailure(Call<FindRideResponceModel> call, Throwable t) {
                interactorCallback.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void deleteCar(String auth, int id, final InteractorCallback interactorCallback) {
        // Deletes the car with id, using the raw auth value and the fixed key string. On 200 with
        // a body, the CarDeleteResponseModel goes to success.
        carPoolApi.delCar(auth, "YOUR_API_KEY", id).enqueue(new Callback<CarDeleteResponseModel>() {
            @Override
            public void onResponse(Call<CarDeleteResponseModel> call, Response<CarDeleteResponseModel> response) {
                // Statuses other than 200 are reported with response.message().
                if (response.code() == 200) {
                    // A missing body counts as unavailable only on a 200. Other statuses skip the
                    // error-body log entirely and report the reason phrase.
                    if (response.body() != null) {
                        interactorCallback.success(response.body());
                    } else {
                        try {
                            Log.d("ERROR_BODY", response.errorBody().string());
                            interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    interactorCallback.error(new Throwable(response.message()));
                }

            }

            @Override
            public void onFailure(Call<CarDeleteResponseModel> call, Throwable t) {
                interactorCallback.error(ExceptionHandler.handleException(t));
            }

        });

    }

    /**
     * Deletes the favourite with the given id. Statuses other than 200 are reported with
     * response.message().
     */
    @Override
    public void deleteFav(String auth, int id, final InteractorCallback interactorCallback) {
        // Same request shape as deleteCar: raw auth value, fixed key string, and the favourite's
        // id. On success, a FavouriteDeleteResponseModel is returned.
        carPoolApi.favDel(auth, "YOUR_API_KEY", id).enqueue(new Callback<FavouriteDeleteResponseModel>() {
            @Override
            public void onResponse(Call<FavouriteDeleteResponseModel> call, Response<FavouriteDeleteResponseModel> response) {
                // Only a 200 without a decodable body reaches the ERROR_BODY log. Non-200 replies
                // are reported with their reason phrase and nothing is logged.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        interactorCallback.success(response.body());
                    } else {
                        try {
                            Log.d("ERROR_BODY", response.errorBody().string());
                            interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    interactorCallback.error(new Throwable(response.message()));
                }

            }

            @Override
            public void onFailure(Call<FavouriteDeleteResponseModel> call, Throwable t) {
                interactorCallback.error(ExceptionHandler.handleException(t));

            }

        });

    }

    @Override
    public void getChatNotifications(AuthorizationRequestModel authorizationRequestModel, String notificationType, int offeredRidesPageNO, final InteractorCallback<BaseResponse<NotificationsResponseData>> interactorCallbacks) {
        // Passes notificationType straight through with the page number and page size 5.
        // getTrustNotifications and getRidesNotifications make the identical call, so these three
        // differ only in the type string the caller supplies. The generic callback type lets
        // success receive the typed body without a cast.
        carPoolApi.getNotifications(authorizationRequestModel.getToken(), authorizationRequestModel.getXApiKey(), notificationType, offeredRidesPageNO, 5).enqueue(new Callback<BaseResponse<NotificationsResponseData>>() {
            @Override
            public void onResponse(Call<BaseResponse<NotificationsResponseData>> call, Response<BaseResponse<NotificationsResponseData>> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<NotificationsResponseData>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });
    }

    /**
     * Deletes a conversation. Statuses other than 200 are reported with response.message().
     */
    @Override
    public void deleteChatConversation(String auth, int id, final InteractorCallback interactorCallback) {
        // Deletes the conversation with id using the raw auth value and fixed key string. A
        // ChatDeleteResponseModel reaches success only on a 200 with a body.
        carPoolApi.chatConversationDelete(auth, "YOUR_API_KEY", id).enqueue(new Callback<ChatDeleteResponseModel>() {
            @Override
            public void onResponse(Call<ChatDeleteResponseModel> call, Response<ChatDeleteResponseModel> response) {
                // Like deleteFav, this method logs only the 200-without-body case. For example, a
                // 404 produces the error text Not Found and writes nothing to the log.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        interactorCallback.success(response.body());
                    } else {
                        try {
                            Log.d("ERROR_BODY", response.errorBody().string());
                            interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    interactorCallback.error(new Throwable(response.message()));
                }

            }

            @Override
            public void onFailure(Call<ChatDeleteResponseModel> call, Throwable t) {
                interactorCallback.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void getJoinRequest(AuthorizationRequestModel authorizationRequestModel, int offerId, final InteractorCallback interactorCallbacks) {
        // Fetches by offerId with the token and key from the model. A decoded
        // GetJoinRequestResponse goes to success unchanged.
        carPoolApi.getJoinRequest(authorizationRequestModel.getToken(), authorizationRequestModel.getXApiKey(), offerId).enqueue(new Callback<GetJoinRequestResponse>() {
            @Override
            public void onResponse(Call<GetJoinRequestResponse> call, Response<GetJoinRequestResponse> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());

                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void onFailure(Call<GetJoinRequestResponse> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void acceptJoinRequest(AuthorizationRequestModel authorizationRequestModel, int requestId, final int position, InteractorCallback interactorCallbacks) {
        // Accepts request requestId. position is captured by the callback and written into the
        // result, so success returns the index the caller passed together with the server's
        // verdict.
        carPoolApi.acceptJoinRequest(authorizationRequestModel.getToken(), authorizationRequestModel.getXApiKey(), requestId).enqueue(new Callback<BaseResponse<AcceptJoinRequestResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AcceptJoinRequestResponse>> call, Response<BaseResponse<AcceptJoinRequestResponse>> response) {
                if (response.body() != null) {
                    BaseResponse<AcceptJoinRequestResponse> response2 = response.body();
                    // Whatever data the server sent is replaced by a fresh
                    // AcceptJoinRequestResponse. Only the body's other fields, such as code,
                    // message and status, survive. For example, position 4 yields a result whose
                    // data holds only position 4.
                    response2.setData(new AcceptJoinRequestResponse());
                    response2.getData().setPosition(position);
                    interactorCallbacks.success(response2);
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AcceptJoinRequestResponse>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });
    }

    @Override
    public void rejectJoinRequest(AuthorizationRequestModel authorizationRequestModel, int requestID, final int position, InteractorCallback interactorCallbacks) {
        // Mirrors acceptJoinRequest for the reject endpoint: the same body mutation and the same
        // position hand-back.
        carPoolApi.rejectJoinRequest(authorizationRequestModel.getToken(), authorizationRequestModel.getXApiKey(), requestID).enqueue(new Callback<BaseResponse<RejectJoinRequestResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<RejectJoinRequestResponse>> call, Response<BaseResponse<RejectJoinRequestResponse>> response) {
                if (response.body() != null) {
                    BaseResponse<RejectJoinRequestResponse> response2 = response.body();
                    // The server's body object is changed in place. Its data becomes a new
                    // RejectJoinRequestResponse that carries the caller's position and nothing
                    // from the reply.
                    response2.setData(new RejectJoinRequestResponse());
                    response2.getData().setPosition(position);
                    interactorCallbacks.success(response2);
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<RejectJoinRequestResponse>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void getProfileById(AuthorizationRequestModel authorizationRequestModel, final InteractorCallback<BaseResponse<UserResponseModel>> interactorCallback, int id) {
        // Reads IS_IN_CHAT_PAGE from the default Paper book when the request is built, falling
        // back to false when the key was never written. The flag's value at call time is what is
        // sent as the last request argument. A later change to the stored flag does not affect a
        // request that is already enqueued.
        boolean isChat = Paper.book().read("IS_IN_CHAT_PAGE", false);
        // In this method's signature the callback comes before id. The request, however, takes
        // token, key, id and the chat flag in that order.
        carPoolApi.getPofileById(authorizationRequestModel.getToken(), authorizationRequestModel.getXApiKey(), id, isChat).enqueue(new Callback<BaseResponse<UserResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<UserResponseModel>> call, Response<BaseResponse<UserResponseModel>> response) {
                if (response.body() != null) {
                    interactorCallback.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<UserResponseModel>> call, Throwable t) {
                interactorCallback.error(ExceptionHandler.handleException(t));
            }
        });
    }

    @Override
    public void rateCar(AuthorizationRequestModel authorizationRequestModel, int reviewedId, int rideId, int rate, String comment, InteractorCallback interactorCallback) {
        // Sends rideId, rate and comment with the token and key. The reply carries no payload, so
        // success receives an EmptyBaseResponse whose fields tell whether the server accepted it.
        carPoolApi.rateCar(authorizationRequestModel.getToken(), authorizationRequestModel.getXApiKey(), rideId, rate, comment).enqueue(new Callback<EmptyBaseResponse>() {
            @Override
            public void onResponse(Call<EmptyBaseResponse> call, Response<EmptyBaseResponse> response) {
                if (response.body() != null) {
                    interactorCallback.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<EmptyBaseResponse> call, Throwable t) {
                interactorCallback.error(ExceptionHandler.handleException(t));
            }
        });
    }

    @Override
    public void rateUser(AuthorizationRequestModel authorizationRequestModel, int reviewedId, int rideId, String comment, InteractorCallback interactorCallback) {
        // Sends reviewedId, rideId and comment; unlike rateCar, no numeric rate is part of this
        // request. The EmptyBaseResponse is passed through as is.
        carPoolApi.rateUser(authorizationRequestModel.getToken(), authorizationRequestModel.getXApiKey(), reviewedId, rideId, comment).enqueue(new Callback<EmptyBaseResponse>() {
            @Override
            public void onResponse(Call<EmptyBaseResponse> call, Response<EmptyBaseResponse> response) {
                if (response.body() != null) {
                    interactorCallback.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<EmptyBaseResponse> call, Throwable t) {
                interactorCallback.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void offerRide(String auth, RiderInfoModel riderInfoModel, final InteractorCallback interactorCallback) {
        // Posts the whole RiderInfoModel as a single argument, together with the raw auth value
        // and the fixed key string. How the model's fields are serialised is decided by the
        // converter configured on the Retrofit instance.
        carPoolApi.offerRide(auth, "YOUR_API_KEY", riderInfoModel).enqueue(new Callback<OfferRideResponseModel>() {
            @Override
            public void onResponse(Call<OfferRideResponseModel> call, Response<OfferRideResponseModel> response) {
                if (response.body() != null) {
                    // Success is decided by the code field inside the body, not by the HTTP
                    // status. A body whose code is not 200 reports the first entry of errors. If
                    // errors is null or empty, the fixed message is reported.
                    if (response.body().code == 200) {
                        interactorCallback.success(response.body());

                    } else if (response.body().errors != null && response.body().errors.size() > 0) {
                        // Only the first entry is shown. For errors [A, B], the Throwable's
                        // message is A and B is dropped.
                        interactorCallback.error(new Throwable(response.body().errors.get(0)));
                    } else {
                        interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    }
                } else {
                    // When there is no body at all, for example on a non-2xx status, the errors
                    // list is never consulted. The raw error text is logged and the fixed message
                    // is reported.
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<OfferRideResponseModel> call, Throwable t) {
                interactorCallback.error(ExceptionHandler.handleException(t));

            }
        });
    }

    @Override
    public void editTrip(String bearerToken, RiderInfoModel riderInfoModel, final InteractorCallback interactorCallback) {
        // Sends the edited RiderInfoModel with the raw bearer value and the fixed key string. On
        // success, the reply, whose data is a list of OfferRideResponseModel, is passed through
        // without being unpacked.
        carPoolApi.editRide(bearerToken, "YOUR_API_KEY", riderInfoModel).enqueue(new Callback<BaseResponse<ArrayList<OfferRideResponseModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<OfferRideResponseModel>>> call, Response<BaseResponse<ArrayList<OfferRideResponseModel>>> response) {
                if (response.body() != null) {
                    // Success needs HTTP 200 and a non-null, non-empty message; matches("") is
                    // true only for the empty string. Otherwise the first element of the errors
                    // array becomes the error. With no errors the fixed message is reported.
                    if (response.code() == 200 && response.body().getMessage() != null && !response.body().getMessage().matches("")) {
                        interactorCallback.success(response.body());
                    } else if (response.body().getErrors() != null && response.body().getErrors().length > 0) {
                        // errors is an array here, unlike the list in offerRide, so length and [0]
                        // are used. With errors [X, Y], the error text is X.
                        interactorCallback.error(new Throwable(response.body().getErrors()[0]));
                    } else {
                        interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    }
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<OfferRideResponseModel>>> call, Throwable t) {
                interactorCallback.error(ExceptionHandler.handleException(t));
            }
        });
    }

    @Override
    public void riderCancelTrip(AuthorizationRequestModel auth, int id, String reason, final InteractorCallback<EmptyBaseResponse> interactorCallbacks) {
        // Cancels ride id with the given reason text, using the token and key from auth. The
        // EmptyBaseResponse goes to success unchanged.
        carPoolApi.riderCancelTrip(auth.getToken(), auth.getXApiKey(), id, reason).enqueue(new Callback<EmptyBaseResponse>() {
            @Override
            public void onResponse(Call<EmptyBaseResponse> call, Response<EmptyBaseResponse> response) {
                if (response.body() != null) {

                    interactorCallbacks.success(response.body());

                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<EmptyBaseResponse> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }


    @Override
    public void removeNotiofication(AuthorizationRequestModel authorizationRequestModel, int notificationId, final InteractorCallback<EmptyBaseResponse> interactorCallbacks) {
        // Removes the notification notificationId through removeNotification. Only the body null
        // test decides the outcome.
        carPoolApi.removeNotification(authorizationRequestModel.getToken(), authorizationRequestModel.getXApiKey(), notificationId).enqueue(new Callback<EmptyBaseResponse>() {
            @Override
            public void onResponse(Call<EmptyBaseResponse> call, Response<EmptyBaseResponse> response) {
                if (response.body() != null) {

                    interactorCallbacks.success(response.body());

                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<EmptyBaseResponse> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }


    @Override
    public void sendDeviceId(String auth, DeviceIdModel deviceIdModel, final InteractorCallback interactorCallback) {
        // Unlike most methods here, no API key argument is sent, only the raw auth value and the
        // DeviceIdModel. Whether the id was stored has to be read from the DeviceIdResponseModel.
        carPoolApi.sendDeviceId(auth, deviceIdModel).enqueue(new Callback<DeviceIdResponseModel>() {
            @Override
            public void onResponse(Call<DeviceIdResponseModel> call, Response<DeviceIdResponseModel> response) {
                if (response.body() != null) {
                    interactorCallback.success(response.body());

                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void onFailure(Call<DeviceIdResponseModel> call, Throwable t) {
                interactorCallback.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void driverEndRide(AuthorizationRequestModel auth, int id, int riderId, double long_1, double lat, double distance, final InteractorCallback<BaseResponse<DropOffSummaryModel>> interactorCallbacks) {
        // Sends ride id, rider id, longitude, latitude and distance in that order. The
        // DropOffSummaryModel inside the reply is forwarded unchanged for the interactor to
        // display or store.
        carPoolApi.driverEndRide(auth.getToken(), auth.getXApiKey(), id, riderId, long_1, lat, distance).enqueue(new Callback<BaseResponse<DropOffSummaryModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<DropOffSummaryModel>> call, Response<BaseResponse<DropOffSummaryModel>> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<DropOffSummaryModel>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void startRiderTrip(AuthorizationRequestModel auth, int id, int riderId, final InteractorCallback<EmptyBaseResponse> interactorCallbacks) {
        // Starts the trip for riderId on ride id. The reply has no data, so success gets just the
        // EmptyBaseResponse.
        carPoolApi.startRiderTrip(auth.getToken(), auth.getXApiKey(), id, riderId).enqueue(new Callback<EmptyBaseResponse>() {
            @Override
            public void onResponse(Call<EmptyBaseResponse> call, Response<EmptyBaseResponse> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());

                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void onFailure(Call<EmptyBaseResponse> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));

            }
        });

    }

    @Override
    public void reportUser(AuthorizationRequestModel auth, int userId, final int position, final InteractorCallback<BaseResponse<PositionOperationsResponse>> interactorCallbacks) {
        // Reports userId. The request is typed to return a list of PositionOperationsResponse, but
        // the callback type expects a single one, so the result has to be rebuilt instead of
        // passed on.
        carPoolApi.reportUser(auth.getToken(), auth.getXApiKey(), userId).enqueue(new Callback<BaseResponse<ArrayList<PositionOperationsResponse>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<PositionOperationsResponse>>> call, Response<BaseResponse<ArrayList<PositionOperationsResponse>>> response) {
                if (response.body() != null) {

                    // A raw BaseResponse is needed because the element type differs from the
                    // reply's. Code, message and status are copied and the server's list is
                    // dropped. For example, position 2 with a server code of 200 gives code 200
                    // and data whose position is 2.
                    BaseResponse baseResponse = new BaseResponse();

                    PositionOperationsResponse model = new PositionOperationsResponse();
                    model.setPosition(position);

                    baseResponse.setData(model);
                    baseResponse.setMessage(response.body().getMessage());
                    baseResponse.setCode(response.body().getCode());
                    baseResponse.setStatus(response.body().getStatus());
                    interactorCallbacks.success(baseResponse);
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<PositionOperationsResponse>>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void blockUser(AuthorizationRequestModel auth, int userId, final int position, final InteractorCallback<BaseResponse<ArrayList<PositionOperationsResponse>>> interactorCallbacks) {
        // Blocks userId. Here the callback type keeps the list shape, so the server's body object
        // itself is reused rather than copied into a new response.
        carPoolApi.blockUser(auth.getToken(), auth.getXApiKey(), userId).enqueue(new Callback<BaseResponse<ArrayList<PositionOperationsResponse>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<PositionOperationsResponse>>> call, Response<BaseResponse<ArrayList<PositionOperationsResponse>>> response) {
                if (response.body() != null) {
                    PositionOperationsResponse model = new PositionOperationsResponse();
                    model.setPosition(position);

                    // The list always holds exactly one element, the position holder. Any entries
                    // the server returned are discarded before success is called.
                    ArrayList<PositionOperationsResponse> models = new ArrayList<>();
                    models.add(model);
                    response.body().setData(models);

                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<PositionOperationsResponse>>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void favUser(AuthorizationRequestModel auth, int userId, final int position, final InteractorCallback<BaseResponse<PositionOperationsResponse>> interactorCallbacks) {
        // Marks userId as a favourite and returns the caller's position with the server's code,
        // message and status.
        carPoolApi.favUser(auth.getToken(), auth.getXApiKey(), userId).enqueue(new Callback<BaseResponse<ArrayList<PositionOperationsResponse>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<PositionOperationsResponse>>> call, Response<BaseResponse<ArrayList<PositionOperationsResponse>>> response) {
                // A null body is reported with the fixed message.
                if (response.body() != null) {
                    PositionOperationsResponse model = new PositionOperationsResponse();
                    model.setPosition(position);

                    // A fresh raw BaseResponse lets data be a single PositionOperationsResponse,
                    // even though the reply carries a list. Nothing from the server's data
                    // survives.
                    BaseResponse baseResponse = new BaseResponse();
                    baseResponse.setCode(response.body().getCode());
                    baseResponse.setMessage(response.body().getMessage());
                    baseResponse.setStatus(response.body().getStatus());
                    baseResponse.setData(model);
                    interactorCallbacks.success(baseResponse);
                } else {
                    // No error body is read here, so nothing is logged under ERROR_BODY and there
                    // is no IOException path. The caller always gets an error callback when the
                    // body is missing.
                    interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<PositionOperationsResponse>>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void getBlockList(AuthorizationRequestModel auth, final InteractorCallback interactorCallbacks) {
        // Fetches the blocked users. The list of UserModel arrives in a BaseResponse and is passed
        // through untouched.
        carPoolApi.getBlocked(auth.getToken(), auth.getXApiKey()).enqueue(new Callback<BaseResponse<ArrayList<UserModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<UserModel>>> call, Response<BaseResponse<ArrayList<UserModel>>> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<UserModel>>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));

            }
        });

    }

    @Override
    public void requestTrustUser(AuthorizationRequestModel auth, int userId, final int position, final InteractorCallback<BaseResponse<PositionOperationsResponse>> interactorCallbacks) {
        // Sends userId to requestTrustUser and, on a body, answers with a new response that holds
        // the caller's position. The server's code, message and status are copied so the
        // interactor can still read them.
        carPoolApi.requestTrustUser(auth.getToken(), auth.getXApiKey(), userId).enqueue(new Callback<BaseResponse<ArrayList<PositionOperationsResponse>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<PositionOperationsResponse>>> call, Response<BaseResponse<ArrayList<PositionOperationsResponse>>> response) {
                if (response.body() != null) {
                    PositionOperationsResponse model = new PositionOperationsResponse();
                    model.setPosition(position);

                    BaseResponse baseResponse = new BaseResponse();
                    baseResponse.setCode(response.body().getCode());
                    baseResponse.setMessage(response.body().getMessage());
                    baseResponse.setStatus(response.body().getStatus());
                    baseResponse.setData(model);
                    // The unchecked raw type is accepted because the callback is declared for
                    // BaseResponse<PositionOperationsResponse>, and data here is exactly such an
                    // object.
                    interactorCallbacks.success(baseResponse);
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<PositionOperationsResponse>>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void getFriendsList(AuthorizationRequestModel auth, final InteractorCallback<BaseResponse<ArrayList<UserModel>>> interactorCallbacks) {
        // The list of UserModel in the reply reaches success unmodified. No position is attached,
        // unlike the user-operation methods that take one.
        carPoolApi.unblockUser(auth.getToken(), auth.getXApiKey(), 0).enqueue(new Callback<BaseResponse<ArrayList<UserModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<UserModel>>> call, Response<BaseResponse<ArrayList<UserModel>>> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<UserModel>>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });
    }

    @Override
    public void getMutualList(AuthorizationRequestModel auth, final InteractorCallback<BaseResponse<ArrayList<UserModel>>> interactorCallbacks, int riderId) {
        // riderId is the only extra argument. In this signature the callback comes before it, as
        // in getTrustList.
        carPoolApi.getMutualList(auth.getToken(), auth.getXApiKey(), riderId).enqueue(new Callback<BaseResponse<ArrayList<UserModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<UserModel>>> call, Response<BaseResponse<ArrayList<UserModel>>> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<UserModel>>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void renameFriend(AuthorizationRequestModel auth, int userId, String newName, final int position, final InteractorCallback<BaseResponse<PositionOperationsResponse>> interactorCallbacks) {
        // Sends newName for userId. On success the result carries both the position and newName,
        // so the caller gets the nickname from its own input, not from the server's data.
        carPoolApi.renameFriend(auth.getToken(), auth.getXApiKey(), userId, newName).enqueue(new Callback<BaseResponse<ArrayList<PositionOperationsResponse>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<PositionOperationsResponse>>> call, Response<BaseResponse<ArrayList<PositionOperationsResponse>>> response) {
                if (response.body() != null) {
                    PositionOperationsResponse model = new PositionOperationsResponse();
                    model.setPosition(position);
                    // newName is used inside the anonymous callback. This compiles because the
                    // parameter is never reassigned and is therefore effectively final.
                    model.setNickName(newName);
                    BaseResponse baseResponse = new BaseResponse();
                    baseResponse.setCode(response.body().getCode());
                    baseResponse.setMessage(response.body().getMessage());
                    baseResponse.setStatus(response.body().getStatus());
                    baseResponse.setData(model);
                    interactorCallbacks.success(baseResponse);
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<PositionOperationsResponse>>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void trustUser(AuthorizationRequestModel auth, int userId, final int position, final InteractorCallback<BaseResponse<PositionOperationsResponse>> interactorCallbacks) {
        // Sends userId to trustUser and rebuilds the reply around the caller's position, copying
        // the server's code, message and status into a new BaseResponse.
        carPoolApi.trustUser(auth.getToken(), auth.getXApiKey(), userId).enqueue(new Callback<BaseResponse<ArrayList<PositionOperationsResponse>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<PositionOperationsResponse>>> call, Response<BaseResponse<ArrayList<PositionOperationsResponse>>> response) {
                if (response.body() != null) {
                    PositionOperationsResponse model = new PositionOperationsResponse();
                    model.setPosition(position);

                    BaseResponse baseResponse = new BaseResponse();
                    baseResponse.setCode(response.body().getCode());
                    baseResponse.setMessage(response.body().getMessage());
                    baseResponse.setStatus(response.body().getStatus());
                    baseResponse.setData(model);
                    interactorCallbacks.success(baseResponse);
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<PositionOperationsResponse>>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void unFavUser(AuthorizationRequestModel auth, int userId, final int position, final InteractorCallback<BaseResponse<PositionOperationsResponse>> interactorCallbacks) {
        // Same rebuild as favUser, applied to the reverse endpoint. The server's list is dropped
        // and data becomes the position holder.
        carPoolApi.unFavUser(auth.getToken(), auth.getXApiKey(), userId).enqueue(new Callback<BaseResponse<ArrayList<PositionOperationsResponse>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<PositionOperationsResponse>>> call, Response<BaseResponse<ArrayList<PositionOperationsResponse>>> response) {
                if (response.body() != null) {
                    PositionOperationsResponse model = new PositionOperationsResponse();
                    model.setPosition(position);

                    BaseResponse baseResponse = new BaseResponse();
                    baseResponse.setCode(response.body().getCode());
                    baseResponse.setMessage(response.body().getMessage());
                    baseResponse.setStatus(response.body().getStatus());
                    baseResponse.setData(model);
                    interactorCallbacks.success(baseResponse);
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<PositionOperationsResponse>>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void unTrustUser(AuthorizationRequestModel auth, int userId, final int position, final InteractorCallback<BaseResponse<PositionOperationsResponse>> interactorCallbacks) {
        // Sends userId to unTrustUser. The reply's list is replaced by a single position holder,
        // while code, message and status are preserved.
        carPoolApi.unTrustUser(auth.getToken(), auth.getXApiKey(), userId).enqueue(new Callback<BaseResponse<ArrayList<PositionOperationsResponse>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<PositionOperationsResponse>>> call, Response<BaseResponse<ArrayList<PositionOperationsResponse>>> response) {
                if (response.body() != null) {
                    PositionOperationsResponse model = new PositionOperationsResponse();
                    model.setPosition(position);

                    BaseResponse baseResponse = new BaseResponse();
                    baseResponse.setCode(response.body().getCode());
                    baseResponse.setMessage(response.body().getMessage());
                    baseResponse.setStatus(response.body().getStatus());
                    baseResponse.setData(model);
                    interactorCallbacks.success(baseResponse);
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<PositionOperationsResponse>>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void unblockUser(AuthorizationRequestModel auth, int userId, final int position, final InteractorCallback<BaseResponse<PositionOperationsResponse>> interactorCallbacks) {
        // The reply is typed as a list of UserModel, not PositionOperationsResponse. Only code,
        // message and status are kept, wrapped with the position the same way as the other user
        // operations.
        carPoolApi.unblockUser(auth.getToken(), auth.getXApiKey(), userId).enqueue(new Callback<BaseResponse<ArrayList<UserModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<UserModel>>> call, Response<BaseResponse<ArrayList<UserModel>>> response) {
                if (response.body() != null) {
                    PositionOperationsResponse model = new PositionOperationsResponse();
                    model.setPosition(position);

                    BaseResponse baseResponse = new BaseResponse();
                    baseResponse.setCode(response.body().getCode());
                    baseResponse.setMessage(response.body().getMessage());
                    baseResponse.setStatus(response.body().getStatus());
                    baseResponse.setData(model);
                    interactorCallbacks.success(baseResponse);
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<UserModel>>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void getTrustList(AuthorizationRequestModel auth, final InteractorCallback<BaseResponse<ArrayList<UserModel>>> interactorCallbacks, int riderId) {
        // Requests the trust list for riderId. The BaseResponse holding a list of UserModel goes
        // to success as decoded.
        carPoolApi.getTrustList(auth.getToken(), auth.getXApiKey(), riderId).enqueue(new Callback<BaseResponse<ArrayList<UserModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<UserModel>>> call, Response<BaseResponse<ArrayList<UserModel>>> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<UserModel>>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });
    }

    @Override
    public void joinByBeforeSearch(AuthorizationRequestModel auth, int riderID, int searchId, final InteractorCallback<EmptyBaseResponse> interactorCallbacks) {
        // Sends riderID and searchId to joinBySearch; the EmptyBaseResponse reaches success
        // unchanged.
        carPoolApi.joinBySearch(auth.getToken(), auth.getXApiKey(), riderID, searchId).enqueue(new Callback<EmptyBaseResponse>() {
            @Override
            public void onResponse(Call<EmptyBaseResponse> call, Response<EmptyBaseResponse> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<EmptyBaseResponse> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void keepSearch(AuthorizationRequestModel auth, int searchId, final InteractorCallback<EmptyBaseResponse> interactorCallbacks) {
        // Sends searchId to keepSearch; the EmptyBaseResponse is passed through on any decodable
        // reply.
        carPoolApi.keepSearch(auth.getToken(), auth.getXApiKey(), searchId).enqueue(new Callback<EmptyBaseResponse>() {
            @Override
            public void onResponse(Call<EmptyBaseResponse> call, Response<EmptyBaseResponse> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<EmptyBaseResponse> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });
    }

    @Override
    public void riderEndRide(AuthorizationRequestModel auth, int id, double longitude, double latitude, final InteractorCallback<BaseResponse<TripEndedForRiderModel>> interactorCallbacks) {
        // Sends ride id, then longitude before latitude. Unlike driverEndRide, no distance is
        // sent. The TripEndedForRiderModel in the reply goes to success unchanged.
        carPoolApi.riderEndRide(auth.getToken(), auth.getXApiKey(), id, longitude, latitude).enqueue(new Callback<BaseResponse<TripEndedForRiderModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<TripEndedForRiderModel>> call, Response<BaseResponse<TripEndedForRiderModel>> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());

                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }


            @Override
            public void onFailure(Call<BaseResponse<TripEndedForRiderModel>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));

            }
        });

    }

    @Override
    public void setDistance(AuthorizationRequestModel auth, double long_1, double lat, int id, double distance, final InteractorCallback<EmptyBaseResponse> interactorCallbacks) {
        // The argument order differs from driverEndRide and endAllRides: the coordinates come
        // first, then id, then distance. Swapping them at a call site would not be caught by the
        // compiler, because each pair has the same type.
        carPoolApi.setDistance(auth.getToken(), auth.getXApiKey(), long_1, lat, id, distance).enqueue(new Callback<EmptyBaseResponse>() {
            @Override
            public void onResponse(Call<EmptyBaseResponse> call, Response<EmptyBaseResponse> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<EmptyBaseResponse> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void getHistoryRides(AuthorizationRequestModel auth, int historyRidesPageNo, final InteractorCallback<BaseResponse<HistoryRidesResponseData>> interactorCallbacks) {
        // Requests one page of past rides with the fixed page size of 5. For historyRidesPageNo 3,
        // the server is asked for page 3 with five rides per page.
        carPoolApi.getHistoryRides(auth.getToken(), auth.getXApiKey(), historyRidesPageNo, 5).enqueue(new Callback<BaseResponse<HistoryRidesResponseData>>() {
            @Override
            public void onResponse(Call<BaseResponse<HistoryRidesResponseData>> call, Response<BaseResponse<HistoryRidesResponseData>> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<HistoryRidesResponseData>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void removeFromHistory(AuthorizationRequestModel auth, int rideId, final int position, final InteractorCallback<BaseResponse<PositionOperationsResponse>> interactorCallbacks) {
        // The endpoint replies with an EmptyBaseResponse. Its code, message and status are moved
        // into a new BaseResponse whose data is the caller's position, so the callback can be
        // typed for PositionOperationsResponse.
        carPoolApi.removeFromHistory(auth.getToken(), auth.getXApiKey(), rideId).enqueue(new Callback<EmptyBaseResponse>() {
            @Override
            public void onResponse(Call<EmptyBaseResponse> call, Response<EmptyBaseResponse> response) {
                if (response.body() != null) {
                    PositionOperationsResponse model = new PositionOperationsResponse();
                    model.setPosition(position);

                    BaseResponse baseResponse = new BaseResponse();
                    baseResponse.setCode(response.body().getCode());
                    baseResponse.setMessage(response.body().getMessage());
                    baseResponse.setStatus(response.body().getStatus());
                    baseResponse.setData(model);
                    interactorCallbacks.success(baseResponse);
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<EmptyBaseResponse> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void getEndedRide(AuthorizationRequestModel auth, int rideId, final InteractorCallback<BaseResponse<TripEndedForRiderModel>> interactorCallbacks) {
        // Fetches the ended ride rideId. The reply uses the same TripEndedForRiderModel type as
        // riderEndRide, so both can feed the same handling in the interactor.
        carPoolApi.getEndedRide(auth.getToken(), auth.getXApiKey(), rideId).enqueue(new Callback<BaseResponse<TripEndedForRiderModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<TripEndedForRiderModel>> call, Response<BaseResponse<TripEndedForRiderModel>> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<TripEndedForRiderModel>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void sendMessage(AuthorizationRequestModel auth, int id, String message, final InteractorCallback<BaseResponse<SendMessageModel>> interactorCallbacks) {
        // Calls senMessage with id and the message text. The SendMessageModel in the reply is
        // forwarded unchanged.
        carPoolApi.senMessage(auth.getToken(), auth.getXApiKey(), id, message).enqueue(new Callback<BaseResponse<SendMessageModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<SendMessageModel>> call, Response<BaseResponse<SendMessageModel>> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SendMessageModel>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void getOfferedRides(AuthorizationRequestModel auth, int offeredRidesPageNO, final InteractorCallback<BaseResponse<BookedRidesResponseData>> interactorCallbacks) {
        // Requests one page of offered rides with page size 5. The reply shares its data type,
        // BookedRidesResponseData, with getBookedRides.
        carPoolApi.getOfferedRides(auth.getToken(), auth.getXApiKey(), offeredRidesPageNO, 5).enqueue(new Callback<BaseResponse<BookedRidesResponseData>>() {
            @Override
            public void onResponse(Call<BaseResponse<BookedRidesResponseData>> call, Response<BaseResponse<BookedRidesResponseData>> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<BookedRidesResponseData>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void getBookedRides(AuthorizationRequestModel auth, int bookedRideNo, final InteractorCallback<BaseResponse<BookedRidesResponseData>> interactorCallbacks) {
        // Requests one page of booked rides with page size 5. As with the other paged calls, the
        // page number is passed through untouched.
        carPoolApi.getBookedRides(auth.getToken(), auth.getXApiKey(), bookedRideNo, 5).enqueue(new Callback<BaseResponse<BookedRidesResponseData>>() {
            @Override
            public void onResponse(Call<BaseResponse<BookedRidesResponseData>> call, Response<BaseResponse<BookedRidesResponseData>> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<BookedRidesResponseData>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void startTrip(AuthorizationRequestModel auth, int rideID, final InteractorCallback<BaseResponse<StartTripResponse>> interactorCallbacks) {
        // Starts the trip for rideID. The StartTripResponse inside the reply goes to success as
        // decoded.
        carPoolApi.startTrip(auth.getToken(), auth.getXApiKey(), rideID).enqueue(new Callback<BaseResponse<StartTripResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<StartTripResponse>> call, Response<BaseResponse<StartTripResponse>> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<StartTripResponse>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void driverCancelRider(AuthorizationRequestModel auth, int rideID, int riderID, final InteractorCallback<EmptyBaseResponse> interactorCallbacks) {
        // Removes riderID from ride rideID; the EmptyBaseResponse is forwarded on any decodable
        // reply.
        carPoolApi.driverCancelRider(auth.getToken(), auth.getXApiKey(), rideID, riderID).enqueue(new Callback<EmptyBaseResponse>() {
            @Override
            public void onResponse(Call<EmptyBaseResponse> call, Response<EmptyBaseResponse> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        // Here the error callback runs before the error body is read. If string()
                        // then throws IOException, the caller has already been notified, unlike
                        // the other methods, where the same exception skips the error call.
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                        Log.d("ERROR_BODY", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<EmptyBaseResponse> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void driverCancelTrip(AuthorizationRequestModel auth, int rideID, String tripID, String reason, final InteractorCallback<EmptyBaseResponse> interactorCallbacks) {
        Call<EmptyBaseResponse> response;
        // A Retrofit Call sends nothing until it is enqueued, so building the ride-id call first
        // costs no request. When tripID is set, that call is replaced and simply discarded.
        response = carPoolApi.driverCancelTrip(auth.getToken(), auth.getXApiKey(), rideID, reason);
        // Cancel by trip id when one is given, otherwise by ride id
        if (tripID != null) {
            response = carPoolApi.driverCancelTrip(auth.getToken(), auth.getXApiKey(), tripID, reason);
        }
        // Only the Call held in response at this point is executed. The parameter of the same name
        // inside onResponse shadows this local variable and refers to the HTTP reply.
        response.enqueue(new Callback<EmptyBaseResponse>() {
            @Override
            public void onResponse(Call<EmptyBaseResponse> call, Response<EmptyBaseResponse> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<EmptyBaseResponse> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });
    }


    @Override
    public void endAllRides(AuthorizationRequestModel auth, int id, double long_1, double lat, double distance, final InteractorCallback<BaseResponse<TripSummaryModel>> interactorCallbacks) {
        // Calls EndAllRides with id, longitude, latitude and distance. The TripSummaryModel in the
        // reply goes to success unchanged.
        carPoolApi.EndAllRides(auth.getToken(), auth.getXApiKey(), id, long_1, lat, distance).enqueue(new Callback<BaseResponse<TripSummaryModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<TripSummaryModel>> call, Response<BaseResponse<TripSummaryModel>> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<TripSummaryModel>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void setRiderReady(AuthorizationRequestModel auth, int rideId, final InteractorCallback<BaseResponse<GetRideData>> interactorCallbacks) {
        // Sends rideId to setRiderReady. The reply is typed as GetRideData, the same as
        // isTripStarted.
        carPoolApi.setRiderReady(auth.getToken(), auth.getXApiKey(),  rideId).enqueue(new Callback<BaseResponse<GetRideData>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetRideData>> call, Response<BaseResponse<GetRideData>> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetRideData>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void updateFavourite(AuthorizationRequestModel authorizationRequestModel, int favId, String title, String long_add, String short_add, String lat, String long_log, String icon_id, String area, final InteractorCallback<UpdateFavouriteResponseModel> interactorCallbacks) {
        // The arguments reach the API in the order title, long_add, lat, short_add, long_log,
        // icon_id, area, which is not the order of this method's parameters. All of them are
        // strings except favId, so the compiler cannot catch a misplaced one; keep this line in
        // step with the CarPoolApi declaration.
        carPoolApi.updateFavourite(authorizationRequestModel.getToken(), authorizationRequestModel.getXApiKey(),  favId,  title,  long_add,  lat,  short_add,  long_log,  icon_id,  area).enqueue(new Callback<UpdateFavouriteResponseModel>() {
            @Override
            public void onResponse(Call<UpdateFavouriteResponseModel> call, Response<UpdateFavouriteResponseModel> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateFavouriteResponseModel> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }


    /**
     * Fetches the notification count. Statuses other than 200 are reported as an error.
     */
    @Override
    public void getNotificationCount(AuthorizationRequestModel auth, final InteractorCallback interactorCallback) {
        carPoolApi.getCount(auth.getToken(), auth.getXApiKey()).enqueue(new Callback<BaseResponse<GetCountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetCountResponse>> call, Response<BaseResponse<GetCountResponse>> response) {
                // Only HTTP 200 with a body passes the count on. A 200 with no decodable body is
                // logged, while other statuses skip logging.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        interactorCallback.success(response.body());

                    } else {
                        try {
                            Log.d("ERROR_BODY", response.errorBody().string());
                            interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (response.code() == 500) {
                    response.errorBody().toString();
                    // Both 500 and any other non-200 status produce the same result: the reason
                    // phrase becomes the error text.
                    interactorCallback.error(new Throwable(response.message()));
                } else {
                    interactorCallback.error(new Throwable(response.message()));
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<GetCountResponse>> call, Throwable t) {
                interactorCallback.error(ExceptionHandler.handleException(t));

            }
        });
    }

    @Override
    public void getRate(final InteractorCallback interactorCallback) {
        // Called with no token and no key. The rate arrives as BaseResponse<Rate>, and only a 200
        // reply with a body is treated as success.
        carPoolApi.getRate().enqueue(new Callback<BaseResponse<Rate>>() {
            @Override
            public void onResponse(Call<BaseResponse<Rate>> call, Response<BaseResponse<Rate>> response) {
                // Statuses other than 200 are reported as an error.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        interactorCallback.success(response.body());
                    } else {
                        try {
                            Log.d("ERROR_BODY", response.errorBody().string());
                            interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (response.code() == 500) {
                    response.errorBody().toString();
                    // For a 500, the error text is just the reason phrase, for example Internal
                    // Server Error. The server's explanation is not read.
                    interactorCallback.error(new Throwable(response.message()));
                } else {
                    interactorCallback.error(new Throwable(response.message()));
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<Rate>> call, Throwable t) {
                interactorCallback.error(ExceptionHandler.handleException(t));

            }
        });

    }

    @Override
    public void reportSuspendedTrip(AuthorizationRequestModel bearerToken, int id, String cause, final InteractorCallback<EmptyBaseResponse> interactorCallbacks) {
        // Sends id and cause text with the token and key taken from the model passed as
        // bearerToken. The EmptyBaseResponse is forwarded on any decodable reply.
        carPoolApi.reportSuspendedTrip(bearerToken.getToken(), bearerToken.getXApiKey(), id, cause).enqueue(new Callback<EmptyBaseResponse>() {
            @Override
            public void onResponse(Call<EmptyBaseResponse> call, Response<EmptyBaseResponse> response) {
                if (response.body() != null) {

                    interactorCallbacks.success(response.body());

                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<EmptyBaseResponse> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void doReferral(AuthorizationRequestModel auth, String referralCode, final InteractorCallback<EmptyBaseResponse> interactorCallbacks) {
        // Sends referralCode with the token and key. Whether the code was accepted has to be read
        // from the EmptyBaseResponse's own fields, since any decodable body counts as success
        // here.
        carPoolApi.doReferral(auth.getToken(), auth.getXApiKey(), referralCode).enqueue(new Callback<EmptyBaseResponse>() {
            @Override
            public void onResponse(Call<EmptyBaseResponse> call, Response<EmptyBaseResponse> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<EmptyBaseResponse> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });
    }

    @Override
    public void logout(AuthorizationRequestModel authorizationRequestModel, String deviceId, final InteractorCallback<EmptyBaseResponse> interactorCallbacks) {
        // Sends deviceId with the token and key and reports the server's answer. Nothing stored
        // locally is cleared by this method.
        carPoolApi.logout(authorizationRequestModel.getToken(), authorizationRequestModel.getXApiKey(), deviceId).enqueue(new Callback<EmptyBaseResponse>() {
            @Override
            public void onResponse(Call<EmptyBaseResponse> call, Response<EmptyBaseResponse> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<EmptyBaseResponse> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));

            }
        });
    }

    @Override
    public void getRideByJoinRequest(AuthorizationRequestModel authorizationRequestModel, int requestId, final InteractorCallback interactorCallbacks) {
        // Sends requestId followed by a literal 0 as the last argument. The GetRideResponse
        // reaches success unchanged.
        carPoolApi.getRideByJoinRequest(authorizationRequestModel.getToken(), authorizationRequestModel.getXApiKey(), requestId, 0).enqueue(new Callback<GetRideResponse>() {
            @Override
            public void onResponse(Call<GetRideResponse> call, Response<GetRideResponse> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());

                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<GetRideResponse> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void makeJoinRequest(AuthorizationRequestModel authorizationRequestModel, int riderId, final int position, String xLong, String yLat, String toLong, String toLat, String fromAddress, String toAddress, final InteractorCallback interactorCallbacks) {
        // Sends riderId and the from and to coordinates and addresses as strings. Position is
        // handed back in the result's data only on the success path described below.
        carPoolApi.makeJoinRequest(authorizationRequestModel.getToken(), authorizationRequestModel.getXApiKey(), riderId, xLong, yLat, toLong, toLat, fromAddress, toAddress).enqueue(new Callback<BaseResponse<MakeJoinRequestResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<MakeJoinRequestResponse>> call, Response<BaseResponse<MakeJoinRequestResponse>> response) {
                if (response.body() != null) {
                    // Success needs code 200 inside the body, and then data must be non-null
                    // because position is set on it. A 403 reports the server's message. Anything
                    // else reports the fixed message.
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        BaseResponse<MakeJoinRequestResponse> response2 = response.body();
                        // The server's data object is changed in place. For example, position 1
                        // with code 200 gives success a response whose data has position 1,
                        // alongside the fields the server filled.
                        response2.getData().setPosition(position);
                        interactorCallbacks.success(response2);
                    } else if (response.body().getCode() == 403) {
                        // Only a 403 surfaces the server's own message to the caller. Every other
                        // non-200 code, and a 200 without data, becomes the fixed message instead.
                        interactorCallbacks.error(new Throwable(response.body().getMessage()));
                    } else {
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    }

                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<MakeJoinRequestResponse>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void getRideById(AuthorizationRequestModel authorizationRequestModel, int rideId, int joinRequestId, final InteractorCallback<GetRideResponse> interactorCallbacks) {
        // Fetches ride rideId for join request joinRequestId. The callback is typed for
        // GetRideResponse, so success receives it without a cast.
        carPoolApi.getRide(authorizationRequestModel.getToken(), authorizationRequestModel.getXApiKey(), rideId, joinRequestId).enqueue(new Callback<GetRideResponse>() {
            @Override
            public void onResponse(Call<GetRideResponse> call, Response<GetRideResponse> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());

                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<GetRideResponse> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void getFoundRide(AuthorizationRequestModel bearerToken, int rideID, int riderId, final InteractorCallback<GetRideResponse> interactorCallbacks) {
        // Sends rideID and riderId with the token and key from the model named bearerToken. The
        // GetRideResponse is passed through as decoded.
        carPoolApi.getFoundRide(bearerToken.getToken(), bearerToken.getXApiKey(), rideID,riderId).enqueue(new Callback<GetRideResponse>() {
            @Override
            public void onResponse(Call<GetRideResponse> call, Response<GetRideResponse> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());

                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<GetRideResponse> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void getTrustNotifications(AuthorizationRequestModel auth, String notificationType, int notificationPageNo, final InteractorCallback<BaseResponse<NotificationsResponseData>> interactorCallbacks) {
        // The same getNotifications call as getChatNotifications. Only the caller's type string
        // and page number change what is requested.
        carPoolApi.getNotifications(auth.getToken(), auth.getXApiKey(), notificationType, notificationPageNo, 5).enqueue(new Callback<BaseResponse<NotificationsResponseData>>() {
            @Override
            public void onResponse(Call<BaseResponse<NotificationsResponseData>> call, Response<BaseResponse<NotificationsResponseData>> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<NotificationsResponseData>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void getRidesNotifications(AuthorizationRequestModel auth, String notificationType, int notificationPageNo, final InteractorCallback<BaseResponse<NotificationsResponseData>> interactorCallbacks) {
        // Also identical to getChatNotifications apart from the caller's arguments, including the
        // fixed page size of 5.
        carPoolApi.getNotifications(auth.getToken(), auth.getXApiKey(), notificationType, notificationPageNo, 5).enqueue(new Callback<BaseResponse<NotificationsResponseData>>() {
            @Override
            public void onResponse(Call<BaseResponse<NotificationsResponseData>> call, Response<BaseResponse<NotificationsResponseData>> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<NotificationsResponseData>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void getEndedRideDriver(AuthorizationRequestModel auth, int id, int riderId, final InteractorCallback<BaseResponse<DropOffSummaryModel>> interactorCallbacks) {
        // Fetches the drop-off summary for ride id and riderId. It uses the same
        // DropOffSummaryModel type as driverEndRide, so both results can be handled alike.
        carPoolApi.getEndedRideForDriver(auth.getToken(), auth.getXApiKey(), id, riderId).enqueue(new Callback<BaseResponse<DropOffSummaryModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<DropOffSummaryModel>> call, Response<BaseResponse<DropOffSummaryModel>> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<DropOffSummaryModel>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });

    }

    @Override
    public void FindNextRide(AuthorizationRequestModel authorizationRequestModel, final InteractorCallback interactorCallback) {
        // Sends only the token and key. A decoded FindNextRideResponseModel goes to success, and a
        // body-less reply is logged and reported as SERVICE_NOT_AVAILABLE.
        carPoolApi.findNextRide(authorizationRequestModel.getToken(), authorizationRequestModel.getXApiKey()).enqueue(new Callback<FindNextRideResponseModel>() {
            @Override
            public void onResponse(Call<FindNextRideResponseModel> call, Response<FindNextRideResponseModel> response) {
                if (response.body() != null) {
                    if (response.body() != null) {
                        interactorCallback.success(response.body());

                    } else {
                        try {
                            Log.d("ERROR_BODY", response.errorBody().string());
                            interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallback.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<FindNextRideResponseModel> call, Throwable t) {
                interactorCallback.error(ExceptionHandler.handleException(t));

            }
        });

    }

    @Override
    public void isTripStarted(AuthorizationRequestModel authorizationRequestModel, int rideId, final InteractorCallback<BaseResponse<GetRideData>> interactorCallbacks) {
        // Asks about ride rideId. The reply is typed BaseResponse<GetRideData>, the same type
        // setRiderReady returns, and is forwarded as is.
        carPoolApi.isTripStarted(authorizationRequestModel.getToken(),authorizationRequestModel.getXApiKey(), rideId).enqueue(new Callback<BaseResponse<GetRideData>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetRideData>> call, Response<BaseResponse<GetRideData>> response) {
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());

                } else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<GetRideData>> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }
        });


    }

    @Override
    public void confirmRiderTripStarted(AuthorizationRequestModel authorizationRequestModel, int rideID, final InteractorCallback<EmptyBaseResponse> interactorCallbacks) {
        // Sends rideID to startRiderConfirmed. onFailure is declared before onResponse here, which
        // has no effect on which one Retrofit calls or when.
        carPoolApi.startRiderConfirmed(authorizationRequestModel.getToken(), authorizationRequestModel.getXApiKey(), rideID ).enqueue(new Callback<EmptyBaseResponse>() {
            @Override
            public void onFailure(Call<EmptyBaseResponse> call, Throwable t) {
                interactorCallbacks.error(ExceptionHandler.handleException(t));
            }

            @Override
            public void onResponse(Call<EmptyBaseResponse> call, Response<EmptyBaseResponse> response) {
                // Only a body null test decides the outcome. Any decodable EmptyBaseResponse,
                // whatever its code, reaches success.
                if (response.body() != null) {
                    interactorCallbacks.success(response.body());
                }else {
                    try {
                        Log.d("ERROR_BODY", response.errorBody().string());
                        interactorCallbacks.error(new Throwable(SERVICE_NOT_AVAILABLE));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
