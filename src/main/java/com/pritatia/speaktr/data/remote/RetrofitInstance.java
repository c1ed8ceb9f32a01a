/*
 * Builds the app's single Retrofit client and the OkHttp authenticator that recovers from rejected
 * tokens. getInstance sets TLS and cleartext connection specs, basic logging and the
 * authenticator, and creates Retrofit once against the base URL from resources. When a request
 * gets a 401, the authenticator synchronously requests a new token through the same Retrofit. It
 * stores that token via Utilities and in ServiceRepo.AUTH_ACCESS_TOKEN, then repeats the request
 * with it.
 */
package com.pritatia.speaktr.data.remote;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.pritatia.speaktr.R;
import com.pritatia.speaktr.SpeakTRApplication;
import com.pritatia.speaktr.data.model.ClientToken;
import com.pritatia.speaktr.data.model.ClientTokenResponse;
import com.pritatia.speaktr.util.Constants;
import com.pritatia.speaktr.util.Utilities;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Authenticator;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// Responsible for create one instance for Retrofit
public class RetrofitInstance {
    /**
     * Created on the first getInstance call and returned to every later caller.
     */
    private static  Retrofit retrofit;
    /**
     * Created lazily once under the class lock; it keeps the Context passed by the first caller
     * for all later refreshes.
     */
    private static Authenticator mAuthenticator;
    //prevent creating another instance of the class
    private RetrofitInstance() {
    }
    public static Retrofit getInstance(Context context){
        ConnectionSpec cleartextSpec = new ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT)
                .build();

        // HTTPS connections are limited to TLS 1.2 with these three AES-GCM suites; a server
        // offering none of them fails the handshake.
        ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_2)
                .cipherSuites(
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256)
                .build();

        ArrayList<ConnectionSpec> specs = new ArrayList<>();
        specs.add(spec);
        specs.add(cleartextSpec);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectionSpecs(specs);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs only the request line and the response code, time and size, not headers or
        // bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(httpLoggingInterceptor);
        builder.authenticator(getAuthenticator(context));
        if(retrofit== null){
            retrofit = new Retrofit.Builder()
                    .baseUrl(SpeakTRApplication.getAppBaseContext().getString(R.string.api_base_url))
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create()) //for json
                    .build();
            Log.e("Tag","instantiate Retrofit");
        }
       return retrofit;
    }

    // fetches a fresh token and retries the request when the server answers 401
    private static synchronized Authenticator getAuthenticator(final Context context) {
        if(mAuthenticator == null){
            mAuthenticator = new Authenticator() {
                @Override
                public Request authenticate(Route route, Response response) throws IOException {
                    // a refused token request gets no token; its 401 goes back to its caller
                    if (response.request().url().encodedPath().endsWith("oauth/token")) {
                        return null;
                    }
                    ClientToken clientToken = new ClientToken(
                            Constants.CLIENT_ID,
                            Constants.CLIENT_SECRET
                    );
                    // execute() runs the token call synchronously on the thread handling the 401;
                    // the path check above stops a 401 on this call from starting another refresh.
                    ResponseBody body = RetrofitInstance.getInstance(context).create(CoursesApi.class).getToken(clientToken).execute().body();
                    // no token (an error status has no body): give up, and the 401 goes back to the caller
                    if (body == null) {
                        return null;
                    }
                    String s = body.string();
                    Gson gson = new Gson();
                    ClientTokenResponse mClientTokenResponse = gson.fromJson(s, ClientTokenResponse.class);
                    // The token is written through Utilities and read back, so the static field
                    // holds exactly the stored value.
                    Utilities.setToken(context,mClientTokenResponse.accessToken);
                    ServiceRepo.AUTH_ACCESS_TOKEN = Utilities.getToken(context);

                    // Returning a request makes OkHttp send it again, and header() replaces any
                    // Authorization value already present.
                    return response.request().newBuilder().header("Authorization",ServiceRepo.AUTH_ACCESS_TOKEN).build();
                }
            };
        }
        return mAuthenticator;
    }
}
