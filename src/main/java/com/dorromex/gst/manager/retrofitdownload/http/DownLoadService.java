/*
 * Retrofit call that streams a response body from any URL, sending a RANGE header so a download
 * can resume partway.
 */
package com.dorromex.gst.manager.retrofitdownload.http;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownLoadService {

    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("RANGE") String range, @Url String url);
}
