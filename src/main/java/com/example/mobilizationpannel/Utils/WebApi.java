/*
 * Declares the three server calls. Each one takes a header map, and the tests show that map
 * carries a Bearer authorization header.
 */
package com.example.mobilizationpannel.Utils;

import com.example.mobilizationpannel.response.DropdownListResponse;
import com.example.mobilizationpannel.response.InsertDataResponse;
import com.example.mobilizationpannel.response.MobileCheckResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The requests of the API server; each header map is sent as headers, each body as JSON.
 */
public interface WebApi {

    /**
     * Returns all four dropdown lists in one response, whichever dropdown asked.
     */
    @GET("getDropDownList")
    Call<DropdownListResponse> getDropDownList(@HeaderMap Map<String, String> header);

    /**
     * The body carries the number to check. The tests send it under the MobileNo key.
     */
    @POST("checkMobileData")
    Call<MobileCheckResponse> checkMobileData(@HeaderMap Map<String, String> header, @Body Map<String, String> body);

    /**
     * Uses Object values so the form body can mix text and numbers.
     */
    @POST("insertData")
    Call<InsertDataResponse> insertData(@HeaderMap Map<String, String> header, @Body Map<String, Object> body);
}
