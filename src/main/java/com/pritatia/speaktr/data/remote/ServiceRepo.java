/*
 * Performs the app's course API calls and hands results to the UI as LiveData. This eagerly
 * created singleton shares a static access token with RetrofitInstance's authenticator: each read
 * reloads it from Utilities before calling, and both getToken and the authenticator write a fresh
 * one. Every method enqueues an asynchronous Retrofit call and returns its LiveData at once. The
 * Gson-parsed result is set later in the callback, which Retrofit delivers on the Android main
 * thread, as setValue requires.
 */
package com.pritatia.speaktr.data.remote;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.pritatia.speaktr.data.model.ClientToken;
import com.pritatia.speaktr.data.model.ClientTokenResponse;
import com.pritatia.speaktr.data.model.Lesson;
import com.pritatia.speaktr.data.model.NewCourse;
import com.pritatia.speaktr.data.model.Page;
import com.pritatia.speaktr.data.model.Section;
import com.pritatia.speaktr.util.Constants;
import com.pritatia.speaktr.util.Utilities;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceRepo {
    /**
     * Starts empty and holds the raw token string sent as the Authorization header; reads
     * overwrite it from Utilities before each call.
     */
    public static  String AUTH_ACCESS_TOKEN = "";
    private static final String TAG = "tag";
    private static final ServiceRepo ourInstance = new ServiceRepo();

    public static ServiceRepo getInstance() {
        return ourInstance;
    }

    private ServiceRepo() {
    }

    /**
     * Callers get no result back; the new token becomes visible through Utilities and
     * AUTH_ACCESS_TOKEN only once the response arrives.
     */
    public void getToken(final Context context){
        ClientToken clientToken = new ClientToken(
                Constants.CLIENT_ID,
                Constants.CLIENT_SECRET
        );
        Call<ResponseBody> responseCall =  RetrofitInstance.getInstance(context).create(CoursesApi.class).getToken(clientToken);
        responseCall.enqueue(new Callback< ResponseBody >() {
            @Override
            public void onResponse(Call< ResponseBody > call, Response< ResponseBody > response) {

                // Retrofit gives a null body for non-2xx answers, so a refused request stores
                // nothing and only the log line below runs.
                if(response.body() != null){
                    try {

                        // string() reads the whole body and closes it, so the body can be read
                        // only once.
                        String s = response.body().string();
                        Gson gson = new Gson();
                        ClientTokenResponse mClientTokenResponse = gson.fromJson(s, ClientTokenResponse.class);
                        Utilities.setToken(context,mClientTokenResponse.accessToken);
                        AUTH_ACCESS_TOKEN = Utilities.getToken(context);
                        Log.e(TAG, "Retrofit Token onResponse" );

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                Log.e(TAG, "onResponse: Response Code" + response.code() + "***Massage " + response.message()  + "*** response = " );
            }

            @Override
            public void onFailure(Call< ResponseBody > call, Throwable t) {
                Log.e(TAG, "Call Failure " + t.getMessage() );
            }
        });

    }


    public LiveData<Section> getSections(String lang, final Context context){
        // Reloading first picks up any token written by getToken or the authenticator since the
        // last call.
        AUTH_ACCESS_TOKEN = Utilities.getToken(context);
        final MutableLiveData<Section> sectionsLiveData = new MutableLiveData<>();

        // Arabic selects the Arabic course id; every other language selects the English one.
        String courseId = RemoteHelper.getcourseId(lang);

        Call<ResponseBody> responseCall =  RetrofitInstance.getInstance(context).create(CoursesApi.class).getPublicSections(AUTH_ACCESS_TOKEN,lang,courseId);
        responseCall.enqueue(new Callback< ResponseBody >() {
            @Override
            public void onResponse(Call< ResponseBody > call, Response< ResponseBody > response) {
                String s = "";
                // On an error answer the LiveData is never set, so observers simply see no value.
                if(response.body() != null){
                    try {
                        s = response.body().string();

                        Gson gson = new Gson();
                        Section mSections = gson.fromJson(s, Section.class);
                        sectionsLiveData.setValue(mSections);
                        Log.e(TAG, "Retrofit onResponse: " );

                        AUTH_ACCESS_TOKEN = Utilities.getToken(context);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }catch (IllegalStateException exception){
                        exception.printStackTrace();
                    }catch (Exception exception){
                        // Catching Exception last means any parse failure, such as JSON whose
                        // shape doesn't fit Section, is logged instead of escaping the callback,
                        // and the LiveData stays unset.
                        exception.printStackTrace();
                    }
                }

                Log.e(TAG, "onResponse: Response Code" + response.code() + "***Massage " + response.message() + "*** response = " +s );
            }

            @Override
            public void onFailure(Call< ResponseBody > call, Throwable t) {
                Log.e(TAG, "Retrofit onFailure: "  + t.toString());
            }
        });

        return sectionsLiveData;
    }


    public LiveData<Lesson> getLessons(String sectionId,String lang, final Context context){
        AUTH_ACCESS_TOKEN = Utilities.getToken(context);
        final MutableLiveData<Lesson> listLiveData = new MutableLiveData<>();

        // Same flow as getSections but keyed by section id; the language goes only into the
        // Accept-Language header.
        Call<ResponseBody> responseCall =  RetrofitInstance.getInstance(context).create(CoursesApi.class).getLessons(AUTH_ACCESS_TOKEN,lang,sectionId);
        responseCall.enqueue(new Callback< ResponseBody >() {
            @Override
            public void onResponse(Call< ResponseBody > call, Response< ResponseBody > response) {
                String s = "";
                if(response.body() != null){
                    try {
                        s = response.body().string();

                        Gson gson = new Gson();
                        Lesson mLesson = gson.fromJson(s, Lesson.class);
                        listLiveData.setValue(mLesson);

                        AUTH_ACCESS_TOKEN = Utilities.getToken(context);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Log.e(TAG, "getLessons onResponse: Response Code" + response.code() + "***Massage " + response.message() + "*** response = " +s );
            }

            @Override
            public void onFailure(Call< ResponseBody > call, Throwable t) {
                Log.e(TAG, "Retrofit onFailure: "  + t.toString());
            }
        });
        return listLiveData;

    }


    public LiveData<Page> getPagesAndBlocks(String lang, String lessonId, final  Context context){
        AUTH_ACCESS_TOKEN = Utilities.getToken(context);
        final MutableLiveData<Page> pageLiveData = new MutableLiveData<>();
        Call<ResponseBody> responseCall =  RetrofitInstance.getInstance(context).create(CoursesApi.class).getPagesAndBlocks(AUTH_ACCESS_TOKEN,lang,lessonId);
        responseCall.enqueue(new Callback< ResponseBody >() {
            @Override
            public void onResponse(Call< ResponseBody > call, Response< ResponseBody > response) {
                // Unlike the other reads, a null body returns here before any log line is written.
                if(response.body() == null){
                    return;
                }
                try {
                    String s = response.body().string();
                    Log.e(TAG, "getPagesAndBlocks onResponse: Response Code" + response.code() + "***Massage " + response.message() + "*** response = " +s );

                    Gson gson = new Gson();
                    Page mPage = gson.fromJson(s, Page.class);
                    pageLiveData.setValue(mPage);
                    AUTH_ACCESS_TOKEN = Utilities.getToken(context);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call< ResponseBody > call, Throwable t) {
                Log.e(TAG, "Retrofit onFailure: "  + t.toString());
            }
        });

        return pageLiveData;

    }

    /**
     * Posts the new course; the LiveData gets the server's answer, an error answer included, or
     * null when the server can't be reached.
     */
    public LiveData<Section> createCourse(NewCourse newCourse, final Context context){
        final MutableLiveData<Section> courseLiveData = new MutableLiveData<>();
        MediaType text = MediaType.parse("text/plain");
        // Stays null without an image, and Retrofit omits a null part, so the form then carries
        // only the text fields.
        MultipartBody.Part image = null;
        if (newCourse.image != null) {
            image = MultipartBody.Part.createFormData("image", newCourse.image.getName(),
                    RequestBody.create(MediaType.parse("image/*"), newCourse.image));
        }
        // A null title is sent as an empty string, and showInList is sent as its String.valueOf
        // text, so true becomes "true".
        Call<ResponseBody> responseCall =  RetrofitInstance.getInstance(context).create(CoursesApi.class).CreateCourse(
                RequestBody.create(text, newCourse.title == null ? "" : newCourse.title),
                RequestBody.create(text, newCourse.description),
                RequestBody.create(text, newCourse.lang),
                RequestBody.create(text, String.valueOf(newCourse.showInList)),
                RequestBody.create(text, newCourse.access),
                image);
        responseCall.enqueue(new Callback< ResponseBody >() {
            @Override
            public void onResponse(Call< ResponseBody > call, Response< ResponseBody > response) {
                // Error answers are parsed too: errorBody is read into the same Section type, so
                // observers must tell success from error by its content.
                ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                // Stays null if reading or parsing fails, including a null body, and that null is
                // still posted below.
                Section mSection = null;
                try {
                    mSection = new Gson().fromJson(body.string(), Section.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                courseLiveData.setValue(mSection);
                Log.e(TAG, "createCourse onResponse: Response Code" + response.code());
            }

            @Override
            public void onFailure(Call< ResponseBody > call, Throwable t) {
                Log.e(TAG, "Retrofit onFailure: "  + t.toString());
                // Unlike the read methods, a network failure posts null, so observers always
                // receive a value.
                courseLiveData.setValue(null);
            }
        });
        return courseLiveData;
    }
}
