/*
 * Uploads to upload_api.php as one multipart POST, where each map key names a part and its
 * RequestBody supplies that part's content and type.
 */
package com.nortezo.retrofitclient;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface PostDataService {
    @Multipart
    @POST("upload_api.php")
    Call<ResponseBody> uploadFile(
            @PartMap() Map<String, RequestBody> partMap
    );
}
