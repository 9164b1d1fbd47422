/*
 * Holds string keys, flag values and a few numbers as static members of one class, grouped loosely
 * by comments. Most members are keys, so the string value, not the field name, is what writer and
 * reader must agree on, and several field names differ from their values. Some fields share the
 * same string. A number of fields are not final, so they are not compile-time constants and can be
 * reassigned at run time. A nested enum names three friend-list kinds.
 */
package com.torrotix.ditto.presentation.utils;

/**
 * Every member is static, so the class is used without an instance; with no constructor declared,
 * Java still supplies a public no-argument one.
 */
public class Constants {

    public static final long CACHE_EXPIRATION = 12L;
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";
    /**
     * If both this and SHARED_PRFRENCES_TITLE are passed as preference file names, they open two
     * separate files, since "ah_firebase" differs from "FacebookPrefrences".
     */
    public static final String SHARED_PREF = "ah_firebase";
    public static final String USER_MODEL = "USER_MODEL";
    public static final String FRIEND_NAME = "friend_name";
    public static final String FRIEND_IMAGE = "friend_image";
    public static final String FRIEND_TOKENS = "friend_tokens";
    public static final String FROM = "from";
    public static final String TOKEN_COPY = "TOKEN_COPY";
    public static final String MESSAGE_CONTENT = "message_content";
    public static final String IS_SENT_FIREBASE_ID = "IS_SENT_FIREBASE_ID";
    public static final String FIREBASE_ID = "FIREBASE_ID";
    /**
     * Field names and stored strings diverge in this trio: CODEF holds "CODE2" and CODEG holds
     * "CODE3", so a key written as a literal elsewhere must match the value, not the field name.
     */
    public static final String CODE = "CODE";
    public static final String CODEF = "CODE2";
    public static final String CODEG = "CODE3";
    public static final String ADDRESS = "ADDRESS";
    public static final String AREA = "AREA";
    public static final String CITY = "CITY";
    public static final String LAT = "LAT";
    public static final String LNG = "LNG";
    public static final String DEVICE = "android";
    public static final String PHONE_NUMBER = "PHONE_NUMBER";
    public static final String FACEBOOK_TOKEN = "FACEBOOK_TOKEN";
    public static final String FACEBOOK_ID = "FACEBOOK_ID";
    public static final String FACEBOOK_IMAGE_URL = "FACEBOOK_IMAGE_URL";
    public static final String RIDER_ID = "rider_id";
    public static final String RIDE_ID = "ride_id";
    /**
     * Holds the same string as NOTIFICATION_SEND_DATA_USER_IMAGE, and the next field matches
     * NOTIFICATION_SEND_DATA_USER_NAME, so data put under either field is read back through the
     * other; editing one string alone splits them.
     */
    public static final String CONVERSATION_USER_IMAGE = "conversation_user_image";
    public static final String CONVERSATION_USER_NAME = "conversation_user_name";
    public static final String IS_IN_CHAT = "IS_IN_CHAT";
    public static final String FIREBASE_conversation = "conversation";
    // Notification inside data
    public static final String NOTIFICATION_SEND_DATA_ID = "conversation_id";
    public static final String NOTIFICATION_SEND_DATA_USER_ID = "conversation_user_id";
    public static final String NOTIFICATION_SEND_DATA_USER_NAME = "conversation_user_name";
    public static final String NOTIFICATION_SEND_DATA_USER_IMAGE = "conversation_user_image";

    /**
     * The standard HTTP header name, which HTTP matches case-insensitively.
     */
    public static final String NOTIFICATION_SEND_AUTH = "Authorization";
    public static final String NOTIFICATION_SEND_KEY = "key=";
    public static final String NOTIFICATION_SEND_REGISTERATION_IDS = "registration_ids";
    public static final String NOTIFICATION_SEND_TYPE = "type";
    public static final String NOTIFICATION_SEND_DATA = "data";
    public static final String NOTIFICATION_SEND_MESSAGE = "message";
    public static final String NOTIFICATION_SEND_NOTIFICATION = "notification";
    public static final String NOTIFICATION_SEND_TITLE = "title";
    public static final String NOTIFICATION_SEND_BODY = "body";
    /**
     * One of three fields holding "chat_delivered", along with NOTIFICATION_CHAT_DELIVERED and
     * NOTIFICATION_CHAT_ID; an equality test against any of them accepts the same incoming value.
     */
    public static final String NOTIFICATION_SEND_CHAT_TYPE = "chat_delivered";
    public static final String NOTIFICATION_SEND_ICON = "icon";
    public static final String NOTIFICATION_ID = "notification_id";
    public static final String NOTIFICATION_INCREMENTAL_ID = "notification_incremental_id";
    public static final String NOTIFICATION_ICON = "notification_icon";
    // Notification with data
    public static final String NOTIFICATION_TYPE = "notification_type";
    public static final String NOTIFICATION_CHAT = "chat";
    public static final String NOTIFICATION_CHAT_BOOLEAN = "chat_bool";
    public static final String NOTIFICATION_CHAT_DELIVERED = "chat_delivered";
    public static final String NOTIFICATION_ALL = "all";
    public static final String NOTIFICATION_TRIP = "trip";
    public static final String NOTIFICATION_TRIP_STARTED = "trip_started";
    public static final String NOTIFICATION_TRIP_SUSPENDED = "trip_suspended";
    public static final String NOTIFICATION_TIME_TO_START = "time_to_start";
    /**
     * Field names in this group say RIDER and CONFIRM, but the values share a user_trip_ prefix;
     * an incoming "user_trip_started", for example, equals NOTIFICATION_CONFIRM_STARTED.
     */
    public static final String NOTIFICATION_RIDER_READY = "user_trip_ready";
    public static final String NOTIFICATION_RIDER_CONFIRMED = "user_trip_confirmed";
    public static final String NOTIFICATION_CONFIRM_STARTED = "user_trip_started";
    public static final String NOTIFICATION_FRIEND_REGISTERED = "friend_registered";
    public static final String NOTIFICATION_JOIN_REQUEST = "join_request";
    public static final String NOTIFICATION_JOIN_REJECT = "join_request_reject";
    public static final String NOTIFICATION_REQUEST_ACCEPTED = "request_accepted";
    public static final String NOTIFICATION_REQUEST_REJECTED = "request_rejected";
    public static final String NOTIFICATION_REQUEST_TRUST = "request_trust";
    /**
     * The value "ride_found" shares no word with the field name, so searching the code for that
     * text leads here, not to a field called RIDE_FOUND.
     */
    public static final String NOTIFICATION_OFFERED_RIDE = "ride_found";
    public static final String NOTIFICATION_CHAT_ID = "chat_delivered";
    public static final String NOTIFICATION_DRIVER_CANCEL_RIDER = "driver_cancel_rider";
    public static final String NOTIFICATION_RIDER_CANCEL_DRIVER = "rider_cancel_driver";
    /**
     * Values shorten ENDED to end: "driver_end_rider" here and "rider_end_driver" on the next
     * line, while the cancel pair above keeps the full word.
     */
    public static final String NOTIFICATION_DRIVER_ENDED_RIDER = "driver_end_rider";
    public static final String NOTIFICATION_RIDER_ENDED_RIDE = "rider_end_driver";
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;
    /**
     * The two int identifiers, 100 here and 101 above, are distinct, so neither can be mistaken
     * for the other where both are used as ids.
     */
    public static final int NOTIFICATION_ID_HANDLE = 100;
    /**
     * Distinct from NOTIFICATION_COUNT further down: "notification_counter" and
     * "NOTIFICATION_COUNT" differ in both case and suffix, so they name separate entries.
     */
    public static final String NOTIFICATION_COUNTER = "notification_counter";
    /**
     * Not final, so it is not a compile-time constant: it cannot be a switch case label, and any
     * code can reassign it for the whole process. The same applies to every other field here
     * declared without final.
     */
    public static String NOTIFICATION_MSG_CLICKED = "notification_message_clicked";
    public static final String IS_IN_CHAT_PAGE = "IS_IN_CHAT_PAGE";
    public static final String New_COUNT = "New_COUNT";

    // Message status flags
    public static int MESSAGE_DELIVERED_FLAG = 3;
    public static int MESSAGE_SEEN_FLAG = 2;
    /**
     * The three status flags are 1 for sent, 2 for seen and 3 for delivered; being non-final ints,
     * they are read at run time rather than inlined where used.
     */
    public static int MESSAGE_SENT_FLAG = 1;
    // Flag for displaying at notification Id
    public static final String REQUESTED_PAGE_CHAT = "REQUESTED_PAGE_CHAT";
    public static final String REQUESTED_PAGE_RIDES = "REQUESTED_PAGE_RIDES";
    public static final String REQUESTED_PAGE_BOOKED = "REQUESTED_PAGE_BOOKED";
    public static final String REQUESTED_PAGE_OFFERED = "REQUESTED_PAGE_OFFERED";

    public static final String REQUESTED_PAGE_TRUST = "REQUESTED_PAGE_TRUST";
    public static final String REQUESTED_PAGE_HISTORY = "REQUESTED_PAGE_HISTORY";
    public static final String REQUESTED_PAGE_SEARCH = "REQUESTED_PAGE_SEARCH";
    public static final String NOTIFICATION_FRAGMENT_TYPE = "NOTIFICATION_FRAGMENT_TYPE";


    public static final String FROM_NOTIFICATIONS_PAGE = "FROM_NOTIFICATIONS_PAGE";
    /**
     * From here through WALKTHROUGH_TRIP_STRARTED_START_RIDER each string equals its field name
     * exactly, save WALKTHROUGH_PROFILE_ADD_CAR; keys match case-sensitively, so
     * "WALKTHROUGH_HOME_NOTIFICATION" would be a different entry.
     */
    public static final String WALKTHROUGH_HOME_Notification="WALKTHROUGH_HOME_Notification";
    public static final String WALKTHROUGH_HOME_viewMap="WALKTHROUGH_HOME_viewMap";
    public static final String WALKTHROUGH_OFFERED_RIDES_yellowHand="WALKTHROUGH_OFFERED_RIDES_yellowHand";
    public static final String WALKTHROUGH_BOOKED_RIDES_yellowHand="WALKTHROUGH_BOOKED_RIDES_yellowHand";
    public static final String WALKTHROUGH_UPCOMING_NEXT_RIDES_yellowHand="WALKTHROUGH_UPCOMING_NEXT_RIDES_yellowHand";
    public static final String WALKTHROUGH_HISTORY_RIDES_yellowHand="WALKTHROUGH_HISTORY_RIDES_yellowHand";
    public static final String WALKTHROUGH_CARS_PROFILE_yellowHand="WALKTHROUGH_CARS_PROFILE_yellowHand";
    public static final String WALKTHROUGH_FRIENDS_Profile_Photo="WALKTHROUGH_FRIENDS_Profile_Photo";
    public static final String WALKTHROUGH_FRIENDS_yellowHand="WALKTHROUGH_FRIENDS_yellowHand";
    public static final String WALKTHROUGH_FRIENDS_swipeLeft="WALKTHROUGH_FRIENDS_swipeLeft";
    public static final String WALKTHROUGH_FRIENDS_swipeRight="WALKTHROUGH_FRIENDS_swipeRight";
    public static final String WALKTHROUGH_PROFILE_Mutual="WALKTHROUGH_PROFILE_Mutual";
    public static final String WALKTHROUGH_PROFILE_Trusted="WALKTHROUGH_PROFILE_Trusted";
    public static final String WALKTHROUGH_PROFILE_Edit="WALKTHROUGH_PROFILE_Edit";
    /**
     * The stored string is "WALKTHROUGH_PROFILE_Addcar", not the field name, so an entry written
     * under "WALKTHROUGH_PROFILE_ADD_CAR" is not seen through this key.
     */
    public static final String WALKTHROUGH_PROFILE_ADD_CAR="WALKTHROUGH_PROFILE_Addcar";
    public static final String WALKTHROUGH_PROFILE_EDIT_CAR="WALKTHROUGH_PROFILE_EDIT_CAR";
    public static final String WALKTHROUGH_SIGNUP_Advanced="WALKTHROUGH_SIGNUP_Advanced";
    public static final String WALKTHROUGH_SIGNUP_Facebook="WALKTHROUGH_SIGNUP_Facebook";
    public static final String WALKTHROUGH_MAP_Favourites="WALKTHROUGH_MAP_Favourites";
    public static final String WALKTHROUGH_MAP_PICKUP="WALKTHROUGH_MAP_PICKUP";
    public static final String WALKTHROUGH_RESULT_report="WALKTHROUGH_RESULT_report";
    public static final String WALKTHROUGH_RESULT_button="WALKTHROUGH_RESULT_button";
    public static final String WALKTHROUGH_RESULT_CardClick="WALKTHROUGH_RESULT_CardClick";
    public static final String WALKTHROUGH_RESULT_3DTOUCH="WALKTHROUGH_RESULT_3DTOUCH";
    public static final String WALKTHROUGH_RIDEREND_block="WALKTHROUGH_RIDEREND_block";
    public static final String WALKTHROUGH_OFFER_RoundTrip="WALKTHROUGH_OFFER_RoundTrip";
    public static final String WALKTHROUGH_TRIP_STRARTED_END_RIDE="WALKTHROUGH_TRIP_STRARTED_END_RIDE";
    public static final String WALKTHROUGH_TRIP_STRARTED_PAUSE_RIDE="WALKTHROUGH_TRIP_STRARTED_PAUSE_RIDE";
    public static final String WALKTHROUGH_TRIP_STRARTED_START_RIDER="WALKTHROUGH_TRIP_STRARTED_START_RIDER";
    /**
     * Non-final like LANGUAGEFLAG and LANGUAGEFLAG_IS_FIRST_TIME below, while
     * LANGUAGE_CHANGED_ON_FIRST_LAUNCH is final.
     */
    public static String ISLANGUAGESETTED = "ISLANGUAGESETTED";
    public static final String WALKTHROUGH_TRIPENDED_REPORT_KEY= "WALKTHROUGH_TRIPENDED_REPORT_KEY";
    public static final String WALKTHROUGH_TRIPENDED_BLOCK_KEY= "WALKTHROUGH_TRIPENDED_BLOCK_KEY";

    public static String LANGUAGEFLAG = "LANGUAGEFLAG";
    public static String LANGUAGEFLAG_IS_FIRST_TIME = "LANGUAGEFLAG_IS_FIRST_TIME";
    /**
     * 1000 milliseconds is one second.
     */
    public static final int LOCATION_INTERVAL_MILLISECONDS = 1000;
    public static final String CHAT_LIST_EMPTY_CHECK = "CHAT_LIST_EMPTY_CHECK";
    public static final String OFFERED_TRIP_LIST_EMPTY_CHECK = "OFFERED_TRIP_LIST_EMPTY_CHECK";
    public static final String BOOKED_LIST_EMPTY_CHECK = "BOOKED_LIST_EMPTY_CHECK";
    public static final String NEXT_RIDES_LIST_EMPTY_CHECK = "NEXT_RIDES_LIST_EMPTY_CHECK";
    public static final String FAVOURITES_LIST_EMPTY_CHECK = "FAVOURITES_LIST_EMPTY_CHECK";
    public static final String HISTORY_LIST_EMPTY_CHECK = "HISTORY_LIST_EMPTY_CHECK";
    public static final String CURRENT_RIDE_EMPTY_CHECK = "CURRENT_RIDE_EMPTY_CHECK";
    /**
     * Result codes 0 and 1; a code equal to neither matches no outcome under an equality test.
     */
    public static final int FAILURE_RESULT = 0;
    public static final int SUCCESS_RESULT = 1;
    public static final String LAST_UPDATE_LOCATION_TIME = "LAST_UPDATE_LOCATION_TIME";
    public static final String LINKEDIN_FLAG = "LINKED";
    public static final String TWITTER_FLAG = "TW";
    public static final String INSTA_FLAG = "INSTA";
    public static final String PACKAGE_NAME =
            "com.google.android.gms.location.sample.locationaddress";
    /**
     * All parts are compile-time constants, so the concatenation is folded at compile time:
     * RECEIVER becomes PACKAGE_NAME followed by ".RECEIVER", and the next key and
     * LOCATION_DATA_EXTRA follow the same pattern.
     */
    public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";
    public static final String RESULT_DATA_KEY = PACKAGE_NAME + ".RESULT_DATA_KEY";
    /**
     * Unlike the keys on either side, this one carries no PACKAGE_NAME prefix and is just
     * "address".
     */
    public static final String RESULT_ADDRESS = "address";
    public static final String LOCATION_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_DATA_EXTRA";
    /**
     * ISO 639-1 language codes; ARABIC_WORD and ENGLISH_WORD below are the matching display names.
     */
    public static final String ENGLISH = "en";
    public static final String ARABIC = "ar";
    public static String ARABIC_LETTERS = "\u0627 \u0623 \u0625 \u0622 \u0628 \u067e \u062a \u062b \u062c \u0686 \u062d \u062e \u062f \u0630 \u0631 \u0632 \u0698 \u0633 \u0634 \u0635 \u0636 \u0637 \u0638 \u0639 \u063a \u0641 \u0642 \u06a9 \u06af \u0644  \u0645 \u0646 \u0648 \u0647 \u06cc";
    /**
     * The 26 lowercase ASCII letters, each followed by one space except the last: 51 characters,
     * and split(" ") yields 26 one-letter tokens; capitals are absent.
     */
    public static String ENGLISH_LETTERS = "a b c d e f g h i j k l m n o p q r s t u v w x y z";
    /**
     * A non-ASCII literal, so the compiler must read the source in the right encoding, such as
     * UTF-8, for this label to come out correctly; ARABIC_LETTERS avoids that by using Unicode
     * escape sequences.
     */
    public static final String ARABIC_WORD = "العربية";
    public static final String ENGLISH_WORD = "English";
    public static final String EMPTY_STRING = "";
    public static final String DRIVER_ID = "DRIVER_ID";
    public static String UNKNOWN_FRIEND = "unknown_friend";

    //-----------------------------------------------------------//
    //************************ New Chat ***********************//
    public static final String FIREBASE_chat_indexes = "chat_indexes";
    public static final String FIREBASE_timestamp = "timestamp";
    //************************ New Chat ***********************//
    //-----------------------------------------------------------//

    public static final String LOCATION_BOOLEAN_FROM_FLAG = "fromFlag";
    public static final String LOCATION_BOOLEAN_TO_FLAG = "toFlag";

    public static final String pref_name = "name";
    public static final String pref_email = "email";
    public static final String pref_password = "password";
    public static final String pref_photo = "photo";
    public static final String pref_mobile = "mobile";
    public static final String pref_job = "job";
    /**
     * Unlike the other pref_ keys, this value and pref_link's keep the "pref_" prefix; it is also
     * distinct from PREF_BIRTHDATE ("birthDate"), so the two never share a stored entry.
     */
    public static final String pref_birthday = "pref_birthday";
    public static final String pref_link = "pref_link";
    public static final String pref_gender = "gender";
    public static final String pref_ride_my_gender = "rideGender";
    // Inside profile
    public static final String pref_music = "music";
    public static final String pref_smoking = "isSmoking";
    public static final String pref_food = "food";
    public static final String pref_pets = "pets";
    /**
     * Values in this group mix case ("Luggage", "AC", "isSmoking", "babyseat"), and key lookups
     * are case-sensitive, so each must be spelled exactly.
     */
    public static final String pref_luggage = "Luggage";
    public static final String pref_a_c = "AC";
    public static final String pref_baby_seat = "babyseat";
    public static final String pref_have_Car = "haveCar";
    /**
     * Its field name differs from pref_photo only in case, but its value is "photourl", not
     * "photo", so the two address separate entries.
     */
    public static final String PREF_PHOTO = "photourl";
    public static final String SENDER_ID = "SENDER_ID";
    public static final String SUCCESS = "success";
    public static final String TOPIC_GLOBAL = "global";
    public static final String PREF_BIRTHDATE = "birthDate";
    public static final String PREF_DATE = "date";
    public static final String TOKEN = "TOKEN";
    public static final String NOTIFICATION_CLICKED = "NOTIFICATION_CLICKED";
    public static final String SHARED_PRFRENCES_TITLE = "FacebookPrefrences";
    public static final String FACEBOOK_URL = "fb_url";
    public static final String PREFERED_CAR = "prefered_car";
    public static final String LANGUAGE_CHANGED_ON_FIRST_LAUNCH ="LANGUAGE_CHANGED_ON_FIRST_LAUNCH";
    // Offer Trip
    public static final String DRIVER_TRIP = "driver_trip";
    public static final String EDIT_TRIP = "edit_trip";
    public static final String FRIEND_ID = "friend_id";
    public static final String FROM_LAT = "from_lat";
    public static final String FROM_LONG = "from_long";
    /**
     * Upper-case value, unlike the lower-case from_lat and from_long beside it; TO_DISTANCE
     * follows the same split.
     */
    public static final String FROM_DISTANCE = "FROM_DISTANCE";
    public static final String TO_LAT = "to_lat";
    public static final String TO_LONG = "to_long";
    public static final String TO_DISTANCE = "TO_DISTANCE";
    public static final String FAV_ID = "fav_id";
    public static final String FAV_LAT = "fav_lat";
    public static final String FAV_LNG = "fav_lng";
    public static final String ALL_FRIENDS = "all_friends";
    public static final String EDIT_CAR = "edit_car";
    public static final String RIDER_TRIP = "rider_trip";
    public static final String SEARCH_ID = "search_id";
    public static final String LAST_RIDER = "last_rider";
    public static final String RIDER_NAME = "rider_name";
    public static final String TO = "to";
    public static final String IS_SERVICE_RUNNING = "isrunning";
    public static final String JOIN_REQUEST_ID = "JOIN_REQUEST_ID";
    /**
     * Differs from OFFER_FIND_RIDE_START_type three lines down only by the CHOOSEN part, so the
     * two keys hold separate values.
     */
    public static final String OFFER_FIND_RIDE_START_CHOOSEN_type = "OFFER_FIND_RIDE_START_CHOOSEN_type";
    public static final String OFFER_FIND_RIDE_START_lat = "OFFER_FIND_RIDE_START_lat";
    public static final String OFFER_FIND_RIDE_START_lng = "OFFER_FIND_RIDE_START_lng";
    public static final String OFFER_FIND_RIDE_START_type = "OFFER_FIND_RIDE_START_type";

    // Home Page Paging Flags
    public static final String PAGING_CHAT = "PAGING_CHAT";
    public static final String PAGING_RIDES = "PAGING_RIDES";
    public static final String PAGING_BOOKED = "PAGING_BOOKED";
    public static final String PAGING_OFFERED = "PAGING_OFFERED";
    public static final String PAGING_HISTORY = "PAGING_HISTORY";
    public static final String PAGING_TRUST = "PAGING_TRUST";
    public static final String PAGING_SEARCH = "PAGING_SEARCH";
    public static final String PAGING_SEARCH_RESULTS = "PAGING_SEARCH_RESULTS";

    /**
     * Each TOTAL_PAGING_ key pairs with the PAGING_ key of the same suffix; PAGING_SEARCH_RESULTS
     * is the one paging key with no TOTAL_ partner.
     */
    public static final String TOTAL_PAGING_CHAT = "TOTAL_PAGING_CHAT";
    public static final String TOTAL_PAGING_RIDES = "TOTAL_PAGING_RIDES";
    public static final String TOTAL_PAGING_BOOKED = "TOTAL_PAGING_BOOKED";
    public static final String TOTAL_PAGING_OFFERED = "TOTAL_PAGING_OFFERED";
    public static final String TOTAL_PAGING_HISTORY = "TOTAL_PAGING_HISTORY";
    public static final String TOTAL_PAGING_TRUST = "TOTAL_PAGING_TRUST";
    public static final String TOTAL_PAGING_SEARCH = "TOTAL_PAGING_SEARCH";

    public static final String MAP_TO_BOOLEAN = "toBoolean";
    public static final String MAP_LAST_LAT = "lastLat";
    public static final String MAP_LAST_LONG = "lastLong";
    public static final String MAP_TO_LAT = "toLat";
    public static final String MAP_TO_LONG = "toLong";
    public static final String MAP_FROM_LAT = "fromLat";
    public static final String MAP_FROM_LONG = "fromLong";
    /**
     * Separate from the MAP_ keys above: "lastToLat" is not "toLat", and MAP_LAST_LAT is
     * "lastLat", so none of these share a value.
     */
    public static final String Location_LAST_TO_LAT = "lastToLat";
    public static final String Location_LAST_TO_LONG = "lastToLong";
    public static final String Location_LAST_FROM_LAT = "lastFromLat";
    public static final String Location_LAST_FROM_LONG = "lastFromLong";
    public static final String IS_RIDER_ENDING_TRACKING = "IS_RIDER_ENDING_TRACKING";
    public static final String DROP_OFF_FLAG = "drop_off_flag";
    public static final String IS_ENDING_TRACKING = "IS_ENDING_TRACKING";
    public static final String IS_RESUMING_TRACKING = "IS_RESUMING_TRACKING";
    public static final String IS_PAUSED_TRACKING = "IS_PAUSED_TRACKING";
    public static final String IS_STARTING_RIDE = "IS_STARTING_RIDE";
    public static final String Location_Service_Last_Location = "Location_Service_Last_Location";
    public static final String Location_Service_Last_Local_Location = "Location_Service_Last_Local_Location";

    // Fragment/Activity Flags
    public static final String IS_LOADING = "GIFIsLoading";
    public static final String IS_IN_HOME_PAGE = "IS_IN_HOME_PAGE";

    // Notification Click Flags
    public static final String NOTIFICATION_CLICKED_ITEM_NUMBER = "NOTIFICATION_CLICKED_ITEM_NUMBER";
    public static final String NOTIFICATION_COUNT = "NOTIFICATION_COUNT";

    // Driver Trip End
    public static final String DRIVER_ENDED_TRIP_DIALOGS_LIST = "DRIVER_ENDED_TRIP_DIALOGS_LIST";
    public static final String RIDER_ENDED_TRIP_DIALOGS_LIST = "RIDER_ENDED_TRIP_DIALOGS_LIST";
    /**
     * Not the same key as RIDER_ID: "RIDER_ID_end" differs in case and suffix from "rider_id".
     */
    public static final String RIDER_ID_end = "RIDER_ID_end";
    public static String RATE_SKIP_RIDER_SIDE = "RATE_SKIP_RIDER_SIDE";
    public static final String ALREADY_ENDED_USERS = "already_ended_users";
    public static final String END_ALL_RIDE = "END_ALL_RIDE";
    /**
     * ContactsObserver sets this preference to true in each onChange call, just before starting
     * ContactsObserverService.
     */
    public static final String CONTACTS_CHANGE_FLAG = "contacts_change_flag";
    public static String CONTACTS_COUNT = "contacts_count";
    public static final String APP_FIRST_ACCOUNT = "app_first_account";
    public static final String APP_SECOND_ACCOUNT = "app_second_account";

    /**
     * Non-final, as is SKIP_RATE_MODEL_DRIVER_SIDE below, while the rider-side
     * SKIP_RATE_MODEL_RIDER_SIDE is final.
     */
    public static String RATE_SKIP_DRIVER_SIDE = "RATE_SKIP_DRIVER_SIDE";
    public static String SKIP_RATE_MODEL_DRIVER_SIDE = "SKIP_RATE_MODEL_DRIVER_SIDE";
    public static final String SKIP_RATE_MODEL_RIDER_SIDE = "SKIP_RATE_MODEL_RIDER_SIDE";
    /**
     * A non-final int with value 12; code reading it at run time sees any reassignment.
     */
    public static int PAGE_MESSAGES_COUNT = 12;

    /**
     * Three constants with ordinal() values 0, 1 and 2 in declaration order, so reordering them
     * changes those numbers; the trailing comma is legal Java and adds no member.
     */
    public enum FriendsType {
        FRIENDS_TYPE_ALL, FRIENDS_TYPE_FAVORITE, FRIENDS_TYPE_TRUSTED,
    }

    // Help url
    public static final String HELP_URL = "http://help.example/help/";

    /**
     * Same string as the first three segments of this class's package name.
     */
    public static final String APP_PNAME = "com.torrotix.ditto";

    /**
     * Non-final like the other language keys; its value equals its name.
     */
    public static String LANGUAGE = "LANGUAGE";

    public static final String BASE_URL = "base_url";
    public static final String SHOW_AGE = "show_age";
}
