/*
 * Declares each operation as a void method that hands its outcome to an InteractorCallback instead
 * of returning it, so callers get results only through that callback. Most operations take an
 * AuthorizationRequestModel first to identify the caller. A few take a plain String authorization
 * or token instead, and some take no identity at all. The callback's type argument gives the
 * response shape: EmptyBaseResponse for actions without data, BaseResponse wrapping a payload, or
 * a bare model. Many callbacks are declared raw, which leaves that shape unchecked at compile
 * time.
 */
package com.torrotix.ditto.domain.calls;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.models.DropOffSummaryModel;
import com.torrotix.ditto.domain.models.PositionOperationsResponse;
import com.torrotix.ditto.domain.models.RiderInfoModel;
import com.torrotix.ditto.domain.models.TripSummaryModel;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.reguests.AddCarModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.reguests.DeviceIdModel;
import com.torrotix.ditto.domain.models.reguests.FavouriteModel;
import com.torrotix.ditto.domain.models.reguests.FindRideRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;
import com.torrotix.ditto.domain.models.responses.BookedRidesResponseData;
import com.torrotix.ditto.domain.models.responses.EmptyBaseResponse;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideResponse;
import com.torrotix.ditto.domain.models.responses.HistoryRidesResponseData;
import com.torrotix.ditto.domain.models.responses.NotificationsResponseData;
import com.torrotix.ditto.domain.models.responses.SendMessageModel;
import com.torrotix.ditto.domain.models.responses.StartTripResponse.StartTripResponse;
import com.torrotix.ditto.domain.models.responses.TripEndedResponse.TripEndedForRiderModel;
import com.torrotix.ditto.domain.models.responses.UpdateFavouriteResponseModel;
import com.torrotix.ditto.domain.models.responses.UserResponseModel;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Interface between the repository and data source
 */

public interface DataCall {

    /**
     * Takes credentials and a gcm_reg_id rather than an AuthorizationRequestModel.
     */
    void login(String email, String password, String gcm_reg_id, InteractorCallback callback);

    /**
     * dataMap maps part names to RequestBody values, part is one MultipartBody.Part, and body is a
     * separate RequestBody; editProfile takes the same trio after an authorization model.
     */
    void signUp(Map<String, RequestBody> dataMap, MultipartBody.Part part, RequestBody body, InteractorCallback callback);

    /**
     * Needs both the authorization model and deviceUUID; success carries no data, as the
     * EmptyBaseResponse type argument shows.
     */
    void logout(AuthorizationRequestModel authorizationRequestModel, String deviceUUID, final InteractorCallback<EmptyBaseResponse> callback);

    /**
     * Identifies the caller by a plain String token rather than an AuthorizationRequestModel.
     */
    void sendDeviceId(String token, DeviceIdModel data, InteractorCallback callback);

    /**
     * Also authorizes by String; RiderInfoModel is the same type editTrip takes alongside a trip
     * id.
     */
    void offerRide(String authorization, RiderInfoModel data, InteractorCallback callback);

    /**
     * Overload chosen by the static type of the first argument: this one pages using the caller's
     * authorization alone, and the next pages using a FindRideRequestModel.
     */
    void FindRide(AuthorizationRequestModel authorizationRequestModel, int pageIndex, InteractorCallback callback);

    void FindRide(FindRideRequestModel findRideRequestModel, int pageIndex, InteractorCallback callback);

    /**
     * Same authorization argument as FindRide but with no pageIndex.
     */
    void FindNextRide(AuthorizationRequestModel authorizationRequestModel, InteractorCallback callback);

    /**
     * getRate and getCarInfo take only a callback, with no identity argument of any kind.
     */
    void getRate(InteractorCallback callback);

    void getFavouritesInfo(String authorization, InteractorCallback callback);

    void getCarInfo(InteractorCallback callback);

    /**
     * The favourite and car add, delete and edit calls take no authorization argument.
     */
    void addfav(FavouriteModel model, InteractorCallback callback);

    /**
     * deleteFav and deleteCar both pair a String identifier with a separate int id.
     */
    void deleteFav(String favId, int id, InteractorCallback callback);

    void addCar(AddCarModel model, InteractorCallback callback);

    void deleteCar(String carId, int id, InteractorCallback callback);

    void editCar(AddCarModel model, InteractorCallback callback);

    /**
     * Identifies the trip by a String id, unlike the int ids most other calls use.
     */
    void editTrip(String id, RiderInfoModel model, InteractorCallback callback);

    /**
     * Coordinates are Strings, not doubles, ordered as pickup address, lat and lng, then drop
     * address, lat and lng. Because all six share a type, swapping any two still compiles.
     */
    void makeJoinRequest(AuthorizationRequestModel authorizationRequestModel, int trip_id, int ride_id, String pickup_address, String pickup_lat, String pickup_lng, String drop_address, String drop_lat, String drop_lng, InteractorCallback callback);

    void getJoinRequest(AuthorizationRequestModel authorizationRequestModel, int join_id, InteractorCallback callback);

    /**
     * keepSearch and joinByBeforeSearch complete with EmptyBaseResponse, so success carries no
     * data.
     */
    void keepSearch(AuthorizationRequestModel authorizationRequestModel, int offer_id, InteractorCallback<EmptyBaseResponse> callback);

    void joinByBeforeSearch(AuthorizationRequestModel authorizationRequestModel, int trip_id, int offer_id, InteractorCallback<EmptyBaseResponse> callback);

    /**
     * names and ids are mutable StringBuilders, so any change the implementation makes to them is
     * visible through the caller's own objects.
     */
    void getFriends(String authorization, StringBuilder names, StringBuilder ids, InteractorCallback callback);

    /**
     * Delivers TripEndedForRiderModel, the same type riderEndRide delivers; riderEndRide also
     * sends coordinates.
     */
    void getEndedRide(AuthorizationRequestModel authorizationRequestModel, int tripId, InteractorCallback<BaseResponse<TripEndedForRiderModel>> callback);

    /**
     * descriptionJson is passed as a ready-made String; rateCar takes the same string but adds an
     * int rating before trip_id.
     */
    void rateUser(AuthorizationRequestModel authorizationRequestModel, int trip_id, int id, String descriptionJson, InteractorCallback callback);

    void getHistoryRides(AuthorizationRequestModel authorizationRequestModel, int pageIndex, InteractorCallback<BaseResponse<HistoryRidesResponseData>> callback);

    void getBookedRides(AuthorizationRequestModel authorizationRequestModel, int pageIndex, InteractorCallback<BaseResponse<BookedRidesResponseData>> callback);

    /**
     * Offered rides arrive as BookedRidesResponseData, the same type getBookedRides delivers, so
     * one handler type serves both lists.
     */
    void getOfferedRides(AuthorizationRequestModel authorizationRequestModel, int pageIndex, InteractorCallback<BaseResponse<BookedRidesResponseData>> callback);

    /**
     * Delivers BaseResponse of GetRideData, the same wrapper setRiderReady uses.
     */
    void isTripStarted(AuthorizationRequestModel authorizationRequestModel, int rideId, InteractorCallback<BaseResponse<GetRideData>> callback);

    /**
     * getRideById and getFoundRide have identical parameters and deliver GetRideResponse directly
     * rather than inside BaseResponse.
     */
    void getRideById(AuthorizationRequestModel authorizationRequestModel, int rideId, int pageIndex, InteractorCallback<GetRideResponse> callback);

    void getFoundRide(AuthorizationRequestModel authorizationRequestModel, int rideId, int pageIndex, InteractorCallback<GetRideResponse> callback);

    /**
     * Delivers an ArrayList of PositionOperationsResponse, while the single-user operations
     * further down each deliver one.
     */
    void blockUser(AuthorizationRequestModel authorizationRequestModel, int rideId, int pageIndex, InteractorCallback<BaseResponse<ArrayList<PositionOperationsResponse>>> callback);

    /**
     * Driver-side drop-off data arrives as DropOffSummaryModel, the type driverEndRide also
     * delivers.
     */
    void getEndedRideDriver(AuthorizationRequestModel authorizationRequestModel, int rideId, int offerId, InteractorCallback<BaseResponse<DropOffSummaryModel>> callback);

    /**
     * Coordinates and distance are doubles here, unlike the String coordinates of makeJoinRequest.
     */
    void endAllRides(AuthorizationRequestModel authorizationRequestModel, int rideId, double lat, double lng, double distancetravelled, InteractorCallback<BaseResponse<TripSummaryModel>> callback);

    void getNotificationCount(AuthorizationRequestModel authorizationRequestModel, InteractorCallback callback);

    /**
     * riderCancelTrip and driverCancelTrip both send a free-text reason; the driver variant also
     * takes a user_id as a String.
     */
    void riderCancelTrip(AuthorizationRequestModel authorizationRequestModel, int rideId, String reason, InteractorCallback<EmptyBaseResponse> callback);

    void riderEndRide(AuthorizationRequestModel authorizationRequestModel, int offerId, double lat, double lng, InteractorCallback<BaseResponse<TripEndedForRiderModel>> callback);

    void getBlockList(AuthorizationRequestModel authorizationRequestModel, InteractorCallback callback);

    /**
     * removeFromHistory, reportUser, trustUser, unTrustUser, favUser, unFavUser, unblockUser and
     * requestTrustUser each deliver one PositionOperationsResponse. All except reportUser take a
     * rideId and a pos index.
     */
    void removeFromHistory(AuthorizationRequestModel authorizationRequestModel, int rideId, int pos, InteractorCallback<BaseResponse<PositionOperationsResponse>> callback);

    void reportUser(AuthorizationRequestModel authorizationRequestModel, int tripId, int riderId, InteractorCallback<BaseResponse<PositionOperationsResponse>> callback);

    /**
     * reportType is a bare int, so callers must pass the value the implementation expects.
     */
    void reportSuspendedTrip(AuthorizationRequestModel authorizationRequestModel, int reportType, String description, InteractorCallback<EmptyBaseResponse> callback);

    void trustUser(AuthorizationRequestModel authorizationRequestModel, int rideId, int pos, InteractorCallback<BaseResponse<PositionOperationsResponse>> callback);

    void unTrustUser(AuthorizationRequestModel authorizationRequestModel, int rideId, int pos, InteractorCallback<BaseResponse<PositionOperationsResponse>> callback);

    void favUser(AuthorizationRequestModel authorizationRequestModel, int rideId, int pos, InteractorCallback<BaseResponse<PositionOperationsResponse>> callback);

    void unFavUser(AuthorizationRequestModel authorizationRequestModel, int rideId, int pos, InteractorCallback<BaseResponse<PositionOperationsResponse>> callback);

    void unblockUser(AuthorizationRequestModel authorizationRequestModel, int rideId, int pos, InteractorCallback<BaseResponse<PositionOperationsResponse>> callback);

    void driverCancelTrip(AuthorizationRequestModel authorizationRequestModel, int trip_id, String reason, String user_id, InteractorCallback<EmptyBaseResponse> callback);

    /**
     * Argument order is riderId then offerId; amountCollected, lat and lng are all doubles, so
     * their order is not checked by the compiler.
     */
    void driverEndRide(AuthorizationRequestModel authorizationRequestModel, int riderId, int offerId, double amountCollected, double lat, double lng, InteractorCallback<BaseResponse<DropOffSummaryModel>> callback);

    /**
     * Argument order is offerId then riderId, the reverse of driverEndRide; both are ints, so a
     * swap compiles.
     */
    void driverCancelRider(AuthorizationRequestModel authorizationRequestModel, int offerId, int riderId, InteractorCallback<EmptyBaseResponse> callback);

    /**
     * The three notification list calls share one signature, and each still takes a type String
     * besides the pageIndex.
     */
    void getRidesNotifications(AuthorizationRequestModel authorizationRequestModel, String type, int pageIndex, InteractorCallback<BaseResponse<NotificationsResponseData>> callback);

    void getChatNotifications(AuthorizationRequestModel authorizationRequestModel, String type, int pageIndex, InteractorCallback<BaseResponse<NotificationsResponseData>> callback);

    void getTrustNotifications(AuthorizationRequestModel authorizationRequestModel, String type, int pageIndex, InteractorCallback<BaseResponse<NotificationsResponseData>> callback);

    void getRideByJoinRequest(AuthorizationRequestModel authorizationRequestModel, int offerId, InteractorCallback callback);

    void getCurrentUserInfo(AuthorizationRequestModel authorizationRequestModel, InteractorCallback callback);

    void editProfile(AuthorizationRequestModel authorizationRequestModel, Map<String, RequestBody> dataMap, MultipartBody.Part part, RequestBody body, InteractorCallback callback);

    void setRiderReady(AuthorizationRequestModel authorizationRequestModel, int ride_id, InteractorCallback<BaseResponse<GetRideData>> callback);

    void getFriendsList(AuthorizationRequestModel authorizationRequestModel, InteractorCallback<BaseResponse<ArrayList<UserModel>>> callback);

    /**
     * In getProfileById, getTrustList and getMutualList the callback comes before user_id, unlike
     * the callback-last order used elsewhere.
     */
    void getProfileById(AuthorizationRequestModel authorizationRequestModel, InteractorCallback<BaseResponse<UserResponseModel>> callback, int user_id);

    void getTrustList(AuthorizationRequestModel authorizationRequestModel, InteractorCallback<BaseResponse<ArrayList<UserModel>>> callback, int user_id);

    void getMutualList(AuthorizationRequestModel authorizationRequestModel, InteractorCallback<BaseResponse<ArrayList<UserModel>>> callback, int user_id);

    /**
     * Takes a user_id, name and fav_type, and delivers a PositionOperationsResponse like the other
     * per-user operations.
     */
    void renameFriend(AuthorizationRequestModel authorizationRequestModel, int user_id, String name, int fav_type, InteractorCallback<BaseResponse<PositionOperationsResponse>> callback);

    void startTrip(AuthorizationRequestModel authorizationRequestModel, int ride_id, InteractorCallback<BaseResponse<StartTripResponse>> callback);

    /**
     * distance, speed and amount are all doubles, so passing them out of order compiles; status is
     * the only int.
     */
    void setDistance(AuthorizationRequestModel authorizationRequestModel, double distance, double speed, int status, double amount, InteractorCallback<EmptyBaseResponse> callback);

    void startRiderTrip(AuthorizationRequestModel authorizationRequestModel, int ride_id, int status, InteractorCallback<EmptyBaseResponse> callback);

    void confirmRiderTripStarted(AuthorizationRequestModel authorizationRequestModel, int trip_id, InteractorCallback<EmptyBaseResponse> callback);

    void removeNotiofication(AuthorizationRequestModel authorizationRequestModel, int notification_id, InteractorCallback<EmptyBaseResponse> callback);

    void rateCar(AuthorizationRequestModel authorizationRequestModel, int rating, int trip_id, int id, String descriptionJson, InteractorCallback callback);

    void doReferral(AuthorizationRequestModel authorizationRequestModel, String referral_code, InteractorCallback<EmptyBaseResponse> callback);

    /**
     * Authorizes by a plain String, like sendDeviceId and getFriends.
     */
    void deleteChatConversation(String authorization, int userId, InteractorCallback callback);

    /**
     * Delivers SendMessageModel inside BaseResponse, the same model SendMessageCallback receives.
     */
    void sendMessage(AuthorizationRequestModel authorizationRequestModel, int userId, String message, InteractorCallback<BaseResponse<SendMessageModel>> callback);

    /**
     * After the int fav_id come seven String arguments in a row, so misordering them compiles
     * silently. The result is UpdateFavouriteResponseModel unwrapped, the type
     * UpdateFavouriteCallback receives.
     */
    void updateFavourite(AuthorizationRequestModel authorizationRequestModel, int fav_id,String fav_email, String fav_phone, String fav_name, String typeText, String typeAddress, String typeLat, String typeLng, InteractorCallback<UpdateFavouriteResponseModel> updateFavouriteCallback);

    void requestTrustUser(AuthorizationRequestModel authorizationRequestModel, int rideId, int pos, InteractorCallback<BaseResponse<PositionOperationsResponse>> callback);

    /**
     * acceptJoinRequest and rejectJoinRequest share the offerId-then-requestId order and a raw
     * callback.
     */
    void acceptJoinRequest(AuthorizationRequestModel authorizationRequestModel, int offerId, int requestId, InteractorCallback callback);

    void rejectJoinRequest(AuthorizationRequestModel authorizationRequestModel, int offerId, int requestId, InteractorCallback callback);
}
