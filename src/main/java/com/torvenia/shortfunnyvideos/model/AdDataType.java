/*
 * Gson response for the ad-type request: a success flag, a count and a list of ad types, each with
 * an ID, a name and an order value. All three type fields are strings, including the order.
 */
package com.torvenia.shortfunnyvideos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdDataType {

    public class AdTypeData
    {
        @SerializedName("TypeID")
        private String TypeID;
        @SerializedName("TypeName")
        private String TypeName;
        @SerializedName("TypeOrder")
        private String TypeOrder;

        public String getTypeID() {
            return TypeID;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getTypeOrder() {
            return TypeOrder;
        }

        public void setTypeID(String typeID) {
            TypeID = typeID;
        }

        public void setTypeName(String typeName) {
            TypeName = typeName;
        }

        public void setTypeOrder(String typeOrder) {
            TypeOrder = typeOrder;
        }
    }

    /**
     * Gson leaves this at 0 when the key is missing from the JSON.
     */
    @SerializedName("success")
    private int success;
    @SerializedName("count")
    private int count;
    /**
     * Filled from the JSON key "adstypedata", not "data". It stays null if that key is absent, so
     * callers must check before iterating.
     */
    @SerializedName("adstypedata")
    private List<AdTypeData> data;

    public int getCount() {
        return count;
    }

    public List<AdTypeData> getData() {
        return data;
    }

    public int getSuccess() {
        return success;
    }
}
