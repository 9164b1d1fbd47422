/*
 * Declares the car pool backend's HTTP contract as a Retrofit interface. Each method maps to one
 * relative path, resolved against the base URL of the Retrofit instance that builds it. Each
 * returns an unexecuted Call that the caller must execute or enqueue. Nearly every call under
 * api/auth needs the session token in Authorization and the key in X-Api-Key, and both are passed
 * in on every call. Bodies are form-encoded fields, multipart parts for sign-up and profile edits,
 * or a converter-serialized object for device registration and for ride offers and edits. Several
 * methods share one path and differ only in the fields they send.
 */
package com.torrotix.ditto.data.net;

import androidx.annotation.Nullable;

import com.torrotix.ditto.domain.models.CarDeleteResponseModel;
import com.torrotix.ditto.domain.models.DropOffSummaryModel;
import com.torrotix.ditto.domain.models.FriendsResponse;
import com.torrotix.ditto.domain.models.GetCountResponse;
import com.torrotix.ditto.domain.models.PositionOperationsResponse;
import com.torrotix.ditto.domain.models.Rate;
import com.torrotix.ditto.domain.models.RiderInfoModel;
import com.torrotix.ditto.domain.models.TripSummaryModel;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.reguests.DeviceIdModel;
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
import com.torrotix.ditto.domain.models.responses.MinVersion;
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

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Methods that share a path are told apart only by the field names they post. Both
 * driverCancelTrip overloads post to rides/cancel, one with ride_id and one with repeat_group. The
 * three rides/get methods send join_request_id, ride_id with search_id, or ride_id with
 * return_riders. The findRide overload with only page and per_page asks for another page of
 * results without the search fields. Retrofit writes int, double and boolean fields as strings, so
 * in_chat goes as true or false, and it leaves out null field values. If the nullable photo part
 * in signUp or editProfile is null, no file part is sent. getMinimumVersion and getRate send no
 * headers.
 */
public interface CarPoolApi {

    //SignUp
    @Multipart
    @POST("api/user/register")
    Call<SignUpResponseModel> signUp(@Header("X-Api-Key") String api_key,
                                     @PartMap() Map<String, RequestBody> partMap,
                                     @Nullable @Part MultipartBody.Part photo);

    //Login
    @FormUrlEncoded
    @POST("api/user/login")
    Call<LoginResponseModel> login(@Header("X-Api-Key") String api_key,
                                   @Field("fb_id") String fb_id,
                                   @Field("fb_url") String fb_url,
                                   @Field("fb_access_token") String fb_access_token);

    //Current user
    @POST("api/auth/user/getData")
    Call<GetCurrentUserResponse> getCurrentUserInfo(@Header("Authorization") String token,
                                                    @Header("X-Api-Key") String api_key);

    //Send message to user
    @FormUrlEncoded
    @POST("api/auth/send_msg")
    Call<BaseResponse<SendMessageModel>> senMessage(@Header("Authorization") String token,
                                                    @Header("X-Api-Key") String api_key,
                                                    @Field("user_id") int user_id,
                                                    @Field("message") String message);

    //get mutual friends
    @FormUrlEncoded
    @POST("api/auth/user/friends/getMutual")
    Call<BaseResponse<ArrayList<UserModel>>> getMutualList(@Header("Authorization") String token,
                                                        @Header("X-Api-Key") String api_key,
                                                        @Field("id") int id);

    //get mutual trust list
    @FormUrlEncoded
    @POST("api/auth/user/friends/getMutualTrust")
    Call<BaseResponse<ArrayList<UserModel>>> getTrustList(@Header("Authorization") String token,
                                                       @Header("X-Api-Key") String api_key,
                                                       @Field("id") int id);

    //get user info
    @FormUrlEncoded
    @POST("api/auth/user/getById")
    Call<BaseResponse<UserResponseModel>> getPofileById(@Header("Authorization") String token,
                                                        @Header("X-Api-Key") String api_key,
                                                        @Field("id") int id,
                                                        @Field("in_chat") boolean in_chat);

    //add friends from contacts
    @FormUrlEncoded
    @POST("api/auth/user/friends/addFromContacts")
    Call<FriendsResponse> getFriends(@Header("Authorization")String token,
                                              @Header("X-Api-Key")String api_key,
                                              @Field("mobiles") String mobiles,
                                              @Field("names") String names);

    //get chat blocked users
    @POST("api/auth/user/friends/getBlocked")
    Call<BaseResponse<ArrayList<UserModel>>> getBlocked(@Header("Authorization")String token,
                                                        @Header("X-Api-Key")String api_key);

    //block chat friend
    @FormUrlEncoded
    @POST("api/auth/user/friends/block")
    Call<BaseResponse<ArrayList<PositionOperationsResponse>>> blockUser(@Header("Authorization")String token,
                                                         @Header("X-Api-Key")String api_key,
                                                         @Field("friend_id") int friend_id);
    //unblock chat friend
    @FormUrlEncoded
    @POST("api/auth/user/friends/unblock")
    Call<BaseResponse<ArrayList<UserModel>>> unblockUser(@Header("Authorization")String token,
                                                         @Header("X-Api-Key")String api_key,
                                                         @Field("friend_id") int friend_id);

    //favorite chat friend
    @FormUrlEncoded
    @POST("api/auth/user/friends/addFavorite")
    Call<BaseResponse<ArrayList<PositionOperationsResponse>>> favUser(@Header("Authorization")String token,
                                                            @Header("X-Api-Key")String api_key,
                                                            @Field("friend_id") int friend_id);

    //unfavorite chat friend
    @FormUrlEncoded
    @POST("api/auth/user/friends/unFavorite")
    Call<BaseResponse<ArrayList<PositionOperationsResponse>>> unFavUser(@Header("Authorization")String token,
                                                              @Header("X-Api-Key")String api_key,
                                                              @Field("friend_id") int friend_id);

    //request trust chat friend
    @FormUrlEncoded
    @POST("api/auth/user/friends/requestTrust")
    Call<BaseResponse<ArrayList<PositionOperationsResponse>>> requestTrustUser(@Header("Authorization")String token,
                                                              @Header("X-Api-Key")String api_key,
                                                              @Field("friend_id") int friend_id);

    //trust chat friend
    @FormUrlEncoded
    @POST("api/auth/user/friends/giveTrust")
    Call<BaseResponse<ArrayList<PositionOperationsResponse>>> trustUser(@Header("Authorization")String token,
                                                              @Header("X-Api-Key")String api_key,
                                                              @Field("friend_id") int friend_id);

    //untrust chat friend
    @FormUrlEncoded
    @POST("api/auth/user/friends/unTrust")
    Call<BaseResponse<ArrayList<PositionOperationsResponse>>> unTrustUser(@Header("Authorization")String token,
                                                              @Header("X-Api-Key")String api_key,
                                                              @Field("friend_id") int friend_id);

    //report chat friend
    @FormUrlEncoded
    @POST("api/auth/user/friends/report")
    Call<BaseResponse<ArrayList<PositionOperationsResponse>>> reportUser(@Header("Authorization")String token,
                                                              @Header("X-Api-Key")String api_key,
                                                              @Field("friend_id") int friend_id);
    //rename friend
    @FormUrlEncoded
    @POST("api/auth/user/friends/rename")
    Call<BaseResponse<ArrayList<PositionOperationsResponse>>> renameFriend(@Header("Authorization")String token,
                                                              @Header("X-Api-Key")String api_key,
                                                              @Field("friend_id") int friend_id,
                                                              @Field("nick_name") String name);

    //Delete chat conversation
    @FormUrlEncoded
    @POST("api/auth/delete_conversation")
    Call<ChatDeleteResponseModel> chatConversationDelete(@Header("Authorization")String token,
                                                         @Header("X-Api-Key")String api_key,
                                                         @Field("id") int id);

    //edit user
    @Multipart
    @POST("api/auth/user/editProfile")
    Call<BaseResponse<UserModel>> editProfile(@Header("Authorization") String token,
                                    @Header("X-Api-Key") String api_key,
                                    @PartMap Map<String, RequestBody> fields,
                                    @Part @Nullable MultipartBody.Part imageFile);

    //end trip
    @FormUrlEncoded
    @POST("api/auth/rides/end")
    Call<BaseResponse<TripSummaryModel>> EndAllRides(@Header("Authorization")String token,
                                                     @Header("X-Api-Key")String api_key,
                                                     @Field("ride_id") int ride_id,
                                                     @Field("distance")double distance,
                                                     @Field("wait")double wait,
                                                     @Field("total_trip_time")double time);

    //driver cancel trip
    @FormUrlEncoded
    @POST("api/auth/rides/cancel")
    Call<EmptyBaseResponse> driverCancelTrip(@Header("Authorization")String token,
                                             @Header("X-Api-Key")String api_key,
                                             @Field("ride_id") int ride_id,
                                             @Field("reason") String reason);

    //driver cancel trip groups
    @FormUrlEncoded
    @POST("api/auth/rides/cancel")
    Call<EmptyBaseResponse> driverCancelTrip(@Header("Authorization")String token,
                                             @Header("X-Api-Key")String api_key,
                                             @Field("repeat_group") String repeat_group,
                                             @Field("reason") String reason);

    //Rider cancel trip
    @FormUrlEncoded
    @POST("api/auth/rides/rider_cancel")
    Call<EmptyBaseResponse> riderCancelTrip(@Header("Authorization")String token,
                                            @Header("X-Api-Key")String api_key,
                                            @Field("ride_id") int ride_id,
                                            @Field("reason") String reason);

    //Driver cancel one rider
    @FormUrlEncoded
    @POST("api/auth/rides/driver_cancel_rider")
    Call<EmptyBaseResponse> driverCancelRider(@Header("Authorization")String token,
                                              @Header("X-Api-Key")String api_key,
                                              @Field("ride_id") int ride_id,
                                              @Field("rider_id") int rider_id);

    //notify rider about trip start
    @FormUrlEncoded
    @POST("api/auth/rides/start_rider_notify")
    Call<EmptyBaseResponse> startRiderTrip(@Header("Authorization")String token,
                                           @Header("X-Api-Key")String api_key,
                                           @Field("ride_id") int ride_id,
                                           @Field("rider_id") int rider_id);

    //start trip
    @FormUrlEncoded
    @POST("api/auth/rides/start_driver")
    Call<BaseResponse<StartTripResponse>> startTrip(@Header("Authorization")String token,
                                   @Header("X-Api-Key")String api_key,
                                   @Field("ride_id") int ride_id);

    //set rider ready
    @FormUrlEncoded
    @POST("api/auth/rides/rider_set_ready")
    Call<BaseResponse<GetRideData>> setRiderReady(@Header("Authorization")String token,
                                                    @Header("X-Api-Key")String api_key,
                                                    @Field("ride_id") int ride_id);

    //register user device
    @POST("api/auth/user/registerDevice")
    Call<DeviceIdResponseModel> sendDeviceId(@Header("Authorization") String token,
                                             @Body DeviceIdModel deviceIdModel);

    //start rider confirmation
    @FormUrlEncoded
    @POST("api/auth/rides/start_rider_confirm")
    Call<EmptyBaseResponse> startRiderConfirmed(@Header("Authorization")String token,
                                         @Header("X-Api-Key")String api_key,
                                         @Field("ride_id") int ride_id);

    //get notification count
    @GET("api/auth/notifications_count")
    Call<BaseResponse<GetCountResponse>> getCount(@Header("Authorization")String token,
                                                  @Header("X-Api-Key")String api_key);

    //end ride for driver
    @FormUrlEncoded
    @POST("api/auth/rides/operations/driver_end")
    Call<BaseResponse<DropOffSummaryModel>> driverEndRide(@Header("Authorization")String token,
                                                          @Header("X-Api-Key")String api_key,
                                                          @Field("ride_id") int ride_id,
                                                          @Field("rider_id") int rider_id,
                                                          @Field("distance")double distance,
                                                          @Field("wait")double wait,
                                                          @Field("total_trip_time")double time);
    //refer user
    @FormUrlEncoded
    @POST("api/auth/referrer")
    Call<EmptyBaseResponse> doReferral(@Header("Authorization")String token,
                                       @Header("X-Api-Key")String api_key,
                                       @Field("referrer") String referrer);

    //Rate user
    @FormUrlEncoded
    @POST("api/auth/user/rate_user")
    Call<EmptyBaseResponse> rateUser(@Header("Authorization")String token,
                                       @Header("X-Api-Key")String api_key,
                                       @Field("user_id") int id,
                                       @Field("rating") int rating,
                                       @Field("feedback") String feedback);

    //get notifications list
    @GET("api/auth/user/notifications/list")
    Call<BaseResponse<NotificationsResponseData>> getNotifications(@Header("Authorization")String token,
                                                                   @Header("X-Api-Key")String api_key,
                                                                   @Query("type") String type,
                                                                   @Query("page")int page,
                                                                   @Query("per_page")int per_page);
    //delete car
    @FormUrlEncoded
    @POST("api/auth/user/car/delete")
    Call<CarDeleteResponseModel> delCar(@Header("Authorization")String token,
                                        @Header("X-Api-Key")String api_key,
                                        @Field("car_id") int car_id);

    //Edit user car
    @FormUrlEncoded
    @POST("api/auth/user/car/edit")
    Call<BaseResponse<UserModel>> editCar(@Header("Authorization")String token,
                                           @Header("X-Api-Key")String api_key,
                                           @Field("id") int id,
                                           @Field("color") String color,
                                           @Field("brand") String brand,
                                           @Field("model") String model,
                                           @Field("year") String year,
                                           @Field("plate_number") String number,
                                           @Field("car_features") String features,
                                           @Field("type") String type);

    //reject join request
    @FormUrlEncoded
    @POST("api/auth/rides/join_request/reject")
    Call<BaseResponse<RejectJoinRequestResponse>> rejectJoinRequest(@Header("Authorization")String token,
                                                                    @Header("X-Api-Key")String api_key,
                                                                    @Field("join_request_id") int join_request_id);

    //accept join request
    @FormUrlEncoded
    @POST("api/auth/rides/join_request/accept")
    Call<BaseResponse<AcceptJoinRequestResponse>> acceptJoinRequest(@Header("Authorization")String token,
                                                                    @Header("X-Api-Key")String api_key,
                                                                    @Field("join_request_id") int join_request_id);

    //get ride by join request id
    @FormUrlEncoded
    @POST("api/auth/rides/get")
    Call<GetRideResponse> getRideByJoinRequest(@Header("Authorization")String token,
                                               @Header("X-Api-Key")String api_key,
                                               @Field("join_request_id") int join_request_id,
                                               @Field("return_riders") int return_riders);

    //get found ride by ride id
    @FormUrlEncoded
    @POST("api/auth/rides/get")
    Call<GetRideResponse> getFoundRide(@Header("Authorization")String token,
                                       @Header("X-Api-Key")String api_key,
                                       @Field("ride_id") int ride_id,
                                       @Field("search_id") int search_id);

    //get ride by ride id
    @FormUrlEncoded
    @POST("api/auth/rides/get")
    Call<GetRideResponse> getRide(@Header("Authorization")String token,
                                       @Header("X-Api-Key")String api_key,
                                       @Field("ride_id") int ride_id,
                                       @Field("return_riders") int return_riders);

    //get join request
    @FormUrlEncoded
    @POST("api/auth/rides/join_request/get")
    Call<GetJoinRequestResponse> getJoinRequest(@Header("Authorization")String token,
                                                @Header("X-Api-Key")String api_key,
                                                @Field("join_request_id") int join_request_id);

    //remove notification
    @FormUrlEncoded
    @POST("api/auth/user/notifications/remove")
    Call<EmptyBaseResponse> removeNotification(@Header("Authorization")String token,
                                               @Header("X-Api-Key")String api_key,
                                               @Field("id") int id);

    //rate car
    @FormUrlEncoded
    @POST("api/auth/user/rate_car")
    Call<EmptyBaseResponse> rateCar(@Header("Authorization")String token,
                                    @Header("X-Api-Key")String api_key,
                                    @Field("car_id") int car_id,
                                    @Field("rating") int rating,
                                    @Field("feedback") String feedback);

    //get offered rides list
    @FormUrlEncoded
    @POST("api/auth/rides/offered/get")
    Call<BaseResponse<BookedRidesResponseData>> getOfferedRides(@Header("Authorization")String token,
                                                                @Header("X-Api-Key")String api_key,
                                                                @Field("page") int page,
                                                                @Field("per_page")int per_page);

    //get booked rides list
    @FormUrlEncoded
    @POST("api/auth/rides/booked/get")
    Call<BaseResponse<BookedRidesResponseData>> getBookedRides(@Header("Authorization")String token,
                                                               @Header("X-Api-Key")String api_key,
                                                               @Field("page") int page,
                                                               @Field("per_page")int per_page);

    //get ride history list
    @FormUrlEncoded
    @POST("api/auth/rides/history/get")
    Call<BaseResponse<HistoryRidesResponseData>> getHistoryRides(@Header("Authorization")String token,
                                                                @Header("X-Api-Key")String api_key,
                                                                @Field("page") int page,
                                                                @Field("per_page")int per_page);

    //remove ride from history
    @FormUrlEncoded
    @POST("api/auth/rides/history/remove")
    Call<EmptyBaseResponse> removeFromHistory(@Header("Authorization")String token,
                                              @Header("X-Api-Key")String api_key,
                                              @Field("ride_id")int ride_id);

    //report suspended trip
    @FormUrlEncoded
    @POST("api/auth/rides/report")
    Call<EmptyBaseResponse> reportSuspendedTrip(@Header("Authorization")String token,
                                                @Header("X-Api-Key")String api_key,
                                                @Field("ride_id")int ride_id,
                                                @Field("text")String text);

    //make join request
    @FormUrlEncoded
    @POST("api/auth/rides/join_request")
    Call<BaseResponse<MakeJoinRequestResponse>> makeJoinRequest(@Header("Authorization")String token,
                                                                @Header("X-Api-Key")String api_key,
                                                                @Field("ride_id")int id,
                                                                @Field("from_lat")String from_lat,
                                                                @Field("from_long")String from_long,
                                                                @Field("to_lat")String to_lat,
                                                                @Field("to_long")String to_long,
                                                                @Field("from_address")String from_address,
                                                                @Field("to_address")String to_address);

    //join request by ride id
    @FormUrlEncoded
    @POST("api/auth/rides/join_with_search")
    Call<EmptyBaseResponse> joinBySearch(@Header("Authorization")String token,
                                                                @Header("X-Api-Key")String api_key,
                                                                @Field("ride_id")int id,
                                                                @Field("search_id")int search_id);


    //keep search alive
    @FormUrlEncoded
    @POST("api/auth/rides/keep_search")
    Call<EmptyBaseResponse> keepSearch(@Header("Authorization")String token,
                                    @Header("X-Api-Key")String api_key,
                                    @Field("search_id")int search_id);

    //log out
    @FormUrlEncoded
    @POST("api/auth/user/logout")
    Call<EmptyBaseResponse> logout(@Header("Authorization")String token,
                                    @Header("X-Api-Key")String api_key,
                                    @Field("fcm_token")String fcm_token);

    //end ride for rider
    @FormUrlEncoded
    @POST("api/auth/rides/operations/rider_end")
    Call<BaseResponse<TripEndedForRiderModel>> riderEndRide(@Header("Authorization")String token,
                                                            @Header("X-Api-Key")String api_key,
                                                            @Field("ride_id")int id,
                                                            @Field("distance")double distance,
                                                            @Field("wait")double wait);

    //Get passenger ride end
    @FormUrlEncoded
    @POST("api/auth/rides/rider_receipt")
    Call<BaseResponse<TripEndedForRiderModel>> getEndedRide(@Header("Authorization")String token,
                                                                         @Header("X-Api-Key") String api_key,
                                                                         @Field("ride_id")int ride_id);

    //Get driver ride end
    @FormUrlEncoded
    @POST("api/auth/rides/driver_receipt")
    Call<BaseResponse<DropOffSummaryModel>> getEndedRideForDriver(@Header("Authorization")String token,
                                                                   @Header("X-Api-Key") String api_key,
                                                                   @Field("ride_id")int ride_id,
                                                                  @Field("rider_id")int rider_id);

    //get car brands from server
    @GET("api/getCarBrands")
    Call<GetCarModel> getCarsInfo(@Header("X-Api-Key")String api_key);

    //get next rides for rider
    @GET("api/auth/rides/next")
    Call<FindNextRideResponseModel> findNextRide(@Header("Authorization")String token,
                                                       @Header("X-Api-Key")String api_key);

    //get minimum required version
    @GET("api/getMinimumVersion/android")
    Call<BaseResponse<MinVersion>> getMinimumVersion();

    //get tariffs
    @GET("api/prices")
    Call<BaseResponse<Rate>> getRate();
    //edit ride
    @POST("api/auth/rides/edit")
    Call<BaseResponse<ArrayList<OfferRideResponseModel>>> editRide(@Header("Authorization")String token,
                                                                   @Header("X-Api-Key")String api_key,
                                                                   @Body RiderInfoModel riderInfoModel);
    //start offer ride
    @POST("api/auth/rides/offer")
    Call<OfferRideResponseModel> offerRide(@Header("Authorization")String token,
                                            @Header("X-Api-Key")String api_key,
                                            @Body RiderInfoModel riderInfoModel);

    //add user car
    @FormUrlEncoded
    @POST("api/auth/user/addCar")
    Call<AddCarResponseModel> addCar(@Header("Authorization")String token,
                                     @Header("X-Api-Key")String api_key,
                                     @Field("color") String color,
                                     @Field("brand") String brand,
                                     @Field("model") String model,
                                     @Field("year") String year,
                                     @Field("plate_number") String number,
                                     @Field("car_features") String features,
                                     @Field("type") String type);

    //find ride
    @FormUrlEncoded
    @POST("api/auth/rides/find")
    Call<FindRideResponceModel> findRide(@Header("Authorization")String token,
                                      @Header("X-Api-Key")String api_key,
                                      @Field("from_long") String from_long,
                                      @Field("from_lat")String from_lat,
                                      @Field("to_long") String to_long,
                                      @Field("to_lat")String to_lat,
                                      @Field("from_address") String from_address,
                                      @Field("to_address") String to_address,
                                      @Field("date") String date,
                                      @Field("other_gender_ride") int gender,
                                      @Field("from_time") String from_time,
                                      @Field("car_features") String car_features,
                                      @Field("time_margin") int time_margin,
                                      @Field("return_all") int return_all,
                                      @Field("page")int page,
                                      @Field("per_page")int per_page);
    //find ride page
    @FormUrlEncoded
    @POST("api/auth/rides/find")
    Call<FindRideResponceModel> findRide(@Header("Authorization")String token,
                                         @Header("X-Api-Key")String api_key,
                                         @Field("page")int page,
                                         @Field("per_page")int per_page);

    //get favourite addresses
    @GET("api/auth/user/favorites/list")
    Call<GetFavouritesResponse> favsGet(@Header("Authorization") String token,
                                        @Header("X-Api-Key") String api_key);
    //add favourite address
    @FormUrlEncoded
    @POST("api/auth/user/favorites/add")
    Call<FavouriteAddResponseModel> favAdd(@Header("Authorization") String token,
                                            @Header("X-Api-Key") String api_key,
                                            @Field("title") String title,
                                            @Field("longitude") String longitude,
                                            @Field("latitude") String latitude,
                                            @Field("short_address") String short_address,
                                            @Field("long_address") String long_address,
                                            @Field("icon_id") String icon_id,
                                           @Field("area") String area);
    //delete favourite address
    @FormUrlEncoded
    @POST("api/auth/user/favorites/delete")
    Call<FavouriteDeleteResponseModel> favDel(@Header("Authorization") String token,
                                         @Header("X-Api-Key") String api_key,
                                         @Field("favorite_id") int favorite_id);
    //update favourite address
    @FormUrlEncoded
    @POST("api/auth/user/favorites/edit")
    Call<UpdateFavouriteResponseModel> updateFavourite(@Header("Authorization") String authToken,
                                                       @Header("X-Api-Key") String api_key,
                                                       @Field("favorite_id") int favorite_id,
                                                       @Field("longitude") String longitude,
                                                       @Field("latitude") String latitude,
                                                       @Field("short_address") String short_address,
                                                       @Field("long_address") String long_address,
                                                       @Field("title") String title,
                                                       @Field("icon_id") String icon_id,
                                                      @Field("area") String area);

    //check whether trip is started
    @FormUrlEncoded
    @POST("api/auth/rides/get_active")
    Call<BaseResponse<GetRideData>> isTripStarted(@Header("Authorization") String token,
                                                  @Header("X-Api-Key") String api_key,
                                                  @Field("ride_id") int ride_id);

    //update trip distance
    @FormUrlEncoded
    @POST("api/auth/rides/operations/update_distance_start")
    Call<EmptyBaseResponse> setDistance(@Header("Authorization") String token,
                                        @Header("X-Api-Key") String api_key,
                                        @Field("distance") double distance,
                                        @Field("wait") double wait,
                                        @Field("ride_id") int ride_id,
                                        @Field("total_trip_time") double time);
}
