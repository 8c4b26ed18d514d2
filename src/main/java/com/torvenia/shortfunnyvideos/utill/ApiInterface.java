/*
 * Retrofit interface with two form-encoded POST calls: one fetches ads of a given type, the other
 * fetches the list of ad types. Both send a key and a package name.
 */
package com.torvenia.shortfunnyvideos.utill;

import com.torvenia.shortfunnyvideos.model.AdDataType;
import com.torvenia.shortfunnyvideos.model.AdModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {

    @FormUrlEncoded
    @POST("AdsData/getAds")  //Fetch ads of a type
    Call<AdModel> getAds(@Field("key") String key, @Field("adType") String adType,@Field("package") String packageName,@Field("limit") String limit);

    @FormUrlEncoded
    @POST("AdsData/Adtype")  //Fetch ad types
    Call<AdDataType> GetAdsType(@Field("key") String key, @Field("package") String packageName);
}
