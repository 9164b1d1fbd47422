/*
 * A startup gate that asks the server for the minimum supported app version before entering the
 * app. It shows the splash layout, builds a Retrofit client on AppClass.BASE_URL with a Gson
 * converter, and calls getMinimumVersion asynchronously. A usable reply is checked with
 * MinAppVersionUtil: a valid version opens SplashActivity and an invalid one opens
 * ForceUpdateScreen. Network errors and malformed replies both lead to SplashActivity, so the app
 * stays reachable when the check cannot be made. Either path finishes this activity.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.data.net.CarPoolApi;
import com.torrotix.ditto.domain.models.responses.BaseResponse;
import com.torrotix.ditto.domain.models.responses.MinVersion;
import com.torrotix.ditto.presentation.utils.general.MinAppVersionUtil;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BlankActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .baseUrl(AppClass.BASE_URL)
                .build();
        CarPoolApi carPoolApi = retrofit.create(CarPoolApi.class);
        Call<BaseResponse<MinVersion>> minVersionCall = carPoolApi.getMinimumVersion();
        // Check the minimum supported app version; on any failure continue into the app
        minVersionCall.enqueue(new Callback<BaseResponse<MinVersion>>() {
            @Override
            public void onResponse(Call<BaseResponse<MinVersion>> call, Response<BaseResponse<MinVersion>> response) {
                // A null body, a code other than 200 or missing data all count as failure and are
                // routed to onFailure with a null throwable, so onFailure must not rely on t.
                if (response.body() == null || response.body().getCode() != 200 || response.body().getData() == null){
                    onFailure(call, null);
                }else{
                    boolean valid = MinAppVersionUtil.isCurrentAppVersionValid(BlankActivity.this, response.body().getData().getVersion());
                    if(valid) navigateToTheApp();
                    else navigateToForceUpdateScreen();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<MinVersion>> call, Throwable t) {
                navigateToTheApp();
            }
        });
    }
    private void navigateToTheApp() {
        Intent intent = new Intent(BlankActivity.this, SplashActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so pressing back does not return to
        // the version check.
        finish();
    }
    private void navigateToForceUpdateScreen() {
        Intent intent = new Intent(BlankActivity.this, ForceUpdateScreen.class);
        startActivity(intent);
        finish();
    }
}
