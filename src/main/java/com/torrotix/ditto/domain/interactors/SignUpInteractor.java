/*
 * Turns a sign-up form and an optional image file into multipart request parts and submits them
 * through DataCall.signUp, then relays the reply to a SignUpCallback. execute stores the callback
 * and builds a file part named "image" when a file is present. It converts each text field of
 * SignUpModel into a form body keyed by the server's field name and encodes the other_gender_ride
 * flag as "1" or "0". Unlike the status-checking requests, success does not inspect a response
 * code: the whole SignUpResponseModel goes to loginSuccess, and failures go to loginError.
 */
package com.torrotix.ditto.domain.interactors;

import android.content.Context;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.SignUpCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.SignUpModel;
import com.torrotix.ditto.domain.models.responses.SignUpResponseModel;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignUpInteractor extends BaseInteractor<SignUpInteractor.Params> implements InteractorCallback<SignUpResponseModel> {

    public DataCall dataCall;
    public SignUpCallback signUpCallback;

    @Inject
    public SignUpInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(final Params params) {
        signUpCallback = params.signUpCallback;
        // These stay null when no file is given, so signUp then receives null for both the image
        // part and the raw file body.
        MultipartBody.Part body = null;
        RequestBody requestFile = null;
        RequestBody description = null;

        if (params.file != null) {
            // create RequestBody instance from file
             requestFile =
                    RequestBody.create(
                            MediaType.parse("multipart/form-data"),
                            params.file);

// MultipartBody.Part is used to send also the actual file name
            body =
                    MultipartBody.Part.createFormData("image", params.file.getName(), requestFile);

// text part describing the image (not sent)
            description =
                    RequestBody.create(
                            MediaType.parse("text/plain"),
                            "image");

        }

        // A null field yields a null body from createPartFromString, and that null is still put
        // into the map below under its key.
        RequestBody username = createPartFromString(params.signUpModel.username);
        RequestBody fullname = createPartFromString(params.signUpModel.fullname);
        RequestBody email = createPartFromString(params.signUpModel.email);
        RequestBody mobile = createPartFromString(params.signUpModel.mobile);
        RequestBody fb_id  = createPartFromString(params.signUpModel.fb_id);
        RequestBody job = createPartFromString(params.signUpModel.job);
        RequestBody gender = createPartFromString(params.signUpModel.gender);
        RequestBody fb_image =  createPartFromString(params.signUpModel.fb_image);
        RequestBody fb_access_token = createPartFromString(params.signUpModel.fb_access_token);
        RequestBody birthdate = createPartFromString(params.signUpModel.birthdate);
        RequestBody fb_url = createPartFromString(params.signUpModel.fb_url);
        RequestBody lnk_url = createPartFromString(params.signUpModel.lnk_url);
        RequestBody tw_url = createPartFromString(params.signUpModel.tw_url);
        RequestBody insta_url = createPartFromString(params.signUpModel.insta_url);
        // Concatenating show_age into a string means this field always gets a body, even when
        // other fields are null.
        RequestBody show_age = createPartFromString(params.signUpModel.show_age + "");
        boolean other_gender_ride = params.signUpModel.other_gender_ride;

        HashMap<String,RequestBody> stringHashMap = new HashMap<>();
        stringHashMap.put("username",username);
        stringHashMap.put("fullname",fullname);
        stringHashMap.put("email",email);
        stringHashMap.put("mobile",mobile);
        stringHashMap.put("fb_id",fb_id);
        stringHashMap.put("job",job);
        stringHashMap.put("gender",gender);
        stringHashMap.put("fb_image",fb_image);
        stringHashMap.put("fb_access_token",fb_access_token);
        // The birthdate field is sent under the key "birthday", not "birthdate".
        stringHashMap.put("birthday",birthdate);
        stringHashMap.put("fb_url",fb_url);
        stringHashMap.put("tw_url",tw_url);
        stringHashMap.put("lnk_url",lnk_url);
        stringHashMap.put("insta_url",insta_url);
        stringHashMap.put("show_age",show_age);

        // The boolean flag is sent as the text "1" when true and "0" when false, so this key is
        // always present in the map.
        if (other_gender_ride)
            stringHashMap.put("other_gender_ride",createPartFromString("1"));
        else
            stringHashMap.put("other_gender_ride",createPartFromString("0"));
        dataCall.signUp(stringHashMap,body,requestFile,this);

    }

    @Override
    public void success(SignUpResponseModel response) {
        signUpCallback.loginSuccess(response);
    }

    @Override
    public void error(Throwable e) {
        signUpCallback.loginError(e);
    }


    @NonNull
    private RequestBody createPartFromString(String descriptionString) {
        if (descriptionString == null) return  null;
        return RequestBody.create(
                MultipartBody.FORM, descriptionString);
    }

    @NonNull
    private MultipartBody.Part prepareFilePart(String partName, File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse( SignUpInteractor.getFileType(file.getPath()) ), file);

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Looks up a MIME type from the extension of a path, using Android's MimeTypeMap; for example,
     * "photo.jpg" gives the extension "jpg" and then its registered type. It returns null when the
     * lookup finds no type for the extension.
     */
    public static String getFileType(String fileName){
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }


    /**
     * Carries the inputs for one sign-up call; file may be null to sign up without an image.
     */
    public static final class Params {

        public SignUpModel signUpModel;
        public File file;
        public SignUpCallback signUpCallback;
        public Context context;

        public Params(Context context, SignUpModel signUpModel, File file, SignUpCallback signUpCallback) {
            this.signUpCallback = signUpCallback;
            this.signUpModel = signUpModel;
            this.file = file;
            this.context = context;
        }

        public static Params getParams(Context context, SignUpModel signUpModel, File param, SignUpCallback signUpCallback) {
            return new Params(context, signUpModel, param, signUpCallback);
        }
    }
}
