/*
 * Builds a multipart profile-update request and reports the updated user. execute can wrap an
 * image file as a form part named image. It turns the profile fields into a map of text parts
 * keyed by the server's form names. It then passes the map, the image part and the raw file body
 * to DataCall.editProfile, with this object as the reply handler. The reply arrives in success or
 * error, which use the callback stored at the start of execute.
 */
package com.torrotix.ditto.domain.interactors;

import androidx.annotation.NonNull;

import com.torrotix.ditto.domain.callbacks.EditProfileCallback;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.EditProfileModel;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.BaseResponse;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditProfileInteractor extends BaseInteractor<EditProfileInteractor.Params> implements InteractorCallback<BaseResponse<UserModel>> {
    public DataCall dataCall;
    public EditProfileCallback editProfileCallback;

    @Inject
    public EditProfileInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(Params params) {
        this.editProfileCallback = params.editProfileCallback;
        // Both stay null when there is no file, so editProfile receives null image arguments and
        // only text fields are sent.
        final RequestBody requestBody;
        final MultipartBody.Part part;
        if (params.file != null) {
            requestBody = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    params.file);
            // The part is named image and carries the file's own name as the upload file name.
            part = MultipartBody.Part.createFormData("image", params.file.getName(), requestBody);

        } else {
            requestBody = null;
            part = null;
        }

        // A request goes out only when the profile model is non-null. Otherwise execute returns
        // without calling DataCall or the callback.
        if (params.editProfileModel != null) {
            String name = params.editProfileModel.getName();
            String job = params.editProfileModel.getJob();
            params.editProfileModel.getGender();
            String birthDate = params.editProfileModel.getBirthDate();
            String fb = params.editProfileModel.getFb();
            String insta = params.editProfileModel.getInsta();
            String twitter = params.editProfileModel.getTwitter();
            String linkedin = params.editProfileModel.getLinkedin();
            String email = params.editProfileModel.getEmail();
            String phone = params.editProfileModel.getMobile();
            boolean showAge = params.editProfileModel.isShowAge();
            boolean other_gender_ride = params.editProfileModel.isOther_gender_ride();


            // Keys are the form field names sent to the server. createPartFromString returns null
            // for a null field, and HashMap stores that null value as is.
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("job", createPartFromString(job));
            map.put("fullname", createPartFromString(name));
            // String.matches tests the whole string against a regular expression. These checks
            // skip exactly the text Birthdate and the empty string, and send any other non-null
            // value.
            if (birthDate != null && !birthDate.matches("Birthdate") && !birthDate.matches("")) {
                map.put("birthday", createPartFromString(birthDate));
            }
            if (fb != null && !fb.matches("")) {
                map.put("fb_url", createPartFromString(fb));
            }
            // These three links are added even when empty. Only a null value gives a null part.
            map.put("insta_url", createPartFromString(insta));
            map.put("tw_url", createPartFromString(twitter));
            map.put("linkedin_url", createPartFromString(linkedin));
           // Booleans travel as the text 1 or 0, so true sends the part 1.
           if (showAge) {
                map.put("show_age", createPartFromString("1"));
            } else {
                map.put("show_age", createPartFromString("0"));
            }
            if (other_gender_ride) {
                map.put("other_gender_ride", createPartFromString("1"));
            } else {
                map.put("other_gender_ride", createPartFromString("0"));
            }
            // Email and mobile are sent only when non-null and non-empty, so leaving either blank
            // keeps it out of the request.
            if(email != null && !email.matches("")){
                map.put("email", createPartFromString(email));
            }

            if(phone != null && !phone.matches("") ){
                map.put("mobile", createPartFromString(phone));
            }
            dataCall.editProfile(params.authorizationRequestModel, map, part,requestBody, this);

        }

    }

    @NonNull
    private RequestBody createPartFromString(String descriptionString) {
        if (descriptionString == null)
            return  null;
        else
            return RequestBody.create(MultipartBody.FORM, descriptionString);
    }

    @Override
    public void error(Throwable t) {
        editProfileCallback.onError(t);
    }

    @Override
    public void success(BaseResponse<UserModel> response) {
        // A non-200 reply prefers the server message. Without one, the first entry of the errors
        // array is used; with errors of length 2, only the first is reported. With neither
        // present, no callback runs.
        int code = response.getCode();
        if (code == 200) {
            editProfileCallback.onSuccess(response.getData());
        } else {
            if(response.getMessage() != null){
                editProfileCallback.onError(new Throwable(response.getMessage()));
            } else if(  response.getErrors() != null &&   response.getErrors().length >0){
                editProfileCallback.onError(new Throwable(response.getErrors()[0]));
            }

        }
    }

    public static final class Params {
        public AuthorizationRequestModel authorizationRequestModel;
        public EditProfileModel editProfileModel;
        public File file;
        public EditProfileCallback editProfileCallback;

        public Params(AuthorizationRequestModel authorizationRequestModel, EditProfileModel editProfileModel, File file, EditProfileCallback editProfileCallback) {
            this.editProfileCallback = editProfileCallback;
            this.editProfileModel = editProfileModel;
            this.file = file;
            this.authorizationRequestModel = authorizationRequestModel;

        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel, EditProfileModel editProfileModel, File file, EditProfileCallback editProfileCallback) {
            return new Params(authorizationRequestModel, editProfileModel, file, editProfileCallback);
        }
    }

}
