/*
 * Declares the backend's HTTP endpoints for Retrofit: a client-credentials token request, reads of
 * a course's sections, a section's lessons and a lesson's pages and blocks, and a multipart course
 * upload. Every call returns the raw ResponseBody, which callers parse with Gson themselves.
 */
package com.pritatia.speaktr.data.remote;

import com.pritatia.speaktr.data.model.ClientToken;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface CoursesApi {
    @POST("oauth/token")
    Call<ResponseBody> getToken(@Body ClientToken body);
    /**
     * The read endpoints take the token and language as per-call headers, and Retrofit leaves a
     * header out of the request when its value is null.
     */
    @GET("v1/course/{id}/section")
    Call<ResponseBody> getPublicSections(@Header("Authorization") String auth, @Header("Accept-Language") String language, @Path("id") String courseId );
    @GET("v1/lesson/{lesson_id}/full")
    Call<ResponseBody> getPagesAndBlocks(@Header("Authorization") String auth, @Header("Accept-Language") String language, @Path("lesson_id") String lessonId);
    @GET("v1/section/{id}/lesson")
    Call<ResponseBody> getLessons(@Header("Authorization") String auth, @Header("Accept-Language") String language, @Path("id") String sectionId);
    /**
     * Sent as multipart form data without an Authorization header, so it gets a token only when
     * the client's authenticator retries it after a 401.
     */
    @Multipart
    @POST("v1/course")
    Call<ResponseBody> CreateCourse(@Part("title") RequestBody title,
                                    @Part("description") RequestBody description,
                                    @Part("lang") RequestBody lang,
                                    @Part("show_in_list") RequestBody showInList,
                                    @Part("access") RequestBody access,
                                    @Part MultipartBody.Part file);
}
