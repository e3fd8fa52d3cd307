/*
 * Gson target for the subscription reply, pairing the RESPONSE status list with subscriptions read
 * from the Data key; absent keys leave null.
 */
package com.nortezo.api_response;

import com.google.gson.annotations.SerializedName;
import com.nortezo.model.Subscription;

import java.util.List;

public class SubscriptionResponse {

    @SerializedName("RESPONSE")
    private List<CommonResponse> commonResponses;

    @SerializedName("Data")
    private List<Subscription> subscriptionList;

    public List<CommonResponse> getCommonResponses() {
        return commonResponses;
    }

    public List<Subscription> getSubscriptionList() {
        return subscriptionList;
    }


}
